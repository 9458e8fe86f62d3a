/*
 * DiffUtil item callback that reports every old and new picture pair as different items, so each
 * update replaces every picture.
 */
package app.discarded

import androidx.recyclerview.widget.DiffUtil
import com.elriren.realestate.discarded.vo.Picture

class PictureDiffCallback : DiffUtil.ItemCallback<Picture>() {
    override fun areContentsTheSame(oldItem: Picture, newItem: Picture): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: Picture, newItem: Picture): Boolean {

        return false
    }

}
