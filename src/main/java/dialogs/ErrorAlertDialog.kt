package dialogs

import F4.b_2
import J8.G_2
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import solidam.nedag.R

object ErrorAlertDialog {
    /**
     * Shows the message with a single button. The title is required but keeps its layout text.
     */
    fun showErrorAlert(
        context: Context,
        message: String,
        onDismiss:  () -> Unit
    ) {


            val view = LayoutInflater.from(context).inflate(R.layout.error_alert_dialog, null, false)
            // Id of the view being looked up, reported if it is missing
            var missingId = R.id.button
            val button = G_2.c(view, R.id.button) as Button?
            if (button != null) {
                missingId = R.id.description
                val descriptionText = G_2.c(view, R.id.description) as TextView?
                if (descriptionText != null) {
                    missingId = R.id.icon
                    // The icon and title only have to exist; neither is changed.
                    if ((G_2.c(view, R.id.icon) as ImageView?) != null) {
                        missingId = R.id.title
                        if ((G_2.c(view, R.id.title) as TextView?) != null) {
                            // Throws ClassCastException if the layout root is not a LinearLayout.
                            val layout = view as LinearLayout
                            descriptionText.text = message
                            val builder = b_2(context).f(layout)
                            builder.a.n = ErrorDismissListener(onDismiss)
                            val dialog = builder.create()
                            // The button has no callback of its own. onDismiss is passed only to
                            // ErrorDismissListener.
                            button.setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                            return
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
