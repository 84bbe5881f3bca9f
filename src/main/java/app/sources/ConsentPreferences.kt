package app.sources

import app.model.PrivacySettings
import kotlinx.coroutines.flow.Flow

/** The TCF choice a consent platform stored. */
interface ConsentPreferences {
    fun observeChoice(): Flow<PrivacySettings.Choice>
}
