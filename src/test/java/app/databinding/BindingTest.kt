/*
 * Inflates two data-binding layouts under Robolectric. For a chip item it checks that the click
 * listener takes effect once the bindings run. For a screen that includes an empty-state layout it
 * checks that the include is attached and that pending work clears after executePendingBindings.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.elriren.realestate.adondevivir.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * ContextThemeWrapper puts AppTheme over the application context, so theme attributes that the
     * layouts use resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun chipBindingRunsItsClickListener() {
        val binding = DataBindingUtil.inflate<ListItemChipBinding>(inflater, R.layout.list_item_chip, null, false)
        var clicks = 0
        binding.setClickListener { clicks++ }
        // Running the pending bindings here puts the listener set on the binding onto the chip
        // view before performClick.
        binding.executePendingBindings()
        binding.chip.performClick()
        assertEquals(1, clicks)
        assertSame(binding.root, binding.chip.parent)
    }

    @Test
    fun includedEmptyStateIsBoundInsideItsScreen() {
        val binding = DataBindingUtil.inflate<FavoritePostingBinding>(inflater, R.layout.fragment_favorite_postings, null, false)
        binding.emptyState.titleText.setText(R.string.favorites_title)
        assertTrue(binding.emptyState.root.parent != null)
        // A freshly inflated binding has not run its first binding pass yet, so it reports pending
        // work until executePendingBindings runs.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals(false, binding.hasPendingBindings())
    }
}
