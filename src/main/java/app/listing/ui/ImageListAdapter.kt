/*
 * Shows a list of picture rows, each loading its image from the item's url. Each row also gets a
 * click listener that carries the adapter's id, type and name along with the holder. These three
 * values are set on the adapter, not per item, so they apply to every row bound after they are
 * assigned. Rows bound while the id is null or blank get no listener.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import app.nav.clearImage
import app.nav.loadLogo
import com.elriren.realestate.db.Picture as ImageItem

class ImageListAdapter :
    ListAdapter<ImageItem, ImageListAdapter.ImageViewHolder>(
        ItemDiffCallback<ImageItem>(0)
    ) {

    /**
     * Each of these three shares its backing field with an alias below through property
     * delegation, so writing postingId, postingType or entrySource sets the matching field here.
     */
    var categoryId: String? = null
    var categoryType: String? = null
    var categoryName: String? = null

    // The vertical gallery's names: the posting, its type and the screen it was opened from.
    var postingId by ::categoryId
    var postingType by ::categoryType
    var entrySource by ::categoryName

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById(R.id.img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_vertical_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position).url
        // The mutable properties are copied into locals so that the null-or-blank check below can
        // smart-cast categoryId to String for the listener.
        val categoryId = categoryId
        val categoryName = categoryName
        val categoryType = categoryType
        holder.image.loadLogo(image)
        if (!categoryId.isNullOrBlank()) {
            holder.image.setOnClickListener(
                SlidePagerClickListener(
                    categoryId,
                    categoryType,
                    categoryName,
                    holder
                )
            )
        }
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        // Runs as a row is recycled, before the holder is rebound to another item.
        holder.image.clearImage()
    }
}
