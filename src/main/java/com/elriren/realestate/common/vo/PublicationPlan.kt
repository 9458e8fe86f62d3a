/*
 * A named publication plan with its id and the areas it buys.
 */
package com.elriren.realestate.common.vo

data class PublicationPlan(
    @JvmField val name: String?,
    @JvmField val publicationAreas: List<PublicationArea>?,
    @JvmField val publicationPlanId: String?
) {
    /**
     * Each read builds a fresh mutable copy, so changing it leaves publicationAreas as it was.
     */
    val areas: MutableList<PublicationArea>? get() = publicationAreas?.toMutableList()
}
