package alerts

/** A recent search or alert kept on the device: its title, its filters as text and the serialized filter. */
data class AlertRecord(
    val id: Int,
    val title: String,
    val filters: String,
    val json: String,
    val index: Int? = null
) {
    val filterData: String get() = json
}
