/*
 * Turns each Preferences snapshot into a NewspaperPublication, or null when publicationIdKey is
 * unset.
 */
package app.datasource

import androidx.datastore.preferences.core.Preferences
import app.article.NewspaperPublication
import kotlinx.coroutines.flow.FlowCollector

class PreferenceSettingsCollector(
    private val downstream: FlowCollector<NewspaperPublication?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Only the id is required: name and category are read separately and either may be null.
        downstream.emit(
            value[publicationIdKey]?.let { id ->
                NewspaperPublication(
                    id = id,
                    name = value[publicationNameKey],
                    category = value[publicationCategoryKey],
                )
            },
        )
    }
}
