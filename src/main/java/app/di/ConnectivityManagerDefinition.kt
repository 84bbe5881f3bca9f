/*
 * Provides the system ConnectivityManager as a singleton; a null service lookup would make the
 * cast throw.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import org.koin.core.module.Module

val ConnectivityManagerDefinition: Module.() -> Unit = {
    single { get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
}
