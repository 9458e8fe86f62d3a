package com.elriren.realestate.db

import com.elriren.realestate.common.vo.LocaleMetadata

/** Kind of publisher (agency, owner ...); stored embedded, its metadata with the prefix "m_". */
data class PublisherType(
    @JvmField val id: String?,
    @JvmField val metadata: LocaleMetadata?
) {
    val typeName: String get() = typeName()
    val type: String? get() = id

    fun typeName(): String = metadata?.label ?: id ?: ""
}
