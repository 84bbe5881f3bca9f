package app.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Playback progress of one media item.
 */
@Entity(tableName = "media_sessions")
data class MediaSession(
    @JvmField @PrimaryKey val id: Int,
    @JvmField @ColumnInfo(name = "time_elapsed") val timeElapsed: Long,
    @JvmField @ColumnInfo(name = "is_completed") val isCompleted: Boolean,
)
