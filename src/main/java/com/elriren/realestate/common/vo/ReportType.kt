package com.elriren.realestate.common.vo

/** A reason a posting can be reported for. */
data class ReportType(
    val id: String,
    val description: String
) {
    val name: String get() = description
}
