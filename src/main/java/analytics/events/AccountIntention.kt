/*
 * Sealed parent that places account-related events such as DeleteAccountIntention under
 * AnalyticsEvent2.
 */
package analytics.events

sealed class AccountIntention(): AnalyticsEvent2()
