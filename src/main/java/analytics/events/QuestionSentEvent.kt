package analytics.events

import android.os.Bundle

/** The confirmation of a question sent to the publisher, closed. */
data class QuestionSentEvent(private val isLogged: String) : ModalEventBase(null, 3) {
    override fun getEventName(): String = "select_content"

    override fun getParameters(): Bundle = Bundle().apply {
        putString("custom_firebase_screen", "Ficha")
        putString("content_type", "Modal pregunta enviada")
        putString("is_logged", isLogged)
    }
}
