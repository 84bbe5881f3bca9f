/*
 * Watches the app configuration and maps each version of it to the list of My News tabs that it
 * enables.
 */
package app.usecase

import app.action.MyNewsTabsActions
import app.banners.AppConfigurationRepositoryImpl as AppConfigurationRepository
import app.article.MyNewsTab as MyNewsTabs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

class GetMyNewsTabs(
    private val appConfigurationRepository: AppConfigurationRepository
) : MyNewsTabsActions {

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(params: MyNewsTabsActions.Params) =
        appConfigurationRepository
            .localDataSource.observeConfiguration()
            .mapLatest {
                // The order is fixed, with SavedArticles before ReadArticles, and with both flags
                // off the list is empty. mapLatest drops an unfinished mapping when a newer
                // configuration arrives.
                buildList {
                    if (it.myNewsConfiguration.showSaved) add(MyNewsTabs.SavedArticles)
                    if (it.myNewsConfiguration.showRead) add(MyNewsTabs.ReadArticles)
                }
            }
}
