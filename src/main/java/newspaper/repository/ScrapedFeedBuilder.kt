/*
 * Turns decoded reader data into per-page records: each page yields a ReadMarkPage holding its
 * page number, its section title and one FrameArticle for each frame in its layout.
 */
package newspaper.repository

import newspaper.article.FrameArticle
import newspaper.feed.ReadMarkPage
import newspaper.reader.ReaderArticle
import newspaper.reader.ReaderData

/**
 * Builds the scraped feed of an issue from its decoded reader data and keeps only the
 * articles the repository includes.
 */
class ScrapedFeedBuilder(
    private val repository: NewspaperRepositoryImpl,
) {
    suspend operator fun invoke(
        name: String,
        readerData: ReaderData,
    ): List<ReaderArticle> {
        val articlePages = mutableListOf<ReadMarkPage>()
        val pages = readerData.pages

        for (page in pages) {
            val pageDto = page.section
            // A page without a section gets an empty headline rather than null.
            val headline = pageDto?.title ?: ""
            val frames = page.layout.frames

            val articleIds = mutableListOf<FrameArticle>()

            // Frames keep their layout order, and every frame is copied, including those whose
            // isArticle is false.
            for (frame in frames) {
                articleIds.add(
                    FrameArticle(
                        articleId = frame.articleId,
                        isArticle = frame.isArticle,
                        relativePath = frame.relativePath,
                        type = frame.type,
                    ),
                )
            }

            articlePages.add(ReadMarkPage(page.pageNumber, headline, articleIds))
        }

        val scraped = emptyList<ReaderArticle>()
        return scraped.filter { article -> repository.isArticleIncluded(article) }
    }
}
