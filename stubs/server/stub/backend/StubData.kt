// Stand-in for the news backend's content: the data set the stand-in backend (StubBackend) serves.
package stub.backend

import java.time.LocalDate
import java.time.LocalDateTime

/** Topics of the seed articles: classification id, name and the channel path that lists them. */
class Category(val id: Int, val name: String, val path: String)

class StubArticle(
    val id: Int,
    val type: String,
    val category: Category,
    val published: LocalDateTime,
    val headline: String,
    val intro: String,
    val body: String,
    val closed: Boolean,
    val live: Boolean,
    val partner: Boolean,
    val podcast: Boolean,
)

class Publication(val id: Int, val name: String, val category: String, val everyDays: Long)

class Edition(val id: String, val publication: Publication, val date: LocalDate)

class Advertisement(
    val id: Int,
    val type: String,
    val customer: String,
    val date: LocalDate,
    val title: String,
    val text: String,
)

class Banner(val id: String, val message: String, val buttonText: String?, val buttonUrl: String?, val from: LocalDate, val till: LocalDate)

class Newsletter(val id: Int, val name: String, val text: String)

class Region(val id: Int, val name: String, val category: String)

data class SeedAccount(val email: String, val password: String, val firstName: String, val lastName: String, val subscriber: Boolean)

object StubData {
    /** Keys of the app's component enums (ComponentType, ComponentCellType, ComponentLayout). */
    const val COMPONENT_TYPE = "Card"
    const val CELL_TYPE = "Default"
    const val LAYOUT_HERO = "Hero"
    const val LAYOUT_LIST = "List"
    const val LAYOUT_COLUMN = "Column"

    /** Articles per page and per load-more slice. */
    const val PAGE_SIZE = 10

    val today: LocalDate = LocalDate.now()

    val categories = listOf(
        Category(1, "Binnenland", "/binnenland"),
        Category(2, "Buitenland", "/buitenland"),
        Category(3, "Economie", "/economie"),
        Category(4, "Sport", "/sport"),
        Category(5, "Podcast", "/podcast/5"),
    )

    val regions = listOf(
        Region(1, "Noord", "noord"),
        Region(2, "Midden", "midden"),
        Region(3, "Zuid", "zuid"),
    )

    private val subjects = listOf("Gemeenteraad", "Spoorwegen", "Waterschap", "Haven", "Ziekenhuis", "Universiteit", "Vereniging", "Provincie")
    private val events = listOf("kiest nieuwe koers", "presenteert plannen", "krijgt extra geld", "stelt besluit uit", "opent nieuw gebouw", "zoekt vrijwilligers")

    /** 60 articles, newest first: id 1000 + n, two hours apart. */
    val articles: List<StubArticle> = (0 until 60).map { n ->
        val category = categories[n % categories.size]
        val subject = subjects[n % subjects.size]
        val event = events[(n / 2) % events.size]
        StubArticle(
            id = 1000 + n,
            type = "NewsArticle",
            category = category,
            published = today.atTime(8, 0).minusHours(2L * n),
            headline = "$subject $event",
            intro = "${category.name}: $subject $event, meldt de redactie.",
            body = "<p>$subject $event. Dit is artikel ${1000 + n} in de rubriek ${category.name}.</p>",
            closed = n % 5 == 3,
            live = n == 0,
            partner = n % 11 == 7,
            podcast = category.id == 5,
        )
    }

    val publications = listOf(
        Publication(1, "Dagblad", "dagblad", 1),
        Publication(2, "Weekeditie", "weekeditie", 7),
    )

    /** The last 60 days of editions of each publication, newest first. */
    val editions: List<Edition> = publications.flatMap { publication ->
        (0 until 60 step publication.everyDays.toInt()).map { days ->
            val date = today.minusDays(days.toLong())
            Edition("${publication.category}-$date", publication, date)
        }
    }

    /** Job postings and obituaries, one a day over the last 40 days, plus display ads. */
    val advertisements: List<Advertisement> = (0 until 40).flatMap { n ->
        val date = today.minusDays(n.toLong())
        listOf(
            Advertisement(500 + n, "JobPosting", "Werkgever ${n % 7}", date, "${subjects[n % subjects.size]} zoekt medewerker ${n + 1}", "Vacature ${n + 1}: fulltime, ${20 + n} uur per week."),
            Advertisement(700 + n, "Obituary", "Familie ${n % 9}", date, "Persoon ${n + 1}", "In liefdevolle herinnering, ${70 + n % 25} jaar."),
        )
    } + (0 until 3).map { n ->
        Advertisement(900 + n, "DisplayAd", "Adverteerder $n", today, "Advertentie $n", "")
    }

    val banners = listOf(
        Banner("welcome", "Welkom in de nieuwe app", "Lees meer", "https://www.news.example/app", today.minusDays(7), today.plusDays(7)),
        Banner("expired", "Oude melding", null, null, today.minusDays(30), today.minusDays(20)),
    )

    val newsletters = listOf(
        Newsletter(1, "Ochtendnieuws", "Elke ochtend het belangrijkste nieuws"),
        Newsletter(2, "Sport", "Wekelijks de sportuitslagen"),
        Newsletter(3, "Economie", "Elke vrijdag het economisch overzicht"),
    )

    /** Retention periods of the read-articles history, by the value the app sends. */
    val retentionDays = mapOf("one_week" to 7L, "one_month" to 30L, "three_months" to 91L, "six_months" to 182L)

    /** Accounts that exist at start: email, password, first and last name, whether it has a newspaper subscription. */
    val accounts = listOf(
        SeedAccount("lezer@example.com", "geheim123", "Lotte", "Lezer", false),
        SeedAccount("abonnee@example.com", "welkom01", "Arie", "Abonnee", true),
    )
}
