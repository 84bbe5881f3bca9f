/*
 * Hosts the consent fragment in a single FragmentContainerView and passes the showCurrentConsent
 * navigation argument on to it as a fragment argument. However the activity is closed, it first
 * broadcasts a completion action limited to this app's package.
 */
package nl.selsaren.pubble.consent.ui.pubble

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.navigation.navArgs
import app.hilt.InjectableActivity
import pubbleconsent.PubbleConsentActivityArgs
import screensetup.setUpActivity
import solidam.nedag.R

/**
 * Activity that hosts [PubbleConsentFragment] to show the consent modal. Its only content is the
 * fragment container.
 */
class PubbleConsentActivity : InjectableActivity() {
    private val args: PubbleConsentActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpActivity(this)
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.pubble_consent_activity, null, false)
            ?: throw NullPointerException("rootView")
        // The cast requires the layout's root to be a FragmentContainerView, otherwise a
        // ClassCastException is thrown. Its id is used below as the fragment's container.
        val container = root as FragmentContainerView
        setContentView(container)

        // The fragment is only added on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = false) {
                setReorderingAllowed(true)
                add<PubbleConsentFragment>(
                    container.id,
                    args = Bundle().apply { putBoolean("showCurrentConsent", args.showCurrentConsent) },
                )
            }
        }
    }

    // Tells the app that the consent flow has been completed.
    override fun finish() {
        // setPackage keeps the broadcast to receivers in this app. It is sent on every finish:
        // close, cancel and after a save.
        sendBroadcast(
            Intent("action_pubble_cmp_completed").setPackage(packageName),
        )
        super.finish()
    }
}
