package app.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Runs the action when the confirmation dialog opened for this request key reports its result. */
class RequestKeyResultListener(private val requestKey: String, private val onConfirmed: () -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == this.requestKey) onConfirmed()
    }
}
