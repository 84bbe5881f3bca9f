/*
 * Implements AppPreferences over a Preferences DataStore. Each setter is one edit transaction on
 * keys from PreferenceKeys, and each observer maps the store's data stream, so it emits again on
 * every change to the store, including changes to other keys. The publication and the region each
 * span several keys written together in one edit, and their readers hand the raw stream to
 * SwitchFlow and SettingsFlow.
 */
package app.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.article.AccountState
import app.article.NewspaperPublication
import app.article.RetentionPeriod
import app.article.TopicSelection
import app.article.UserIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * AppPreferences over the app's preferences DataStore. Flags read false, the font scale 100 and
 * the retention period one month until they are set.
 */
class PreferenceDataSource(
    private val dataStore: DataStore<Preferences>,
) : AppPreferences {
    override suspend fun setAuthenticated(enabled: Boolean) {
        dataStore.edit { it[authenticatedKey] = enabled }
    }

    override fun observeAuthenticated(): Flow<Boolean> = dataStore.data.map { it[authenticatedKey] ?: false }

    override suspend fun setOnboarded(enabled: Boolean) {
        dataStore.edit { it[onboardedKey] = enabled }
    }

    override fun observeOnboarded(): Flow<Boolean> = dataStore.data.map { it[onboardedKey] ?: false }

    override suspend fun setOfflineModeEnabled(enabled: Boolean) {
        dataStore.edit { it[offlineModeKey] = enabled }
    }

    override fun observeOfflineModeEnabled(): Flow<Boolean> = dataStore.data.map { it[offlineModeKey] ?: false }

    override suspend fun setMeteringAllowed(enabled: Boolean) {
        dataStore.edit { it[meteringAllowedKey] = enabled }
    }

    override fun observeMeteringAllowed(): Flow<Boolean> = dataStore.data.map { it[meteringAllowedKey] ?: false }

    override suspend fun setFontScale(value: Int) {
        dataStore.edit { it[fontScaleKey] = value }
    }

    override fun observeFontScale(): Flow<Int> = dataStore.data.map { it[fontScaleKey] ?: 100 }

    override suspend fun setReadArticlesRetentionPeriod(value: RetentionPeriod) {
        // Stores the period's value string; the observer below turns it back with fromValue.
        dataStore.edit { it[retentionPeriodKey] = value.value }
    }

    override fun observeReadArticlesRetentionPeriod(): Flow<RetentionPeriod> =
        dataStore.data.map { RetentionPeriod.fromValue(it[retentionPeriodKey]) ?: RetentionPeriod.OneMonth }

    /**
     * A null publication removes the stored one.
     */
    override suspend fun setPublication(publicationType: NewspaperPublication?) {
        // All keys change in one edit, so an observer never sees the id of one publication with
        // the name of another.
        dataStore.edit {
            if (publicationType == null) {
                it.remove(publicationIdKey)
                it.remove(publicationNameKey)
                it.remove(publicationCategoryKey)
            } else {
                it[publicationIdKey] = publicationType.id
                // A null name or category removes the stored one, so a value left from an earlier
                // publication does not carry over.
                publicationType.name?.let { name -> it[publicationNameKey] = name } ?: it.remove(publicationNameKey)
                publicationType.category?.let { category -> it[publicationCategoryKey] = category } ?: it.remove(publicationCategoryKey)
            }
        }
    }

    /**
     * The result of SwitchFlow is cast without a check, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun selectedPublication(): Flow<NewspaperPublication?> =
        SwitchFlow(dataStore.data, 0) as Flow<NewspaperPublication?>

    override suspend fun setSelectedRegion(topicSelection: TopicSelection) {
        dataStore.edit {
            // Id and name are always written; only the category may be removed, as with the
            // publication.
            it[topicIdKey] = topicSelection.id
            it[topicNameKey] = topicSelection.name
            topicSelection.category?.let { category -> it[topicCategoryKey] = category } ?: it.remove(topicCategoryKey)
        }
    }

    override fun observeSelectedRegion(): Flow<TopicSelection?> = SettingsFlow(dataStore.data)

    override suspend fun saveUserIdentifier(identifier: UserIdentifier) {
        // clearUserProfile in SharedPreferencesDataSource removes this key and the account state
        // together.
        dataStore.edit { it[userIdentifierKey] = identifier.value }
    }

    override suspend fun setAccountState(state: AccountState) {
        dataStore.edit { it[accountStateKey] = state.value }
    }
}
