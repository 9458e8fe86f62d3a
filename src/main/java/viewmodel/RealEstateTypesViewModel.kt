package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.listing.vm.OptionItem
import com.elriren.realestate.db.RealEstateKind
import com.elriren.realestate.db.RealEstateType
import listings.ListingsRepository

/**
 * The property-type screen: the types the site offers, each followed by its subtypes, as options
 * checked by the choice, and the types and subtypes chosen (FilterSelectClickListener copies
 * them into the filter).
 */
class RealEstateTypesViewModel(repository: ListingsRepository) : ViewModel() {

    val realEstateTypes: LiveData<List<RealEstateType>?> =
        Transformations.map(repository.realEstateTypes) { it.data?.types }

    /** The chosen types and subtypes, in the order chosen. */
    val selectedItems = Selection()

    /** The choice as a set (what a first list copied in, then each change). */
    val selection = MediatorLiveData<Set<Any?>>().apply { addSource(selectedItems) { value = it.toSet() } }

    val displayableTypes = MediatorLiveData<List<OptionItem>>().apply {
        addSource(realEstateTypes) { value = toDisplayable(it) }
        addSource(selection) { value = toDisplayable(realEstateTypes.value) }
    }

    fun toDisplayable(types: List<*>?): List<OptionItem> {
        val chosen = selectedItems.value.orEmpty()
        return types.orEmpty().filterIsInstance<RealEstateType>().flatMap { type ->
            listOf(type) + type.realEstateSubTypes.orEmpty()
        }.map { KindOption(it, it in chosen) }
    }

    /** A row of the list: a type or a subtype; choosing it hands the type on. */
    class KindOption(private val kind: RealEstateKind, checked: Boolean) :
        OptionItem(kind.key(), kind.name, null, checked, false) {
        override fun getValue(): RealEstateKind = kind
    }

    /** The chosen items; clear and addAll change them as the list does. */
    class Selection : MutableLiveData<List<RealEstateKind>>(emptyList()) {
        fun clear() {
            value = emptyList()
        }

        fun addAll(items: Collection<*>) {
            value = value.orEmpty() + items.filterIsInstance<RealEstateKind>()
        }
    }
}
