package app.teaser.type

/** The saved-article rows: a normal teaser or a partner-content one. */
enum class ArticleViewType { Normal, PartnerContent }
