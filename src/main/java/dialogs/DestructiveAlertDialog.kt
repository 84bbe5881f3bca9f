/*
 * Builds and shows a confirmation dialog from the destructive_alert_dialog layout, filling in a
 * title, a description and the texts of an action button and a cancel button. Each required child
 * view is looked up in turn, and the first one that is missing ends the lookup and raises an
 * exception naming it. The dialog cannot be cancelled by a back press, so it closes through its
 * two buttons. Each button runs its own callback and then dismisses the dialog, and that dismissal
 * in turn runs onDismiss.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import solidam.nedag.R

object DestructiveAlertDialog {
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

            // Inflated with no parent; the builder later attaches this root as the dialog's
            // content view.
            val view = LayoutInflater.from(context).inflate(R.layout.destructive_alert_dialog, null, false)
            // Id of the view being looked up, reported if it is missing
            var missingId = R.id.action_button
            // Each successful lookup moves missingId on before the next one. For example, if the
            // action button is found but cancel_button is absent, the branch falls through with
            // missingId equal to R.id.cancel_button.
            val actionButton = ViewBindings.findChildViewById<android.view.View>(view, R.id.action_button) as Button?
            if (actionButton != null) {
                missingId = R.id.cancel_button
                val cancelButton = ViewBindings.findChildViewById<android.view.View>(view, R.id.cancel_button) as Button?
                if (cancelButton != null) {
                    missingId = R.id.description
                    val descriptionText = ViewBindings.findChildViewById<android.view.View>(view, R.id.description) as TextView?
                    if (descriptionText != null) {
                        missingId = R.id.icon
                        // The icon is only checked for presence; its content comes from the
                        // layout.
                        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.icon) as ImageView?) != null) {
                            missingId = R.id.title
                            val titleText = ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as TextView?
                            if (titleText != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                val layout = view as ConstraintLayout
                                titleText.text = title
                                descriptionText.text = description
                                actionButton.text = actionText
                                // With a null cancelText the button keeps whatever text the layout
                                // gives it.
                                cancelText?.let {
                                    cancelButton.text = cancelText
                                }
                                val builder = MaterialAlertDialogBuilder(context).setView(layout)
                                builder.setOnDismissListener(DialogInterface.OnDismissListener { onDismiss() })
                                builder.setCancelable(false)
                                val dialog = builder.create()
                                // The callback runs before dismiss, so onDismiss fires after
                                // onCancelClick or onActionClick.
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
            // Reached only when some lookup returned null; getResourceName turns missingId into
            // its full package:type/name form for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
}
