package viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.listing.vm.OptionItem
import app.listing.vm.SelectableOption
import app.network.result.ResponseObserver
import app.network.result.SwitchingObserver
import com.elriren.realestate.db.Feature

/**
 * A feature of the filter (such as a pension type of a temporary rental) as an option row, checked
 * while chosen; filter.FilterViewModel is this class.
 */
class FeatureViewModel : ViewModel() {

    /** The ids of the features chosen. */
    val selected = MutableLiveData<Set<String>>(emptySet())

    val feature = MutableLiveData<Feature?>()
    val pensionTypes = MutableLiveData<Feature?>()

    /** The row of feature (SwitchingObserver kind 21) and of the pension type (ResponseObserver kind 5). */
    val option = MediatorLiveData<OptionItem?>().also { it.addSource(feature, SwitchingObserver(it, this)) }
    val pensionOption = MediatorLiveData<OptionItem?>().also {
        it.addSource(pensionTypes, ResponseObserver(it, this, pensionTypes))
    }

    fun mapFeature(feature: Feature?): OptionItem? =
        feature?.let { SelectableOption(it.id, it.name, null, it.id in selected.value.orEmpty()) }
}
