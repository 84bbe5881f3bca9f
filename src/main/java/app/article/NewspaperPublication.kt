package app.article

// Data class representing a newspaper publication
data class NewspaperPublication(
    val id: Int,           // Unique identifier for the publication
    val name: String?,     // Name of the publication
    val category: String?  // Category of the publication
)
