package app.article

/**
 * The consent modal as the app configuration describes it (its cookie wall configuration);
 * [name] names this version of it.
 */
data class ConsentScreenState(
    val title: String,
    val description: String,
    val name: String,
    val consents: List<ConsentDto>,
)

/**
 * One consent of the modal; a consent that is not [optional] is always given.
 */
data class ConsentDto(
    val id: String,
    val title: String?,
    val text: String?,
    val optional: Boolean,
)
