package com.elriren.realestate.common.vo

/** The prices of a posting for one operation (id "1" sale, "2" rent ...). */
data class PriceOperationTypes(
    val operationType: OperationType?,
    val prices: List<Price>?
) {
    data class OperationType(val id: String?, val name: String? = null)
}
