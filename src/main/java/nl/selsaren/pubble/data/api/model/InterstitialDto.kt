package nl.selsaren.pubble.data.api.model

/**
 * Nothing reads an interstitial's fields.
 */
class InterstitialDto
