/*
 * Turns the shared Retrofit into one generated implementation of the ApiService interface.
 */
package app.di

import api.ApiService
import org.koin.core.module.Module
import retrofit2.Retrofit

val ApiServiceDefinition: Module.() -> Unit = {
    single { get<Retrofit>().create(ApiService::class.java) }
}
