/*
 * Packs the context of the question form into an analytics bundle under the event name
 * "ask_question". Every parameter except isLogged may be null and is put as it is.
 */
package analytics.events

import android.os.Bundle

/** A question to the publisher about to be sent from the question form, with where it was asked from. */
data class AskQuestionEvent(
    private val resultsPosition: String?,
    private val postingId: String?,
    private val totalListings: String?,
    private val resultsPageNumber: String?,
    private val seoPathFrom: String?,
    private val question: String?,
    private val optTest: String?,
    private val contactMailText: String?,
    private val devModality: String?,
    private val pageTypeReferer: String?,
    private val sourceRequest: String?,
    private val isLogged: String,
) : AnalyticsEvent2() {
    override fun getEventName(): String = "ask_question"

    /**
     * Each call builds a new bundle, and the screen is always "Ficha". A null field is stored as a
     * null string under its key, not left out.
     */
    override fun getParameters(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Ficha")
        putString("posting_position", resultsPosition)
        putString("posting_id", postingId)
        putString("total_listings", totalListings)
        putString("results_page", resultsPageNumber)
        putString("seo_path", seoPathFrom)
        putString("question", question)
        putString("opt_test", optTest)
        putString("contact_mail_text", contactMailText)
        putString("dev_modality", devModality)
        putString("page_type_referer", pageTypeReferer)
        // sourceRequest is reported under the key source_type, not under a key of its own name.
        putString("source_type", sourceRequest)
        putString("is_logged", isLogged)
    }
}
