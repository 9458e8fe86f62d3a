package metrics

/** The label of the button that started a question lead, for analytics. */
data class ButtonMetric(val label: String)
