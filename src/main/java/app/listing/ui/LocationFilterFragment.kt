package app.listing.ui

/** The location picker under the name the rent form opens it by. */
typealias LocationFilterFragment = com.elriren.realestate.onboarding.ui.LocationFragment
