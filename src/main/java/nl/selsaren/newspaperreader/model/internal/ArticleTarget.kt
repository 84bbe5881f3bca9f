package nl.selsaren.newspaperreader.model.internal

import issue.Newspaper
import java.io.Serializable
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.RenderMode

/**
 * The article a frame tap opens, handed to the article pager in its arguments: the issue, the
 * printed page the frame is on (paper mode only) and the article the frame names.
 */
data class ArticleTarget(
    val issue: Newspaper,
    val pageNumber: Int?,
    val articleId: String?,
    val articleTitle: String?,
) : Serializable {
    companion object {
        fun create(issue: Newspaper, page: ReaderPage, frame: PageFrame, renderMode: RenderMode) = ArticleTarget(
            issue,
            if (renderMode == RenderMode.Paper) page.index else null,
            frame.articleId,
            frame.title,
        )
    }
}
