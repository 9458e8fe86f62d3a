package com.elriren.realestate.common.vo

/** A frequency an alert can be sent with ("0" immediately, "1" daily), with its texts. */
data class AlertFrequencies(
    val id: String,
    val name: Text,
    val detail: Detail
) {
    data class Text(val value: String)
    data class Detail(val description: Text)
}
