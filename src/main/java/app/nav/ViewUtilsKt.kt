/*
 * Shared UI helpers for a listings app, all top-level functions plus one normalizer object. They
 * cover navigation and screen history, analytics labels derived from listing data, Glide image
 * loading, view visibility and listener setup, text formatting, LiveData shortcuts, and the
 * sign-in and badge checks. Some of them read or write process-wide state: logoUrl, ScreenHistory,
 * AppState and LoginState. The JvmName wrappers near the end give Java callers names that do not
 * collide with the extension functions.
 */
package app.nav

import analytics.events.PostingKind
import analytics.events.PostingLevel
import analytics.events.PropertyOperation
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.Annotation
import android.text.Editable
import android.text.SpannableString
import android.text.SpannedString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.auth0.android.jwt.JWT
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.common.vo.ListingType
import com.elriren.realestate.common.vo.PriceOperationTypes
import com.elriren.realestate.common.vo.PublicationArea
import com.elriren.realestate.common.vo.PublicationAreaType
import java.text.NumberFormat
import java.text.Normalizer
import lb.LoginState

import listing.AppState
import listing.ListingScreen
import listing.ScreenHistory
import app.search.SearchFilter

@JvmField
var logoUrl: String? = null

/**
 * Ids that match no known screen fall back to the home action.
 */
fun navigateToSection(screenId: Int, fragment: Fragment) {
    when (screenId) {
        ListingScreen.HOME.id -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_home, null, null, null)
        ListingScreen.FAVORITES.id -> NavHostFragment.findNavController(fragment).navigate(R.id.to_favorities_listing_fragment, null, null, null)
        ListingScreen.CONTACTED.id -> NavHostFragment.findNavController(fragment).navigate(R.id.to_contacted_listing_fragment, null, null, null)
        ListingScreen.VIEWED.id -> NavHostFragment.findNavController(fragment).navigate(R.id.to_viewed_listing_fragment, null, null, null)
        ListingScreen.HIDDEN.id -> NavHostFragment.findNavController(fragment).navigate(R.id.to_hidden_posting_fragment, null, null, null)
        ListingScreen.FEED.id -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_feed, null, null, null)
        else -> NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_home, null, null, null)
    }
}


/**
 * Cancels any Glide load still pending for this view and frees its image, so a recycled view does
 * not show a stale picture.
 */
fun ImageView.clearImage() {
    Glide.with(this.context).clear(this)
}

/**
 * When the parsed token has no "user_id" entry, the claim is an empty one whose value is null.
 */
fun getUserIdFromToken(token: String) = JWT(token)
    .getClaim("user_id").asString()

/**
 * Returns a string corresponding to the operation type given a list of PriceOperationTypes
 * @return String
 */
fun getOperationType(priceOperationTypes: MutableList<PriceOperationTypes>?): String {
    // Only the first entry's operation id is read. A null list, an empty list or a null id all
    // give SALE; for example, a first entry with id "4" gives TEMPORAL.
    return when (priceOperationTypes?.getOrNull(0)?.operationType?.id) {
        "2" -> {
            PropertyOperation.RENT.type
        }
        "3" -> {
            PropertyOperation.DEVELOPMENT.type
        }
        "4" -> {
            PropertyOperation.TEMPORAL.type
        }
        "5" -> {
            PropertyOperation.TRASPASO.type
        }
        "6" -> {
            PropertyOperation.AUCTION.type
        }
        else -> {
            PropertyOperation.SALE.type
        }
    }
}

/**
 * Returns a string corresponding to the posting type given the PublicationAreaTypes associated with it
 * @return String
 */
fun getPostingType(publicationSubtype: String?, publicationAreas: MutableList<PublicationArea>?): String {
    // A DEVELOPMENT subtype is checked only for an EXCLUSIVE area. Any other subtype is checked
    // for SUPERHIGHLIGHTED before HIGHLIGHTED, so a list holding both gives
    // SUPERHIGHLIGHTED_CLASSIFIED. Area types are compared by enum name, and a null list takes the
    // last fallback in each branch.
    return if (publicationSubtype == "DEVELOPMENT") {
        val publicationArea = publicationAreas?.firstOrNull { it.type == PublicationAreaType.EXCLUSIVE.name }
        if (publicationArea != null) {
            PostingKind.EXCLUSIVE_DEVELOPMENT.postingType
        }else {
            PostingKind.SUPERHIGHLIGHTED_DEVELOPMENT.postingType
        }
    } else {
        val publicationArea = publicationAreas?.firstOrNull { it.type == PublicationAreaType.SUPERHIGHLIGHTED.name }
        if (publicationArea != null) {
            PostingKind.SUPERHIGHLIGHTED_CLASSIFIED.postingType
        } else {
            val publicationArea = publicationAreas?.firstOrNull { it.type == PublicationAreaType.HIGHLIGHTED.name }
            if (publicationArea != null) {
                PostingKind.HIGHLIGHTED_CLASSIFIED.postingType
            } else {
                PostingKind.CLASSIFIED.postingType
            }
        }
    }
}


/** Load a remote logo image asynchronously into this view as an icon.
 *  Also sets the view as visible
 */
fun ImageView.loadLogo(logoString: String?) {
    var logo = logoString
    // The shared logoUrl is overwritten on every call, before the empty-string fallback below
    // replaces it.
    logoUrl = logo

    var src = this;
    if (logo.isNullOrEmpty())
        logoUrl = context.getString(R.string.logo_standar)
    var imageView = src;

    src.visibility = View.VISIBLE
    // The request cross-fades in the image, shows the placeholder while loading and the standard
    // logo on error, and fits the image inside the view. It decodes as RGB_565, which uses less
    // memory than ARGB_8888 but has no alpha.
    val request = Glide.with(context).`as`(Drawable::class.java)
        .load(logoUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
    val transformed = request
        .placeholder(R.drawable.placeholder)
        .error(R.mipmap.ic_logo_standar)
        .centerInside()
    transformed
        .apply(RequestOptions()
                .placeholder(R.drawable.placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
        )
        .into(imageView);
}

/**
 * A thin wrapper over Transformations.map; body runs only while the result has an active observer.
 */
fun <X, Y> LiveData<X>.mapLiveData(body: (X) -> Y): LiveData<Y> = Transformations.map(this, body)

/**
 * The order matters: the current id must be copied into lastScreenId before it is replaced.
 * Calling this twice with the same id leaves both fields equal.
 */
fun updateHistory(screenId: Int) {
    ScreenHistory.lastScreenId = ScreenHistory.actualScreenId
    ScreenHistory.actualScreenId = screenId
}

fun TextView.setAnnotatedText(@StringRes resId: Int) {
    // The resource must contain markup such as annotations, or getText returns a plain String and
    // this cast throws.
    val text = context.getText(resId) as SpannedString
    val spannable = SpannableString(text)

    text.getSpans(0, text.length, Annotation::class.java)
            .forEach { annotation ->
                if (annotation.key == "color") {
                    // Each "color" annotation is mapped to a color resource, and values not listed
                    // here are skipped. The span reuses the annotation's start and end in the
                    // source text, which match the copy's positions.
                    val color = when(annotation.value) {
                        "colorPrimaryDark" -> R.color.blue_3A61EA
                        "colorBlack" -> R.color.black
                        "colorBlue1ea7dd" -> R.color.blue_1ea7dd
                        else -> null
                    }
                    color?.let {
                        spannable.setSpan(ForegroundColorSpan(context.getColor(color)), text.getSpanStart(annotation), text.getSpanEnd(annotation), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

            }
    this.text = spannable
}

fun RecyclerView.setOnScrollIdleListener(listener: () -> Unit) {
    // This removes every scroll listener already attached, not just ones added here, so the
    // RecyclerView ends up with only this idle listener.
    clearOnScrollListeners()

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                listener()
            }
        }
    })
}

/** Returns the basic filters that are not applied yet and updates the filter state flags. */
fun getFilterFields(f: SearchFilter): Array<String>  {
    // Starts from the four basic filter labels and removes each one reported as active. Active
    // labels {"Precio","Ubicacion"} leave ["TipoDeOperacion","TipoDePropiedad"] and set
    // allFiltersSelected to false. filtersSelectedOnce is only ever set to true here, never reset.
    var arrayList: Array<String> =  arrayOf("Precio","TipoDeOperacion","TipoDePropiedad","Ubicacion")
    val filterMap = f.getActiveFilterLabels();
    for (filterField in filterMap) {
        if (arrayList.contains(filterField))
            arrayList = arrayList.filter{text -> text != filterField  }.toTypedArray()
    }
    if (arrayList.isEmpty()) {
        AppState.allFiltersSelected = true
        AppState.filtersPending = false
        AppState.filtersSelectedOnce = true
    }  else {
        AppState.allFiltersSelected = false
        AppState.filtersPending = false
    }
    return (arrayList);
}

/**
 * Each call adds another listener rather than replacing one. Reselection and unselection are
 * ignored.
 */
fun TabLayout.setOnTabSelectedListener(listener: (TabLayout.Tab) -> Unit) {
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabSelected(tab: TabLayout.Tab) = listener(tab)
    }
    addOnTabSelectedListener(tabListener)
}


fun View.setVisible(isVisible: Boolean) {
   visibility = if(isVisible) View.VISIBLE else View.GONE
}

/**
 * Whitespace-only strings count as blank, so "  " returns null without running block.
 */
inline fun <R> String.takeIfNotBlank(block: (String) -> R): R? {
    return if (isBlank()) null else block(this)
}

/**
 * The callback fires after every edit with the whole current text. Repeated calls stack up more
 * watchers.
 */
fun EditText.setOnTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun Int.formatNumber(): String {
    val currencyFormat: NumberFormat = NumberFormat.getInstance()
    // The grouping separator depends on the default locale. Where it is ".", 1234567 formats as
    // "1.234.567" and becomes "1,234,567"; where it is already ",", the text is left unchanged.
    return currencyFormat.format(this).replace(".", ",")
}
fun Boolean?.getPostingLevel2(): String {
    // Both null and false give NA.
    val level = if (this == true) PostingLevel.PREMIERE else PostingLevel.NA
    return level.postingLevel
}

fun RecyclerView.ViewHolder.getItemString(@StringRes resId: Int) = itemView.context.getString(resId)

fun Fragment.hasTelephony(): Boolean {
    // requireContext throws if the fragment is not attached. The device counts as a phone if it
    // reports either GSM or CDMA telephony.
    var packageManager = this.requireContext().getPackageManager()
    return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM) || packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)
}

/**
 * The getter always returns true.
 */
val Has_Adv: Boolean
    get() = true


fun getSearchTypeValue(searchType: ListingType): String {
    // This mirrors the id mapping in getOperationType. Any listing type not named here falls back
    // to SALE.
    return when (searchType) {
        ListingType.FOR_RENT -> PropertyOperation.RENT.type
        ListingType.DEVELOPMENT -> PropertyOperation.DEVELOPMENT.type
        ListingType.TRASPASO -> PropertyOperation.TRASPASO.type
        ListingType.TEMPORARY -> PropertyOperation.TEMPORAL.type
        ListingType.AUCTION_BR -> PropertyOperation.AUCTION.type

        else -> PropertyOperation.SALE.type
    }
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

fun TextView.setSpannableOrHide(text: SpannableString?) {
    // On null or empty input the view is hidden, and the text it showed before is left in place.
    if (text != null && !text.isNullOrEmpty()) {
        this.text = text
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun TextView.setTextOrHide(text: String?) {
    if (text != null && !text.isNullOrEmpty()) {
        this.text = text
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Unlike setTextOrHide, INVISIBLE keeps the view's space in the layout.
 */
fun TextView.setTextOrInvisible(text: String?) {
    if (text != null && !text.isNullOrEmpty()) {
        this.text = text
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // Equality is checked with equals, so observers are not notified when an equal value is set
    // again. Because it uses setValue, this must run on the main thread.
    if (this.value != value) {
        this.value = value

    }
}

fun TextInputLayout.setErrorRes(@StringRes stringRes: Int?) {
    // A null resource clears the message and turns the error display off.
    if (stringRes != null) {
        error = context.getString(stringRes)
        isErrorEnabled = true
    } else {
        error = ""
        isErrorEnabled = false
    }
}

/**
 * The result follows only the LiveData most recently returned by body, dropping the previous
 * source on each change.
 */
fun <X, Y> LiveData<X>.switchMapLiveData(body: (X) -> LiveData<Y>): LiveData<Y> = Transformations.switchMap(this, body)

/** Whether someone is signed in: the session of the process, which login and logout set. */
fun Fragment.isLoggedIn(): Boolean = LoginState.isLoggedIn

/**
 * The extension and this plain function would have the same JVM signature, so the explicit name
 * keeps them apart.
 */
@JvmName("setViewVisible")
fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

@JvmName("setRecyclerOnScrollIdleListener")
fun setOnScrollIdleListener(recyclerView: RecyclerView, listener: () -> Unit) =
    recyclerView.setOnScrollIdleListener(listener)

@JvmName("setTabsOnTabSelectedListener")
fun setOnTabSelectedListener(tabLayout: TabLayout, listener: (TabLayout.Tab) -> Unit) =
    tabLayout.setOnTabSelectedListener(listener)

/**
 * Gives Java callers a distinct name alongside the plain function of the same name.
 */
@JvmName("searchTypeValueOf")
fun ListingType.getSearchTypeValue(): String = getSearchTypeValue(this)


/** Text compared without accents: "Peñalolén" and "penalolen" match ignoring case. */
object StringNormalizer {
    // NFD splits accented letters into a base letter plus combining marks, and removing \p{Mn}
    // drops the marks. "Peñalolén" becomes "Penalolen"; the case is unchanged.
    fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
}

/** The badge is shown only while someone is signed in. */
fun Fragment.canAttach(): Boolean = isAdded && isLoggedIn()

/** Shows count on the activity tab of the bottom bar; no count hides the badge. */
fun Fragment.showBadge(bottomBar: BottomNavigationView, count: Int, context: Context) {
    // getOrCreateBadge reuses the badge if one already exists. The number is stored even when it
    // is hidden, and zero or a negative count hides it.
    val badge = bottomBar.getOrCreateBadge(R.id.bottom_bar_activity)
    badge.backgroundColor = context.getColor(R.color.orange_F55200)
    badge.number = count
    badge.isVisible = count > 0
}
