package app.discarded

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.nav.loadLogo
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.discarded.vo.Picture

/**
 * The photo strip of a hidden posting's card. The card sets the posting's id and analytics values
 * before it submits the photos to pictureItems; a tap on a photo opens the posting.
 */
class PictureAdapter : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

    var postingId = ""
    var statusText = ""
    var position = ""
    var areaText = ""
    var contactType = ""
    var dateText = ""

    val pictureItems = AsyncListDiffer(this, PictureDiffCallback())

    override fun getItemCount(): Int = pictureItems.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder =
        PictureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_image, parent, false))

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.image.loadLogo(pictureItems.currentList[position].a())
        holder.image.setOnClickListener(
            PictureListClickListener(postingId, holder, statusText, this.position, areaText, contactType, dateText)
        )
    }

    class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img)
    }
}
