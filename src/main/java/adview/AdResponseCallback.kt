/*
 * Callback for an ad load: the loaded response, or an error that may be null.
 */
package adview

import admodel.AdResponse

public interface AdResponseCallback {
	public fun onAdLoaded(adResponse: AdResponse)
	public fun onError(error: Throwable?)
}
