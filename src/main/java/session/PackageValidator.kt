package session

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * What the playback service checks a calling app against: known callers, the platform's
 * signature and the results of earlier checks.
 */
class PackageValidator(val context: Context) {
    val packageManager: PackageManager = context.packageManager

    /** Per package name: the UID checked and whether it was accepted. */
    val callerChecked = mutableMapOf<String, Pair<Int, Boolean>>()

    /** Allowed callers by package name; the app names none. */
    val certificateWhitelist: Map<String, KnownCallerInfo> = emptyMap()

    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    val platformSignature: String? = runCatching {
        packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES).signatures?.singleOrNull()
            ?.let { getSignatureHash(it.toByteArray()) }
    }.getOrNull()

    data class KnownCallerInfo(val name: String, val packageName: String, val signatures: Set<KnownSignature>)

    data class KnownSignature(val signature: String, val release: Boolean)

    data class CallerPackageInfo(
        val name: String,
        val packageName: String,
        val uid: Int,
        val signature: String?,
        val permissions: Set<String>,
    )

    companion object {
        /** SHA-256 of the certificate, as colon-separated hex. */
        fun getSignatureHash(certificate: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(certificate).joinToString(":") { "%02x".format(it) }
    }
}
