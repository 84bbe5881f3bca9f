/*
 * States for My News: Loading, or tabs plus a login flag.
 */
package nl.selsaren.pubble.mynews.ui

import app.article.MyNewsTab

sealed class MyNewsUiState {
    data object Loading : MyNewsUiState()
    data class OnMyNewsUiStateUpdate(val tabs: List<MyNewsTab> = emptyList(), val isLoggedIn: Boolean = true) :
        MyNewsUiState()

}
