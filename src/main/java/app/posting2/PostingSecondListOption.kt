package app.posting2

/** A list a posting screen can send the user to. */
enum class PostingSecondListOption {
    DESCARTADOS
}
