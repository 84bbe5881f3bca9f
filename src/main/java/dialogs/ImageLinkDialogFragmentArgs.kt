package dialogs

/** Navigation arguments of the image-link dialog: the id of its cached event (-1 when absent). */
data class ImageLinkDialogFragmentArgs(val eventId: Int = -1)
