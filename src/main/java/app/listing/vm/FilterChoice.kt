package app.listing.vm

import com.elriren.realestate.db.FeatureSpecificationValue

/** A chip of a feature value in the filter. */
data class FilterChoice(val value: FeatureSpecificationValue)
