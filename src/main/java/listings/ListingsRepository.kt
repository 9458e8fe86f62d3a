package listings

import alerts.AlertRecord
import android.content.SharedPreferences
import app.nav.getSearchTypeValue
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.login.LoginResource
import data.RepositoryRequest
import app.detail.DetailInfo
import app.network.result.ApiResponse
import app.network.result.NetworkBoundResource
import app.network.result.Resource
import app.observers.CredentialsProvider
import app.search.AddressFilter
import app.search.CoordinatesFilter
import app.search.LocationsFilter
import app.search.NamedAreaFilter
import app.search.NamedLocationFilter
import app.search.PolygonFilter
import app.search.SearchFilter
import com.elriren.realestate.auth.vo.OAuthCredential
import com.elriren.realestate.common.vo.Multileads
import com.elriren.realestate.common.vo.Polygon
import com.elriren.realestate.common.vo.Recommendations
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.db.REDb
import com.elriren.realestate.db.RealEstateTypes
import com.elriren.realestate.db.SuggestedLocation
import com.elriren.realestate.listing.vo.PostingsResult
import com.elriren.realestate.onboarding.data.repos.NewUserRequest
import com.elriren.realestate.users_viewers.data.service.PostingVisitsResponse
import json.JsonProvider
import com.squareup.moshi.Types
import paging.PostingListState
import remote.RemoteRepository
import session.SessionManager
import support.NetworkClient

/**
 * Searches and lists: results pages (kept in the posting cache by search and page), counts and
 * facets, locations, the user's saved lists, sign-in and sign-up, and the recent searches.
 */
class ListingsRepository(
    val database: REDb,
    val remote: RemoteRepository,
    val networkClient: NetworkClient,
    val authRepository: CredentialsProvider,
    val sharedPreferences: SharedPreferences,
    val session: SessionManager
) {
    val appExecutors get() = networkClient.executors
    val executors get() = networkClient.executors

    /** Logs the failures of the loaders that report to it. */
    val errorHandler: (Resource<*>) -> Unit = { Log.w("ListingsRepository", "request failed: $it") }

    private val api get() = remote.api

    /**
     * A page of results; the postings are kept under the search's key and page
     * (postingDao().pageMinisBySearch(searchKey(filter)) reads them back).
     */
    fun search(filter: SearchFilter, page: Int = 1, limit: Int = PAGE_SIZE): LiveData<Resource<PostingsResult>> =
        object : NetworkBoundResource<PostingsResult, PostingsResult>(appExecutors) {
            override fun createCall() = api.search("postings?" + queryOf(filter) + "&page=$page&limit=$limit")

            override fun saveCallResult(item: PostingsResult?) {
                PostingListState.keepPage(database, searchKey(filter), page, item?.result.orEmpty())
                super.saveCallResult(item)
            }
        }.asLiveData()

    /** How many postings match, with the counts per filter option. */
    fun count(filter: SearchFilter): LiveData<Resource<PostingsResult>> =
        call { api.facets("postings/facets?" + queryOf(filter)) }

    private val config = MutableLiveData<DetailInfo?>(null)

    /** The site's search configuration, kept once read; fetched when refresh or none is kept. */
    fun config(refresh: Boolean): LiveData<Resource<DetailInfo>> =
        object : NetworkBoundResource<DetailInfo, DetailInfo>(appExecutors) {
            override fun loadFromDb() = config

            override fun shouldFetch(data: DetailInfo?) = refresh || data == null

            override fun createCall() = api.config()

            override fun saveCallResult(item: DetailInfo?) {
                config.postValue(item)
            }
        }.asLiveData()

    fun recommendations(postingId: String): LiveData<Resource<Recommendations>> = call { api.recommendations(postingId) }

    fun multileads(postingId: String): LiveData<Resource<Multileads>> = call { api.multileads(postingId) }

    fun postingVisits(postingId: String): LiveData<Resource<PostingVisitsResponse>> = call { api.postingVisits(postingId) }

    /** Fetched once, when first observed; the filter screens share it. */
    val realEstateTypes: LiveData<Resource<RealEstateTypes>> by lazy { call { api.realEstateTypes() } }

    fun suggestions(text: String): LiveData<Resource<List<SuggestedLocation>>> = call { api.suggestions(text) }

    fun locations(parentId: String?): LiveData<Resource<List<BSRELocation>>> = call { api.locations(parentId) }

    fun polygon(locationId: String): LiveData<Resource<Polygon>> = call { api.polygon(locationId) }

    /** Signs in; a granted session is stored (see CredentialsProvider). */
    fun login(email: String, password: String): LiveData<Resource<OAuthCredential>> =
        LoginResource(this, email, password, appExecutors).result

    fun register(email: String, password: String): LiveData<Resource<OAuthCredential>> =
        signIn(email) { api.register(NewUserRequest(email, password)) }

    /** Signs in with the token Google or Facebook gave; a granted session is stored. */
    fun loginWithSocialNetwork(token: String, network: String): LiveData<Resource<OAuthCredential>> =
        signIn(null) { api.socialLogin(network, mapOf("token" to token)) }

    /** The session the call grants, stored (under email, when known). */
    private fun signIn(email: String?, create: () -> LiveData<ApiResponse<OAuthCredential>>): LiveData<Resource<OAuthCredential>> =
        object : NetworkBoundResource<OAuthCredential, OAuthCredential>(appExecutors) {
            override fun createCall() = create()

            override fun saveCallResult(item: OAuthCredential?) {
                item?.let { authRepository.save(it, email) }
                super.saveCallResult(item)
            }
        }.asLiveData()

    /** Signs out (see RepositoryRequest). */
    fun logout(): LiveData<Resource<Map<String, Any?>>> = RepositoryRequest(this, appExecutors).result

    fun favorites(page: Int = 1): LiveData<Resource<PostingsResult>> = call { api.favorites(page, PAGE_SIZE) }

    fun discarded(page: Int = 1): LiveData<Resource<PostingsResult>> = call { api.discarded(page, PAGE_SIZE) }

    fun contacted(page: Int = 1): LiveData<Resource<PostingsResult>> = call { api.contacted(page, PAGE_SIZE) }

    fun viewed(page: Int = 1): LiveData<Resource<PostingsResult>> = call { api.viewed(page, PAGE_SIZE) }

    /** Marks or unmarks a favourite, on the backend and in the posting cache. */
    fun setFavorite(postingId: String, favorite: Boolean): LiveData<Resource<Map<String, Any?>>> =
        object : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(appExecutors) {
            override fun createCall() = if (favorite) api.addFavorite(postingId) else api.removeFavorite(postingId)

            override fun saveCallResult(item: Map<String, Any?>?) {
                database.postingDao().setPostingFavorite(postingId, favorite)
                database.postingDao().setMiniFavorite(postingId, favorite)
                database.postingDao().setMiniMapFavorite(postingId, favorite)
                super.saveCallResult(item)
            }
        }.asLiveData()

    /** Hides a posting from the results (or shows it again), on the backend and in the cache. */
    fun setDiscarded(postingId: String, discarded: Boolean): LiveData<Resource<Map<String, Any?>>> =
        object : NetworkBoundResource<Map<String, Any?>, Map<String, Any?>>(appExecutors) {
            override fun createCall() = if (discarded) api.addDiscarded(postingId) else api.removeDiscarded(postingId)

            override fun saveCallResult(item: Map<String, Any?>?) {
                database.postingDao().setPostingDiscarded(postingId, discarded)
                database.postingDao().setMiniDiscarded(postingId, discarded)
                super.saveCallResult(item)
            }
        }.asLiveData()

    /** The searches made lately, newest first; saveRecentFilters keeps them (RepositoryRunnable). */
    val recentFilters: MutableList<SearchFilter> by lazy {
        sharedPreferences.getString(RECENT_KEY, null)
            ?.let { runCatching { recentAdapter.fromJson(it) }.getOrNull() }
            ?.mapNotNull { runCatching { SearchFilter.fromJson(it) }.getOrNull() }
            ?.toMutableList() ?: mutableListOf()
    }

    fun addRecentFilter(filter: SearchFilter) {
        synchronized(recentFilters) {
            recentFilters.remove(filter)
            recentFilters.add(0, filter)
            while (recentFilters.size > RECENT_MAX) recentFilters.removeAt(recentFilters.size - 1)
        }
    }

    fun removeRecentFilter(filter: SearchFilter) {
        synchronized(recentFilters) { recentFilters.remove(filter) }
    }

    fun saveRecentFilters() {
        val list = synchronized(recentFilters) { recentFilters.map { it.toJson() } }
        sharedPreferences.edit().putString(RECENT_KEY, recentAdapter.toJson(list)).commit()
        // The recent-searches list reads them from the alert table, a row each by position.
        val records = synchronized(recentFilters) { recentFilters.mapIndexed { i, f -> AlertRecord(i, getSearchTypeValue(f.searchType), f.items.joinToString(","), f.toJson(), i) } }
        database.alertDao().run { deleteAll(); insert(records) }
    }

    private fun <T> call(create: () -> LiveData<ApiResponse<T>>): LiveData<Resource<T>> =
        object : NetworkBoundResource<T, T>(appExecutors) {
            override fun createCall() = create()
        }.asLiveData()

    companion object {
        const val PAGE_SIZE = 20
        private const val RECENT_KEY = "recent_filters"
        private const val RECENT_MAX = 10
        private val recentAdapter = JsonProvider.parser.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java))

        /** The key the results of a search are kept under in the posting cache. */
        @JvmStatic
        fun searchKey(filter: SearchFilter): String = queryOf(filter)

        /** The filter's query with where it looks: location ids, an address, a point or a polygon. */
        @JvmStatic
        fun queryOf(filter: SearchFilter): String {
            val where = when (val entry = filter.locationFilter) {
                is NamedLocationFilter -> mapOf("location" to entry.location.id)
                is LocationsFilter -> mapOf("location" to entry.locations.joinToString(",") { it.id })
                is NamedAreaFilter -> mapOf("location" to entry.area.id)
                is AddressFilter -> mapOf("address" to entry.address)
                is CoordinatesFilter -> mapOf("lat" to entry.latitude.toString(), "lng" to entry.longitude.toString())
                is PolygonFilter -> mapOf("polygon" to entry.points.joinToString(";") { "${it.latitude},${it.longitude}" })
                else -> emptyMap()
            }
            return (listOf(filter.toQueryString()) + where.map { (k, v) ->
                k + "=" + java.net.URLEncoder.encode(v, "UTF-8")
            }).filter { it.isNotEmpty() }.joinToString("&")
        }
    }
}
