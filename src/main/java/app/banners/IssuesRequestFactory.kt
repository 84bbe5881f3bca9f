/*
 * Serves as the Pager's source factory: each call builds a new IssuesPagingSource from the
 * repository api, the optional newspaper's id and newspaperId.
 */
package app.banners

import app.article.NewspaperPublication

class IssuesRequestFactory(val repository: IssuesRepository, val newspaper: NewspaperPublication?, val newspaperId: String) :
    () -> IssuesPagingSource {
    override operator fun invoke(): IssuesPagingSource =
        IssuesPagingSource(repository.api, newspaper?.id, newspaperId)
}
