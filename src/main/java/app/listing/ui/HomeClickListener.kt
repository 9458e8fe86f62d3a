/*
 * Handles clicks on the home listing screen, with the branch picked by the action code given at
 * construction. Most branches log an analytics event and then navigate to alerts, filters or
 * location, open the sort dialog, or change state held by the fragment's view models. Creating an
 * alert observes the stored alerts through a OneTimeObserver wrapper. Drawing on the map turns the
 * current polygon into the search's polygon filter and hides the apply and alert buttons.
 */
package app.listing.ui

import analytics.events.*
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.nav.OneTimeObserver
import app.search.PolygonFilter
import analytics.AnalyticsKeys
import app.tracking.ListingFlags
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.listing.ui.HomeFragment
import dialogs.SortDialogFragment

class HomeClickListener(private val fragment: HomeFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            CREATE_ALERT -> {
                fragment.fbAnalytics.logEvent(CreateAlertEvent(ScreenSource.LISTADO, AlertIntent.CREADO))
                val alerts = fragment.viewModel.alertRepository.database.alertDao().getAlerts()
                val observer = AlertCreatedObserver(fragment, 3)
                // AlertCreatedObserver is built with kind 3 and wrapped together with the LiveData
                // it watches, and the observation is bound to the fragment's lifecycle, so
                // delivery stops once the fragment is destroyed.
                alerts.observe(fragment, OneTimeObserver(observer, alerts))
            }
            EDIT_ALERT -> {
                fragment.fbAnalytics.logEvent(CreateAlertEvent(ScreenSource.LISTADO, AlertIntent.EDITADO))
                NavHostFragment.findNavController(fragment).navigate(R.id.to_alerts_fragment, null, null, null)
            }
            DRAW_MAP_ON_CLICK -> {
                fragment.fbAnalytics.logEvent(DrawMapEvent())
                // With no polygon value, only the analytics event happens. Otherwise `it` is read
                // before clearLastPolygon runs, so the filter gets the polygon as it stood at the
                // click.
                fragment.mapListingsViewModel.polygons.value?.let {
                    fragment.buttonApply.visibility = View.INVISIBLE
                    fragment.buttonAlert.visibility = View.GONE
                    fragment.buttonAlertEdit.visibility = View.GONE
                    fragment.mapListingsViewModel.clearLastPolygon()
                    fragment.viewModel.setPolygonFilter(PolygonFilter(it))
                    fragment.mapListingsViewModel.isCleared = true
                }
            }
            FILTER_BY_ORDER -> {
                fragment.fbAnalytics.logEvent(FilterContentEvent("Ordenar"))

                SortDialogFragment().show(fragment.parentFragmentManager, "sort_dialog")
            }
            FILTER_BY_PARAMS -> {
                // These writes go to shared global objects and outlive this click; the region
                // branch below sets the same listing flag.
                ListingFlags.openedFromListing = true
                fragment.fbAnalytics.logEvent(FiltersClickEvent())
                fragment.fbAnalytics.logEvent(FilterContentEvent("Filtrar"))
                AnalyticsKeys.source = "Filtrar"
                AnalyticsKeys.source_screen = ScreenSource.LISTADO.value
                // This looks up the controller from the clicked view, whereas the other branches
                // find it from the fragment.
                Navigation.findNavController(v).navigate(R.id.action_listing_to_filter, null, null, null)
            }
            FILTER_BY_REGION -> {
                AnalyticsKeys.source_screen = ScreenSource.LISTADO.value
                ListingFlags.openedFromListing = true
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_location_fragment, null, null, null)
                // Here the event is logged after navigating, whereas the other branches log before
                // acting.
                fragment.fbAnalytics.logEvent(SearchBoxEvent())
            }
            // Any other action opens the sort dialog without tracking
            else -> {
                SortDialogFragment().show(fragment.parentFragmentManager, "sort_dialog")
            }
        }
    }

    /**
     * Codes 0 to 5 have branches, and any other value reaches the untracked sort-dialog fallback.
     */
    companion object {
        private const val CREATE_ALERT = 0
        private const val EDIT_ALERT = 1
        private const val DRAW_MAP_ON_CLICK = 2
        private const val FILTER_BY_ORDER = 3
        private const val FILTER_BY_PARAMS = 4
        private const val FILTER_BY_REGION = 5
    }
}
