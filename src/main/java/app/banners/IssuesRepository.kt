package app.banners

import api.ApiService

/** What the issues paging source reads editions through. */
interface IssuesRepository {
    val api: ApiService
}
