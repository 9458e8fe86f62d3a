/*
 * Holds the search filter being edited on the filter screens and turns each user edit into a new
 * filter value. Nearly every update method reads filterLiveData's current value, builds a changed
 * copy and writes it back only when it differs. Each write makes searchResults fetch facets for
 * the new filter, and filterState, filterCount and filterEvents are derived from it. filterEvents
 * also merges the loaded search configuration, the facet results and the property types. Most
 * update methods do nothing until setFilter, updateSearchTypes, resetToForSale or changeSearchType
 * has given the filter a value.
 */
package app.listing.vm

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.config.UserConfig
import posting.PostingRepository
import app.listing.data.PolygonLoader
import app.nav.mapLiveData
import app.network.result.Resource
import app.search.AreaFilter
import app.search.FeatureSelection
import app.search.FilterEntry
import app.search.FilterEvent
import app.search.LocationState
import app.search.LocationsFilter
import app.search.NamedAreaFilter
import app.search.NamedLocationFilter
import app.search.PolygonFilter
import app.model.AuctionResults
import com.elriren.realestate.db.BSRELocation
import com.elriren.realestate.db.RealEstateTypes
import filter.FirstLevelLocationItem
import filter.SuggestedLocationItem
import app.search.SearchFilter
import app.search.data.FacetsLoader
import listings.ListingsRepository
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.common.vo.Polygon
import com.elriren.realestate.listing.vo.AreaType
import com.elriren.realestate.listing.vo.PostingsResult

/**
 * repository is used only during construction, for the configuration loader and the property
 * types. listingRepo serves facets and polygons, and sharedPreferences is only handed out through
 * preferences.
 */
class SearchFilterViewModel(
    repository: ListingsRepository,
    private val listingRepo: PostingRepository,
    private var userConfig: UserConfig,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Set only by setFilter, which keeps the filter as it was passed while filterLiveData gets a
     * copy, so later edits on filterLiveData do not change it.
     */
    var currentFilter: SearchFilter? = null
    val filterChangeFlag = MutableLiveData<Boolean>()

    /**
     * The one holder of the current filter; filter and searchFilter both return this same object.
     * While its value is null, most update methods return null and change nothing.
     */
    var filterLiveData = MutableLiveData<SearchFilter>()

    val filter: MutableLiveData<SearchFilter> get() = filterLiveData

    /**
     * switchMap calls getCurrentFacets for each new filter and drops the previous source, so
     * results for an older filter stop reaching observers. LiveData notifies on every set, even of
     * an equal value, which is why the update methods compare before setting.
     */
    val searchResults: LiveData<Resource<PostingsResult>> =
        Transformations.switchMap(filterLiveData) { listingRepo.getCurrentFacets(it) }

    /**
     * As a MediatorLiveData it observes the sources added in init only while it has active
     * observers.
     */
    val filterEvents = MediatorLiveData<FilterEvent>()

    /**
     * Branch order decides the reported type. With traspaso off and isBr false, the default wins
     * outright; otherwise a branch matches when the filter's type is that type and that type is in
     * searchTypes. With the initial [TRASPASO, TEMPORARY], a DEVELOPMENT filter falls through to
     * the default, which is DEVELOPMENT because it is absent from the list.
     */
    val filterState: LiveData<SearchTypeState> = filterLiveData.mapLiveData {
        SearchTypeState(
            listingType = when {
                (!userConfig.traspasoEnabled && !isBr) -> resolveDefaultSearchType()
                it?.searchType == searchTypes.firstOrNull { searchType ->
                    searchType == ListingType.DEVELOPMENT
                } -> ListingType.DEVELOPMENT
                it?.searchType == searchTypes.firstOrNull { searchType ->
                    searchType == ListingType.TEMPORARY
                } -> ListingType.TEMPORARY
                it?.searchType == searchTypes.firstOrNull { searchType ->
                    searchType == ListingType.TRASPASO
                } && userConfig.traspasoEnabled && !isBr -> ListingType.TRASPASO
                // A matching AUCTION_BR filter is reported as AUCTION_BR only with isBr, and as
                // the default type otherwise.
                it?.searchType == searchTypes.firstOrNull { searchType ->
                    searchType == ListingType.AUCTION_BR
                } -> (if (isBr) ListingType.AUCTION_BR else resolveDefaultSearchType())
                else -> resolveDefaultSearchType()
            },
            defaultSearchType = if (userConfig.traspasoEnabled) null
            else ListingType.TEMPORARY,
            selectedSearchType = filterLiveData.value?.searchType
        )
    }
    /**
     * isI24 and isBr are read each time the code that checks them runs, so a change affects only
     * later evaluations.
     */
    var isI24 = false
    var isBr = false

    /**
     * updateSearchTypes rebuilds this as the listing types other than the chosen one. filterState
     * and resolveDefaultSearchType read it.
     */
    var searchTypes: List<ListingType> = listOf(
        ListingType.TRASPASO,
        ListingType.TEMPORARY
    )
    var defaultSearchTypes: List<ListingType> = if (isBr) listOf(
        ListingType.AUCTION_BR,
        ListingType.TEMPORARY
    ) else listOf(
        ListingType.TRASPASO,
        ListingType.TEMPORARY
    )

    /**
     * The search configuration loaded when the view model is built. Its data supplies the feature
     * names for summaryOf, the price and currency for pages, and the readiness check in
     * isShowComercialEnabled.
     */
    val polygonResult = FacetsLoader(repository, false, repository.errorHandler).loaderResponse

    val preferences: SharedPreferences get() = sharedPreferences
    val searchFilter: MutableLiveData<SearchFilter> get() = filterLiveData

    /** The property types the site offers, shared with the property-type screen that loads them. */
    val realEstateTypes: LiveData<Resource<RealEstateTypes>> = repository.realEstateTypes

    /** The summary of the chosen options of each filter, by name. */
    val filterCount: LiveData<FeatureSelection?> = filterLiveData.mapLiveData { filter: SearchFilter? -> filter?.let(::summaryOf) }

    /** The names of the options the searches' facets have given, by key and id. */
    private val optionNames = HashMap<Pair<String, String>, String>()

    /** The filter's choices by name: property types from the site's list, options by the names the facets gave, features by the search configuration's names (else by id). */
    fun summaryOf(filter: SearchFilter): FeatureSelection {
        // Labels from the latest facets are merged into optionNames before the lookup and the map
        // is never cleared, so names seen in earlier searches stay known.
        searchResults.value?.data?.facets.orEmpty().forEach { facet ->
            facet.values.forEach { value -> value.label?.let { optionNames[facet.key to value.id] = it } }
        }
        val features = polygonResult.value?.data?.featureTypes.orEmpty().associate { it.id to it.name }
        // Each chosen option is named by its facet label for (key, id). Failing that, it takes the
        // configured feature name when key is one of the filter's checkbox or multi-select keys,
        // and otherwise the raw id. For example, key "4" and id "12" with no label get feature
        // 12's name if "4" is in checkboxFeatures.
        return FilterObserver.summaryOf(filter) { key, id -> optionNames[key to id] ?: features[id].takeIf { key in filter.checkboxFeatures || key in filter.features } ?: id }
            .copy(propertyType = typeNames(filter))
    }

    /** The filter's property types and subtypes by their names once the site's list is in (else by id). */
    private fun typeNames(filter: SearchFilter): String {
        // Types and subtypes are flattened into one list so a key from either filter list is found
        // in a single search, and the first match wins. For example, type a (unknown) and subtype
        // b named Loft give "a, Loft".
        val kinds = realEstateTypes.value?.data?.types.orEmpty().flatMap { listOf(it) + it.realEstateSubTypes.orEmpty() }
        return (filter.realEstateTypes + filter.realEstateSubTypes)
            .joinToString(", ") { key -> kinds.firstOrNull { it.key() == key }?.name ?: key }
    }

    /** The credit (mortgage) switches apply to purchases, once the search configuration is in. */
    fun isShowComercialEnabled(): Boolean =
        polygonResult.value?.data != null && filterLiveData.value?.searchType == ListingType.FOR_SALE

    /** The price steps the price selectors offer, in the site's currency. */
    val pages: LiveData<Resource<AuctionResults?>> = polygonResult.mapLiveData { resource ->
        val pages = resource.data?.let { AuctionResults(it.price, it.defaultCurrency) }
        // Keeps the configuration's state while swapping its data for AuctionResults. Any state
        // other than success or loading becomes an Error whose message is the resource's toString,
        // still carrying the pages.
        when (resource) {
            is Resource.Success -> Resource.Success(pages)
            is Resource.Loading -> Resource.Loading(pages)
            else -> Resource.Error(null, pages, resource.toString())
        }
    }

    init {
        filterEvents.apply {
            // Each FilterObserver receives this view model and an int, which is 1 for the filter
            // source and 0 for the other three.
            addSource(polygonResult, FilterObserver(this@SearchFilterViewModel, 0))
            addSource(filterLiveData, FilterObserver(this@SearchFilterViewModel, 1))
            // the names of the chosen options come with the search's facets and the site's property types
            addSource(searchResults, FilterObserver(this@SearchFilterViewModel, 0))
            addSource(realEstateTypes, FilterObserver(this@SearchFilterViewModel, 0))
        }

        if (isI24) {
            resetToForSale()
        }
    }

    /**
     * Yields null when there is no filter. The comparison stops an equal filter from rerunning the
     * search and the observers.
     */
    fun updateTextFilter(parameter: String, value: String?) = filterLiveData.value?.let { filter ->
        val updatedFilter = filter.copy(
            parameters = filter.parameters.putOrRemove(parameter, value)
        )
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    fun updateSetFilter(parameter: String, id: Set<String>) = filterLiveData.value?.let { filter ->
        val updatedFilter = filter.copy(
            multipleSelectionParameters = filter.multipleSelectionParameters.putOrRemove(
                parameter,
                id
            )
        )
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * Takes any FilterEntry and hands it to withLocation; the location and polygon setters below
     * all go through here.
     */
    fun updateSort(sort: FilterEntry?) = filterLiveData.value?.let { filter ->
        val newFilter = filter.withLocation(sort)
        if (newFilter != filterLiveData.value) {
            filterLiveData.value = newFilter
        }
    }

    /**
     * The early return leaves searchTypes alone when the type is unchanged. A null type sets the
     * filter itself to null, and with no current filter a non-null type starts a fresh
     * SearchFilter.
     */
    fun updateSearchTypes(searchType: ListingType?) {
        if (filterLiveData.value?.searchType == searchType) return
        filterLiveData.value = searchType?.let { type -> filterLiveData.value?.copy(searchType = type) ?: SearchFilter(searchType = type) }
        // Becomes the two types other than the chosen one; with isBr and AUCTION_BR chosen, it
        // becomes [DEVELOPMENT, TEMPORARY]. A type outside a branch's three returns early, keeping
        // the old list although the filter already holds the new type.
        searchTypes = when {
            isBr -> {
                when (filterLiveData.value?.searchType) {
                    ListingType.DEVELOPMENT -> listOf(
                        ListingType.AUCTION_BR,
                        ListingType.TEMPORARY
                    )

                    ListingType.AUCTION_BR -> listOf(
                        ListingType.DEVELOPMENT,
                        ListingType.TEMPORARY
                    )

                    ListingType.TEMPORARY -> listOf(
                        ListingType.DEVELOPMENT,
                        ListingType.AUCTION_BR
                    )

                    else -> {
                        return
                    }
                }
            }
            userConfig.traspasoEnabled -> {
                when (filterLiveData.value?.searchType) {
                    ListingType.DEVELOPMENT -> listOf(
                        ListingType.TRASPASO,
                        ListingType.TEMPORARY
                    )

                    ListingType.TEMPORARY -> listOf(
                        ListingType.DEVELOPMENT,
                        ListingType.TRASPASO
                    )

                    ListingType.TRASPASO -> listOf(
                        ListingType.DEVELOPMENT,
                        ListingType.TEMPORARY
                    )

                    else -> {
                        return
                    }
                }
            }
            else -> {
                listOf(
                    ListingType.TRASPASO,
                    ListingType.TEMPORARY
                )
            }
        }
    }

    /**
     * Passes the same tag through both tag helpers, the uncontained one first, and sets the result
     * only if it changed.
     */
    fun applyBalconyTag() = filterLiveData.value?.let { filter ->
        val newFilter = filter
            .withPublisherUncontainedTag("50000293")
            .withPublisherContainedTag("50000293")
        if (newFilter != filterLiveData.value) {
            filterLiveData.value = newFilter
        }
    }

    fun updatePriceRange(locationState: LocationState?) = filterLiveData.value?.let { filter ->
        val from = locationState?.min?.toString()
        val until = locationState?.max?.toString()
        // The currency goes out only with at least one bound, so clearing both bounds drops it
        // too. For example, min 1000 and no max give the state's currency, price.from "1000" and a
        // null price.until. The condo-fee keys always get null, so a plain price range replaces a
        // condo-fee one.
        val currency = if (locationState?.min == null && locationState?.max == null) {
            null
        } else {
            locationState?.currency
        }
        val parameters = filter.parameters.putOrRemove("price.currency", currency)
            .putOrRemove("price.from", from)
            .putOrRemove("price.until", until)
            .putOrRemove("price_with_condo_fees.from", null)
            .putOrRemove("price_with_condo_fees.until", null)

        val updatedFilter = filter.copy(parameters = parameters)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    fun updateExpenseRange(locationState: LocationState?) = filterLiveData.value?.let { filter ->
        val parameters = filter.parameters.putOrRemove("expense.from", locationState?.min?.toString())
            .putOrRemove("expense.until", locationState?.max?.toString())

        val updatedFilter = filter.copy(parameters = parameters)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * Passes null for the stage key through updateTextFilter, with the same no-filter and
     * no-change behaviour.
     */
    fun resetDevelopmentStages() {
        updateTextFilter("development.project_stages", null)
    }

    fun updateCondoFeePrice(locationState: LocationState?) = filterLiveData.value?.let { filter ->
        val min = locationState?.min?.toString()
        val max = locationState?.max?.toString()
        val currency = if (locationState?.min == null && locationState?.max == null) {
            null
        } else {
            locationState?.currency
        }
        // The bounds go to exactly one pair of keys. With withCondoFees true, min 500 and max 2000
        // fill price_with_condo_fees.from and .until and pass null for price.from and .until. A
        // false or null flag does the reverse.
        val priceWithCondoFees = locationState?.withCondoFees == true

        val parameters = filter.parameters
            .putOrRemove("price.currency", currency)
            .putOrRemove("price.from", if (priceWithCondoFees) null else min)
            .putOrRemove("price.until", if (priceWithCondoFees) null else max)
            .putOrRemove("price_with_condo_fees.from", if (priceWithCondoFees) min else null)
            .putOrRemove("price_with_condo_fees.until", if (priceWithCondoFees) max else null)

        val updatedFilter = filter.copy(parameters = parameters)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    fun updateAreaFilter(areaFilter: AreaFilter?) = filterLiveData.value?.let { filter ->
        val parameters = when (areaFilter?.areaType) {
            // A null areaFilter also lands here because its areaType is null, and all five area
            // keys get null.
            null -> {
                filter.parameters.putOrRemove("total_area.unit", null)
                    .putOrRemove("total_area.from", null)
                    .putOrRemove("total_area.until", null)
                    .putOrRemove("total_covered_area.from", null)
                    .putOrRemove("total_covered_area.until", null)
            }

            AreaType.TOTAL -> {
                // total_area.unit is shared by both area kinds and is set only when a bound
                // exists. The other kind's bounds get null, so switching from total to covered
                // moves the range instead of keeping both.
                val unit =
                    if (areaFilter.min == null && areaFilter.max == null) null else areaFilter.unit
                val min = areaFilter.min?.toString()
                val max = areaFilter.max?.toString()
                filter.parameters.putOrRemove("total_area.unit", unit)
                    .putOrRemove("total_area.from", min)
                    .putOrRemove("total_area.until", max)
                    .putOrRemove("total_covered_area.from", null)
                    .putOrRemove("total_covered_area.until", null)
            }

            AreaType.COVERED -> {
                val min = areaFilter.min?.toString()
                val max = areaFilter.max?.toString()
                val unit =
                    if (areaFilter.min == null && areaFilter.max == null) null else areaFilter.unit
                filter.parameters.putOrRemove("total_area.unit", unit)
                    .putOrRemove("total_area.from", null)
                    .putOrRemove("total_area.until", null)
                    .putOrRemove("total_covered_area.from", min)
                    .putOrRemove("total_covered_area.until", max)
            }
        }

        val updatedFilter = filter.copy(parameters = parameters)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * All checkbox features live under the fixed key "4". Unchecking with an empty map keeps it
     * empty instead of adding "4" with an empty set, so the filter stays equal and is not
     * re-emitted.
     */
    fun setFeature(feature: String, checked: Boolean) = filterLiveData.value?.let { filter ->
        val currentFeatures =
            filter.checkboxFeatures["4"] ?: emptySet()
        val checkboxFeatures = if (checked) {
            filter.checkboxFeatures.plus(
                "4" to currentFeatures + feature
            )
        } else if (filter.checkboxFeatures.isEmpty()) {
            filter.checkboxFeatures
        } else {
            filter.checkboxFeatures.plus(
                "4" to currentFeatures - feature
            )
        }

        val updatedFilter = filter.copy(checkboxFeatures = checkboxFeatures)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    fun setTextQuery(text: String?) = filterLiveData.value?.let { filter ->
        val updatedKeyword = if (text.isNullOrEmpty()) null else text
        val updatedFilter = filter.copy(keyword = updatedKeyword)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    fun toggleOption(id: String) = filterLiveData.value?.let { filter ->
        val updatedLocationFilter = filter.locationFilter?.toggle(id)
        val updatedFilter = filter.copy(locationFilter = updatedLocationFilter)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * Unlike the other setters it sets even an equal filter, so searchResults and the observers
     * always run again.
     */
    fun setFilter(filter: SearchFilter) {
        currentFilter = filter
        filterLiveData.value = filter.copy()
    }

    fun setMultiFilter(key: String, set: Set<String>?) = filterLiveData.value?.let { filter ->
        val updatedFeatures = if (set == null) {
            filter.features - key
        } else {
            filter.features.plus(key to set)
        }
        val updatedFilter = filter.copy(features = updatedFeatures)
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    fun setRangeFilter(key: String, pair: Pair<Int?, Int?>?) = filterLiveData.value?.let { filter ->
        // The highest selectable value stands for a range without upper bound.
        val isOpenRange =
            pair?.second == 6 || (key == "garage" && pair?.second == 5)
        val updatedFilter = if (isOpenRange) {
            filter.withRange(key, pair?.first.to(Int.MAX_VALUE))
        } else {
            filter.withRange(key, pair)
        }
        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * Builds a new PolygonLoader on every call and returns that loader's LiveData; nothing is
     * cached here.
     */
    fun loadPolygon(locationId: String): MutableLiveData<Resource<Polygon>> {
        return PolygonLoader(
            listingRepo, locationId,
            listingRepo.errorHandler
        ).loaderResponse
    }

    /**
     * After the uncontained-tag helper runs, the tag is appended to the contained list only if it
     * is absent there, so repeated calls add no duplicate.
     */
    fun addTagToFeatures() = filterLiveData.value?.let { filter ->
        val updatedFilter = filter.withPublisherUncontainedTag("50000293")
            .run {
                if (publisherContainedTags.contains("50000293")) this
                else copy(publisherContainedTags = publisherContainedTags + "50000293")
            }

        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * Mirrors addTagToFeatures: the contained-tag helper runs first, then the tag is appended to
     * the uncontained list only if absent.
     */
    fun addTagToAttributes() = filterLiveData.value?.let { filter ->
        val updatedFilter = filter.withPublisherContainedTag("50000293")
            .run {
                if (publisherUncontainedTags.contains("50000293")) this
                else copy(publisherUncontainedTags = publisherUncontainedTags + "50000293")
            }

        if (updatedFilter != filterLiveData.value) {
            filterLiveData.value = updatedFilter
        }
    }

    /**
     * Returns the first of DEVELOPMENT and TEMPORARY that is missing from searchTypes, else
     * AUCTION_BR with isBr or TRASPASO without it. For example, [DEVELOPMENT, TRASPASO] gives
     * TEMPORARY, and the initial list gives DEVELOPMENT.
     */
    fun resolveDefaultSearchType(): ListingType {
        return if (ListingType.DEVELOPMENT !in searchTypes) ListingType.DEVELOPMENT else if (ListingType.TEMPORARY !in searchTypes)
            ListingType.TEMPORARY else if (isBr) ListingType.AUCTION_BR else ListingType.TRASPASO
    }

    fun resetToForSale() {
        // postValue delivers on the main thread later, so it may be called from any thread, and of
        // several posts only the last arrives. The fresh filter drops every other choice.
        filterLiveData.postValue(
            SearchFilter(
                searchType = ListingType.FOR_SALE,
                publisherContainedTags = listOf("50000293"),
                publisherUncontainedTags = emptyList()
            )
        )
    }

    /**
     * Replaces the whole filter, so all other choices are lost; unlike updateSearchTypes, it
     * leaves searchTypes as it was.
     */
    fun changeSearchType(searchType: ListingType) {
        if (isI24) resetToForSale()
        else {
            filterLiveData.postValue(SearchFilter(searchType = searchType))
        }
    }

    fun updateLocationsFilter(locationsFilter: LocationsFilter) = updateSort(locationsFilter)

    fun setPolygonFilter(polygonFilter: PolygonFilter) = updateSort(polygonFilter)

    /**
     * The item's id and name become a BSRELocation, and the resulting NamedLocationFilter is set
     * through updateSort.
     */
    fun selectLocation(item: FirstLevelLocationItem) =
        updateSort(NamedLocationFilter(BSRELocation(item.item.id, item.item.name)))

    /** A suggested area; its shape is searched by id when the backend has one. */
    fun selectLocation(item: SuggestedLocationItem) =
        updateSort(NamedAreaFilter(item.item, item.coordinates?.let { item.item.id }))
}
