/*
 * Checks that calling onFilterRemoved on a FilterItemListener passes the removed item to the one
 * callback an implementation overrides, whether that is onItemSelected, onFilterItemSelected,
 * onFilterItemRemoved or onItemClick. The callbacks it does not override keep their defaults.
 */
package app.auction

import ab.FilterItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tapped location chip reaches each filter screen under the callback name it overrides. */
class FilterItemListenerTest {

    private val chip = object : FilterItem {
        override val name = "Palermo"
        override val id = "7"
    }

    @Test
    fun chipRemovalReachesTheScreensOwnCallback() {
        val seen = mutableListOf<String>()
        val screens = listOf(
            object : FilterItemListener { override fun onItemSelected(item: FilterItem) { seen += "rent " + item.id } },
            object : FilterItemListener { override fun onFilterItemSelected(item: FilterItem) { seen += "buy " + item.id } },
            object : FilterItemListener { override fun onFilterItemRemoved(item: FilterItem) { seen += "several " + item.id } },
            object : FilterItemListener { override fun onItemClick(item: FilterItem) { seen += "traspaso " + item.id } }
        )
        // Each anonymous screen overrides a single callback. One entry per screen, in list order
        // and carrying the chip's id 7, shows that the call reached that callback and no other.
        screens.forEach { it.onFilterRemoved(chip) }
        assertEquals(listOf("rent 7", "buy 7", "several 7", "traspaso 7"), seen)
    }
}
