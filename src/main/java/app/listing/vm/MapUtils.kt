package app.listing.vm

/** This map with key set to value, or without key when value is null. */
fun <V> Map<String, V>.putOrRemove(key: String, value: V?): Map<String, V> =
    if (value == null) this - key else this + (key to value)
