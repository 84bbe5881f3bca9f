/*
 * Builds the single NewspaperRepositoryImpl, wiring the API, DAO, stores, mapper and network
 * client from Koin by inferred parameter types.
 */
package app.di

import android.content.Context
import newspaper.repository.NewspaperRepositoryImpl
import org.koin.core.module.Module

val RepositoryDefinition: Module.() -> Unit = {
    single {
        NewspaperRepositoryImpl(
            api = get(),
            dao = get(),
            apiConfig = get<AppConfig>().ioDispatcher,
            uiConfig = get<AppConfig>().defaultDispatcher,
            settingsStore = get(),
            issueStorage = get(),
            networkClient = get(),
            issueMapper = get(),
            sectionStore = get(),
            pageStore = get(),
            imageStore = get(),
            filesDir = get<Context>().filesDir,
        )
    }
}
