package app.article

/**
 * The section an article belongs to; type "Partnercontent" marks partner articles.
 */
data class ArticleClassification(
    val id: Int,
    val name: String?,
    val type: String?,
    val body: String?,
    val sources: List<ClassificationSource>,
)

data class ClassificationSource(
    val name: String?,
)
