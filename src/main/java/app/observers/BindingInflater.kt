package app.observers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** DataBindingUtil.inflate for the screens that name the inflater and the call being made. */
object BindingInflater {
    fun inflate(
        inflater: LayoutInflater,
        inflaterName: String,
        layoutInflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
        call: String
    ): ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, attachToParent)
        ?: throw IllegalStateException("$call: no binding for $inflaterName")
}
