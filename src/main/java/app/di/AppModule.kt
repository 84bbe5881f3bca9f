/*
 * Collects the reader's definition lambdas into one Koin module by invoking each of them on the
 * module being built.
 */
package app.di

import org.koin.dsl.module

/**
 * The reader's definition sets; NewspaperPageFetcher.start adds the app's parts beside it.
 */
val appModule = module {
    // Order here does not affect resolution, because singles are built lazily on first get, so a
    // definition may depend on one registered later.
    DefaultConfigDefinition(this)
    ConfigFlowDefinition(this)
    AccessibilityManagerDefinition(this)
    AccessibilityDefinition(this)
    ConnectivityManagerDefinition(this)
    ConnectivityDefinition(this)
    SharedPreferencesDefinition(this)
    RetrofitDefinition(this)
    DatabaseDefinition(this)
    DatabaseDaoDefinition(this)
    RepositoryDefinition(this)
    ReaderViewModelDefinition(this)
    NetworkRepositoryDefinition(this)
    ImageLoaderDefinition(this)
    ReaderViewsDefinition(this)
}
