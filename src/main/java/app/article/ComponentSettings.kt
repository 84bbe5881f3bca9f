package app.article

/**
 * How a page component is laid out and for which device; [loadMoreToken] continues a column.
 */
data class ComponentSettings(
    val type: ComponentType?,
    val componentWidth: String?,
    val columnWidth: String?,
    val cellType: ComponentCellType,
    val link: String?,
    val numberOfItems: Int?,
    val layout: ComponentLayout,
    val filterTagIds: List<Int>?,
    val filterCategoryName: String?,
    val deviceTarget: DeviceTarget,
    val loadMoreToken: String?,
    val removalTokens: List<String>?,
    val excludedTagIds: List<Int>?,
)

/**
 * The backend's component types by key; banners and ads are shown only as the ad configuration
 * allows.
 */
enum class ComponentType(val key: String) {
    Card("Card"),
    ImageBanner("ImageBanner"),
    TextBanner("TextBanner"),
    Advertisement("Advertisement"),
}

enum class ComponentCellType(val key: String) {
    Default("Default"),
}

enum class ComponentLayout(val key: String) {
    Hero("Hero"),
    List("List"),
    Column("Column"),
}

enum class DeviceTarget { Phone, Tablet, Any }
