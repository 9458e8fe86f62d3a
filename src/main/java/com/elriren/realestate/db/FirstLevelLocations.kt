package com.elriren.realestate.db

/** A place of the top level of the location tree, offered first in the location picker. */
data class FirstLevelLocations(
    val id: String,
    val name: String
)
