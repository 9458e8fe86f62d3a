/*
 * Shows a posting's floor plan: it inflates the floor-plan layout, keeps its image view, and once
 * the activity exists observes the activity-scoped PostingViewModel posting through an
 * ObserverDispatcher bound to this fragment. viewModelFactory must be set before
 * onActivityCreated, and floorPlanImage exists only after onCreateView.
 */
package app.posting2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.di.AnalyticsScreen
import app.observers.ObserverDispatcher
import com.elriren.realestate.adondevivir.R
import base.BaseFragment
import viewmodels.PostingViewModel

class FloorPlanFragment : BaseFragment(), AnalyticsScreen {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var floorPlanImage: ImageView
    val imageView: ImageView get() = floorPlanImage
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity shares the view model with other fragments of the same
        // activity, and viewLifecycleOwner drops the observer when the view is destroyed; a null
        // posting means nothing is observed.
        ViewModelProvider(requireActivity(), viewModelFactory).get(PostingViewModel::class.java).posting?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_posting_floor_plan, container, false).also {
                floorPlanImage = it.findViewById(R.id.image_view)
            }


}

/**
 * PictureFragment names the same class, not a subclass.
 */
typealias PictureFragment = FloorPlanFragment
