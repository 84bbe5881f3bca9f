/*
 * Defines the typed keys of the one preferences DataStore that PreferenceDataSource and
 * SharedPreferencesDataSource both edit, so a key name must stay unique across both, and the type
 * of a key must not change while values stored under it remain.
 */
package app.datasource

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of the app's preferences DataStore.
 */
internal val publicationIdKey = intPreferencesKey("publication_id")
internal val publicationNameKey = stringPreferencesKey("publication_name")
internal val publicationCategoryKey = stringPreferencesKey("publication_category")
internal val topicIdKey = intPreferencesKey("topic_id")
internal val topicNameKey = stringPreferencesKey("topic_name")
internal val topicCategoryKey = stringPreferencesKey("topic_category")
internal val readerThemeKey = stringPreferencesKey("reader_theme")
internal val fontScaleKey = intPreferencesKey("font_scale")
internal val authenticatedKey = booleanPreferencesKey("is_authenticated")
internal val onboardedKey = booleanPreferencesKey("is_onboarded")
internal val offlineModeKey = booleanPreferencesKey("offline_mode_enabled")
internal val meteringAllowedKey = booleanPreferencesKey("metering_allowed")
/**
 * Holds RetentionPeriod's value string, not the enum constant's name.
 */
internal val retentionPeriodKey = stringPreferencesKey("read_articles_retention_period")
internal val userIdentifierKey = stringPreferencesKey("user_identifier")
internal val accountStateKey = stringPreferencesKey("account_state")
/**
 * Written only by saveUser, as the string form of the account's id, and only when that id is
 * non-null.
 */
internal val userIdKey = stringPreferencesKey("user_id")
internal val userPersistenceKey = stringPreferencesKey("user_persistence")
