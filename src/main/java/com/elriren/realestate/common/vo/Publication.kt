/*
 * The publication period, hold flag and plan of a posting. plan is a second name for
 * publicationPlan, and a helper counts whole days since the period began.
 */
package com.elriren.realestate.common.vo

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

data class Publication(
    @JvmField val beginDate: String?,
    @JvmField val endDate: String?,
    @JvmField val onHold: Boolean?,
    @JvmField val publicationPlan: PublicationPlan?
) {
    val plan: PublicationPlan? get() = publicationPlan

    /** Whole days from beginDate (yyyy-MM-dd...) to now, null when the date is missing or unreadable. */
    fun daysSincePublication(): Long? {
        val begin = beginDate?.takeIf { it.length >= 10 } ?: return null
        // Only the first ten characters, the day part, are parsed, so any time suffix is ignored;
        // a parse failure becomes null.
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(begin.substring(0, 10)) }
            .getOrNull() ?: return null
        // Counts from local midnight of the begin day to now, truncated: 36 hours later gives 1,
        // and the same day gives 0.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.time)
    }
}
