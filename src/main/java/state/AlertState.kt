package state

/** Whether alerts were last switched on ("AlertOn") or off ("AlertOf"). */
object AlertState {
    var state = ""
}
