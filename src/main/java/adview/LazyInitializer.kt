package adview

import app.injection2.DownloadableNewspaperRepository
import nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView
import org.koin.core.component.KoinComponent
import solidam.nedag.R

// Shared initializer: id 0 looks up the wrapped web view, any other id resolves the repository through Koin.
class LazyInitializer(val id: Int, val target: Any?) : () -> Any? {
	override fun invoke(): Any? {
		return when (id) {
			// The cast fails if target is not an OptOutAdView, so id 0 must be paired with one.
			0 -> (target as OptOutAdView).findViewById<OptOutBridgeWebView>(R.id.opt_out_bridge_web_view)
			else -> {
				(target as KoinComponent).getKoin().get<DownloadableNewspaperRepository>()
			}
		}
	}
}
