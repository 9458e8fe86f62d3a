package com.elriren.realestate.listing.ui

/** A marker's postings: the focused one, already seen, or not seen yet. */
enum class MarkerState {
    FOCUS, DONTSEE, SEE
}
