/*
 * Kinds of publication area, kept in PublicationArea as the constant's name.
 */
package com.elriren.realestate.common.vo

enum class PublicationAreaType {
    EXCLUSIVE, SUPERHIGHLIGHTED, HIGHLIGHTED
}
