package app.auction

import ab.FilterItem

/**
 * Told when a location chip is tapped (which removes it from the filter). The screens override
 * the callback under one of its names; each name hands on to the next, so the chip adapters and
 * the click dispatcher reach whichever one a screen implements.
 */
interface FilterItemListener {
    fun onFilterRemoved(item: FilterItem) = onFilterItemRemoved(item)

    fun onFilterItemRemoved(item: FilterItem) = onFilterItemClick(item)

    fun onFilterItemClick(item: FilterItem) = onFilterItemSelected(item)

    fun onFilterItemSelected(item: FilterItem) = onFilterSelected(item)

    fun onFilterSelected(item: FilterItem) = onItemClick(item)

    fun onItemClick(item: FilterItem) = onItemSelected(item)

    fun onItemSelected(item: FilterItem) {}

    companion object {
        /** The names of the chips shown, less those removed. */
        var selectedFilters: Array<String> = emptyArray()

        /** The name of the logged user, for the onboarding's last step. */
        var userName: String = ""
    }
}
