package app.posting2

import androidx.lifecycle.Observer
import com.elriren.realestate.common.vo.BSREFeature

/** Hands the detail's media (kind 0) or feature categories (kind 1) to the adapter. */
class AdapterObserver(private val adapter: PostingDetailAdapter, private val kind: Int) : Observer<List<Any>?> {
    override fun onChanged(value: List<Any>?) {
        if (kind == 0) adapter.media = value else adapter.categories = value?.filterIsInstance<BSREFeature>()
        adapter.refresh()
    }
}
