package nl.selsaren.pubble.core.model

/** Whether a confirmation dialog is to be shown for an action the user asked for. */
data class AlertDialogState(val shouldShow: Boolean)
