/*
 * Streams the MyNewsTab list; Default is the only Params, so callers may omit the argument.
 */
package app.action

import app.article.MyNewsTab
import kotlinx.coroutines.flow.Flow

interface MyNewsTabsActions {
    operator fun invoke(params: Params = Params.Default): Flow<List<MyNewsTab>>

    sealed class Params {
        data object Default : Params()
    }
}
