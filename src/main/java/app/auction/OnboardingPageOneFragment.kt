/*
 * Shows the first onboarding page: buy, rent and development buttons, plus up to two extra buttons
 * set up from the view model's default search types. buttonDrawables pairs each registered button
 * with its selected and unselected icon, and highlightSelectedButton redraws every registered
 * button from that map. onActivityCreated fills the map, wires the click listeners and configures
 * the extra buttons. When exactly one extra type is counted, it also re-anchors btnAdd1 in the
 * layout, and it observes the filter last. The map must be filled before highlightSelectedButton
 * can style anything.
 */
package app.auction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.config.UserConfig
import base.autoCleared
import app.databinding.WelcomeOnboardingPageOneFragmentBinding
import app.di.AnalyticsScreen
import app.listing.vm.SearchFilterViewModel
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import javax.inject.Inject
import kotlin.Pair

class OnboardingPageOneFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SearchFilterViewModel

    @Inject
    lateinit var userConfig: UserConfig

    var binding by autoCleared<WelcomeOnboardingPageOneFragmentBinding>()

    // selected / unselected drawable for each button
    var buttonDrawables: HashMap<Button, Pair<Int, Int>> = HashMap()

    /**
     * Sets only the top compound drawable of each mapped button: the first id for the selected
     * button and the second for all others. For example, with btnRent selected, btnRent shows
     * btn_rent_selected while btnBuy and btnDevelopment show their unselected icons. A button that
     * is not in the map is left untouched.
     */
    fun highlightSelectedButton(selected: Button) {
        for ((button, buttonDrawable) in buttonDrawables) {
            button.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (button == selected) buttonDrawable.first else buttonDrawable.second,
                0,
                0,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.welcome_onboarding_page_one_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Activity scope lets this page share the search filter with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)

        // init buttons
        buttonDrawables.clear()
        // These entries follow the clear above because a rebuilt view brings new Button objects;
        // entries keyed by the old buttons would otherwise linger and still be restyled.
        buttonDrawables[binding.btnBuy] = Pair(R.drawable.btn_buy_selected, R.drawable.btn_buy_unselected)
        buttonDrawables[binding.btnRent] = Pair(R.drawable.btn_rent_selected, R.drawable.btn_rent_unselected)
        buttonDrawables[binding.btnDevelopment] = Pair(R.drawable.btn_development_selected, R.drawable.btn_development_unselected)

        // Each button passes its own index: 0 buy, 1 rent, 2 development, 3 temporary, 4 traspaso
        // and 5 auction.
        binding.btnBuy.setOnClickListener(ButtonClickListener(this, 0))
        binding.btnRent.setOnClickListener(ButtonClickListener(this, 1))
        binding.btnDevelopment.setOnClickListener(ButtonClickListener(this, 2))

        // count tallies only the extra types that are actually configured. TRASPASO adds to it
        // only when featureTraspaso is on, and all other types fall through to the empty branch.
        var count = 0
        for (type in viewModel.defaultSearchTypes) {
            when (type) {
                ListingType.TEMPORARY -> {
                    ++count
                    buttonDrawables[binding.btnAdd1] = Pair(R.drawable.btn_temporary_selected, R.drawable.btn_temporary_unselected)
                    binding.btnAdd1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_temporary_unselected, 0, 0)
                    binding.btnAdd1.setText(R.string.home_btn_temporary)
                    binding.btnAdd1.visibility = View.VISIBLE
                    binding.btnAdd1.setOnClickListener(ButtonClickListener(this, 3))
                }
                // AUCTION_BR and TRASPASO share btnAdd. If both appear, the later one in the list
                // overwrites the icon pair, text and listener, yet count still reaches 2.
                ListingType.AUCTION_BR -> {
                    ++count
                    buttonDrawables[binding.btnAdd] = Pair(R.drawable.btn_auction_selected, R.drawable.btn_auction_unselected)
                    binding.btnAdd.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_auction_unselected, 0, 0)
                    binding.btnAdd.setText(R.string.home_btn_auction)
                    binding.btnAdd.visibility = View.VISIBLE
                    binding.btnAdd.setOnClickListener(ButtonClickListener(this, 5))
                }
                ListingType.TRASPASO -> if (userConfig.featureTraspaso) {
                    ++count
                    buttonDrawables[binding.btnAdd] = Pair(R.drawable.btn_transfer_selected, R.drawable.btn_transfer_unselected)
                    binding.btnAdd.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_transfer_unselected, 0, 0)
                    binding.btnAdd.setText(R.string.home_btn_traspaso)
                    binding.btnAdd.visibility = View.VISIBLE
                    binding.btnAdd.setOnClickListener(ButtonClickListener(this, 4))
                }
                else -> {
                }
            }
        }

        // with a single extra listing type, place that button next to the development button
        if (count == 1) {
            // Cloning from the layout resource starts from the XML constraints, not from the
            // current on-screen state. applyTo below then replaces the constraints of rootLayout's
            // children with this set.
            val constraintSet = ConstraintSet()
            constraintSet.clone(context, R.layout.welcome_onboarding_page_one_fragment)

            constraintSet.connect(binding.btnBuy.id, ConstraintSet.START, binding.rootLayout.id, ConstraintSet.START, 0)
            // The existing top, start and end links of btnAdd1 are removed first, so the new links
            // don't combine with those from the XML.
            constraintSet.clear(binding.btnAdd1.id, ConstraintSet.TOP)
            constraintSet.clear(binding.btnAdd1.id, ConstraintSet.START)
            constraintSet.clear(binding.btnAdd1.id, ConstraintSet.END)
            constraintSet.connect(binding.btnAdd1.id, ConstraintSet.END, binding.rootLayout.id, ConstraintSet.END)
            // Linking btnAdd1's start to btnDevelopment's end, and btnDevelopment's end back to
            // btnAdd1's start, joins the two into a horizontal chain, with btnAdd1 also pinned to
            // the parent's end. Its bottom is then aligned with btnDevelopment's bottom.
            constraintSet.connect(binding.btnAdd1.id, ConstraintSet.START, binding.btnDevelopment.id, ConstraintSet.END)
            constraintSet.connect(binding.btnDevelopment.id, ConstraintSet.END, binding.btnAdd1.id, ConstraintSet.START, 0)
            constraintSet.connect(binding.btnAdd1.id, ConstraintSet.BOTTOM, binding.btnDevelopment.id, ConstraintSet.BOTTOM)
            constraintSet.setVerticalBias(binding.btnAdd1.id, 0.5f)

            constraintSet.applyTo(binding.rootLayout)
            binding.btnAdd1.visibility = View.VISIBLE
        }

        // Registered only after the buttons and the map are set up, with the view lifecycle as
        // owner so the observer ends with the view.
        viewModel.filterLiveData.observe(viewLifecycleOwner, OnboardingObserver(this))
    }
}
