/*
 * Provides one MeteredNetworkCallback wired to the ConnectivityManager from
 * ConnectivityManagerDefinition.
 */
package app.di

import android.net.ConnectivityManager
import newspaper.repository.MeteredNetworkCallback
import org.koin.core.module.Module

val ConnectivityDefinition: Module.() -> Unit = {
    single { MeteredNetworkCallback(get<ConnectivityManager>()) }
}
