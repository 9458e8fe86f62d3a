/*
 * Runs as the offline error dialog's button action and retries the favorites listing.
 */
package app.listing.ui

import com.elriren.realestate.listing.ui.FavoritePostingFragment

class FavoritePostingRefreshAction(
    private val fragment: FavoritePostingFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.listing.retry.invoke()
    }
}
