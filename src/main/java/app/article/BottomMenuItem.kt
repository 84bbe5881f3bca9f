package app.article

/** One tab of the bottom navigation; [id] is the graph it opens. */
data class BottomMenuItem(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val icon: MenuIcon?,
    val graphType: GraphType,
)
