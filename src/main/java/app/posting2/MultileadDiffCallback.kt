/*
 * Lets ListAdapter match multileads by id, and treats a row as unchanged only when the old and new
 * items are equal.
 */
package app.posting2

import androidx.recyclerview.widget.DiffUtil
import com.elriren.realestate.common.vo.Multilead

class MultileadDiffCallback : DiffUtil.ItemCallback<Multilead>() {

    override fun areItemsTheSame(
        oldItem: Multilead,

        newItem: Multilead
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: Multilead,

        newItem: Multilead
    ): Boolean = oldItem == newItem
}
