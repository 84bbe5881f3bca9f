/*
 * Deletes every read article in the content store. invoke just calls readArticles, so both entry
 * points run the same deletion.
 */
package app.usecase

import app.action.DeleteAllActions
import app.repository.ContentStore

class ReadArticlesUseCase(
  private val readArticlesRepository: ContentStore
) : DeleteAllActions {

  override suspend fun readArticles() =
    readArticlesRepository.deleteAllReadArticles()

  suspend operator fun invoke() = readArticles()

}
