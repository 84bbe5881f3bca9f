package app.consent

/** One option of the consent screen as shown: its category, whether it is required and selected. */
data class ConsentOption(
    val title: String,
    val description: String,
    val categoryId: String,
    val required: Boolean,
    val selected: Boolean,
)
