/*
 * Shows a posting's videos in a horizontal pager that snaps one item at a time, with a text
 * indicator of the current page. The view and adapter are built in onCreateView, which runs before
 * onActivityCreated, so the adapter exists by the time the shared view model's video list is
 * observed. The indicator's total comes from itemCount.
 */
package app.posting2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.elriren.realestate.adondevivir.R
import app.di.AnalyticsScreen
import app.nav.setOnScrollIdleListener
import javax.inject.Inject
import app.listing.ui.VideoAdapter
import app.observers.ObserverDispatcher
import viewmodels.PostingViewModel

class PostingVideosFragment : BaseFragment(), AnalyticsScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var adapter: VideoAdapter
    var itemCount = 0
    /**
     * Delegates to itemCount, so both names read and write the same value.
     */
    var videoCount by ::itemCount

    lateinit var textViewPageIndicator: TextView
    private lateinit var pageSnapHelper: PagerSnapHelper

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment shares the view model instance with other
        // fragments of that activity.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java)
        viewModel.videos?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_posting_videos, container, false).also {
            textViewPageIndicator = it.findViewById(R.id.txt_page_indicator)

            it.findViewById<RecyclerView>(R.id.recycler_view).apply {
                this@PostingVideosFragment.adapter = VideoAdapter(this@PostingVideosFragment.lifecycle)

                pageSnapHelper = PagerSnapHelper()

                setAdapter(this@PostingVideosFragment.adapter)
                // PagerSnapHelper refuses to attach when a fling listener is already set, so it is
                // cleared first.
                onFlingListener = null
                pageSnapHelper.attachToRecyclerView(this)

                setOnScrollIdleListener {
                    val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()


                    // Once scrolling stops, shows the first visible position one-based, e.g.
                    // position 2 with itemCount 5 gives 3/5; with no visible position it falls
                    // back to 1/5.
                    textViewPageIndicator.text = if (position == RecyclerView.NO_POSITION) {
                        "${DEFAULT_PAGE_INDEX + 1}/$itemCount"
                    } else {
                        "${position + 1}/$itemCount"
                    }
                }
            }
        }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}

typealias VideosFragment = PostingVideosFragment
