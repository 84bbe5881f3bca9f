/*
 * Forwards each value from the view model's accountState flow, requested with default params, into
 * its isVisible flow.
 */
package app.news.ui

import app.flow.collectFlow
import app.usecase.ObservePreferenceUseCase
import nl.selsaren.pubble.news.ui.BottomMenuViewModel

class BottomMenuStateCoroutine(private val viewModel: BottomMenuViewModel) {

    suspend fun run() {
        viewModel.accountState(ObservePreferenceUseCase.Params.Default).collectFlow { isAccountVisible->
            viewModel.isVisible.emit(isAccountVisible)
        }
    }
}
