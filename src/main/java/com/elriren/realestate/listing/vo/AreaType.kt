/*
 * Two constants, TOTAL and COVERED, naming kinds of area.
 */
package com.elriren.realestate.listing.vo

enum class AreaType {
    TOTAL, COVERED
}
