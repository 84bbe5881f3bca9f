package usecase

import app.article.WebResourceContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The built requests only; a request that could not be built leaves the last one in place.
 */
fun Flow<Result<WebResourceContent>>.toWebResourceContent(): Flow<WebResourceContent> =
    mapNotNull { it.getOrNull() }
