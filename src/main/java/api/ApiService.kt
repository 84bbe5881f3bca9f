/*
 * Declares the backend's HTTP calls as a Retrofit interface, and Retrofit builds the requests from
 * the annotations. Each function suspends, so callers run it from a coroutine. A non-2xx response
 * throws an HttpException instead of returning a value. The calls cover configuration,
 * publications and editions, the account, pages, articles, newsletters, read and saved article
 * lists, and advertisements. The interface holds no state; list calls page with skip and take, and
 * one call continues a listing through a token.
 */
package api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import nl.selsaren.pubble.data.api.model.AppConfigurationDto
import nl.selsaren.pubble.data.api.model.ArticleDto
import nl.selsaren.pubble.data.api.model.DeleteAccountDto
import nl.selsaren.pubble.data.api.model.EmailDto
import nl.selsaren.pubble.data.api.model.InterstitialDto
import nl.selsaren.pubble.data.api.model.IssuePackageMetaDto
import nl.selsaren.pubble.data.api.model.MoreArticlesDto
import nl.selsaren.pubble.data.api.model.NewsletterDto
import nl.selsaren.pubble.data.api.model.NewspaperPublicationsDto
import nl.selsaren.pubble.data.api.model.NewspapersDto
import nl.selsaren.pubble.data.api.model.NotificationBannerDto
import nl.selsaren.pubble.data.api.model.PageDto
import nl.selsaren.pubble.data.api.model.ReadArticlesPageResultDto
import nl.selsaren.pubble.data.api.model.RequestResultDto
import nl.selsaren.pubble.data.api.model.SavedArticlesPageResultDto
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import nl.selsaren.pubble.data.api.model.SearchResultDto
import nl.selsaren.pubble.data.api.model.UrlDto
import nl.selsaren.pubble.data.api.model.UserDto
import nl.selsaren.pubble.data.api.model.BriveDorDto

interface ApiService {
    /**
     * The region travels as a request header, not a query parameter, so each call states its own
     * region.
     */
    @GET("v1/Configuration")
    suspend fun getConfiguration(@Header("region") region: String): AppConfigurationDto

    @GET("v2/Publications")
    suspend fun getPublications(): NewspaperPublicationsDto

    /**
     * Retrofit leaves a null publicationId out of the query string entirely, so the request
     * carries no publicationId filter. The two dates go out exactly as the caller formats them.
     */
    @GET("v2/Editions")
    suspend fun getEditions(
        @Query("start") startDate: String,
        @Query("end") endDate: String,
        @Query("publicationId") publicationId: Int?,
        @Query("category") category: String,
        @Query("prefetchImageDimensions") prefetchImageDimensions: Boolean,
    ): NewspapersDto

    /**
     * The editionId is URL-encoded into the path segment.
     */
    @GET("v2/Editions/{editionId}")
    suspend fun getEdition(
        @Path("editionId") editionId: String,
        @Query("includeZippedAssets") includeZippedAssets: Boolean,
    ): IssuePackageMetaDto

    @GET("v1/CustomerAccount/GetAccount")
    suspend fun getAccount(): UserDto

    @POST("v1/CustomerAccount/ForgetAccount")
    suspend fun forgetAccount(): DeleteAccountDto

    /**
     * Creates a new account.
     * Returns [RequestResultDto] describing if the account
     * was created successfully.
     */
    @POST("v1/CustomerAccount/CreateAccount")
    suspend fun createAccount(@Body emailDto: EmailDto): RequestResultDto

    /**
     * All three arguments become query parameters, with the booleans written as true or false.
     */
    @GET("v1/Pinch/PageByPath")
    suspend fun getPageByPath(@Query("path") path: String, @Query("includeContents") includeContents: Boolean, @Query("flattenRowsAndColumns") flattenRowsAndColumns: Boolean): PageDto

    /**
     * Retrofit binds path placeholders by name, so the argument order differs from their order in
     * the URL.
     */
    @GET("v1/Articles/GetSpokenArticleUrl/{articleType}/{articleId}")
    suspend fun getSpokenArticleUrl(@Path("articleId") articleId: Int, @Path("articleType") articleType: String,) : UrlDto

    /**
     * Returns the set of all available notification banners.
     */
    @GET("v1/notification-banners")
    suspend fun getNotificationBanners() : List<NotificationBannerDto>


    /**
     * Returns a list of interstitials.
     */
    @GET("v1/Interstitials/List")
    suspend fun getInterstitials(): List<InterstitialDto>

    /**
     * Returns a list of the newsletters.
     */
    @GET("v1/Newsletters/ListNewsletters")
    suspend fun getNewsletters() : List<NewsletterDto>

    /**
     * Unsubscribes from newsletter [id].
     */
    @POST("v1/Newsletters/Unsubscribe")
    suspend fun unsubscribeNewsletter(@Query("subscriptionTypeId") id: Int)

    /**
     * Returns Unit, so the response body is ignored and only a failure status surfaces, as an
     * exception.
     */
    @POST("v1/Newsletters/Subscribe")
    suspend fun subscribeNewsletter(@Query("subscriptionTypeId") id: Int)

    @GET("v1/Articles/GetArticle/{articleType}/{articleId}")
    suspend fun getArticle(@Path("articleId") id: Int, @Path("articleType") articleType: String): ArticleDto

    @POST("v1/Articles/Search")
    suspend fun searchArticles(@Body searchRequest: SearchRequestDto): SearchResultDto

    /**
     * A null token drops the parameter from the request.
     */
    @GET("v1/Articles/GetArticlesByLoadMoreToken")
    suspend fun getArticlesByLoadMoreToken(@Query("token") token: String?): MoreArticlesDto

    /**
     * The raw String is the whole request body, serialized by whichever converter the Retrofit
     * instance uses.
     */
    @PUT("v2/articles-read/retention-period")
    suspend fun updateReadRetentionPeriod(@Body retentionPeriod: String): Boolean

    @DELETE("v2/articles-read")
    suspend fun deleteReadArticles(): Boolean

    /**
     * Paging is offset-based; for example, skip 20 with take 10 asks for the third page of ten.
     */
    @GET("v2/articles-read")
    suspend fun getReadArticles(@Query("skip") skip: Int, @Query("take") take: Int, @Query("includeArticleMetadata") includeArticleMetadata: Boolean): ReadArticlesPageResultDto

    @GET("v2/articles-saved")
    suspend fun getSavedArticles(@Query("skip") skip: Int, @Query("take") take: Int, @Query("includeArticleMetadata") includeArticleMetadata: Boolean): SavedArticlesPageResultDto

    /**
     * Shares its path with deleteSavedArticle, so saving and unsaving differ only by PUT versus
     * DELETE.
     */
    @PUT("v2/articles-saved/{articleType}/{articleId}")
    suspend fun setArticleSaved(@Path("articleId") articleId: Int, @Path("articleType") articleType: String): Boolean

    @DELETE("v2/articles-saved/{articleType}/{articleId}")
    suspend fun deleteSavedArticle(@Path("articleId") articleId: Int, @Path("articleType") articleType: String): Boolean

    /**
     * The three nullable filters are omitted when null, while the type and paging values are
     * always sent.
     */
    @GET("v2/advertisements")
    suspend fun getAdvertisements(
        @Query("advertisementType") advertisementType: String,
        @Query("skip") skip: Int,
        @Query("take") take: Int,
        @Query("from") from: String?,
        @Query("till") till: String?,
        @Query("keyword") keyword: String?,
    ): BriveDorDto
}
