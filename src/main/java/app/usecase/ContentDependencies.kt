/*
 * Maps each region the preferences emit to fresh component meta settings, with default teaser
 * flags and the auth base URL as the website. The Params overload forwards to the Request one with
 * its Default request.
 */
package app.usecase

import app.article.ApplicationDetails
import app.article.ComponentMetaSettings
import app.article.TeaserFeatureFlags
import app.repository.AppConfigurationRepository
import app.repository.AppPreferenceRepository
import domain.MetaSettingsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The component meta settings, following the selected region. */
class ContentDependencies(
    private val appInfo: ApplicationDetails,
    private val appPreferences: AppPreferenceRepository,
    private val appConfigurationRepository: AppConfigurationRepository,
) : MetaSettingsUseCase {

    override fun invoke(request: MetaSettingsUseCase.Request): Flow<ComponentMetaSettings> =
        appPreferences.observeSelectedRegion().map { region ->
            ComponentMetaSettings(TeaserFeatureFlags(), region = region, websiteUrl = appInfo.authBaseUrl)
        }

    /**
     * Params has only Default, so this overload always yields the same flow as
     * invoke(Request.Default).
     */
    operator fun invoke(params: Params): Flow<ComponentMetaSettings> = invoke(MetaSettingsUseCase.Request.Default)

    sealed interface Params {
        data object Default : Params
    }
}
