/*
 * Runs as the bad-request error dialog's button action and retries the favorites listing.
 */
package app.listing.ui

import com.elriren.realestate.listing.ui.FavoritePostingFragment

class FavoritePostingRetryAction(
    private val fragment: FavoritePostingFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.listing.retry.invoke()
    }
}
