package com.elriren.realestate.common.vo

/** Localized names of a catalogue entry; stored embedded with the prefix "t_". */
data class LocaleMetadata(
    @JvmField val translation: Translation?
) : java.io.Serializable {
    val label: String? get() = translation?.singular ?: translation?.plural

    /** The entry's id on the site, when the backend gives one (not stored). */
    var id: String? = null
}
