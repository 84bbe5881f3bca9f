package app.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search history entry; id 0 lets the database assign the next id.
 */
@Entity(tableName = "search_keywords")
data class SearchKeyword(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @JvmField val keyword: String,
)
