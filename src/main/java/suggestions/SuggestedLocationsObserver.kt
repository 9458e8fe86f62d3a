package suggestions

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.elriren.realestate.db.SuggestedLocation
import com.elriren.realestate.onboarding.ui.SuggestedLocationsFragment
import rb.SuggestedLocationItem

/** Shows the suggestions found for the typed text, the text highlighted in each name. */
class SuggestedLocationsObserver(private val fragment: SuggestedLocationsFragment) :
    Observer<Resource<List<SuggestedLocation>>?> {

    override fun onChanged(value: Resource<List<SuggestedLocation>>?) {
        val locations = value?.data ?: return
        val query = fragment.binding.etxtSearchInput.text.toString()
        fragment.adapter.submitList(locations.map { SuggestedLocationItem(it, query) })
    }
}
