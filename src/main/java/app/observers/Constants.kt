package app.observers

/** Site flags: IS_ZPAR turns on the features of the second site, SHOW_ALERT offers alerts on recent searches. */
object Constants {
    const val IS_ZPAR = false
    const val SHOW_ALERT = true
}
