// Stand-in for the news backend (web API, OAuth, article render, image/audio/edition files) that api.ApiService and api.AuthService call.
package stub.backend

import app.article.ApplicationDetails
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/**
 * A small HTTP server on a free localhost port. [start] returns its base URL (ending in "/"):
 * AuthService resolves against it, ApiService against base + "api/". State (accounts, tokens,
 * saved and read articles, newsletters) lives in memory and starts fresh on each [start].
 */
object StubBackend {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val clientKey = ApplicationDetails("", 0).bearerToken
    private var server: HttpServer? = null
    private var state = State()

    /** The base URL of the running server. */
    @JvmStatic
    lateinit var baseUrl: String
        private set

    /** Access tokens live this long; refresh tokens until used. */
    @JvmStatic
    var accessTokenLifetimeMillis = 60 * 60 * 1000L

    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl }
        state = State()
        down = false
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        baseUrl = "http://localhost:${http.address.port}/"
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** While true the server answers every request with 503 (down for maintenance), as a failing site does. */
    @JvmStatic
    @Volatile
    var down = false

    /** Lets every issued access token run out, as time would. */
    @JvmStatic
    fun expireAccessTokens() {
        state.accessTokens.replaceAll { _, token -> token.copy(expiresAt = 0) }
    }

    /** Mails the backend has sent (address and text), newest last. */
    @JvmStatic
    fun sentMail(): List<Pair<String, String>> = state.mail.toList()

    // ---- state ----

    private class Account(val id: Long, val email: String, var password: String?, val firstName: String?, val lastName: String?, val subscriber: Boolean) {
        val saved = LinkedHashMap<StubArticle, LocalDateTime>()
        val read = LinkedHashMap<StubArticle, LocalDateTime>()
        var retentionDays: Long? = null
        val newsletters = mutableSetOf<Int>()
    }

    private data class AccessToken(val accountId: Long, val expiresAt: Long)

    private class State {
        val accounts = ConcurrentHashMap<Long, Account>()
        val accessTokens = ConcurrentHashMap<String, AccessToken>()
        val refreshTokens = ConcurrentHashMap<String, Long>()
        val mail = mutableListOf<Pair<String, String>>()
        var nextId = 1L

        init {
            StubData.accounts.forEach { (email, password, first, last, subscriber) -> add(email, password, first, last, subscriber) }
        }

        fun add(email: String, password: String?, first: String?, last: String?, subscriber: Boolean = false): Account =
            Account(nextId++, email, password, first, last, subscriber).also { accounts[it.id] = it }

        fun byEmail(email: String): Account? = accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
    }

    private class HttpError(val status: Int, message: String) : Exception(message)

    private class Call(val exchange: HttpExchange, val path: String, val query: Map<String, String>) {
        val method: String = exchange.requestMethod
        val body: String by lazy { exchange.requestBody.readBytes().decodeToString() }
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun int(name: String): Int = query[name]?.toIntOrNull() ?: throw HttpError(400, "query $name")
        fun flag(name: String): Boolean = query[name]?.toBoolean() ?: false
    }

    // ---- routing ----

    private fun handle(exchange: HttpExchange) {
        if (down) return send(exchange, 503, "text/plain", "down for maintenance".toByteArray())
        try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val call = Call(exchange, uri.path, query)
            val result = synchronized(this) { route(call) }
            when (result) {
                is Raw -> send(exchange, 200, result.type, result.bytes)
                Unit -> send(exchange, 204, null, ByteArray(0))
                else -> send(exchange, 200, "application/json", json.toJson(result).toByteArray())
            }
        } catch (e: HttpError) {
            send(exchange, e.status, "application/json", json.toJson(mapOf<String, Any?>("message" to e.message)).toByteArray())
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private class Raw(val type: String, val bytes: ByteArray)

    private fun send(exchange: HttpExchange, status: Int, type: String?, bytes: ByteArray) {
        type?.let { exchange.responseHeaders.add("Content-Type", it) }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(call: Call): Any {
        val p = call.path
        val m = call.method
        fun seg(i: Int) = p.split('/').filter { it.isNotEmpty() }.getOrNull(i) ?: throw HttpError(404, p)
        return when {
            m == "POST" && p == "/Oauth/Token" -> token(call)
            m == "POST" && p == "/api/v2/oauth/SendResetPasswordInstructions" -> resetPassword(call)
            p.startsWith("/files/") -> file(p.removePrefix("/files/"))
            m == "GET" && p.startsWith("/web/") -> webPage(p.removePrefix("/web/"))
            m == "GET" && p.startsWith("/api/v1/Render/Article/") -> render(call, seg(4).toIntOrNull() ?: throw HttpError(404, p))
            !p.startsWith("/api/") -> throw HttpError(404, p)
            else -> api(call, p.removePrefix("/api/"), m, ::seg)
        }
    }

    private fun api(call: Call, p: String, m: String, seg: (Int) -> String): Any {
        val user = caller(call)
        fun account() = user ?: throw HttpError(401, "not signed in")
        return when {
            m == "GET" && p == "v1/Configuration" -> configuration(call.header("region"))
            m == "GET" && p == "v2/Publications" -> mapOf<String, Any?>("publications" to StubData.publications.map { mapOf<String, Any?>("id" to it.id, "name" to it.name, "category" to it.category) })
            m == "GET" && p == "v2/Editions" -> editions(call)
            m == "GET" && p.startsWith("v2/Editions/") -> edition(seg(3), call.flag("includeZippedAssets"), user)
            m == "GET" && p == "v1/CustomerAccount/GetAccount" -> accountJson(account())
            m == "POST" && p == "v1/CustomerAccount/ForgetAccount" -> forget(account())
            m == "POST" && p == "v1/CustomerAccount/CreateAccount" -> createAccount(call)
            m == "GET" && p == "v1/Pinch/PageByPath" -> page(call.query["path"] ?: throw HttpError(400, "path"), call.header("region"), call.flag("includeContents"))
            m == "GET" && p.startsWith("v1/Articles/GetSpokenArticleUrl/") -> spoken(seg(4), seg(5))
            m == "GET" && p == "v1/notification-banners" -> banners()
            m == "GET" && p == "v1/Interstitials/List" -> emptyList<Any>()
            m == "GET" && p == "v1/Newsletters/ListNewsletters" -> newsletters(account())
            m == "POST" && p == "v1/Newsletters/Subscribe" -> subscription(account(), call.int("subscriptionTypeId"), true)
            m == "POST" && p == "v1/Newsletters/Unsubscribe" -> subscription(account(), call.int("subscriptionTypeId"), false)
            m == "GET" && p.startsWith("v1/Articles/GetArticle/") -> getArticle(seg(4), seg(5), user)
            m == "POST" && p == "v1/Articles/Search" -> search(call)
            m == "GET" && p == "v1/Articles/GetArticlesByLoadMoreToken" -> loadMore(call.query["token"])
            m == "PUT" && p == "v2/articles-read/retention-period" -> retention(account(), call.body)
            m == "DELETE" && p == "v2/articles-read" -> account().read.clear().let { true }
            m == "GET" && p == "v2/articles-read" -> readArticles(account(), call.int("skip"), call.int("take"))
            m == "GET" && p == "v2/articles-saved" -> savedArticles(account(), call.int("skip"), call.int("take"), call.flag("includeArticleMetadata"))
            m == "PUT" && p.startsWith("v2/articles-saved/") -> account().saved.putIfAbsent(article(seg(3), seg(4)), LocalDateTime.now()).let { true }
            m == "DELETE" && p.startsWith("v2/articles-saved/") -> account().saved.remove(article(seg(3), seg(4))) != null
            m == "GET" && p == "v2/advertisements" -> advertisements(call)
            else -> throw HttpError(404, p)
        }
    }

    /**
     * The signed-in account of a request, or null for the app's client key or no header. A user
     * token that is unknown or has run out answers 401.
     */
    private fun caller(call: Call): Account? {
        val bearer = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        if (bearer.isNullOrEmpty() || bearer == clientKey) return null
        val token = state.accessTokens[bearer] ?: throw HttpError(401, "unknown token")
        if (token.expiresAt < System.currentTimeMillis()) throw HttpError(401, "token expired")
        return state.accounts[token.accountId] ?: throw HttpError(401, "no such account")
    }

    // ---- authentication and account ----

    @Suppress("UNCHECKED_CAST")
    private fun bodyMap(call: Call): Map<String, Any?> =
        json.fromJson(call.body) as? Map<String, Any?> ?: throw HttpError(400, "body")

    private fun token(call: Call): Any {
        val body = bodyMap(call)
        val refresh = body["refreshToken"] as String?
        val account = if (refresh != null) {
            val id = state.refreshTokens.remove(refresh) ?: return failure("Invalid refresh token")
            state.accounts[id] ?: return failure("Unknown account")
        } else {
            if (body["clientKey"] != clientKey) return failure("Unknown client")
            val account = state.byEmail(body["username"] as String? ?: "")
            if (account == null || account.password == null || account.password != body["password"]) {
                return failure("Wrong username or password")
            }
            account
        }
        val access = UUID.randomUUID().toString()
        val newRefresh = UUID.randomUUID().toString()
        state.accessTokens[access] = AccessToken(account.id, System.currentTimeMillis() + accessTokenLifetimeMillis)
        state.refreshTokens[newRefresh] = account.id
        return mapOf<String, Any?>("success" to true, "message" to null, "accessToken" to access, "refreshToken" to newRefresh)
    }

    private fun failure(message: String) = mapOf<String, Any?>("success" to false, "message" to message, "accessToken" to null, "refreshToken" to null)

    private fun resetPassword(call: Call): Any {
        if (call.header("Authorization") != "Bearer $clientKey") throw HttpError(401, "unknown client")
        val email = call.query["email"].orEmpty()
        val account = state.byEmail(email) ?: return mapOf<String, Any?>("success" to false, "message" to "Unknown email address")
        account.password = UUID.randomUUID().toString().take(8)
        state.mail += account.email to "Your new password: ${account.password}"
        return mapOf<String, Any?>("success" to true, "message" to null)
    }

    private fun createAccount(call: Call): Any {
        val email = (bodyMap(call)["email"] as String?).orEmpty().trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return mapOf<String, Any?>("success" to false, "message" to "Invalid email address")
        if (state.byEmail(email) != null) return mapOf<String, Any?>("success" to false, "message" to "This email address is already registered")
        val account = state.add(email, UUID.randomUUID().toString().take(8), null, null)
        state.mail += email to "Welcome! Your password: ${account.password}"
        return mapOf<String, Any?>("success" to true, "message" to null)
    }

    private fun accountJson(account: Account) = mapOf<String, Any?>(
        "id" to account.id,
        "firstName" to account.firstName,
        "lastName" to account.lastName,
        "email" to account.email,
        "country" to "NL",
        "language" to "nl",
        "supportsEmail" to true,
        "supportsFacebook" to false,
        "supportsGoogle" to false,
        "supportsTwitter" to false,
        "metadata" to mapOf<String, Any?>("identifier" to "user-${account.id}", "newspaper" to if (account.subscriber) "Subscriber" else "None"),
        "profile" to "Standard",
        "roles" to listOf("Reader"),
    )

    private fun forget(account: Account): Any {
        state.accounts.remove(account.id)
        state.accessTokens.values.removeIf { it.accountId == account.id }
        state.refreshTokens.values.removeIf { it == account.id }
        return mapOf<String, Any?>("success" to true)
    }

    private fun newsletters(account: Account) = StubData.newsletters.map {
        mapOf<String, Any?>("id" to it.id, "name" to it.name, "display" to mapOf<String, Any?>("text" to it.text), "subscribed" to (it.id in account.newsletters))
    }

    private fun subscription(account: Account, id: Int, subscribe: Boolean): Any {
        if (StubData.newsletters.none { it.id == id }) throw HttpError(404, "newsletter $id")
        if (subscribe) account.newsletters += id else account.newsletters -= id
        return true
    }

    // ---- configuration and pages ----

    private fun region(value: String?): Region? =
        StubData.regions.firstOrNull { value != null && (it.category == value || it.id.toString() == value || it.name == value) }

    private fun configuration(regionValue: String?): Any {
        val region = region(regionValue)
        val channels = StubData.categories.filter { it.id != 5 }.mapIndexed { i, c -> menuItem("NewsChannel", c.name, c.path, null, 10 + i) }
        val regional = listOfNotNull(region?.let { menuItem("NewsChannel", "Regio ${it.name}", "/regio/${it.category}", null, 20) })
        val webAds = listOf(menuItem("NewsChannel", "Vacatures", "/vacatures", null, 30), menuItem("NewsChannel", "Overlijdensberichten", "/overlijdensberichten", null, 31))
        // A channel of type Web: a news tab that shows a web page of the site.
        val web = listOf(menuItem("Web", "Weer", "${baseUrl}web/weer", null, 40))
        return mapOf<String, Any?>(
            "regionsConfiguration" to mapOf<String, Any?>("regions" to StubData.regions.map { mapOf<String, Any?>("id" to it.id, "name" to it.name, "category" to it.category) }),
            "menuConfiguration" to mapOf<String, Any?>(
                "menuItems" to listOf(
                    menuItem("News", "Nieuws", "/", "news", 1, channels + regional + webAds + web),
                    menuItem("Newspaper", "Krant", "/krant", "brief", 2),
                    menuItem("Podcast", "Podcasts", "/podcast", "opinion", 3),
                    menuItem("MyNews", "Mijn nieuws", "/mijn-nieuws", "article", 4),
                    menuItem("Puzzles", "Puzzels", "${baseUrl}web/puzzels", "puzzle", 5),
                ),
            ),
            "apiConfiguration" to mapOf<String, Any?>("articleRenderBaseUrl" to baseUrl.removePrefix("http://").removeSuffix("/"), "websiteUrl" to baseUrl),
            "cookieWallConfiguration" to mapOf<String, Any?>(
                "title" to "Jouw privacy",
                "description" to "Wij gebruiken cookies om de app te laten werken en te verbeteren.",
                "name" to "pubble-consent",
                "consents" to listOf(
                    mapOf<String, Any?>("id" to "functional", "title" to "Functioneel", "text" to "Nodig om de app te laten werken.", "optional" to false),
                    mapOf<String, Any?>("id" to "analytics", "title" to "Statistieken", "text" to "Meten hoe de app wordt gebruikt.", "optional" to true),
                    mapOf<String, Any?>("id" to "advertising", "title" to "Advertenties", "text" to "Advertenties op maat.", "optional" to true),
                ),
            ),
            "myNewsConfiguration" to mapOf<String, Any?>("savedArticlesEnabled" to true, "showSaved" to true, "showRead" to true),
        )
    }

    private fun menuItem(type: String, name: String, path: String, icon: String?, sortOrder: Int, children: List<Any> = emptyList()) =
        mapOf<String, Any?>("type" to type, "name" to name, "path" to path, "icon" to icon, "sortOrder" to sortOrder, "children" to children)

    /** The articles a page path lists, newest first. */
    private fun articlesFor(path: String, regionValue: String?): List<StubArticle> {
        val all = StubData.articles
        return when {
            path == "/" -> all.filter { !it.podcast }
            path == "/podcast" -> all.filter { it.podcast }
            // An episode's page: the episode, then the other episodes of its podcast.
            path.startsWith("/podcast/episode/") -> {
                val episode = all.firstOrNull { it.podcast && it.id.toString() == path.substringAfterLast('/') } ?: throw HttpError(404, path)
                listOf(episode) + all.filter { it.podcast && it.category == episode.category && it != episode }
            }
            path.startsWith("/regio/") -> {
                val region = region(path.removePrefix("/regio/")) ?: throw HttpError(404, path)
                all.filter { !it.podcast && it.id % StubData.regions.size == region.id - 1 }
            }
            else -> StubData.categories.firstOrNull { it.path == path }?.let { c -> all.filter { it.category == c } }
                ?: throw HttpError(404, path)
        }
    }

    private fun page(path: String, regionValue: String?, includeContents: Boolean): Any {
        val articles = articlesFor(path, regionValue)
        val components = mutableListOf<Any>()
        fun component(layout: String, items: List<StubArticle>, token: String?, ads: List<Advertisement>? = null, type: String = StubData.COMPONENT_TYPE, placement: String = "Main") {
            components += mapOf<String, Any?>(
                "id" to "${path.trim('/').ifEmpty { "home" }}-${components.size}",
                "placement" to placement,
                "settings" to mapOf<String, Any?>(
                    "type" to type, "componentWidth" to null, "columnWidth" to null,
                    "cellType" to StubData.CELL_TYPE, "link" to null, "numberOfItems" to items.size,
                    "layout" to layout, "filterTagIds" to null, "filterCategoryName" to null,
                    "displayType" to "Any", "loadMoreToken" to token, "removalTokens" to null, "excludedTagIds" to null,
                ),
                "contents" to mapOf<String, Any?>(
                    "articles" to if (includeContents) items.map { articleJson(it) } else null,
                    "advertisements" to ads?.map { adJson(it) },
                    "dossiers" to null,
                ),
            )
        }
        component(StubData.LAYOUT_HERO, articles.take(1), null)
        component(StubData.LAYOUT_LIST, articles.drop(1).take(4), null, StubData.advertisements.filter { it.type == "DisplayAd" }.take(1))
        val start = 5
        val end = start + StubData.PAGE_SIZE
        component(StubData.LAYOUT_COLUMN, articles.subList(minOf(start, articles.size), minOf(end, articles.size)), if (end < articles.size) "$path@$end" else null)
        if (path.trim('/').isEmpty()) {
            // The home page ends with an image banner and an Opt Out (web) ad slot, sized as its display ad.
            val displayAds = StubData.advertisements.filter { it.type == "DisplayAd" }
            component(StubData.LAYOUT_LIST, emptyList(), null, displayAds.drop(1).take(1), "ImageBanner")
            component(StubData.LAYOUT_LIST, emptyList(), null, displayAds.drop(2).take(1), "Advertisement", "Web")
        }
        return mapOf<String, Any?>("components" to components)
    }

    /** A load-more token is "path@offset"; the slice after it carries the next token while more remain. */
    private fun loadMore(token: String?): Any {
        if (token == null) return mapOf<String, Any?>("articles" to emptyList<Any>(), "loadMoreToken" to null)
        val path = token.substringBeforeLast('@')
        val offset = token.substringAfterLast('@').toIntOrNull() ?: throw HttpError(400, "token")
        val articles = articlesFor(path, null)
        val end = minOf(offset + StubData.PAGE_SIZE, articles.size)
        return mapOf<String, Any?>(
            "articles" to articles.subList(minOf(offset, end), end).map { articleJson(it) },
            "loadMoreToken" to if (end < articles.size) "$path@$end" else null,
        )
    }

    // ---- articles ----

    private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun article(type: String, id: String): StubArticle =
        StubData.articles.firstOrNull { it.id.toString() == id && (type == it.type || type == "InternetArticle") }
            ?: throw HttpError(404, "article $type/$id")

    private fun articleJson(a: StubArticle, related: Boolean = true): Map<String, Any?> = mapOf<String, Any?>(
        "articleId" to a.id,
        "articleType" to a.type,
        "classification" to mapOf<String, Any?>(
            "id" to a.category.id, "name" to a.category.name, "type" to if (a.partner) "Partnercontent" else "News",
            "body" to a.category.name, "sources" to listOf(mapOf<String, Any?>("name" to "Redactie")),
        ),
        "displayDate" to a.published.format(dateTime),
        "headline" to a.headline,
        "intro" to a.intro,
        "body" to a.body,
        "media" to listOf(mapOf<String, Any?>("type" to "image", "url" to "${baseUrl}files/images/article-${a.id}.png", "caption" to a.headline)) +
            listOfNotNull(if (a.podcast) mapOf<String, Any?>("type" to "audio", "url" to "${baseUrl}files/audio/${a.id}.wav", "caption" to a.headline) else null),
        "metadata" to mapOf<String, Any?>(
            "accessLevel" to if (a.closed) "Closed" else "Open",
            "display" to mapOf<String, Any?>("isLiveArticle" to a.live),
            "social" to mapOf<String, Any?>("shareUrl" to "${baseUrl}lees/${a.id}"),
            "relatedArticles" to relatedJson(a, related),
            "redirectUrl" to null,
            // Partner content is the partner's page on the site, shown in the app's full-screen web view.
            "appWebViewUrl" to if (a.partner) "${baseUrl}web/partner-${a.id}" else null,
        ),
        "customProperties" to listOf(mapOf<String, Any?>("key" to "wordCount", "value" to a.body.split(' ').size)),
        "isPodcast" to a.podcast,
        "classificationArticleType" to if (a.podcast) "Podcast" else null,
    )

    private fun relatedJson(a: StubArticle, related: Boolean): List<Any?> =
        if (related) StubData.articles.filter { it.category == a.category && it != a }.take(2).map { articleJson(it, false) } else emptyList()

    /** Reading an article while signed in puts it at the top of the user's read history. */
    private fun getArticle(type: String, id: String, user: Account?): Any {
        val article = article(type, id)
        user?.read?.remove(article)
        user?.read?.put(article, LocalDateTime.now())
        return articleJson(article)
    }

    private fun spoken(type: String, id: String): Any {
        val article = article(type, id)
        return mapOf<String, Any?>("url" to "${baseUrl}files/audio/${article.id}.wav")
    }

    @Suppress("UNCHECKED_CAST")
    private fun search(call: Call): Any {
        val body = bodyMap(call)
        val words = (body["query"] as String?).orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val hits = StubData.articles.filter { a ->
            val text = "${a.headline} ${a.intro} ${a.body}".lowercase()
            words.all { it in text }
        }
        val categoryIds = (body["classifications"] as List<Map<String, Any?>>? ?: emptyList())
            .mapNotNull { (it["id"] as Number?)?.toInt() }.toSet()
        val filtered = if (categoryIds.isEmpty()) hits else hits.filter { it.category.id in categoryIds }
        val offset = (body["offset"] as Number?)?.toInt() ?: 0
        val count = (body["maxCount"] as Number?)?.toInt() ?: StubData.PAGE_SIZE
        return mapOf<String, Any?>(
            "totalCount" to filtered.size,
            "articles" to filtered.drop(offset).take(count).map { articleJson(it) },
            "facets" to hits.groupBy { it.category }.map { (c, list) -> mapOf<String, Any?>("id" to c.id, "type" to "Category", "name" to c.name, "count" to list.size) },
        )
    }

    private fun retention(account: Account, body: String): Any {
        val value = json.fromJson(body) as? String ?: throw HttpError(400, "retention period")
        account.retentionDays = StubData.retentionDays[value] ?: throw HttpError(400, "retention period $value")
        prune(account)
        return true
    }

    private fun prune(account: Account) {
        val days = account.retentionDays ?: return
        val limit = LocalDateTime.now().minusDays(days)
        account.read.values.removeIf { it.isBefore(limit) }
    }

    private fun readArticles(account: Account, skip: Int, take: Int): Any {
        prune(account)
        val newestFirst = account.read.entries.sortedByDescending { it.value }.map { it.key }
        return mapOf<String, Any?>("articles" to newestFirst.drop(skip).take(take).map { articleJson(it) })
    }

    private fun savedArticles(account: Account, skip: Int, take: Int, withArticles: Boolean): Any {
        val page = account.saved.entries.sortedByDescending { it.value }.drop(skip).take(take)
        return mapOf<String, Any?>(
            "savedArticles" to if (withArticles) page.map { (a, at) ->
                mapOf<String, Any?>("articleId" to a.id, "articleType" to a.type, "savedDateTime" to at.format(dateTime), "article" to articleJson(a))
            } else null,
            "keys" to page.map { (a, at) -> mapOf<String, Any?>("articleId" to a.id, "articleType" to a.type, "savedDateTime" to at.format(dateTime)) },
        )
    }

    // ---- newspapers, ads, banners ----

    private fun day(value: String?): LocalDate? = value?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it.take(10)) }

    private fun editionJson(e: Edition, dimensions: Boolean) = mapOf<String, Any?>(
        "id" to e.id,
        "name" to "${e.publication.name} ${e.date}",
        "date" to e.date.atTime(5, 0).format(dateTime),
        "imageUrl" to "${baseUrl}files/images/edition-${e.id}.png",
        "width" to if (dimensions) 600 else null,
        "height" to if (dimensions) 900 else null,
        "keyIssue" to (e.date.dayOfMonth == 1),
    )

    private fun editions(call: Call): Any {
        val start = day(call.query["start"]) ?: throw HttpError(400, "start")
        val end = day(call.query["end"]) ?: throw HttpError(400, "end")
        val publicationId = call.query["publicationId"]?.toIntOrNull()
        val category = call.query["category"].orEmpty()
        val list = StubData.editions.filter {
            !it.date.isBefore(start) && !it.date.isAfter(end) &&
                (publicationId == null || it.publication.id == publicationId) &&
                (category.isEmpty() || it.publication.category == category)
        }.sortedByDescending { it.date }
        return mapOf<String, Any?>("editions" to list.map { editionJson(it, call.flag("prefetchImageDimensions")) })
    }

    /**
     * The package of an edition: subscribers get the zip; other signed-in readers are offered a
     * subscription, the signed-out asked to sign in.
     */
    private fun edition(id: String, includeZip: Boolean, user: Account?): Any {
        val edition = StubData.editions.firstOrNull { it.id == id } ?: throw HttpError(404, "edition $id")
        return mapOf<String, Any?>(
            "name" to edition.id,
            "typeUnknown" to false,
            "typeValue" to when { user == null -> "LoginRequired"; user.subscriber -> "Available"; else -> "OutsideBundle" },
            "url" to if (includeZip && user?.subscriber == true) "${baseUrl}files/editions/${edition.id}.zip" else null,
        )
    }

    private fun adJson(ad: Advertisement): Map<String, Any?> {
        val image = "${baseUrl}files/images/ad-${ad.id}.png"
        val base = mapOf<String, Any?>("advertisementType" to ad.type, "id" to ad.id, "customer" to mapOf<String, Any?>("name" to ad.customer), "schedule" to mapOf<String, Any?>("date" to ad.date.atStartOfDay().format(dateTime)))
        return base + when (ad.type) {
            "JobPosting" -> mapOf<String, Any?>("jobOffer" to mapOf<String, Any?>("imageUrl" to image, "thumbnailUrl" to image, "text" to ad.text, "title" to ad.title))
            "Obituary" -> mapOf<String, Any?>("obituary" to mapOf<String, Any?>("imageUrl" to image, "thumbnailUrl" to image, "text" to ad.text, "name" to ad.title))
            else -> mapOf<String, Any?>("displayAd" to mapOf<String, Any?>("imageUrl" to image, "thumbnailUrl" to image, "width" to 320, "height" to 240, "targetUrl" to "${baseUrl}web/ad-${ad.id}"))
        }
    }

    private fun advertisements(call: Call): Any {
        val type = call.query["advertisementType"].orEmpty()
        val from = day(call.query["from"])
        val till = day(call.query["till"])
        val keyword = call.query["keyword"].orEmpty().lowercase()
        val list = StubData.advertisements.filter {
            it.type == type && (from == null || !it.date.isBefore(from)) && (till == null || !it.date.isAfter(till)) &&
                (keyword.isEmpty() || keyword in "${it.title} ${it.text} ${it.customer}".lowercase())
        }.sortedByDescending { it.date }
        return mapOf<String, Any?>("advertisements" to list.drop(call.int("skip")).take(call.int("take")).map { adJson(it) })
    }

    private fun banners(): Any {
        val today = LocalDate.now()
        return StubData.banners.filter { !today.isBefore(it.from) && !today.isAfter(it.till) }
            .map { mapOf<String, Any?>("id" to it.id, "message" to it.message, "buttonText" to it.buttonText, "buttonUrl" to it.buttonUrl) }
    }

    // ---- rendered pages and files ----

    private fun render(call: Call, id: Int): Any {
        val article = StubData.articles.firstOrNull { it.id == id } ?: throw HttpError(404, "article $id")
        val signedIn = runCatching { caller(call) }.getOrNull() != null
        val body = if (article.closed && !signedIn) "<p>${article.intro}</p><p class=\"paywall\">Log in om verder te lezen.</p>" else article.body
        // The page offers its spoken version to the app through the JS bridge (window.PubbleApp).
        val voiceOver = "<script>if (window.PubbleApp) PubbleApp.toggleVoiceOver(true);</script>"
        val html = "<html><head><title>${article.headline}</title></head><body><h1>${article.headline}</h1>$body$voiceOver</body></html>"
        return Raw("text/html; charset=utf-8", html.toByteArray())
    }

    /** A page of the site shown in the app's web views (the Web menu items). */
    private fun webPage(name: String): Any {
        val title = name.replaceFirstChar { it.uppercase() }
        return Raw("text/html; charset=utf-8", "<html><head><title>$title</title></head><body><h1>$title</h1></body></html>".toByteArray())
    }

    private fun file(name: String): Any = when {
        name.startsWith("images/") && name.endsWith(".png") -> Raw("image/png", png(name))
        name.startsWith("audio/") && name.endsWith(".wav") -> {
            val id = name.removePrefix("audio/").removeSuffix(".wav")
            if (StubData.articles.none { it.id.toString() == id }) throw HttpError(404, name)
            Raw("audio/wav", silence(seconds = 2))
        }
        name.startsWith("editions/") && name.endsWith(".zip") -> {
            val id = name.removePrefix("editions/").removeSuffix(".zip")
            Raw("application/zip", editionZip(StubData.editions.firstOrNull { it.id == id } ?: throw HttpError(404, name)))
        }
        else -> throw HttpError(404, name)
    }

    /** A plain image in a colour taken from its name. */
    private fun png(name: String): ByteArray {
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(Color.HSBtoRGB((name.hashCode() and 0xff) / 255f, 0.35f, 0.85f))
        g.fillRect(0, 0, 160, 90)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** 8 kHz mono 16-bit PCM silence in a WAV container. */
    private fun silence(seconds: Int): ByteArray {
        val data = 8000 * 2 * seconds
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(data)
        return b.array()
    }

    /**
     * An edition package: edition.json (sections; pages with their image, section or advert flag
     * and article frames, regions as fractions of the page [left, top, right, bottom]; articles
     * with their page, section and html body file), one image per page and one html file per article.
     */
    private fun editionZip(edition: Edition): ByteArray {
        val sections = StubData.categories.take(3)
        // Pages 1, 2 and 4 carry a section with two of its articles; page 3 is an advert.
        val pageSections = listOf(sections[0], sections[1], null, sections[2])
        val pageArticles = pageSections.map { c -> if (c == null) emptyList() else StubData.articles.filter { it.category == c }.take(2) }
        val regions = listOf(listOf(0.05, 0.05, 0.95, 0.45), listOf(0.05, 0.55, 0.95, 0.95))
        val description = mapOf<String, Any?>(
            "id" to edition.id,
            "name" to "${edition.publication.name} ${edition.date}",
            "sections" to sections.map { it.name },
            "pages" to pageSections.mapIndexed { i, c ->
                mapOf<String, Any?>(
                    "image" to "page-${i + 1}.png",
                    "section" to c?.name,
                    "advert" to (c == null),
                    "frames" to pageArticles[i].mapIndexed { n, a -> mapOf<String, Any?>("region" to regions[n], "articleId" to a.id.toString(), "title" to a.headline) },
                )
            },
            "articles" to pageArticles.flatMapIndexed { i, list ->
                list.map { a -> mapOf<String, Any?>("id" to a.id.toString(), "title" to a.headline, "page" to i + 1, "section" to a.category.name, "body" to "article-${a.id}.html", "thumbnail" to "page-${i + 1}.png") }
            },
        )
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            fun entry(name: String, bytes: ByteArray) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
            entry("edition.json", json.toJson(description).toByteArray())
            pageSections.indices.forEach { i -> entry("page-${i + 1}.png", png("${edition.id}-${i + 1}")) }
            pageArticles.flatten().forEach { a ->
                entry("article-${a.id}.html", "<html><head><title>${a.headline}</title></head><body><h1>${a.headline}</h1><p>${a.intro}</p>${a.body}</body></html>".toByteArray())
            }
        }
        return out.toByteArray()
    }
}
