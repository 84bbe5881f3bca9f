/*
 * Koin definition function that exposes the AppDatabase it was built with as a Room RoomDatabase;
 * each call returns that instance and ignores scope and parameters.
 */
package app.injection2

import androidx.room.RoomDatabase as Database
import nl.selsaren.pubble.data.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseFactory(
    database: AppDatabase,
) : (Scope, ParametersHolder) -> Database {
    private val database: Database = database

    override fun invoke(p1: Scope, p2: ParametersHolder): Database {
        return database
    }
}
