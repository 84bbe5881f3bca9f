package app.article

/**
 * What a component shows: its articles, advertisements and dossiers, each absent when not sent.
 */
data class Contents(
    val articles: List<Article>?,
    val advertisements: List<Advertisement>?,
    val dossiers: List<Dossier>?,
)

data class Dossier(
    val id: Int,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?,
)
