/*
 * Lists development units in a RecyclerView, one row per entry of the list given at construction,
 * and passes the tapped unit to onClicked. onCreateViewHolder inflates a row, looks up each
 * required view and wraps them in an ItemDevPostingUnitsBinding that the new UnitViewHolder keeps.
 * onBindViewHolder then fills that holder's views from the unit at the position and sets the row's
 * click listener.
 */
package app.posting2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemDevPostingUnitsBinding
import app.nav.loadLogo
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.DevelopmentUnit as DevelopmentUnit2

class UnitsAdapter(
    private val items: List<DevelopmentUnit2>,
    private val onClicked: (DevelopmentUnit2) -> Unit,
) : RecyclerView.Adapter<UnitsAdapter.UnitViewHolder>() {

    /**
     * Holds only the binding of the most recently created row; binding uses each holder's own
     * viewBinding instead.
     */
    lateinit var binding: ItemDevPostingUnitsBinding

    /** The row tap, as the click dispatcher calls it. */
    val onItemClick: (DevelopmentUnit2) -> Unit get() = onClicked

    /**
     * Inflates with the parent for layout params but attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dev_posting_units, parent, false)

        // Busca cada vista requerida del layout; si falta alguna, informa su id
        var missingId = R.id.imgUnitDev
        val imgUnitDev = view.findViewById<View>(R.id.imgUnitDev) as ImageView?
        if (imgUnitDev != null) {
            missingId = R.id.linearLayout2
            val linearLayout2 = view.findViewById<View>(R.id.linearLayout2) as LinearLayout?
            if (linearLayout2 != null) {
                missingId = R.id.txtBathroomsUnit
                val txtBathroomsUnit = view.findViewById<View>(R.id.txtBathroomsUnit) as TextView?
                if (txtBathroomsUnit != null) {
                    missingId = R.id.txtGarageUnit
                    val txtGarageUnit = view.findViewById<View>(R.id.txtGarageUnit) as TextView?
                    if (txtGarageUnit != null) {
                        missingId = R.id.txtRoomsUnit
                        val txtRoomsUnit = view.findViewById<View>(R.id.txtRoomsUnit) as TextView?
                        if (txtRoomsUnit != null) {
                            missingId = R.id.txtTotalAreaUnit
                            val txtTotalAreaUnit = view.findViewById<View>(R.id.txtTotalAreaUnit) as TextView?
                            if (txtTotalAreaUnit != null) {
                                missingId = R.id.txtUnitPrice
                                val txtUnitPrice = view.findViewById<View>(R.id.txtUnitPrice) as TextView?
                                if (txtUnitPrice != null) {
                                    missingId = R.id.txtUnitType
                                    val txtUnitType = view.findViewById<View>(R.id.txtUnitType) as TextView?
                                    if (txtUnitType != null) {
                                        // The cast throws ClassCastException if the row layout's
                                        // root is not a LinearLayout.
                                        binding = ItemDevPostingUnitsBinding(
                                            view as LinearLayout,
                                            imgUnitDev,
                                            linearLayout2,
                                            txtBathroomsUnit,
                                            txtGarageUnit,
                                            txtRoomsUnit,
                                            txtTotalAreaUnit,
                                            txtUnitPrice,
                                            txtUnitType
                                        )

                                        return UnitViewHolder(
                                            binding
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * No method in this class changes items, so the count stays the size of the list given at
     * construction.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 up to getItemCount() minus one, so the index
        // stays inside the list.
        val unit = items[position]

        with(holder.viewBinding) {
            // Every "wxh" in the URL becomes "500x500", so "img_wxh.jpg" loads as
            // "img_500x500.jpg".
            imgUnitDev.loadLogo(
                unit.imageUrl.replace("wxh", "500x500")
            )

            // Clips the image to the view's outline, so it follows the shape of the view's
            // background.
            imgUnitDev.clipToOutline = true
            txtUnitType.text = unit.unitType
            txtUnitPrice.text = unit.price
            txtTotalAreaUnit.text = unit.totalArea
            txtRoomsUnit.text = unit.rooms
            txtBathroomsUnit.text = unit.bathrooms
            txtGarageUnit.text = unit.garages

            // Set on each bind, replacing the previous listener, so a recycled row reports the
            // unit it now shows.
            holder.itemView.setOnClickListener {
                onClicked(unit)
            }
        }
    }

    /**
     * Wraps the binding created in onCreateViewHolder, and onBindViewHolder fills the views
     * through it.
     */
    class UnitViewHolder(val viewBinding: ItemDevPostingUnitsBinding) :
        RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener {
        override fun onClick(v: View) {
            TODO("Not yet implemented")
        }

    }
}
