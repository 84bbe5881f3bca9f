package feature

/** A feature switch: whether the feature is on. */
interface FeatureFlag {
    fun isEnabled(): Boolean
}
