/*
 * Writes two raw rows into the newspapers table, closes the database and opens it again under the
 * same name. It then checks that observeRows maps the columns to NewspaperRow, with the later date
 * first.
 */
package nl.selsaren.newspaperreader.data

import android.content.Context
import androidx.room.Room
import app.newspapermodel.NewspaperRow
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewspaperDatabaseTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    // The reader's Koin definition (app/di/DatabaseDefinition.kt) builds it so.
    private fun open() = Room.databaseBuilder(context, NewspaperDatabase::class.java, "newspaper_database").build()

    @Test
    fun issueRowsAreReadBackNewestFirstAfterRestart() = runBlocking {
        val database = open()
        // Nine positional values in the table's column order.
        val insert = "INSERT INTO newspapers VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
        // Dates go in as millisecond strings and booleans as 0/1; row a leaves its nullable
        // columns null. Trace: "1000" reads back as Date(1000), and 0 as false.
        database.openHelper.writableDatabase.execSQL(insert, arrayOf("a", null, "thumb-a", "1000", null, 0, 0, null, 0))
        database.openHelper.writableDatabase.execSQL(insert, arrayOf("b", "krant", "thumb-b", "2000", "3000", 1, 2, "/issues/b", 5))
        database.close()

        // The same file name, so this instance sees the rows written before the close.
        val restarted = open()
        assertEquals(
            listOf(
                NewspaperRow("b", "krant", "thumb-b", Date(2000), Date(3000), true, 2, "/issues/b", 5),
                NewspaperRow("a", null, "thumb-a", Date(1000), null, false, 0, null, 0),
            ),
            restarted.dao().observeRows().first(),
        )
        restarted.close()
    }
}
