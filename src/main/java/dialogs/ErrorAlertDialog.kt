/*
 * Shows an error dialog from the error_alert_dialog layout, with the given message as its
 * description text. It checks, one by one, that the button, description, icon and title views
 * exist, and throws an exception naming the first one that is missing. Unlike the destructive
 * dialog, it stays cancelable. This means onDismiss runs whether the dialog is closed by its
 * button or by a back press.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import solidam.nedag.R

object ErrorAlertDialog {
    fun showErrorAlert(
        context: Context,
        message: String,
        onDismiss:  () -> Unit
    ) {


            val view = LayoutInflater.from(context).inflate(R.layout.error_alert_dialog, null, false)
            // Id of the view being looked up, reported if it is missing
            var missingId = R.id.button
            val button = ViewBindings.findChildViewById<android.view.View>(view, R.id.button) as Button?
            if (button != null) {
                // Each view that is found moves missingId on. For example, a layout with a button
                // but no description view ends with missingId equal to R.id.description.
                missingId = R.id.description
                val descriptionText = ViewBindings.findChildViewById<android.view.View>(view, R.id.description) as TextView?
                if (descriptionText != null) {
                    missingId = R.id.icon
                    if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.icon) as ImageView?) != null) {
                        missingId = R.id.title
                        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as TextView?) != null) {
                            // The root must be a LinearLayout for this cast to succeed.
                            val layout = view as LinearLayout
                            // Only the description is filled in; the title and icon keep what the
                            // layout defines.
                            descriptionText.text = message
                            val builder = MaterialAlertDialogBuilder(context).setView(layout)
                            builder.setOnDismissListener(DialogInterface.OnDismissListener { onDismiss() })
                            val dialog = builder.create()
                            // The button has no callback of its own. onDismiss is passed only to
                            // the dismiss listener.
                            button.setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                            return
                        }
                    }
                }
            }
            // Reached only after a failed lookup; the full resource name of missingId goes into
            // the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
