package model

/**
 * An alert of the user: postingId holds its serialized search filter, frequency "0" sends it
 * immediately and "1" daily, checked whether it is on.
 */
data class AlertItem(
    val id: String,
    val postingId: String,
    val description: String,
    val checked: Boolean,
    val frequency: String
)
