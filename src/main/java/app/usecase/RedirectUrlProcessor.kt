/*
 * Turns a redirect string into processed info. Absolute http or https URLs pass straight through,
 * blank input fails with PagePathException.Empty, and anything else is resolved as a page path.
 */
package app.usecase

import app.action.ProcessRedirectUrlActions
import app.article.ProcessedInfo
import app.banners.PagePathResolver
import app.repository.PagePathRepository
import nl.selsaren.pubble.domain.exceptions.PagePathException

class ResolvePagePathUseCase(resolver: PagePathResolver) : ProcessRedirectUrlActions {
    private val repository: PagePathRepository = resolver
    override suspend fun resolve(action: ProcessRedirectUrlActions.Action.ProcessRedirectUrl): Result<ProcessedInfo> {
        val url = action.redirectUrl
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return Result.success(ProcessedInfo.RedirectUrlProcessedInfo(url))
        }

        if (url.isBlank()) {
            return Result.failure(PagePathException.Empty)
        }

        val resolver = repository as PagePathResolver

        return try {
            Result.success(resolver.resolvePagePath(url))
        } catch (exception: PagePathException) {
            Result.failure(exception)
        }
    }
}
