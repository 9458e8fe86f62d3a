package com.elriren.realestate.db

/** The development a unit posting belongs to. */
data class ParentProject(
    @JvmField val id: String?
)
