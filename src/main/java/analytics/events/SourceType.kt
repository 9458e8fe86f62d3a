/*
 * The platform value reported as source_type, which is "App" here.
 */
package analytics.events

enum class SourceType(val sourceType: String) {
    APP("App")
}
