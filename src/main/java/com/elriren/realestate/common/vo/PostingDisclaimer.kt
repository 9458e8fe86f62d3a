package com.elriren.realestate.common.vo

/** Legal text shown under a posting: {"disclaimer": {"complaint": {"text": "..."}}}. */
data class PostingDisclaimer(
    val disclaimer: Disclaimer?
) {
    data class Disclaimer(val complaint: Complaint?)
    data class Complaint(val text: String?)
}
