/*
 * Builds the app's Room database once, backed by the file "newspaper_database".
 */
package app.di

import androidx.room.Room
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

val DatabaseDefinition: Module.() -> Unit = {
    single {
        // androidContext() needs Koin to have been started with an Android context; otherwise
        // resolution throws.
        Room.databaseBuilder(
            androidContext(),
            NewspaperDatabase::class.java,
            "newspaper_database",
        ).build()
    }
}
