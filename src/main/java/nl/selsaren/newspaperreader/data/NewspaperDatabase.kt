package nl.selsaren.newspaperreader.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.converters.DateConverter
import app.newspapermodel.NewspaperRow
import app.newspaperstore.RowSource

/**
 * The newspaper reader's Room database, "newspaper_database": its issue table. Room finds its
 * implementation, NewspaperDatabase_Impl, by name.
 */
@Database(
    entities = [NewspaperRow::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(DateConverter::class)
abstract class NewspaperDatabase : RoomDatabase() {
    abstract fun dao(): RowSource
}
