package app.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One saved article, keyed by id and type together.
 */
@Entity(tableName = "saved_articles", primaryKeys = ["article_id", "article_type"])
data class SavedArticle(
    @JvmField @ColumnInfo(name = "article_id") val articleId: Int,
    @JvmField @ColumnInfo(name = "article_type") val articleType: String,
)
