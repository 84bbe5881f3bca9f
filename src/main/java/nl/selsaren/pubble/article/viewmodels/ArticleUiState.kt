package nl.selsaren.pubble.article.viewmodels

import app.article.ViewScope

/** What the article toolbar shows: saved or not, the reader's sign-in state, ads on or off. */
data class ArticleUiState(val isSaved: Boolean, val authStatus: ViewScope, val adsEnabled: Boolean)
