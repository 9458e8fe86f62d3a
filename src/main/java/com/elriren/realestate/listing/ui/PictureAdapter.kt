/*
 * Shows the photos of a posting in a RecyclerView and logs analytics events as rows are bound. The
 * caller gives it a list of Picture objects and six shared strings through submitPictures. Those
 * strings are stored in fields and passed, unchanged, to every row's click listener. The enum
 * passed to the constructor chooses two things: which events onBindViewHolder logs, and which
 * click listener PictureViewHolder attaches. Each row shows its own picture URL, but all rows
 * share the same click data.
 */
package com.elriren.realestate.listing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.events.AnalyticsTracker
import analytics.events.ListingActionEvent
import analytics.events.PostingMediaEvent
import analytics.events.PostingPhotoEvent
import analytics.events.SeenLastPhotoEvent
import app.discarded.PictureListClickListener
import app.listing.ui.FeatureDiffCallback
import app.listing.ui.PostingGalleryClickListener
import app.nav.loadLogo
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Picture

class PictureAdapter(private val type: ListingType, private val listener: AnalyticsTracker?) :
    ListAdapter<Picture, PictureAdapter.PictureViewHolder>(
        FeatureDiffCallback(0)
    ) {

    /**
     * These six strings are shared by every row, not stored per picture. Rows already bound keep
     * the listener built from the older values until they are bound again.
     */
    private var pictureUrl: String? = null
    private var pictureTitle: String? = null
    private var pictureTag: String? = null
    private var pictureType: String? = null
    private var pictureSource: String? = null
    private var pictureCaption: String? = null

    /**
     * Holds the size of the last non-null list passed to submitPictures. It is used only to find
     * the last position when logging.
     */
    private var itemCount: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_image, parent, false)
        return PictureViewHolder(view, type)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {

        // The events fire on every bind, so scrolling a row out of view and back logs them again.
        // Example with itemCount 4: positions 1 to 3 each log the first event, and position 3 also
        // logs the last-photo event. With a single picture, position 0 logs only the last-photo
        // event.
        when (type) {
            ListingType.POSTING_LIST -> {
                if (listener != null && position > 0)
                    listener.logEvent(ListingActionEvent(3))
                if (position == itemCount - 1)
                    listener?.logEvent(SeenLastPhotoEvent())
            }
            ListingType.POSTING_DETAIL -> {
                if (listener != null && position > 0)
                    listener.logEvent(PostingMediaEvent(3))
                if (position == itemCount - 1)
                    listener?.logEvent(PostingPhotoEvent(0))
            }
        }

        val picture = getItem(position)
        holder.bind(
            picture,
            pictureUrl,
            pictureTitle,
            pictureTag,
            pictureType,
            pictureSource,
            pictureCaption
        )
    }

    fun submitPictures(
        pics: List<Picture>?,
        pictureUrl: String?,
        pictureTitle: String?,
        pictureTag: String?,
        pictureType: String?,
        pictureSource: String?,
        pictureCaption: String?
    ) {
        this.pictureUrl = pictureUrl
        this.pictureTitle = pictureTitle
        this.pictureTag = pictureTag
        this.pictureType = pictureType
        this.pictureSource = pictureSource
        this.pictureCaption = pictureCaption
        // A null list leaves itemCount at its earlier value while submitList(null) clears the
        // rows.
        if (pics != null)
            itemCount = pics.size
        // The fields are assigned before submitList, so the binds started by the new list read the
        // new values.
        submitList(pics)
    }

    class PictureViewHolder(
        view: View,
        private val type: ListingType,
        analytics: AnalyticsTracker? = null
    ) : RecyclerView.ViewHolder(view) {

        private val image: ImageView = view.findViewById(R.id.img)

        companion object {
            const val PAGE_INDEX = 0
        }

        fun bind(
            picture: Picture,
            pictureUrl: String?,
            pictureTitle: String?,
            pictureTag: String?,
            pictureType: String?,
            pictureSource: String?,
            pictureCaption: String?
        ) {
            image.loadLogo(picture.url)
            // The when covers both enum values, so it is exhaustive without an else branch. Only
            // the POSTING_LIST listener also receives this holder.
            return when (type) {
                ListingType.POSTING_LIST -> image.setOnClickListener(
                    PictureListClickListener(pictureUrl, this, pictureTitle, pictureTag, pictureType, pictureSource, pictureCaption)
                )
                ListingType.POSTING_DETAIL -> image.setOnClickListener(
                    PostingGalleryClickListener(pictureUrl, pictureTitle, pictureTag, pictureType, pictureSource, pictureCaption)
                )
            }
        }
    }

    enum class ListingType {
        POSTING_DETAIL,
        POSTING_LIST
    }
}
