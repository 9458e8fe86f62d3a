/*
 * Routes many unrelated view clicks through one View.OnClickListener. Each public constructor pins
 * an integer kind to a typed target and argument, and onClick casts both back to those types
 * before running the matching branch. Most branches pass one value to a listener held by an
 * adapter, presenter or view holder. The rest run screen logic inline: validating the contact
 * form, opening AskUserInfoFragment with a Bundle of posting data, toggling favorites, finishing
 * login and moving through onboarding. State shared between branches lives in process-wide objects
 * such as ContactFormState, FavoritesStore, FilterItemListener, PostingAdapter.favoritePostingId
 * and SearchFilter, not in the listener; a kind that disagrees with its casts throws
 * ClassCastException only when clicked.
 */
package dialogs

import dialogs.RecoverPasswordDialog as LoginDialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.crash.CrashReporter
import ab.FilterItem
import com.elriren.realestate.MainActivity
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.common.vo.Multilead
import com.elriren.realestate.common.vo.Recommendation
import com.elriren.realestate.common.vo.ReportType
import com.elriren.realestate.db.BSREPosting
import com.elriren.realestate.db.PostingMiniForMap
import com.elriren.realestate.db.PostingSort
import com.elriren.realestate.listing.ui.ContactFormFragment
import com.elriren.realestate.listing.ui.ListFeaturesFragment
import com.elriren.realestate.listing.ui.VerticalGalleryFragment
import com.elriren.realestate.listing.ui.detail.FullScreenSlidePagerFragment
import com.elriren.realestate.onboarding.ui.RegisterFragment
import com.elriren.realestate.onboarding.ui.WelcomeOnboarding
import ic.FilterPresenter
import ic.ItemAdapter
import ic.SortPresenter
import app.nav.isLoggedIn
import app.nav.getItemString
import app.nav.FragmentUtils
import app.nav.getSearchTypeValue
import app.nav.sendContactEvent
import state.ContactFormState
import lb.FavoritesStore
import app.auction.FilterItemListener
import app.listing.ui.FeatureListAdapter
import app.listing.ui.PostingAdapter
import app.listing.ui.ReportOptionAdapter
import app.posting2.FavoriteToggleAction
import app.posting2.MultileadRecommendedAdapter
import app.posting2.RecommendationFavoriteToggleAction
import app.posting2.RecommendationsAdapter
import app.posting2.UnitsAdapter
import app.observers.SkipOnboardingDirections
import app.observers.UsernameResultObserver
import com.elriren.realestate.db.DevelopmentUnit as DevelopmentUnit2
import rb.ListItem
import rb.ListingItem
import app.search.FilterEvent
import app.search.LocationPresenter
import app.search.ItemListPresenter
import app.search.LocationPresenter as LocationAddressMapper
import app.search.SearchFilter
import app.search.SelectedFilterEvent
import analytics.events.ContactAction
import analytics.events.ContactEvent
import analytics.events.FavRecommendedPostingEvent
import analytics.events.SearchStep
import analytics.events.SkippedOnboardingEvent
import vb.UsernameResource
import app.auction.FilterAdapter2
import app.auction.FilterChipAdapter
import app.auction.LocationAdapter
import app.auction.OptionsAdapter
import paging.PagingAdapter
import app.auction.SuggestedLocationAdapter
import app.network.result.SwitchingObserver
import app.listing.vm.FilterChoice
import app.listing.vm.FilterOption
import app.listing.vm.OptionItem
import app.auction.OptionRow
import app.listing.vm.SelectableOption

/**
 * Shared click listener; [kind] selects which handler runs for the given [target] and [argument].
 */
class DispatchingClickListener private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * Kind 25 is the one pairing where the clicked String is the target and the adapter is the
     * argument; its branch casts them the same way round.
     */
    constructor(argument: ItemAdapter, target: String) : this(25, target, argument)
    /**
     * Kind 26 has no branch of its own in onClick; it is handled by the else case.
     */
    constructor(target: SortPresenter, argument: PostingSort) : this(26, target, argument)
    constructor(target: FeatureListAdapter, argument: FilterEvent) : this(3, target, argument)
    constructor(target: ReportOptionAdapter, argument: ReportType) : this(7, target, argument)
    constructor(target: UnitsAdapter, argument: DevelopmentUnit2) : this(12, target, argument)
    /**
     * Kinds 10 and 11, like kind 5, take the data item as target and the view holder as argument,
     * because the branch reads the item's favorite state and drives the holder's views.
     */
    constructor(target: Multilead, argument: MultileadRecommendedAdapter.MultileadViewHolder) : this(10, target, argument)
    constructor(target: Recommendation, argument: RecommendationsAdapter.RecommendationViewHolder) : this(11, target, argument)
    constructor(target: PagingAdapter<*, *>, argument: ListingItem) : this(13, target, argument)
    constructor(target: FilterItem, argument: FilterChipAdapter) : this(14, target, argument)
    constructor(target: LocationPresenter, argument: LocationAdapter.LocationViewHolder) : this(15, target, argument)
    /**
     * Kind 16 reverses kind 15's order: the view holder is the target and the presenter, imported
     * here under the LocationAddressMapper alias, is the argument. This is why the two signatures
     * do not clash.
     */
    constructor(target: LocationAdapter.LocationViewHolder, argument: LocationAddressMapper) : this(16, target, argument)
    constructor(target: ItemListPresenter, argument: LocationAdapter.LocationViewHolder) : this(17, target, argument)
    constructor(target: FilterAdapter2, argument: FilterChoice) : this(18, target, argument)
    constructor(target: OptionItem, argument: OptionsAdapter.OptionViewHolder.OptionItemViewHolder) : this(19, target, argument)
    /**
     * The nullable String is the redirect value that kind 20 compares against blank and against
     * "onBoarding_successful".
     */
    constructor(target: RegisterFragment, argument: String?) : this(20, target, argument)
    constructor(target: SuggestedLocationAdapter, argument: ListItem) : this(21, target, argument)
    /**
     * The two WelcomeOnboarding constructors differ only by argument type. The CrashReporter argument
     * selects kind 22 (advance a page or finish), and a String selects kind 23 (skip).
     */
    constructor(target: WelcomeOnboarding, argument: CrashReporter) : this(22, target, argument)
    /**
     * Kind 23 treats this String as the step name reported in SkippedOnboardingEvent.
     */
    constructor(target: WelcomeOnboarding, argument: String) : this(23, target, argument)
    constructor(target: FilterPresenter, argument: ListingType) : this(24, target, argument)
    /**
     * Kinds 2, 9 and 8 all take a BSREPosting argument and are told apart only by the fragment
     * type of the target.
     */
    constructor(target: ContactFormFragment, argument: BSREPosting) : this(2, target, argument)
    constructor(target: FullScreenSlidePagerFragment, argument: BSREPosting) : this(9, target, argument)
    constructor(target: VerticalGalleryFragment, argument: BSREPosting) : this(8, target, argument)
    constructor(target: PostingMiniForMap, argument: PostingAdapter.PostingViewHolder) : this(5, target, argument)
    /**
     * LoginDialog is the import alias of RecoverPasswordDialog; the String is the email that kind
     * 1 looks up.
     */
    constructor(target: LoginDialog, argument: String) : this(1, target, argument)
    constructor(target: ListFeaturesFragment, argument: String) : this(4, target, argument)
    /**
     * Kind 0 validates this fragment's form and, only on success, passes the adapter on to
     * trackAndLoadLeads.
     */
    constructor(target: AskUserInfoFragment, argument: ItemAdapter) : this(0, target, argument)

    /**
     * The view parameter is never read, so the behaviour depends only on kind, target and
     * argument, whichever view the listener is attached to.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val f = target as AskUserInfoFragment

                val itemAdapter = argument as ItemAdapter

                val phone = f.binding.findViewById<EditText>(R.id.askUserInfoInputPhone)
                val phoneError = f.binding.findViewById<TextView>(R.id.phoneInputError)
                // validateField returns whether a field passed. Phone, name and email are each
                // checked before the results are combined, so all three checks run on every click
                // instead of stopping at the first failure.
                val phoneRes = f.validateField(phone, phoneError)

                val name = f.binding.findViewById<EditText>(R.id.askUserInfoInputName)
                val nameErrorMessage = f.binding.findViewById<TextView>(R.id.nameInputError)
                val nameRes = f.validateField(name, nameErrorMessage)

                val mail = f.binding.findViewById<EditText>(R.id.askUserInfoInputEmail)
                val mailInputText = mail.text.toString().trim()

                // The email gets its own checks before validateField. An empty trimmed value
                // selects error_email, and a non-empty value that fails Patterns.EMAIL_ADDRESS
                // selects error_valid_mail. Only a well-formed address reaches validateField. For
                // example "  " trims to empty and yields error_email, while "abc@" yields
                // error_valid_mail.
                val emailValidationError = when {
                    mailInputText.isEmpty() -> R.string.error_email
                    !Patterns.EMAIL_ADDRESS.matcher(mailInputText).matches() -> R.string.error_valid_mail
                    else -> null
                }
                // On an email error this branch shows the message, sets the error background and
                // moves focus itself; mailRes becomes false without calling validateField.
                val mailRes = if (emailValidationError != null) {
                    val txtInputError = f.binding.findViewById<TextView>(R.id.emailInputError)
                    txtInputError.setText(emailValidationError)
                    txtInputError.visibility = View.VISIBLE
                    mail.background = f.requireContext().getDrawable(R.drawable.ask_user_info_custom_input_error)
                    mail.requestFocus()

                    false
                } else {
                    val txtInputError = f.binding.findViewById<TextView>(R.id.emailInputError)
                    f.validateField(mail, txtInputError)
                }

                // If any field failed, a ContactEvent is sent with the fragment's posting metadata
                // and the click ends, so nothing is saved and no leads are loaded. Null metadata
                // fields are sent as empty strings, and origin is always "App".
                if (!phoneRes || !nameRes || !mailRes) {
                    val response = f.analyticsContact()
                    val id = f.postingId
                    val email = f.userEmail ?: ""
                    val type = f.postingType ?: ""
                    val options = f.options ?: ""
                    val channel = f.siteSection ?: ""
                    // The local names do not match their sources here: position holds f.level and
                    // section holds f.position. The named arguments below therefore send level =
                    // f.level and position = f.position.
                    val position = f.level ?: ""
                    val section = f.position ?: ""
                    val category = f.categoryListing ?: ""
                    val operationType = f.operationType ?: ""
                    f.sendContactEvent(
                        ContactEvent::class.java,
                        tracker = response,
                        postingId = id,
                        userEmail = email,
                        postingType = type,
                        origin = "App",
                        options = options,
                        siteSection = channel,
                        level = position,
                        position = section,
                        categoryListing = category,
                        operationType = operationType,
                    )
                    return
                }

                // The three inputs are read again from the layout and trimmed, so the saved email
                // is the same trimmed text that passed validation.
                val responseName = f.binding.findViewById<EditText>(R.id.askUserInfoInputName).text.toString().trim()
                val responseMail = f.binding.findViewById<EditText>(R.id.askUserInfoInputEmail).text.toString().trim()
                val responsePhone = f.binding.findViewById<EditText>(R.id.askUserInfoInputPhone).text.toString().trim()

                // The repository receives the data, and the same trimmed values are mirrored into
                // the process-wide ContactFormState for other code that reads it.
                f.viewModel.contactRepository.saveContactData(responseName, responseMail, responsePhone)

                ContactFormState.name = responseName
                ContactFormState.phone = responsePhone
                ContactFormState.email = responseMail
                // After a successful submit, both check boxes and the three related text views are
                // hidden.
                f.binding.findViewById<CheckBox>(R.id.checkBoxInfo).visibility = CheckBox.GONE
                f.binding.findViewById<CheckBox>(R.id.checkBoxTyC).visibility = CheckBox.GONE
                f.binding.findViewById<TextView>(R.id.TyCTextView).visibility = TextView.GONE
                f.binding.findViewById<TextView>(R.id.infoTextView).visibility = TextView.GONE
                f.binding.findViewById<TextView>(R.id.TyCTextView1).visibility = TextView.GONE

                // trackAndLoadLeads receives the adapter carried in argument together with the
                // view model's current contact options.
                f.trackAndLoadLeads(itemAdapter, f.viewModel.contactOptions())
            }
            1 -> {
                val f = target as LoginDialog

                val email = argument as String

                // The lookup is built on the dialog's repository and that repository's executors.
                // Its result is observed with the dialog's viewLifecycleOwner, and
                // UsernameResultObserver handles the outcome.
                val repository = f.viewModel.repository
                UsernameResource(repository, email, repository.executors).result
                    .observe(f.viewLifecycleOwner, UsernameResultObserver(f))
            }
            2 -> {
                val f = target as ContactFormFragment
                val posting = argument as BSREPosting

                // The lead type written to the Bundle depends only on login state: INFO_LOGGED or
                // INFO_NOT_LOGGED.
                val response = if (f.isLoggedIn()) ContactAction.INFO_LOGGED else ContactAction.INFO_NOT_LOGGED
                val leadType = response.type

                // A null contactInfo or a null options list returns before anything is shown, not
                // even the error toast.
                val options = posting.contactInfo?.options ?: return

                // More than one option opens AskUserInfoFragment with the contact_view_phone title
                // and wires askUserInfoListener. Exactly one option whose first entry is non-empty
                // opens it with a null title and no listener. An empty list, or a first entry that
                // is null or empty, shows the call error toast. For example ["a","b"] takes the
                // first path, ["a"] the second and [""] the toast.
                if (options.size > 1) {
                    val key = posting.postingId
                    val type = f.postingType
                    val position = f.postingPosition
                    val level = f.postingLevel
                    val section = f.siteSection
                    val category = f.categoryListing
                    val operation = f.operationType
                    val title = f.getString(R.string.contact_view_phone)

                    val bundle = Bundle()
                    // Kinds 8 and 9 write these same Bundle keys, so a renamed key must be changed
                    // in all three branches.
                    bundle.putStringArrayList("options", ArrayList(options))
                    bundle.putString("posting_id", key)
                    bundle.putString("posting_type", type)
                    bundle.putString("posting_position", position)
                    bundle.putString("posting_level", level)
                    bundle.putString("site_section", section)
                    bundle.putString("lead_type", leadType)
                    bundle.putString("category_listing", category)
                    bundle.putString("operation_type", operation)
                    bundle.putString("title", title)
                    val fragmentManager = f.parentFragmentManager
                    val listener = f.askUserInfoListener
                    val dialog = AskUserInfoFragment()
                    dialog.arguments = bundle
                    dialog.show(fragmentManager, "dialog")
                    // DialogFragment.show() commits its transaction asynchronously, so the
                    // listener assigned on the next line is already on the instance when the
                    // dialog attaches.
                    dialog.listener = listener
                } else if (!options.firstOrNull().isNullOrEmpty()) {
                    val key = posting.postingId
                    val type = f.postingType
                    val position = f.postingPosition
                    val level = f.postingLevel
                    val section = f.siteSection
                    val category = f.categoryListing
                    val operation = f.operationType

                    val bundle = Bundle()
                    bundle.putStringArrayList("options", ArrayList(options))
                    bundle.putString("posting_id", key)
                    bundle.putString("posting_type", type)
                    bundle.putString("posting_position", position)
                    bundle.putString("posting_level", level)
                    bundle.putString("site_section", section)
                    bundle.putString("lead_type", leadType)
                    bundle.putString("category_listing", category)
                    bundle.putString("operation_type", operation)
                    bundle.putString("title", null)
                    val dialog = AskUserInfoFragment()
                    dialog.arguments = bundle
                    dialog.show(f.parentFragmentManager, "dialog")
                } else {
                    // This branch takes the toast context from the fragment's view, while kinds 8
                    // and 9 use f.context.
                    Toast.makeText(f.view?.context, R.string.call_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val f = target as FeatureListAdapter

                val clickedItem = argument as FilterEvent
                // The cast narrows the event to SelectedFilterEvent so its value can be read. Any
                // other FilterEvent subtype throws ClassCastException here, so the adapter must
                // pass a selected event.
                clickedItem as SelectedFilterEvent

                f.listener.onFeatureClicked(clickedItem.value)
            }
            4 -> {
               val f = target as ListFeaturesFragment

                val categoryId = argument as String

               // The features selected on this screen are merged into the shared search filter
               // under categoryId. A null selection skips the merge but still navigates up.
               val keys = f.viewModel.selectedFeatures.value

               keys?.let {
                   val searchVm = f.filterViewModel
                   searchVm.filterLiveData.value?.let {
                       val newSearch = it.copy(
                           features = it.features + (categoryId to keys),
                       )
                       // The LiveData is reassigned only when the copied filter differs, so
                       // observers are not notified for an unchanged filter. This relies on the
                       // data-class equality that copy implies.
                       if (newSearch != searchVm.filterLiveData.value) {
                           searchVm.filterLiveData.value = newSearch
                       }
                   }
               }

               // Navigation happens on every click, whether or not the filter changed.
               NavHostFragment.findNavController(f).navigateUp()
            }
            5 -> {
                val posting = target as PostingMiniForMap
                val vh = argument as PostingAdapter.PostingViewHolder

                // The section is recorded in the shared FavoritesStore before the toggle.
                FavoritesStore.section = "Favoritos"


                // A posting that is not yet a favorite gets the filled heart and the zoom_in
                // animation immediately, before the toggle request is made.
                val condition = when (posting.isFavorite) {
                    false -> {
                        vh.favoriteButton.setBackgroundResource(com.elriren.realestate.adondevivir.R.drawable.icn_heart_on)
                        AnimationUtils.loadAnimation(vh.itemView.context, com.elriren.realestate.adondevivir.R.anim.zoom_in)
                            .also { vh.favoriteButton.startAnimation(it) }

                        R.drawable.icn_heart_on
                    }
                    true -> {
                        R.drawable.icn_heart_on
                    }
                }
                // A logged-in user toggles through the view holder, which receives the current
                // state and the posting id. Otherwise the posting id is parked in the static
                // PostingAdapter.favoritePostingId, and the login screen opens with the favorites
                // message and an empty success callback.
                if (vh.isLoggedIn) {
                    vh.toggleFavorite(
                        posting.isFavorite,
                        posting.postingId
                    )
                } else {
                    PostingAdapter.favoritePostingId = posting.postingId
                    (vh.activity as? MainActivity)?.openLogin(message = vh.getItemString(com.elriren.realestate.adondevivir.R.string.login_from_favorites), onLoginSuccess = {})
                }

                vh.favoriteButton.setBackgroundResource(
                    when (posting.isFavorite) {
                        false -> {
                            R.drawable.icn_heart_off
                        }

                        true -> {
                            condition
                        }
                    }
                )
            }
            7 -> {
                val f = target as ReportOptionAdapter

                val report = argument as ReportType

                // Only the report's id reaches the adapter's listener.
                f.listenerAdapter.onOptionSelected(report.id)
            }
            // This is the call button in the vertical gallery. It reuses kind 2's Bundle but with
            // CALL lead types, and it opens AskUserInfoFragment for any non-empty options list,
            // always with a null title and no listener.
            8 -> {
                val f = target as VerticalGalleryFragment
                val posting = argument as BSREPosting

                val response = if (f.isLoggedIn()) ContactAction.CALL_LOGGED else ContactAction.CALL_NOT_LOGGED
                val leadType = response.type
                // A null contactInfo or null options returns silently, while an empty list shows
                // call_error_message.
                val options = posting.contactInfo?.options ?: return

                if (options.isNotEmpty()) {
                    val key = posting.postingId
                    val type = f.postingType
                    val position = f.postingPosition
                    val level = f.postingLevel
                    val section = f.siteSection
                    val category = f.categoryListing
                    val operation = f.operationType

                    val bundle = Bundle()
                    bundle.putStringArrayList("options", ArrayList(options))
                    bundle.putString("posting_id", key)
                    bundle.putString("posting_type", type)
                    bundle.putString("posting_position", position)
                    bundle.putString("posting_level", level)
                    bundle.putString("site_section", section)
                    bundle.putString("lead_type", leadType)
                    bundle.putString("category_listing", category)
                    bundle.putString("operation_type", operation)
                    bundle.putString("title", null)
                    val dialog = AskUserInfoFragment()
                    dialog.arguments = bundle
                    dialog.show(f.parentFragmentManager, "dialog")
                } else {
                    Toast.makeText(f.context, R.string.call_error_message, Toast.LENGTH_SHORT).show()
                }

            }
            // This branch matches kind 8 except for the target's fragment type; both send CALL
            // lead types.
            9 -> {
                val f = target as FullScreenSlidePagerFragment
                val posting = argument as BSREPosting

                val response = if (f.isLoggedIn()) ContactAction.CALL_LOGGED else ContactAction.CALL_NOT_LOGGED
                val leadType = response.type
                val options = posting.contactInfo?.options ?: return

                if (options.isNotEmpty()) {
                    val key = posting.postingId
                    val type = f.postingType
                    val position = f.postingPosition
                    val level = f.postingLevel
                    val section = f.siteSection
                    val category = f.categoryListing
                    val operation = f.operationType

                    val bundle = Bundle()
                    bundle.putStringArrayList("options", ArrayList(options))
                    bundle.putString("posting_id", key)
                    bundle.putString("posting_type", type)
                    bundle.putString("posting_position", position)
                    bundle.putString("posting_level", level)
                    bundle.putString("site_section", section)
                    bundle.putString("lead_type", leadType)
                    bundle.putString("category_listing", category)
                    bundle.putString("operation_type", operation)
                    bundle.putString("title", null)
                    val dialog = AskUserInfoFragment()
                    dialog.arguments = bundle
                    dialog.show(f.parentFragmentManager, "dialog")
                } else {
                    Toast.makeText(f.context, R.string.call_error_message, Toast.LENGTH_SHORT).show()
                }

            }
            10 -> {
                val multilead = target as Multilead
                val vh = argument as MultileadRecommendedAdapter.MultileadViewHolder

                // This is the favorite toggle for a multilead card. When a favorite is being
                // added, the heart animation and the FavRecommendedPostingEvent both happen before
                // the login check, so they also run for users who are then sent to login.
                FavoritesStore.section = "Favoritos"


                if (!multilead.isFavorite) {
                    vh.favoriteButton.setBackgroundResource(com.elriren.realestate.adondevivir.R.drawable.icn_heart_on)
                    AnimationUtils.loadAnimation(vh.itemView.context, com.elriren.realestate.adondevivir.R.anim.zoom_in)
                        .also { vh.favoriteButton.startAnimation(it) }

                    // postingPosition is the adapter position as text and is "-1" if the holder is
                    // not bound. operation is null when there is no last search or that search has
                    // no listing type.
                    vh.tracker?.track(
                        FavRecommendedPostingEvent(
                            postingPosition = vh.bindingAdapterPosition.toString(),
                            operation = SearchFilter.lastSearch?.listingType?.let { getSearchTypeValue(it) },
                        )
                    )
                }

                if (vh.isLoggedIn){
                    val isFavorite = multilead.isFavorite

                    // Removing a favorite goes through LikeDialog with like = false, and
                    // FavoriteToggleAction runs on confirm. Adding a favorite calls
                    // setFavorite(id, true) directly.
                    if (isFavorite) {
                        val action = FavoriteToggleAction(vh, multilead)

                        val bundle = Bundle()
                        bundle.putString("posting_id", multilead.postingId)
                        bundle.putBoolean("like", !isFavorite)
                        val fragmentManager = vh.fragmentManager
                        val dialog = LikeDialog()
                        dialog.arguments = bundle
                        dialog.onConfirm = action
                        dialog.show(fragmentManager, "dialog")

                    }else{

                        // SwitchingObserver receives the result of setFavorite. lifecycleOwner
                        // must be non-null at this point, or the !! throws.
                        vh.favoritesViewModel.setFavorite(
                            multilead.postingId,
                            !isFavorite
                        ).observe(vh.lifecycleOwner!!, SwitchingObserver(multilead, vh))

                    }

                } else {
                    (vh.activity as? MainActivity)?.openLogin(message = vh.getItemString(com.elriren.realestate.adondevivir.R.string.login_from_favorites), onLoginSuccess = {})
                }
            }
            // This branch follows the same flow as kind 10 for a Recommendation: immediate
            // animation and tracking on add, LikeDialog with RecommendationFavoriteToggleAction on
            // removal, and login for logged-out users.
            11 -> {
                val recommendation = target as Recommendation
                val vh = argument as RecommendationsAdapter.RecommendationViewHolder

                FavoritesStore.section = "Favoritos"


                if (!recommendation.isFavorite) {
                    vh.favoriteButton.setBackgroundResource(com.elriren.realestate.adondevivir.R.drawable.icn_heart_on)
                    AnimationUtils.loadAnimation(vh.itemView.context, com.elriren.realestate.adondevivir.R.anim.zoom_in)
                        .also { vh.favoriteButton.startAnimation(it) }

                    vh.tracker?.track(
                        FavRecommendedPostingEvent(
                            postingPosition = vh.bindingAdapterPosition.toString()  ,
                            operation = SearchFilter.lastSearch?.listingType?.let { getSearchTypeValue(it) }  ,
                        )
                    )
                }

                if (vh.isLoggedIn){
                    val isFavorite = recommendation.isFavorite

                    if (isFavorite) {
                        val action = RecommendationFavoriteToggleAction(vh, recommendation)

                        val bundle = Bundle()
                        bundle.putString("posting_id", recommendation.postingId)
                        bundle.putBoolean("like", !isFavorite)
                        val fragmentManager = vh.fragmentManager
                        val dialog = LikeDialog()
                        dialog.arguments = bundle
                        dialog.onConfirm = action
                        dialog.show(fragmentManager, "dialog")

                    }else{

                        vh.favoritesViewModel.setFavorite(
                            recommendation.postingId,
                            !isFavorite
                        ).observe(vh.lifecycleOwner!!, SwitchingObserver(recommendation, vh))

                    }

                } else {
                    (vh.activity as? MainActivity)?.openLogin(message = vh.getItemString(com.elriren.realestate.adondevivir.R.string.login_from_favorites), onLoginSuccess = {})
                }
            }
            12 -> {
                val f = target as UnitsAdapter
                val type = argument as DevelopmentUnit2

                // The adapter's callback receives the whole DevelopmentUnit, not an id.
                f.onItemClick.invoke(type)
            }
            13 -> {
                val f = target as PagingAdapter<*, *>
                val listingItem = argument as ListingItem

                // The listener receives the item's value, not the ListingItem wrapper.
                f.listener.onListingSelected(listingItem.value)
            }
            14 -> {
                val f = target as FilterItem
                val filterAdapter = argument as FilterChipAdapter

                val name = f.name
                // Every entry equal to the chip's name is dropped from the shared selectedFilters
                // array, so duplicates all go. A name that is not present leaves the array as it
                // was, and the listener is still notified.
                FilterItemListener.selectedFilters = FilterItemListener.selectedFilters.filterNot { it == name }.toTypedArray()

                filterAdapter.listener.onFilterRemoved(f)
            }
            15 -> {
                val dataItem = target as LocationPresenter
                val vh = argument as LocationAdapter.LocationViewHolder

                // A null expanded flag counts as collapsed, so the first click on such a location
                // expands it.
                val isExpanded = dataItem.location.expanded ?: false

                when (isExpanded) {
                    true -> vh.listener.onCollapse(dataItem.location)
                    false -> vh.listener.onExpand(dataItem.location)
                }
            }
            16 -> {
                val vh = target as LocationAdapter.LocationViewHolder
                val dataItem = argument as LocationAddressMapper

                // This branch always expands, whatever the location's current state.
                vh.listener.onExpand(dataItem.location)
            }
            17 -> {
                val dataItem = target as ItemListPresenter
                val vh = argument as LocationAdapter.LocationViewHolder

                // This branch uses the same toggle rule as kind 15, for an ItemListPresenter: null
                // or false expands, true collapses.
                val isExpanded = dataItem.location.expanded ?: false

                when (isExpanded) {
                    true -> vh.listener.onCollapse(dataItem.location)
                    false -> vh.listener.onExpand(dataItem.location)
                }
            }
            18 -> {
                val f = target as FilterAdapter2
                val chip = argument as FilterChoice

                // The listener receives the chip's value.
                f.listener.onOptionSelected(chip.value)
            }
            19 -> {
                val option = target as OptionItem
                val vh = argument as OptionsAdapter.OptionViewHolder.OptionItemViewHolder

                // A SelectableOption toggles according to its current selection. FilterOption and
                // OptionRow always report a selection, and any other OptionItem is ignored.
                when (option) {
                    is SelectableOption -> {
                        if (option.isSelected()) vh.listener.onOptionDeselected(option.value)
                        else vh.listener.onOptionSelected(option.value)
                    }
                    is FilterOption -> vh.listener.onOptionSelected(option.value)
                    is OptionRow -> vh.listener.onOptionSelected(option.value)
                    else -> {}
                }
            }
            20 -> {
                val f = target as RegisterFragment
                val redirectUrl = argument as String?

                val mainActivity = f.activity as? MainActivity
                if (mainActivity != null) {
                    // Login is finished on the activity only when it is a MainActivity. Navigation
                    // below happens either way.
                    mainActivity.onLoginFinished()
                }

                when {
                    // A redirect that is non-blank and not "onBoarding_successful" goes to
                    // action_listing_to_filter. A null or blank redirect, or that marker, goes to
                    // finish_login. For example "x" goes to the filter, while "  " goes to
                    // finish_login.
                    redirectUrl?.isNotBlank() == true && redirectUrl != "onBoarding_successful"
                    -> NavHostFragment.findNavController(f).navigate(com.elriren.realestate.adondevivir.R.id.action_listing_to_filter, null, null, null)
                    else -> NavHostFragment.findNavController(f).navigate(com.elriren.realestate.adondevivir.R.id.finish_login, null, null, null)
                }
            }
            21 -> {
                val f = target as SuggestedLocationAdapter
                val item = argument as ListItem

                // The listener receives the suggestion's value.
                f.listener.onSuggestionSelected(item.value)
            }
            22 -> {
                val f = target as WelcomeOnboarding
                val crashlytics = argument as CrashReporter

                // This is the next button in onboarding. On any page but the last, it advances the
                // pager by one. On the last page, with pageCount - 1 as the final index, it
                // applies the filter and leaves.
                if (f.binding.viewPager.currentItem == f.pageCount - 1) {
                    val viewModel = f.viewModel
                    // On the last page a null filter makes the click do nothing, so the user stays
                    // there until the view model holds a filter.
                    viewModel.filterLiveData.value?.let { newFilter ->
                        f.saveListingType(newFilter.listingType)
                        val listingViewModel = f.viewModelListing
                        listingViewModel.applyFilter(newFilter)
                        // This writes the string "onBoarding_successful" under
                        // latest_serialized_filter; kind 20 compares redirects against the same
                        // string.
                        f.preferences.edit().putString("latest_serialized_filter", "onBoarding_successful").apply()
                        // Step tracking includes the user name only when the shared
                        // FilterItemListener.userName is non-empty.
                        if (FilterItemListener.userName.isNotEmpty()) {
                            f.trackStepWithName(FilterItemListener.userName, SearchStep.CINCO.value)
                        } else f.trackStep(SearchStep.CINCO.value)
                        // The crash reporter key is set before navigation, so it is in place while
                        // the home transition runs.
                        crashlytics.setCustomKey("Onboarding", SearchStep.CINCO.value)
                        FragmentUtils.navigateSafely(f, ActionOnlyNavDirections(R.id.action_global_to_home))

                    }
                } else f.binding.viewPager.setCurrentItem(f.binding.viewPager.currentItem + 1)
            }
            23 -> {
                val f = target as WelcomeOnboarding
                val stepName = argument as String

                // The skip is tracked before any state changes, with the step name passed in at
                // construction.
                f.analyticsTracker.track(
                    SkippedOnboardingEvent(
                        screenStep = stepName,
                    )
                )
                val viewModel = f.viewModel
                // With no filter yet, the search type defaults to FOR_SALE. If filterLiveData is
                // still null afterwards, the block below does nothing and no navigation happens.
                if (viewModel.filterLiveData.value == null) {
                    val viewModelAddListingViewModel = f.viewModel
                    viewModelAddListingViewModel.updateSearchTypes(ListingType.FOR_SALE)
                }
                val viewModelNewFilter = f.viewModel
                viewModelNewFilter.filterLiveData.value?.let { newFilter ->
                    f.saveListingType(newFilter.listingType)
                    val listingViewModel = f.viewModelListing
                    listingViewModel.applyFilter(newFilter)
                    // This sets the same marker and applies the filter as the last page of kind
                    // 22, but it navigates with SkipOnboardingDirections(false) instead of the
                    // home action.
                    f.preferences.edit().putString("latest_serialized_filter", "onBoarding_successful").apply()
                    FragmentUtils.navigateSafely(f, SkipOnboardingDirections(false))
                }
            }
            24 -> {
                val f = target as FilterPresenter
                val type = argument as ListingType

                // The selected ListingType is passed unchanged to the presenter's listener.
                f.listener.onListingTypeSelected(type)
            }
            25 -> {
                // The casts are the reverse of the other branches: argument holds the adapter and
                // target holds the clicked string.
                val f = argument as ItemAdapter
                val q = target as String

                f.listener.onItemClicked(q)
            }

            else -> {
                // Only kind 26, from the SortPresenter constructor, reaches this case, because
                // every other constructor's kind has its own branch.
                val f = target as SortPresenter
                val sort = argument as PostingSort

                f.listener.onSortSelected(sort.value)
            }
        }
    }
}
