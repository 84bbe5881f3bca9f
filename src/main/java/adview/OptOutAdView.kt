/*
 * Hosts a bridge web view inflated from a layout, and passes the ad slot, size cap, region and ad
 * loading on to it. Three visibility flags are kept up to date by scroll and layout listeners,
 * which are registered only while the view is attached, and by the view and window visibility
 * callbacks. Every update ends in notifyVisibilityChanged. That method tells the ad's scripts when
 * viewability changes, and renders a held-back ad response once the view comes within the
 * lazy-load margin of the screen.
 */
package adview

import adconfig.AdConfig
import admodel.AdResponse
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView
import solidam.nedag.R

public class OptOutAdView(mContext: Context) :
	FrameLayout(mContext, null)
{
	/**
	 * Property initializers and init run in declaration order, so an eager lookup here would run
	 * before the layout is inflated and find nothing. The lazy lookup waits until first use.
	 */
	private val wrappedAdViewLazy = lazy { findViewById<OptOutBridgeWebView>(R.id.opt_out_bridge_web_view) }
	private val wrappedAdView: OptOutBridgeWebView
		get() = wrappedAdViewLazy.value as OptOutBridgeWebView

	private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
		visibilityCheck(this, mContext)
	}

	/**
	 * The bounds arguments are ignored; visibility is recomputed from the view's current on-screen
	 * position.
	 */
	private val layoutListener = OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
		layoutVisibilityCheck(this, mContext)
	}

	/**
	 * isGlobalVisible is set when part of the view is on screen. isViewVisible is set when both
	 * the view and its window are VISIBLE. isInViewport is set when the web view meets the screen
	 * widened by lazyloadOffset.
	 */
	var isGlobalVisible = false
	var isViewVisible = false
	var isInViewport = false
	var parentAdView: OptOutAdView? = this
	/**
	 * Read once at construction, so a later change of AdSettings.lazyloadOffset applies to new
	 * views only.
	 */
	private val lazyloadOffset: Number = AdSettings.lazyloadOffset

	init {
		// Attaching to root makes the inflated web view a child of this frame.
		LayoutInflater.from(mContext).inflate(R.layout.opt_out_ad_view, this, true)
	}

	@JvmName("setRegion")
	fun setRegion(newRegion: String) {
		wrappedAdView.parameters.put("region", newRegion)
	}

	@JvmName("configure")
	fun configure(adSlot: AdConfig.AdSlot?, maxSize: Size) {
		wrappedAdView.adSlot = adSlot
		// the requested size is capped to the screen size
		wrappedAdView.maxSize = Size(
			Math.min(maxSize.width, Resources.getSystem().displayMetrics.widthPixels),
			Math.min(maxSize.height, Resources.getSystem().displayMetrics.heightPixels)
		)
		wrappedAdView.parentAdView = this
	}

	@JvmName("loadAd")
	fun loadAd(listener: AdResponseCallback?) {
		// The listener is wrapped so that a successful load also re-runs notifyVisibilityChanged.
		// A pending ad is therefore rendered at once if the view is already in the viewport. A
		// null listener is allowed.
		wrappedAdView.loadAd(
			object : AdResponseCallback {
				override fun onAdLoaded(adResponse: AdResponse) {
					listener?.onAdLoaded(adResponse)
					notifyVisibilityChanged()
				}

				override fun onError(error: Throwable?)
				{
					listener?.onError(error)
				}
			}
		)
	}

	// Reports viewability changes to the ad's scripts and renders a pending ad once the view is in the viewport.
	fun notifyVisibilityChanged() {
		// Viewability needs both visibility flags. isInViewport decides only when a pending ad is
		// rendered.
		val viewable = isViewVisible && isGlobalVisible
		val inViewport = isInViewport
		val viewableState = wrappedAdView.viewable
		// Scripts are told only after the ad is rendered, and only when the state flips. For
		// example, going from hidden to shown turns false into true once.
		if (viewableState.get() != viewable && wrappedAdView.isAdRendered) {
			viewableState.set(viewable)
			val callbacks = wrappedAdView.bridge.listeners["viewableChange"] ?: emptyList()
			// Each callback name registered under viewableChange is called as a JavaScript
			// function with the boolean. If no callbacks are registered, nothing is called.
			callbacks.map { callback ->
				wrappedAdView.evaluateJavascript("$callback($viewable)", null)
			}
		}
		val pendingResponse = wrappedAdView.pendingAdResponse
		// Rendering starts only when a response is pending, the view is in the viewport, and no ad
		// has been rendered yet.
		if (pendingResponse != null && inViewport && !wrappedAdView.isAdRendered) {
			wrappedAdView.renderAd(
				pendingResponse.payload,
				pendingResponse.code,
				pendingResponse.label,
				pendingResponse.options.enabled
			)
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		val treeObs = getViewTreeObserver()
		if (treeObs.isAlive) {
			treeObs.run {
				// removed first so the listener is never registered twice
				removeOnScrollChangedListener(scrollListener)
				addOnScrollChangedListener(scrollListener)
			}
		}
		// The layout listener is also removed before it is added, so it is never registered twice.
		removeOnLayoutChangeListener(layoutListener)
		addOnLayoutChangeListener(layoutListener)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		val treeObs = getViewTreeObserver()
		if (treeObs.isAlive) {
			treeObs.run {
				removeOnScrollChangedListener(scrollListener)
			}
		}
		// After detaching, neither scrolling nor layout changes update this view.
		removeOnLayoutChangeListener(layoutListener)
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		// The visibility value belongs to changedView, which may be this view or an ancestor. It
		// is combined with the window's visibility.
		isViewVisible = visibility == View.VISIBLE && getWindowVisibility() == View.VISIBLE
		notifyVisibilityChanged()
		return
	}

	override fun onWindowVisibilityChanged(visibility: Int) {
		super.onWindowVisibilityChanged(visibility)
		// The window's new visibility is combined with this view's own visibility.
		isViewVisible = visibility == View.VISIBLE && getVisibility() == View.VISIBLE
		notifyVisibilityChanged()
		return
	}

	fun setOnHeightChangedListener(listener: ((height: Int) -> Unit)?) {
		wrappedAdView.setOnHeightChangedListener(listener)
	}

	companion object {
		fun visibilityCheck(parent: OptOutAdView, context: Context) {
			val rect = Rect()
			parent.isGlobalVisible = parent.getGlobalVisibleRect(rect)
			// Equality with the Int 0 uses equals, so only an Int zero takes this shortcut. Any
			// other zero reaches the else branch, where it gives the plain screen rectangle.
			if (parent.lazyloadOffset == 0) {
				parent.isInViewport = parent.isGlobalVisible
			} else {
				val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
				val dm2 = DisplayMetrics()
				dm.defaultDisplay.getMetrics(dm2)
				val screenWidth: Int = dm2.widthPixels
				val screenHeight: Int = dm2.heightPixels
				val local = IntArray(2)
				// The web view's position on screen is measured, not the frame's.
				parent.wrappedAdView.getLocationOnScreen(local)
				val clientRect =
					Rect(local.get(0), local.get(1), local.get(0) + parent.wrappedAdView.getWidth(), local.get(1) + parent.wrappedAdView.getHeight())
				// Example: on a 1080x1920 screen with an offset of 500, this rect is
				// (0,-500,1080,2420). A web view at y=2200 that is 250 high spans 2200..2450, so
				// it intersects and counts as in the viewport while still off screen.
				val screenRect = Rect(
					0 /* left */,
					0 - parent.lazyloadOffset.toInt(),
					screenWidth,
					screenHeight + parent.lazyloadOffset.toInt()
				)
				parent.isInViewport = Rect.intersects(screenRect, clientRect)
			}
			parent.notifyVisibilityChanged()
			return
		}

		/**
		 * Does the same computation as visibilityCheck, triggered by layout changes instead of
		 * scrolling.
		 */
		fun layoutVisibilityCheck(parent: OptOutAdView, context: Context) {
			val rect = Rect()
			parent.isGlobalVisible = parent.getGlobalVisibleRect(rect)
			if (parent.lazyloadOffset == 0) {
				parent.isInViewport = parent.isGlobalVisible
			} else {
				val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
				val dm2 = DisplayMetrics()
				dm.defaultDisplay.getMetrics(dm2)
				val screenWidth: Int = dm2.widthPixels
				val screenHeight: Int = dm2.heightPixels
				val local = IntArray(2)
				parent.wrappedAdView.getLocationOnScreen(local)
				val clientRect =
					Rect(local.get(0), local.get(1), local.get(0) + parent.wrappedAdView.getWidth(), local.get(1) + parent.wrappedAdView.getHeight())
				val screenRect: Rect =
					Rect(
						0 /* left */,
						0 - parent.lazyloadOffset.toInt(),
						screenWidth,
						screenHeight + parent.lazyloadOffset.toInt()
					)
				parent.isInViewport = Rect.intersects(screenRect, clientRect)
			}
			parent.notifyVisibilityChanged()
			return
		}
	}
}
