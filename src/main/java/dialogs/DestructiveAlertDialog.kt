package dialogs

import F4.b_2
import J8.G_2
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import solidam.nedag.R

object DestructiveAlertDialog {
    /**
     * Shows a non-trivial dialog with separate action and cancel callbacks. It throws
     * NullPointerException naming the first required view absent from the layout.
     */
    fun showDestructiveAlert(
        context: Context,
        title: String,
        description: String,
        actionText: String,
        cancelText: String?,
        onActionClick: () -> Unit,
        onCancelClick: () -> Unit,
        onDismiss: () -> Unit
    ) {

            val view = LayoutInflater.from(context).inflate(R.layout.destructive_alert_dialog, null, false)
            // Id of the view being looked up, reported if it is missing
            var missingId = R.id.action_button
            // Views are looked up in a fixed order. missingId is set before each lookup, so the
            // error reports the first one that is absent.
            val actionButton = G_2.c(view, R.id.action_button) as Button?
            if (actionButton != null) {
                missingId = R.id.cancel_button
                val cancelButton = G_2.c(view, R.id.cancel_button) as Button?
                if (cancelButton != null) {
                    missingId = R.id.description
                    val descriptionText = G_2.c(view, R.id.description) as TextView?
                    if (descriptionText != null) {
                        missingId = R.id.icon
                        // The icon only has to exist; it is never changed.
                        if ((G_2.c(view, R.id.icon) as ImageView?) != null) {
                            missingId = R.id.title
                            val titleText = G_2.c(view, R.id.title) as TextView?
                            if (titleText != null) {
                                // Throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                val layout = view as ConstraintLayout
                                titleText.text = title
                                descriptionText.text = description
                                actionButton.text = actionText
                                // A null cancelText keeps the text defined in the layout.
                                cancelText?.let {
                                    cancelButton.text = cancelText
                                }
                                val builder = b_2(context).f(layout)
                                builder.a.n = DismissKeyListener(onDismiss)
                                builder.a.m = false
                                val dialog = builder.create()
                                // Each click callback runs before the dialog is dismissed.
                                cancelButton.setOnClickListener {
                                    onCancelClick()
                                    dialog.dismiss()
                                }
                                actionButton.setOnClickListener {
                                    onActionClick()
                                    dialog.dismiss()
                                }

                                dialog.show()
                                return
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
}
