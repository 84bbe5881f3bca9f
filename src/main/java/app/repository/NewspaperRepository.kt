package app.repository

import app.article.NewspaperPublication
import domain.Category

/**
 * The app's side of the newspaper stand and reader settings. The font scale set for articles is
 * handed on to the reader as well.
 */
interface NewspaperRepository {
    suspend fun setFontScale(scale: Int)

    suspend fun getPublications(): Result<List<NewspaperPublication>>

    suspend fun getCategories(): Result<List<Category>>

    suspend fun setMetering(enabled: Boolean)
}
