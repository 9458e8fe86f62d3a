/*
 * The plural and singular forms of one name, both optional; Serializable.
 */
package com.elriren.realestate.common.vo

data class Translation(
    @JvmField val plural: String?,
    @JvmField val singular: String?
) : java.io.Serializable
