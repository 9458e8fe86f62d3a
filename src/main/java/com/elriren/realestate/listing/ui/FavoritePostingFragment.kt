/*
 * Shows the favorite postings in a list, with an empty state when there are none. onCreateView
 * inflates the binding and wires the back and empty-state buttons. It then reads the posting
 * source from shared preferences, creates the view model and builds the list adapter around it.
 * onViewCreated observes the view model's pages, loading and error values and records this screen
 * as the last listing screen. The view model is therefore created in onCreateView, before both the
 * adapter and the observers use it.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.AnalyticsScreen
import saved.FavoritePostingViewModel
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import app.nav.FragmentUtils
import listing.ListingScreen
import app.listing.ui.FavoriteNavClickListener
import app.listing.ui.FavoritePostingObserver as PostingObserver
import app.listing.ui.PostingListAdapter2 as ViewedListingAdapter
import app.observers.BindingInflater
import app.observers.CredentialsProvider
import analytics.events.AnalyticsTracker
import analytics.events.PostingSource
import analytics.events.SiteSection
import app.databinding.FavoritePostingBinding

class FavoritePostingFragment : BaseFragment(), AnalyticsScreen {

    /**
     * Must be set before onCreateView, where provideViewModel reads it.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory

    lateinit var fbAnalytics : AnalyticsTracker
    lateinit var credentialsProvider : CredentialsProvider
    /**
     * Must be set before onCreateView, which reads the posting source from it.
     */
    lateinit var sharedPreferences : SharedPreferences

    lateinit var binding : FavoritePostingBinding
    lateinit var viewModel: FavoritePostingViewModel
    lateinit var adapter: ViewedListingAdapter
    /**
     * Null until onCreateView; then the stored Source value, or the APP source type when none is
     * stored.
     */
    var source: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            BindingInflater.inflate(
                inflater,
                "inflater",
                inflater,
                R.layout.fragment_favorite_postings,
                container,
                false,
                "inflate(inflater, R.layo\u2026stings, container, false)"
            ) as FavoritePostingBinding

        // The codes keep the two buttons apart for FavoriteNavClickListener: 0 for back, 1 for the
        // empty state's button.
        binding.backButton.setOnClickListener(FavoriteNavClickListener(this, DEFAULT_INT))

        binding.emptyState.emptyImage.setImageResource(R.drawable.icn_guardado_empty_fav)
        binding.emptyState.titleText.setText(R.string.favorites_title)
        binding.emptyState.subtitleText.setText(R.string.favorites_subtitle)
        binding.emptyState.listingButton.setOnClickListener(
            FavoriteNavClickListener(this, 1)
        )

        // Read each time the view is created, so a later change to Source reaches only the next
        // adapter.
        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)

        // Created here rather than in onViewCreated because the adapter below needs both it and
        // its details.
        viewModel = provideViewModel(viewModelStore, FavoritePostingViewModel::class.java)
        // The login state and the user id are passed as values read at this moment, once for each
        // view.
        adapter =
            ViewedListingAdapter(
                parentFragmentManager,
                fbAnalytics,
                null,
                false,
                false,
                false,
                FragmentUtils.isLoggedIn(this),
                credentialsProvider.userId,
                SiteSection.FAVORITE.siteSection,
                source,
                null,
                viewModel.details,
                viewModel,
                this.viewLifecycleOwner,
                activity
            )
        binding.recyclerFavorites.adapter = adapter
        return (binding as ViewDataBinding).root
    }

    // Looks the view model up in the store under the default key, creating it with the factory when missing
    private fun <T : ViewModel> provideViewModel(store: ViewModelStore, modelClass: Class<T>): T {
        val factory = viewModelFactory
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // Uses the same key format as ViewModelProvider's default, so a plain get(modelClass) on
        // this store returns the same instance.
        return ViewModelProvider(store, factory).get(key, modelClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The codes 0, 1 and 2 tell PostingObserver which value it receives: pages, loading or
        // error. Each observer is bound to the view lifecycle, so it stops when the view is
        // destroyed and is added again for a new view.
        viewModel.uiState.pages.observe(
            this.viewLifecycleOwner,
            PostingObserver(this, 0)
        )
        viewModel.uiState.loading.observe(
            this.viewLifecycleOwner,
            PostingObserver(this, 1)
        )
        viewModel.uiState.error.observe(
            this.viewLifecycleOwner,
            PostingObserver(this, 2)
        )
        // apply writes to disk asynchronously, so the stored id may not be saved yet when this
        // method returns.
        sharedPreferences.edit().putInt(
            "last_listing_screen",
            ListingScreen.FAVORITES.id
        ).apply()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
