/*
 * Name-value pair that an event hands to AnalyticsEvent2, as QuestionLeadEventSuccess does.
 */
package analytics.events

data class UserProperty(
    val name: String,
    val value: String
)
