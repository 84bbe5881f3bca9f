package app.paging

import app.article.RetentionPeriod
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import solidam.nedag.R

class SharingStrategy(val kind: Int) : SharingStarted {
    companion object {

        @JvmStatic
        fun createJob(): J8.D0_2 {
            return J8.D0_2(null)
        }

        @JvmStatic
        fun checkState(condition: Boolean, format: String, vararg args: Any?) {
            // The message is formatted only when the check fails.
            if (!condition) {
                throw IllegalStateException(String.format(format, *args))
            }
        }

        // Expands a type through type-parameter upper bounds and inline-class underlying types,
        // returning null when a cycle is found or the type cannot be expanded.
        @JvmStatic
        fun expandType(type: z8.g_2, visited: HashSet<Any?>): z8.g_2? {
            val context = x8.o_2.a
            val constructor = context.n(type)
            // visited is keyed by constructor. Meeting one again returns null, and every caller
            // propagates that null, so any cycle makes the whole expansion null.
            if (!visited.add(constructor)) {
                return null
            }
            val typeParameter = x8.b_2.a_2.q(constructor)
            if (typeParameter != null) {
                if (typeParameter !is G7.W_2) {
                    throw IllegalArgumentException(
                        "ClassicTypeSystemContext couldn't handle: " + typeParameter + ", " + typeParameter::class
                    )
                }
                val upperBound = A8.c_2.m(typeParameter)
                val expandedUpperBound = expandType(upperBound, visited) ?: return null
                val upperBoundIsSpecial = x8.b_2.a_2.B(context.n(upperBound)) ||
                        (upperBound is z8.h_2 && x8.b_2.a_2.H(upperBound))
                if (expandedUpperBound is z8.h_2 && x8.b_2.a_2.H(expandedUpperBound) &&
                    x8.b_2.a_2.G(type) && upperBoundIsSpecial
                ) {
                    return context.n0(upperBound)
                }
                if (!x8.b_2.a_2.G(expandedUpperBound) && context.m0(type)) {
                    return context.n0(expandedUpperBound)
                }
                return expandedUpperBound
            }
            // Constructors that are neither type parameters nor B are returned unchanged.
            if (!x8.b_2.a_2.B(constructor)) {
                return type
            }
            if (type !is w8.A_2) {
                throw IllegalArgumentException(
                    "ClassicTypeSystemContext couldn't handle: " + type + ", " + type::class
                )
            }
            // A missing underlying type, or one that fails to expand, makes the result null.
            val underlyingType = i8.i_2.f(type) ?: return null
            val expandedUnderlyingType = expandType(underlyingType, visited) ?: return null
            if (x8.b_2.a_2.G(type)) {
                if (x8.b_2.a_2.G(expandedUnderlyingType) ||
                    (expandedUnderlyingType is z8.h_2 && x8.b_2.a_2.H(expandedUnderlyingType))
                ) {
                    return type
                }
                return context.n0(expandedUnderlyingType)
            }
            return expandedUnderlyingType
        }

        /**
         * The mapping is by ordinal, so reordering RetentionPeriod constants changes the labels;
         * ordinals above 3 get empty_text.
         */
        @JvmStatic
        fun RetentionPeriod.labelRes(): Int =
            when (ordinal) {
                0 -> R.string.retention_period_one_week
                1 -> R.string.retention_period_one_month
                2 -> R.string.retention_period_three_months
                3 -> R.string.retention_period_six_months
                else -> R.string.empty_text
            }

        /**
         * Mapping is lazy: transform runs only when the new flow is collected. The result reuses
         * this uiReceiver and hintReceiver.
         */
        @JvmStatic
        fun <T : Any, V : Any> PagingData<T>.map(transform: suspend (T) -> V): PagingData<V> {
            val upstream = flow
            val mapped = object : Flow<PageEvent<V>> {
                override suspend fun collect(collector: FlowCollector<PageEvent<V>>) {
                    upstream.collect(MappingCollector(collector, transform))
                }
            }
            return PagingData(mapped, uiReceiver, hintReceiver) { null }
        }

        // Resolves a zip entry inside targetDir and rejects entries that would escape it.
        @JvmStatic
        @Throws(IOException::class)
        fun newFile(entry: ZipEntry, targetDir: File): File {
            val file = File(targetDir, entry.name)
            val canonicalPath = file.canonicalPath
            // canonicalPath resolves ".." and symlinks. The added separator rejects siblings that
            // share a prefix: with a target of /data/out, /data/out2/x would otherwise pass. An
            // entry named "." resolves to targetDir itself and is rejected.
            if (!canonicalPath.startsWith(targetDir.canonicalPath + File.separator)) {
                throw ZipException(
                    ("\n            Zip Path Traversal vulnerability (aka ZipSlip) detected: \n            "
                            + file + " would not be unzipped to the intended directory " + targetDir
                            + ".\n            For more details, see\n            https://developer.android.com/topic/security/risks/zip-path-traversal\n            https://support.google.com/faqs/answer/9294009   \n            ").trimIndent()
                )
            }
            return file
        }

        @JvmStatic
        fun x.i_2.wrap(): x.k_2 {
            return x.k_2(this)
        }
    }

    /**
     * START is emitted once and subscription counts are ignored, so sharing starts immediately and
     * never stops.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        flowOf(SharingCommand.START)

    /**
     * Only kind 3 reports itself as Eagerly.
     */
    override fun toString(): String =
        when (kind) {
            3 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }

}
