/*
 * Holds a search as an immutable value. Every with- method and Builder.merge return a modified
 * copy and never change the receiver. Ranges are kept as strings under "<key>.from" and
 * "<key>.until" in parameters, and getRange parses them back into nullable Int pairs.
 * getActiveFilterLabels feeds items, count and getCurrentAsArray. toQueryString flattens all the
 * maps and lists into one sorted query string. The companion holds the shared current filter and
 * the lazily built Moshi adapter that toJson and fromJson both use.
 */
package app.search

import app.listing.vm.putOrRemove
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.listing.vo.AreaType
import com.elriren.realestate.listing.vo.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder

/**
 * What the user searches for. Ranges and single values live in parameters under "<key>.from",
 * "<key>.until" or "<key>"; multiple choices in multipleSelectionParameters; features per category
 * id in checkboxFeatures (switches and feature lists) and features (option sets).
 * toJson() gives the string kept in prefs "latest_serialized_filter" and in alerts; fromJson reads it back.
 */
data class SearchFilter(
    override val searchType: ListingType,
    val parameters: Map<String, String> = emptyMap(),
    val multipleSelectionParameters: Map<String, Set<String>> = emptyMap(),
    val checkboxFeatures: Map<String, Set<String>> = emptyMap(),
    val features: Map<String, Set<String>> = emptyMap(),
    val keyword: String? = null,
    override val locationFilter: FilterEntry? = null,
    override val realEstateTypes: List<String> = emptyList(),
    override val realEstateSubTypes: List<String> = emptyList(),
    val publisherContainedTags: List<String> = emptyList(),
    val publisherUncontainedTags: List<String> = emptyList(),
    val sort: String? = null
) : Filter {

    /**
     * Read-only aliases of the constructor properties; location, locations and appliedFilters all
     * return the same locationFilter.
     */
    val listingType: ListingType get() = searchType
    val location: FilterEntry? get() = locationFilter
    val locations: FilterEntry? get() = locationFilter
    val appliedFilters: FilterEntry? get() = locationFilter
    val optionSets: Map<String, Set<String>> get() = features

    /** The order chosen for the results (the sort dialog checks it). */
    val selectedValue: String? get() = sort

    /** The price range, in plain price or in price with condo fees. */
    val priceFilter: LocationState?
        @JvmName("priceFilterValue") get() = getPriceFilter()

    val areaFilter: AreaFilter?
        get() {
            val covered = rangeOf("total_covered_area")
            val total = rangeOf("total_area")
            // Covered area wins over total area, so total_covered_area.from=50 with
            // total_area.until=200 gives AreaFilter(unit, 50, null, COVERED); null only when
            // neither range is set.
            val range = covered ?: total ?: return null
            val type = if (covered != null) AreaType.COVERED else AreaType.TOTAL
            return AreaFilter(parameters["total_area.unit"], range.first, range.second, type)
        }

    /**
     * Alias of areaFilter.
     */
    val surfaceRange: AreaFilter? get() = areaFilter

    /** The condo fees (expensas) range. */
    val expenseFilter: LocationState?
        get() = rangeOf("expense")?.let { LocationState(null, it.first, it.second) }

    /** The analytics names of the kinds of filter that are set, in a fixed order. */
    val activeFilterLabels: List<String>
        @JvmName("activeFilterLabelList") get() = getActiveFilterLabels()

    /**
     * Drops the operation label so that only filters the user set are counted; with nothing set,
     * items is empty and count() returns 0.
     */
    val items: List<String> get() = getActiveFilterLabels() - OPERATION_LABEL

    /**
     * When both ranges are present, the condo-fee range wins; the currency comes from
     * "price.currency" in both cases and may be null. For example, price.from=100000 alone gives
     * LocationState(currency, 100000, null, false).
     */
    fun getPriceFilter(): LocationState? {
        val currency = parameters["price.currency"]
        rangeOf("price_with_condo_fees")?.let { return LocationState(currency, it.first, it.second, true) }
        return rangeOf("price")?.let { LocationState(currency, it.first, it.second, false) }
    }

    /**
     * Alias of getPriceFilter.
     */
    fun priceRange(): LocationState? = getPriceFilter()

    fun getActiveFilterLabels(): List<String> {
        // The operation label always comes first, since every filter has a searchType.
        val labels = mutableListOf(OPERATION_LABEL)
        if (realEstateTypes.isNotEmpty() || realEstateSubTypes.isNotEmpty()) labels += "TipoDePropiedad"
        if (locationFilter != null) labels += "Ubicacion"
        if (getPriceFilter() != null) labels += "Precio"
        if (expenseFilter != null) labels += "Expensas"
        if (areaFilter != null) labels += "Superficie"
        // Only the "<key>.from" and "<key>.until" forms count here; a plain "rooms" parameter adds
        // no label.
        RANGE_LABELS.forEach { (key, label) -> if (rangeOf(key) != null) labels += label }
        // AGES_KEY already ends in ".from", so ages.until alone adds no label, while an age_ranges
        // entry counts even when its set is empty.
        if (parameters.containsKey(AGES_KEY) || multipleSelectionParameters.containsKey("age_ranges")) labels += "Antiguedad"
        if (checkboxFeatures.values.any { it.isNotEmpty() } || features.values.any { it.isNotEmpty() }) labels += "Caracteristicas"
        multipleSelectionParameters.forEach { (key, values) ->
            if (key != "age_ranges" && values.isNotEmpty()) labels += OPTION_LABELS[key] ?: key
        }
        if (!keyword.isNullOrEmpty()) labels += "PalabraClave"
        return labels
    }

    fun getCurrentAsArray(): Array<String> = items.toTypedArray()

    fun count(): Int = items.size

    /** A range stored as "<key>.from" and "<key>.until"; null when neither is set. */
    fun getRange(key: String): Pair<Int?, Int?>? {
        // A value that does not parse as an integer, such as "abc", reads as unset; rooms.from="2"
        // with no until gives (2, null).
        val from = parameters["$key.from"]?.toIntOrNull()
        val until = parameters["$key.until"]?.toIntOrNull()
        return if (from == null && until == null) null else from to until
    }

    /**
     * Alias of getRange.
     */
    fun rangeOf(key: String): Pair<Int?, Int?>? = getRange(key)

    /**
     * Alias of getRange.
     */
    fun valueFor(key: String): Pair<Int?, Int?>? = getRange(key)

    /**
     * Each bound is written as its toString, and a null range or null bound passes null for that
     * key. For example, withRange("rooms", 2 to null) sets rooms.from to "2".
     */
    fun withRange(key: String, range: Pair<Int?, Int?>?): SearchFilter = copy(
        parameters = parameters.putOrRemove("$key.from", range?.first?.toString())
            .putOrRemove("$key.until", range?.second?.toString())
    )

    fun withLocation(entry: FilterEntry?): SearchFilter = copy(locationFilter = entry)

    /** Only postings whose publisher has the tag. */
    fun withPublisherContainedTag(tag: String): SearchFilter = copy(
        publisherContainedTags = if (tag in publisherContainedTags) publisherContainedTags else publisherContainedTags + tag,
        publisherUncontainedTags = publisherUncontainedTags - tag
    )

    /** Only postings whose publisher lacks the tag. */
    fun withPublisherUncontainedTag(tag: String): SearchFilter = copy(
        publisherUncontainedTags = if (tag in publisherUncontainedTags) publisherUncontainedTags else publisherUncontainedTags + tag,
        publisherContainedTags = publisherContainedTags - tag
    )

    /**
     * Publication date can sit in either map, so the key is dropped from both.
     */
    fun withoutPublicationDate(): SearchFilter = copy(
        parameters = parameters - PUBLICATION_DATE_KEY,
        multipleSelectionParameters = multipleSelectionParameters - PUBLICATION_DATE_KEY
    )

    /**
     * Looks only in checkboxFeatures; ids held in features (option sets) return false.
     */
    fun hasFeature(category: String, id: String): Boolean = checkboxFeatures[category]?.contains(id) == true

    /**
     * Alias of hasFeature.
     */
    fun isFeatureSelected(category: String, id: String): Boolean = hasFeature(category, id)

    /** True when nothing but the operation is chosen. */
    fun hasNoFilters(): Boolean = this == SearchFilter(searchType = searchType, sort = sort)

    /**
     * The first call here or in fromJson builds the shared lazy adapter.
     */
    fun toJson(): String = jsonAdapter.toJson(this)

    /** The search as URL query parameters for the backend, keys sorted, several values comma-separated. */
    fun toQueryString(): String {
        // The sorted map orders keys by string, so equal filters always produce the same query
        // string.
        val pairs = sortedMapOf<String, String>()
        pairs["operation_type"] = searchType.id
        // Parameters are copied after operation_type, and the later puts overwrite any parameter
        // with the same key.
        pairs.putAll(parameters)
        // Set values are sorted so that their order does not matter, and empty sets are left out.
        multipleSelectionParameters.forEach { (key, values) -> if (values.isNotEmpty()) pairs[key] = values.sorted().joinToString(",") }
        (checkboxFeatures.keys + features.keys).forEach { category ->
            val ids = (checkboxFeatures[category].orEmpty() + features[category].orEmpty()).sorted()
            // Adding the two sets merges duplicate ids: checkbox {"b"} plus option set {"a","b"}
            // gives features.1=a,b.
            if (ids.isNotEmpty()) pairs["features.$category"] = ids.joinToString(",")
        }
        // An empty keyword is still written, unlike the empty lists below.
        keyword?.let { pairs[KEYWORD_KEY] = it }
        // The list order is kept here, not sorted.
        if (realEstateTypes.isNotEmpty()) pairs["real_estate_types"] = realEstateTypes.joinToString(",")
        if (realEstateSubTypes.isNotEmpty()) pairs["real_estate_subtypes"] = realEstateSubTypes.joinToString(",")
        if (publisherContainedTags.isNotEmpty()) pairs["publisher_tags.contained"] = publisherContainedTags.joinToString(",")
        if (publisherUncontainedTags.isNotEmpty()) pairs["publisher_tags.uncontained"] = publisherUncontainedTags.joinToString(",")
        sort?.let { pairs["sort"] = it }
        // URLEncoder does form encoding, so "piso alto" becomes piso+alto and commas become %2C.
        return pairs.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
        }
    }

    /** Collects price and ranges, then lays them over a filter with merge. */
    class Builder {
        /**
         * While price is null, merge leaves the price keys as they were.
         */
        private var price: LocationState? = null
        /**
         * The linked map keeps insertion order, and calling range again with the same key keeps
         * only the last value.
         */
        private val values = linkedMapOf<String, Any?>()

        /**
         * Returns the Builder so calls can be chained.
         */
        fun priceFilter(price: LocationState) = apply { this.price = price }

        /** A Pair sets "<key>.from"/"<key>.until"; any other value sets "<key>" (null removes it). */
        fun range(key: String, value: Any?) = apply { values[key] = value }

        /**
         * Price is applied first and values after it, so range("price", …) overrides the price
         * step; the filter passed in is not changed.
         */
        fun merge(filter: SearchFilter): SearchFilter {
            var parameters = filter.parameters
            price?.let {
                // Writes the chosen prefix and passes null for the other prefix's bounds;
                // getPriceFilter would prefer the condo-fee range if both remained.
                val prefix = if (it.withCondoFees) "price_with_condo_fees" else "price"
                val other = if (it.withCondoFees) "price" else "price_with_condo_fees"
                parameters = parameters.putOrRemove("price.currency", it.currency)
                    .putOrRemove("$prefix.from", it.min?.toString())
                    .putOrRemove("$prefix.until", it.max?.toString())
                    .putOrRemove("$other.from", null)
                    .putOrRemove("$other.until", null)
            }
            // Values are applied in the order they were added.
            values.forEach { (key, value) ->
                parameters = if (value is Pair<*, *>) {
                    parameters.putOrRemove("$key.from", value.first?.toString())
                        .putOrRemove("$key.until", value.second?.toString())
                } else {
                    // A non-Pair value goes under the bare key, so range("rooms", 3) writes
                    // "rooms"="3", which getRange("rooms") does not read.
                    parameters.putOrRemove(key, value?.toString())
                }
            }
            // Only parameters are replaced; every other field is copied as it stands.
            return filter.copy(parameters = parameters)
        }
    }

    /**
     * Holds the shared constants, the current filter and the JSON adapter.
     */
    companion object {
        const val ROOMS_KEY = "rooms"
        const val KEYWORD_KEY = "keyword"
        /**
         * Includes ".from", so only a lower age bound counts as an active age filter.
         */
        private const val AGES_KEY = "ages.from"
        private const val PUBLICATION_DATE_KEY = "publication_date"
        private const val OPERATION_LABEL = "TipoDeOperacion"
        /**
         * This list order fixes the order of these labels.
         */
        private val RANGE_LABELS = listOf(
            ROOMS_KEY to "Ambientes", "bedroom" to "Dormitorios", "bathroom" to "Banos", "garage" to "Cocheras"
        )
        private val OPTION_LABELS = mapOf(
            "multimedia" to "Multimedia",
            "publisher_type" to "TipoDeAnunciante",
            PUBLICATION_DATE_KEY to "FechaDePublicacion",
            "development.project_stages" to "EtapaDelProyecto"
        )

        /**
         * A for-sale filter with nothing else set; hasNoFilters() returns true for it.
         */
        @JvmField
        val EMPTY = SearchFilter(ListingType.FOR_SALE)

        /** The search the results screens show now. */
        @JvmStatic
        var current: SearchFilter? = null

        /**
         * current is a single process-wide value, and lastSearch reads the same value.
         */
        val lastSearch: SearchFilter? get() = current

        private val jsonAdapter: JsonAdapter<SearchFilter> by lazy {
            // Each sealed subclass of FilterEntry is registered with its simple class name as the
            // "kind" label, so renaming a subclass stops stored JSON that uses the old name from
            // reading back.
            val entries = FilterEntry::class.sealedSubclasses.fold(
                PolymorphicJsonAdapterFactory.of(FilterEntry::class.java, "kind")
            ) { factory, kind -> factory.withSubtype(kind.java, kind.java.simpleName) }
            // addLast makes the polymorphic factory handle FilterEntry first; the Kotlin
            // reflection adapter fills fields missing from the JSON with their constructor
            // defaults.
            Moshi.Builder().add(entries).addLast(KotlinJsonAdapterFactory()).build()
                .adapter(SearchFilter::class.java)
        }

        /** Reads a filter written by toJson; throws JsonDataException or JsonEncodingException on other text. */
        @JvmStatic
        fun fromJson(json: String): SearchFilter =
            jsonAdapter.fromJson(json) ?: throw com.squareup.moshi.JsonDataException("no filter in $json")
    }
}
