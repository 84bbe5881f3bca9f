package app.di

import org.koin.dsl.module

/**
 * Only these two definition sets are applied to this module here.
 */
val appModule = module {
    // Koin runs get() when an instance is first created, so declaration order doesn't matter.
    DefaultConfigDefinition(this)
    ConfigFlowDefinition(this)
}
