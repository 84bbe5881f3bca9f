package app.usecase

import app.action.MyNewsTabsActions
import app.appconfig.AppConfigurationRepository
import app.screens.MyNewsTabs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

class GetMyNewsTabs(
    private val appConfigurationRepository: AppConfigurationRepository
) : MyNewsTabsActions {

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(params: MyNewsTabsActions.Params) =
        appConfigurationRepository
            .configuration()
            .mapLatest {
                // Saved always comes before Read, and both flags off gives an empty list; showRead
                // alone gives [ReadArticles].
                buildList {
                    if (it.myNews.showSaved) add(MyNewsTabs.SavedArticles)
                    if (it.myNews.showRead) add(MyNewsTabs.ReadArticles)
                }
            }
}
