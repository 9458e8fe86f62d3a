package app.posting2

import androidx.lifecycle.Observer

/** Keeps a request's LiveData observed so that it runs; its answer needs no handling. */
object QuestionsClickListener : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
