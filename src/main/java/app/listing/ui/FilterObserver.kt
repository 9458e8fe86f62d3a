/*
 * Keeps the filter screen in step with two view-model streams. Mode 0 receives the search-type
 * selection state and restyles the buy, rent, third-type and add buttons. Mode 1 receives the
 * current search filter and swaps the child filter form inside the container. The swap is keyed by
 * a tag built from the type id and the fragment's startFlag, the same tag findChildFragment looks
 * up, so a type whose form is already shown causes no transaction; after a swap, view-model
 * filters tied to the new type are adjusted.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import app.search.SearchFilter
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import app.listing.vm.SearchTypeState as SelectionState

/**
 * The value is typed Any? so one class serves both streams. The mode decides which cast applies,
 * and a value of the other type throws ClassCastException.
 */
internal class FilterObserver(private val fragment: FilterFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                val s = value as SelectionState
                // A button is styled as selected only when its own type equals the selected type,
                // using colorPrimary for selected text and the gray otherwise.
                fragment.binding.btnBuy.setCompoundDrawablesRelativeWithIntrinsicBounds(0,if (s.buyType == s.selected) R.drawable.btn_buy_selected else R.drawable.btn_buy_unselected, 0, 0)
                fragment.binding.btnBuy.setTextColor(if (s.buyType == s.selected) fragment.resources.getColor(R.color.colorPrimary) else fragment.resources.getColor(R.color.gray_53768A))
                fragment.binding.btnRent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,if (s.rentType == s.selected) R.drawable.btn_rent_selected else R.drawable.btn_rent_unselected, 0, 0)
                fragment.binding.btnRent.setTextColor(if (s.rentType == s.selected) fragment.resources.getColor(R.color.colorPrimary) else fragment.resources.getColor(R.color.gray_53768A))

                // The third button is shared by four types, and mainType picks its icon and label.
                // For any other mainType the icon and label keep what they showed before, while
                // the text colour below is still updated.
                val searchType = s.mainType
                if(searchType == ListingType.DEVELOPMENT) {
                    fragment.binding.btnDevelopment.setCompoundDrawablesWithIntrinsicBounds(0,if (searchType == s.selected) R.drawable.btn_development_selected else R.drawable.btn_development_unselected, 0, 0)
                    fragment.binding.btnDevelopment.setText(R.string.home_btn_development)
                } else if(searchType == ListingType.TEMPORARY) {
                    fragment.binding.btnDevelopment.setCompoundDrawablesWithIntrinsicBounds(0,if (searchType == s.selected) R.drawable.btn_temporary_selected else R.drawable.btn_temporary_unselected, 0, 0)
                    fragment.binding.btnDevelopment.setText(R.string.home_btn_temporary)
                } else if(searchType == ListingType.TRASPASO) {
                    fragment.binding.btnDevelopment.setCompoundDrawablesWithIntrinsicBounds(0,if (searchType == s.selected) R.drawable.btn_transfer_selected else R.drawable.btn_transfer_unselected, 0, 0)
                    fragment.binding.btnDevelopment.setText(R.string.home_btn_traspaso)
                } else if(searchType == ListingType.AUCTION_BR) {
                    fragment.binding.btnDevelopment.setCompoundDrawablesWithIntrinsicBounds(0,if (searchType == s.selected) R.drawable.btn_auction_selected else R.drawable.btn_auction_unselected, 0, 0)
                    fragment.binding.btnDevelopment.setText(R.string.home_btn_auction)
                }
                fragment.binding.btnDevelopment.setTextColor(if (s.mainType == s.selected) fragment.resources.getColor(R.color.colorPrimary) else fragment.resources.getColor(R.color.gray_53768A))

                // The add button shows the temporary icon only when extraType is TEMPORARY and
                // otherwise gets the unselected add icon. Its text turns primary whenever
                // extraType equals selected, in either case.
                val add = s.extraType
                if(add == ListingType.TEMPORARY) {
                    fragment.binding.btnAdd.setCompoundDrawablesWithIntrinsicBounds(0,if (add != s.selected) R.drawable.btn_temporary_unselected else R.drawable.btn_temporary_selected, 0, 0)
                } else {
                    fragment.binding.btnAdd.setCompoundDrawablesWithIntrinsicBounds(0,  R.drawable.btn_add_unselected, 0, 0)
                }
                fragment.binding.btnAdd.setTextColor(if (add == s.selected) fragment.resources.getColor(R.color.colorPrimary) else fragment.resources.getColor(R.color.gray_53768A))
            }
            else -> {
                // A form is built on every emission. A null filter, a null type or an unlisted
                // type falls back to the buy form, and the form is used only if the check below
                // decides to replace.
                val type = value as SearchFilter?
                val newFragment = when(type?.searchType) {
                    ListingType.FOR_SALE      -> FilterBuyFragment()
                    ListingType.FOR_RENT -> RentFilterFragment()
                    ListingType.DEVELOPMENT   -> DevelopmentFilterFragment()
                    ListingType.TEMPORARY -> ListFilterFragment()
                    ListingType.TRASPASO -> FilterOptionsFragment2()
                    ListingType.AUCTION_BR -> FilterOptionsFragment()
                    else -> FilterBuyFragment()
                }
                // The child fragment is only replaced when the one for the destination is not shown yet
                val fragmentDestination = type?.searchType?.id
                // A null destination always passes, so every filter without a type triggers a new
                // transaction. Inside, the three type buttons are detached before the transaction
                // and reattached after commit, while the add button keeps its own listener.
                if (fragmentDestination == null || fragment.findChildFragment(fragmentDestination) == null) {
                    (fragment).setupButtons(null)
                    // Which of the buy, rent and development forms currently exist decides the
                    // slide direction.
                    val buyFragment = (fragment).findChildFragment(ListingType.FOR_SALE.id)
                    val rentFragment = (fragment).findChildFragment(ListingType.FOR_RENT.id)
                    val developmentFragment = (fragment).findChildFragment(ListingType.DEVELOPMENT.id)
                    // Examples: rent shown and going to sale gives true; rent shown and going to
                    // development gives false; development shown and going to temporary gives
                    // false; nothing shown yet gives true. A shown buy form always gives false.
                    val shouldLeftToRightAnimation = buyFragment == null && if (rentFragment != null) {
                        fragmentDestination == ListingType.FOR_SALE.id
                    } else {
                        developmentFragment == null || fragmentDestination != ListingType.TEMPORARY.id
                    }
                    val transaction = (fragment).childFragmentManager.beginTransaction()
                    // Left-to-right enters from the left and exits to the right, with the reverse
                    // pair used for pop.
                    if (shouldLeftToRightAnimation) {
                        transaction.setCustomAnimations(
                            R.anim.enter_from_left,
                            R.anim.exit_to_right,
                            R.anim.enter_from_right,
                            R.anim.exit_to_left
                        )
                    } else {
                        transaction.setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                    }
                    // With no search type, the id part of the tag becomes the text null followed
                    // by the flag.
                    transaction
                        .replace(
                            R.id.container_filter,
                            newFragment,
                            (type?.searchType?.id + fragment.startFlag)
                        )
                        .commit()
                    (fragment).setupButtons(fragment)
                    // A missing type counts as FOR_SALE. These view-model updates run only when a
                    // new form was placed.
                    val currentSearchType = type?.searchType ?: ListingType.FOR_SALE
                    when (currentSearchType) {
                        ListingType.FOR_SALE, ListingType.FOR_RENT -> {
                            fragment.viewModel.resetDevelopmentStages()
                        }

                        // Development and temporary both narrow age_ranges to the single value 0,
                        // and temporary also resets development stages.
                        ListingType.DEVELOPMENT -> {
                            fragment.viewModel.updateSetFilter(
                                "age_ranges",
                                setOf("0")
                            )
                        }

                        ListingType.TEMPORARY -> {
                            fragment.viewModel.updateSetFilter(
                                "age_ranges",
                                setOf("0")
                            )
                            fragment.viewModel.resetDevelopmentStages()
                        }

                        ListingType.TRASPASO, ListingType.AUCTION_BR -> {
                            fragment.viewModel.resetDevelopmentStages()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

}
