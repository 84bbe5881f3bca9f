package adview

import di.SdkModule

public object AdSettings {
	var region: String? = null
	/**
	 * Must be assigned before any OptOutAdView is constructed, or reading it throws.
	 */
	lateinit var lazyloadOffset: Number

	init {
		// resolved before the settings store
		SdkModule.configuration
	}

	val settingsStore = SdkModule.settings
}
