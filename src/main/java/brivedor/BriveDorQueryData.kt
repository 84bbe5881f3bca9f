/*
 * Search parameters: advertisement source, optional keyword and an optional from–till date range.
 */
package brivedor

import app.article.ArticleSource
import java.util.Date

data class BriveDorQueryData(
    val webAdvertisementType: ArticleSource,
    val keyword: String?,
    val from: Date?,
    val till: Date?,
)
