package app.posting2

/** The photos tab of the detail: the posting's gallery, with its position, category and operation. */
fun ListingDetailFragment(postingPosition: String?, categoryListing: String?, operationType: String?) =
    PostingGalleryFragment(postingPosition.orEmpty(), categoryListing.orEmpty(), operationType.orEmpty())
