/*
 * Shows a web page inside the posting detail, creating a JavaScript-enabled web view and feeding
 * it from the posting that the activity-scoped view model holds. The web view is built in
 * onCreateView, before onActivityCreated starts observing, and changes to the posting reach
 * ObserverDispatcher for as long as the fragment's view lives.
 */
package app.posting2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.di.AnalyticsScreen
import app.observers.ObserverDispatcher
import base.BaseFragment
import viewmodels.PostingViewModel
import javax.inject.Inject

/** The 360 tour tab of the detail: the posting's first video of type "4" in a web view. */
class VideoWebFragment : BaseFragment(), AnalyticsScreen {

    /**
     * Must be injected before onActivityCreated, which builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var webview: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webview = WebView(requireContext())
        webview.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps page loads inside this web view.
        webview.webViewClient = WebViewClient()
        return webview
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so it is the same view model instance the activity's other
        // fragments get.
        ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
            .posting.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }
}

/**
 * The name GalleryFragment refers to this same class.
 */
typealias GalleryFragment = VideoWebFragment
