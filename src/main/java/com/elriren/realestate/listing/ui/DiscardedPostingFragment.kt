/*
 * Shows a paged list of discarded postings, with a placeholder for the empty or failed case.
 * onCreateView must run first, because it inflates the binding and builds the view model and
 * adapter that onViewCreated uses. onViewCreated then starts two coroutines in the view's
 * lifecycle scope. One maps the adapter's load states to the loading indicator and placeholder
 * visibility. The other feeds the view model's paging data into the adapter and falls back to the
 * placeholder and an error message on failure.
 */
package com.elriren.realestate.listing.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import analytics.events.AnalyticsTracker as FbAnalytics
import analytics.events.DiscardedPropertiesEvent
import analytics.events.PostingSource
import app.discarded.DiscardedPostingAdapter
import discarded.DiscardedPostingsViewModel
import app.databinding.AreaDrawFragment
import app.di.AnalyticsScreen
import app.observers.CredentialsProvider
import listing.ListingScreen
import app.nav.showLoading
import app.nav.showMessage
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiscardedPostingFragment : BaseFragment(), AnalyticsScreen {

    /**
     * These three are assigned in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DiscardedPostingAdapter
    private lateinit var binding: AreaDrawFragment
    private lateinit var viewModel: DiscardedPostingsViewModel
    /**
     * Read from preferences in onCreateView and handed to the adapter.
     */
    private var source: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAnalytics: FbAnalytics

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var credentialsProvider: CredentialsProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fbAnalytics.logEvent(DiscardedPropertiesEvent("Ocultos"))

        // Collection stops when the view is destroyed, and collectLatest drops a stale load state
        // as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                showLoading(loadStates.refresh is LoadState.Loading)
                // Empty state once loading finished without any items
                if (loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0) {
                    binding.recyclerView.visibility = View.GONE
                    binding.lnlErrorFilter.root.visibility = View.VISIBLE
                } else {
                    binding.lnlErrorFilter.root.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // submitData suspends while a PagingData is in use, so collectLatest cancels it
                // when the view model emits a new one.
                viewModel.errorItem.collectLatest { error ->
                    adapter.submitData(error)
                }
            } catch (e: Exception) {
                showLoading(false)
                // Rethrowing keeps a normal scope cancellation, such as view teardown, from being
                // shown as an error.
                if (e is CancellationException) throw e
                binding.recyclerView.visibility = View.GONE
                binding.lnlErrorFilter.root.visibility = View.VISIBLE
                showMessage(getString(R.string.error_message), 1)
            }
        }

        // Records the hidden screen as the last listing screen shown; apply writes asynchronously.
        sharedPreferences
            .edit()
            .putInt("last_listing_screen", ListingScreen.HIDDEN.id)
            .apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hidden_posting, container, false)

        binding.icBack.setOnClickListener { activity?.onBackPressed() }
        binding.lnlErrorFilter.emptyImage.setImageResource(R.drawable.ic_hidden_empty)
        binding.lnlErrorFilter.titleText.setText(R.string.hidden_title)
        binding.lnlErrorFilter.subtitleText.setText(R.string.hidden_subtitle)
        // retry only re-attempts loads that failed, and the list then jumps back to position zero.
        binding.lnlErrorFilter.listingButton.setOnClickListener {
            adapter.retry()
            binding.recyclerView.scrollToPosition(DEFAULT_INDEX)
        }

        // Falls back to the APP source type when no "Source" value is stored.
        source = sharedPreferences.getString("Source", PostingSource.APP.sourceType)

        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[DiscardedPostingsViewModel::class.java]
        adapter = DiscardedPostingAdapter(
            discardedViewModel = viewModel,
            parentFragmentManager = parentFragmentManager,
            listener = fbAnalytics,
            screenName = credentialsProvider.preferences.getString("user_access_token", null),
            source
        )
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
