/*
 * Hosts the search-type filter screen, a row of buy, rent, third-type and add buttons above a
 * container whose child filter form follows the selected type. Button taps go into an
 * activity-scoped SearchFilterViewModel, and two FilterObserver instances restyle the buttons and
 * swap the form as it emits. startFlag, read from the arguments, suppresses the initial type
 * change and suffixes every child fragment tag.
 */
package app.listing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.di.AnalyticsScreen
import base.BaseFragment
import app.config.UserConfig
import app.databinding.FilterFragmentBinding
import viewmodels.ListingViewModel
import app.listing.vm.SearchFilterViewModel
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import javax.inject.Inject

class FilterFragment : BaseFragment(), AnalyticsScreen, View.OnClickListener {
    companion object {
        private const val COMES_FROM_FEED = "comes_from_feed"
    }

    @Inject
    lateinit var userConfig: UserConfig

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: SearchFilterViewModel

    lateinit var binding: FilterFragmentBinding
    /**
     * Read from the param1 argument in onCreate, and false when that argument is absent.
     */
    var startFlag = false
    /**
     * Set once per fragment instance, so a recreated view does not reapply the default type.
     */
    var defaultApplied = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProvider(requireActivity(), viewModelFactory)[ListingViewModel::class.java]
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchFilterViewModel::class.java]
        viewModel.apply {
            // A filter with no type id is set to FOR_SALE before the observers attach.
            if(filterLiveData.value?.searchType?.id.isNullOrEmpty()) {
                updateSearchTypes(ListingType.FOR_SALE)
            }
            filterState.observe(viewLifecycleOwner, FilterObserver(this@FilterFragment, 0))
            filterLiveData.observe(viewLifecycleOwner, FilterObserver(this@FilterFragment, 1))

            // changeSearchType runs only on the first pass and only when startFlag is false, using
            // the filter's type or FOR_SALE.
            if (!defaultApplied) {
                defaultApplied = true
                if (!startFlag){
                    changeSearchType(filterLiveData.value?.searchType ?: ListingType.FOR_SALE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            startFlag = getBoolean("param1")
            getBoolean(COMES_FROM_FEED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false)
        setupButtons(this)

        return binding.root
    }

    internal fun setupButtons(clickListener: View.OnClickListener?) {
        // In both branches the add button ends up with an ActionClickListener, mode 0 when logged
        // in and 1 otherwise. Passing null therefore detaches only the buy, rent and development
        // buttons.
        if (userConfig.isLoggedIn) {
            binding.btnAdd.apply {
                setText(R.string.home_btn_add)
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_add_unselected, 0, 0)
            }

            listOf(binding.btnRent, binding.btnBuy, binding.btnDevelopment).forEach { v ->
                v.setOnClickListener(clickListener)
            }

            binding.btnAdd.setOnClickListener(ActionClickListener(this, 0))
        } else {
            listOf(
                binding.btnRent,
                binding.btnBuy,
                binding.btnDevelopment,
                binding.btnAdd
            ).forEach { v ->
                v.setOnClickListener(clickListener)
            }

            binding.btnAdd.setOnClickListener(ActionClickListener(this, 1))
        }
    }

    /**
     * A tag is the key followed by true or false, matching the tag FilterObserver gives each form,
     * so forms added under one startFlag value are not found under the other.
     */
    internal fun findChildFragment(key: String) = childFragmentManager.findFragmentByTag(key + startFlag)

    override fun onClick(v: View?) {
        // Buy and rent map to fixed types, and the third button asks the view model for its type.
        // Other ids, a null view or a null resolved type change nothing.
        when (v?.id) {
            R.id.btn_buy -> ListingType.FOR_SALE
            R.id.btn_rent -> ListingType.FOR_RENT
            R.id.btn_development -> {
                viewModel.resolveDefaultSearchType()
            }
           else -> null
        }?.let {viewModel.updateSearchTypes(it)}
    }
}
