package app.listing.ui

/**
 * Runs when a guest who tapped a card's heart has logged in. The like itself is sent when the
 * card of PostingListAdapter2.selectedPostingId binds again in the refreshed list.
 */
object FavoriteLoginCallback : () -> Unit {
    override fun invoke() {}
}
