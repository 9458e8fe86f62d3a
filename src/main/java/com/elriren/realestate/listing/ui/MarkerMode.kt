package com.elriren.realestate.listing.ui

/** How much a map marker shows: a dot far out, a price from zoom 13, a card from zoom 17. */
enum class MarkerMode {
    DOT, MINI, FULL
}
