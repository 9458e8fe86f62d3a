package filters

import androidx.lifecycle.Observer
import app.listing.vm.ListFeaturesViewModel
import app.network.result.Resource
import com.elriren.realestate.listing.vo.PostingsResult

/** Hands the search results (kind 0) on to the feature list's view model, which lists their facets. */
class SearchResultsObserver(private val viewModel: ListFeaturesViewModel, private val kind: Int) :
    Observer<Resource<PostingsResult>?> {

    override fun onChanged(value: Resource<PostingsResult>?) {
        if (kind == 0) viewModel.resultsMediator.value = value
    }
}
