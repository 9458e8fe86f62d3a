package app.auction

import android.view.View
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.onboarding.ui.WelcomeOnboarding

/**
 * The operation buttons of the first onboarding page, by index: 0 buy, 1 rent, 2 development,
 * 3 temporary, 4 transfer, 5 auction. The choice goes to the shared filter, whose observer
 * highlights the button, and is logged by the wizard.
 */
class ButtonClickListener(private val fragment: OnboardingPageOneFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val type = when (index) {
            0 -> ListingType.FOR_SALE
            1 -> ListingType.FOR_RENT
            2 -> ListingType.DEVELOPMENT
            3 -> ListingType.TEMPORARY
            4 -> ListingType.TRASPASO
            else -> ListingType.AUCTION_BR
        }
        fragment.viewModel.updateSearchTypes(type)
        (fragment.parentFragment as? WelcomeOnboarding)?.trackSearchType(type)
    }
}
