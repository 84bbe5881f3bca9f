/*
 * Turns unknown-host, connection-refused and account network-error exceptions into one new
 * NoConnectionException; any other throwable is returned unchanged.
 */
package util

import android.accounts.NetworkErrorException
import java.net.ConnectException
import java.net.UnknownHostException
import nl.selsaren.pubble.domain.exceptions.NoConnectionException

fun Throwable.wrapConnectionError(): Throwable {
    if (this is UnknownHostException || this is ConnectException || this is NetworkErrorException) {
        return NoConnectionException(null)
    }
    return this
}
