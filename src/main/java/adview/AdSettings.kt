package adview

import di.SdkModule

public object AdSettings {
	var region: String? = null
	/**
	 * Read by every OptOutAdView when it is constructed; 0 means no lazy-load margin.
	 */
	var lazyloadOffset: Number = 0

	init {
		// resolved before the settings store
		SdkModule.configuration
	}

	val settingsStore = SdkModule.settings
}
