package app.posting2

import androidx.lifecycle.MutableLiveData

/** Hands the current value to the observers again, so they redraw from it. */
fun <T> MutableLiveData<T>.notifyObserver() {
    value = value
}
