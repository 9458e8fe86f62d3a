package remote

import androidx.lifecycle.LiveData
import app.detail.DetailInfo
import app.network.result.ApiResponse
import app.repository.ReportRequest
import com.elriren.realestate.auth.vo.OAuthCredential
import com.elriren.realestate.common.vo.BSRELeadMessage
import com.elriren.realestate.common.vo.Multileads
import com.elriren.realestate.common.vo.Polygon
import com.elriren.realestate.common.vo.PostingDisclaimer
import com.elriren.realestate.common.vo.Recommendations
import com.elriren.realestate.common.vo.ReportType
import com.elriren.realestate.common.vo.UpdateResponse
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.RealEstateTypes
import com.elriren.realestate.db.SuggestedLocation
import com.elriren.realestate.db.User
import com.elriren.realestate.listing.data.repos.ContactRequest
import com.elriren.realestate.listing.vo.PostingsResult
import com.elriren.realestate.onboarding.data.repos.NewUserRequest
import com.elriren.realestate.profile.vo.Profile
import com.elriren.realestate.users_viewers.data.service.PostingVisitsResponse
import model.AlertItem
import repository.EditPasswordUserRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's API, relative to NetworkClient.apiBaseUrl; one method per call the app makes.
 * Calls under users/me, alerts and notifications need the session's token; a posting read with
 * it counts as viewed, and lists then mark favourites and leave discarded postings out.
 */
@JvmSuppressWildcards
interface ApiService {

    /** The service's state: 503 while under maintenance. */
    @GET("status")
    fun status(): LiveData<ApiResponse<Map<String, Any?>>>

    /** The site's search configuration: currencies, units, price steps, feature names. */
    @GET("config")
    fun config(): LiveData<ApiResponse<DetailInfo>>

    @GET("app/update")
    fun updateInfo(@Query("version") version: String): LiveData<ApiResponse<UpdateResponse>>

    /** A results page: url is "postings?" + the filter's query with page and limit. */
    @GET
    fun search(@Url url: String): LiveData<ApiResponse<PostingsResult>>

    /** Result count and facets only: url is "postings/facets?" + the filter's query. */
    @GET
    fun facets(@Url url: String): LiveData<ApiResponse<PostingsResult>>

    @GET("postings/{id}")
    fun posting(@Path("id") postingId: String): LiveData<ApiResponse<BSREPosting>>

    @GET("postings/{id}/recommendations")
    fun recommendations(@Path("id") postingId: String): LiveData<ApiResponse<Recommendations>>

    @GET("postings/{id}/disclaimer")
    fun disclaimer(@Path("id") postingId: String): LiveData<ApiResponse<PostingDisclaimer>>

    @GET("postings/{id}/multileads")
    fun multileads(@Path("id") postingId: String): LiveData<ApiResponse<Multileads>>

    @GET("postings/{id}/visits")
    fun postingVisits(@Path("id") postingId: String): LiveData<ApiResponse<PostingVisitsResponse>>

    /** The property types with their subtypes. */
    @GET("real-estate-types")
    fun realEstateTypes(): LiveData<ApiResponse<RealEstateTypes>>

    @GET("locations/suggestions")
    fun suggestions(@Query("q") text: String): LiveData<ApiResponse<List<SuggestedLocation>>>

    /** The location tree: the children of parent, the first level without one. */
    @GET("locations")
    fun locations(@Query("parent") parentId: String?): LiveData<ApiResponse<List<BSRELocation>>>

    @GET("locations/{id}/polygon")
    fun polygon(@Path("id") locationId: String): LiveData<ApiResponse<Polygon>>

    @POST("users/login")
    fun login(@Body body: NewUserRequest): LiveData<ApiResponse<OAuthCredential>>

    /** Signs in with a Google or Facebook token ("google", "facebook"); body {"token"} */
    @POST("users/login/{network}")
    fun socialLogin(@Path("network") network: String, @Body body: Map<String, String>): LiveData<ApiResponse<OAuthCredential>>

    /** Ends the session: the token is no longer accepted. */
    @POST("users/logout")
    fun logout(): LiveData<ApiResponse<Map<String, Any?>>>

    @POST("users")
    fun register(@Body body: NewUserRequest): LiveData<ApiResponse<OAuthCredential>>

    /** body {"email"} */
    @POST("users/password/recover")
    fun recoverPassword(@Body body: Map<String, String>): LiveData<ApiResponse<Map<String, Any?>>>

    /** body {"email"} */
    @POST("users/username/resend")
    fun resendUsername(@Body body: Map<String, String>): LiveData<ApiResponse<Map<String, Any?>>>

    @PUT("users/me/password")
    fun changePassword(@Body body: EditPasswordUserRequest): LiveData<ApiResponse<User>>

    @GET("users/me")
    fun user(): LiveData<ApiResponse<User>>

    @PUT("users/me")
    fun updateUser(@Body user: User): LiveData<ApiResponse<User>>

    @POST("postings/{id}/leads")
    fun sendLead(@Path("id") postingId: String, @Body body: ContactRequest): LiveData<ApiResponse<BSRELeadMessage>>

    /** body: the ContactRequest fields and "postingIds" */
    @POST("leads")
    fun sendMultiLead(@Body body: Map<String, Any?>): LiveData<ApiResponse<BSRELeadMessage>>

    @GET("report-types")
    fun reportTypes(): LiveData<ApiResponse<List<ReportType>>>

    @POST("reports")
    fun report(@Body body: ReportRequest): LiveData<ApiResponse<Map<String, Any?>>>

    @GET("alerts")
    fun alerts(): LiveData<ApiResponse<List<AlertItem>>>

    /** alert.postingId holds the serialized search filter. */
    @POST("alerts")
    fun createAlert(@Body alert: AlertItem): LiveData<ApiResponse<AlertItem>>

    @PUT("alerts/{id}")
    fun updateAlert(@Path("id") alertId: String, @Body alert: AlertItem): LiveData<ApiResponse<AlertItem>>

    @DELETE("alerts/{id}")
    fun deleteAlert(@Path("id") alertId: String): LiveData<ApiResponse<AlertItem>>

    @PUT("users/me/favorites/{id}")
    fun addFavorite(@Path("id") postingId: String): LiveData<ApiResponse<Map<String, Any?>>>

    @DELETE("users/me/favorites/{id}")
    fun removeFavorite(@Path("id") postingId: String): LiveData<ApiResponse<Map<String, Any?>>>

    @GET("users/me/favorites")
    fun favorites(@Query("page") page: Int, @Query("limit") limit: Int): LiveData<ApiResponse<PostingsResult>>

    @PUT("users/me/discarded/{id}")
    fun addDiscarded(@Path("id") postingId: String): LiveData<ApiResponse<Map<String, Any?>>>

    @DELETE("users/me/discarded/{id}")
    fun removeDiscarded(@Path("id") postingId: String): LiveData<ApiResponse<Map<String, Any?>>>

    @GET("users/me/discarded")
    fun discarded(@Query("page") page: Int, @Query("limit") limit: Int): LiveData<ApiResponse<PostingsResult>>

    @GET("users/me/contacted")
    fun contacted(@Query("page") page: Int, @Query("limit") limit: Int): LiveData<ApiResponse<PostingsResult>>

    @GET("users/me/viewed")
    fun viewed(@Query("page") page: Int, @Query("limit") limit: Int): LiveData<ApiResponse<PostingsResult>>

    @GET("users/me/subscriptions")
    fun notificationSettings(): LiveData<ApiResponse<Profile>>

    /** body {"enabled"} */
    @PUT("users/me/subscriptions")
    fun updateNotificationSettings(@Body body: Map<String, Boolean>): LiveData<ApiResponse<Profile>>
}
