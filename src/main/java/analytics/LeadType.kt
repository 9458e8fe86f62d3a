package analytics

/** How a lead was started, as analytics names it. */
enum class LeadType(val type: String) {
    WHATSAPP_LOGGED("whatsapp_logged"),
    WHATSAPP_NOT_LOGGED("whatsapp_not_logged"),
    CALL_LOGGED("call_logged"),
    CALL_NOT_LOGGED("call_not_logged")
}
