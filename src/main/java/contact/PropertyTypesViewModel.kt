package contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.network.result.SwitchingObserver
import com.elriren.realestate.db.RealEstateType
import listings.ListingsRepository

/** The property types narrowed to the chosen ids (all of them while none is chosen). */
class PropertyTypesViewModel(repository: ListingsRepository) : ViewModel() {

    val types: LiveData<List<RealEstateType>?> = Transformations.map(repository.realEstateTypes) { it.data?.types }

    val selection = MutableLiveData<Set<String>>()

    /** Refiltered on each change of the choice (SwitchingObserver kind 11). */
    val filteredTypes = MediatorLiveData<List<RealEstateType>>().also {
        it.addSource(selection, SwitchingObserver(this, types))
    }

    fun filterTypes(types: List<*>?, selected: Set<*>?): List<RealEstateType> =
        types.orEmpty().filterIsInstance<RealEstateType>().filter { selected.isNullOrEmpty() || it.id in selected }
}
