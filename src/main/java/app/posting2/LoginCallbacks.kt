package app.posting2

/**
 * Run by MainActivity after a login asked for by the gallery's like or hide button. The pending
 * posting and action stay in PostingGalleryFragment's companion; the gallery replays them once its
 * view is back, so nothing is left to do here.
 */
object FavoritesLoginCallback : () -> Unit {
    override fun invoke() {}
}

object DiscardedLoginCallback : () -> Unit {
    override fun invoke() {}
}
