package app.listing.ui

/** The galleries' WhatsApp button: PostingClickListener's (gallery fragment, number, posting) flow. */
typealias WhatsAppClickListener = PostingClickListener

/** The vertical gallery's option button: its contact-form action. */
typealias GalleryActionClickListener = GalleryClickListener
