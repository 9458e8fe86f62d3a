package ab

/** A chip of the location filter: the text it shows and the id that removes it. */
interface FilterItem {
    val name: String
    val id: String

    val key: String get() = id

    fun id(): String = id

    fun key(): String = id

    fun getOptionId(): String = id

    fun getParamValue(): String = id

    fun optionValue(): String = id
}
