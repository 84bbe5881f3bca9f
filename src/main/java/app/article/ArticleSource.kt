package app.article

/**
 * The web advertisement lists a news tab can show. A tab names its list by key or alias; the
 * backend filters by backendName.
 */
enum class ArticleSource(
    val key: String,
    val alias: String,
    val backendName: String,
    val hasDateFilter: Boolean,
) {
    JobPosting("jobpostings", "vacatures", "JobPosting", false),
    Obituary("obituaries", "overlijdensberichten", "Obituary", true),
    DisplayAd("displayads", "advertenties", "DisplayAd", false),
}
