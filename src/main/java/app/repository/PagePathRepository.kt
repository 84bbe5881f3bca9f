/*
 * Resolves a page path to its page info, synchronously and without a Result.
 */
package app.repository

import app.article.ProcessedInfo

interface PagePathRepository {
    fun resolvePagePath(pagePath: String): ProcessedInfo.PageInfo
}
