/*
 * Longitude and latitude, both nullable and exposed to Java as plain fields.
 */
package com.elriren.realestate.common.vo

data class Geolocation(
    @JvmField val longitude: Double?,
    @JvmField val latitude: Double?
)
