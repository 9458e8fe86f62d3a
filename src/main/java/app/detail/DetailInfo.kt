package app.detail

import com.elriren.realestate.common.vo.BSREFeature
import com.elriren.realestate.common.vo.LocaleMetadata
import com.elriren.realestate.common.vo.UnitMeasurements
import com.elriren.realestate.db.Currency

/**
 * The site's search configuration the filter forms and cards need: currencies, area units, price
 * steps, publication types and the names of the feature types.
 */
data class DetailInfo(
    val currencies: List<Currency> = emptyList(),
    val defaultCurrency: Currency,
    val units: List<UnitMeasurements> = emptyList(),
    val price: List<Int> = emptyList(),
    val priceRange: PriceRange = PriceRange(null, defaultCurrency.code),
    val area: Area = Area(null),
    val publicationTypes: List<PublicationType> = emptyList(),
    val featureTypes: List<FeatureType> = emptyList(),
    val devProjectCardView: String? = null,
    val couldBeInteresting: CouldBeInteresting = CouldBeInteresting(emptyList())
) {
    val currency: Currency get() = defaultCurrency
    val areaUnits: List<UnitMeasurements> get() = units

    /** The name of a feature's type, e.g. "ambientes" for CFT2; "" when unknown. */
    fun featureName(feature: BSREFeature): String = featureType(feature)?.name ?: ""

    /** The unit a feature's value is given in (e.g. a currency for expenses), else its name. */
    fun formatUnit(feature: BSREFeature): String = featureType(feature)?.let { it.unit ?: it.name } ?: ""

    fun format(feature: BSREFeature): String = formatUnit(feature)

    private fun featureType(feature: BSREFeature) = featureTypes.firstOrNull { it.id == feature.featureType.id }

    data class PriceRange(val min: Int?, val currency: String?)
    data class Area(val value: Int?)
    data class PublicationType(val code: String, val metadata: LocaleMetadata?)
    data class FeatureType(val id: String, val name: String, val unit: String? = null)
    data class CouldBeInteresting(val items: List<String>)
}
