/*
 * One posting price, with its amount and discount kept as text.
 */
package com.elriren.realestate.common.vo

data class Price(
    val amount: String?,
    val currency: String?,
    val formattedAmount: String? = null,
    val discount: String? = null
)
