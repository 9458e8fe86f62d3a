package maps.internal

import android.os.Binder
import android.os.Parcel

/** A binder that keeps each call's code and request bytes and answers with [answer]. */
class RecordingBinder(private val answer: (code: Int, reply: Parcel) -> Unit = { _, reply -> reply.writeNoException() }) : Binder() {
    val calls = mutableListOf<Pair<Int, Parcel>>()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val copy = Parcel.obtain()
        copy.appendFrom(data, 0, data.dataSize())
        copy.setDataPosition(0)
        calls += code to copy
        answer(code, reply!!)
        return true
    }
}
