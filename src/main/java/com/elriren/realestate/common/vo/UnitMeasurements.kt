package com.elriren.realestate.common.vo

/** An area unit: its label and the code the filter keeps (m2, ha ...). */
data class UnitMeasurements(
    val label: String,
    val code: String
)
