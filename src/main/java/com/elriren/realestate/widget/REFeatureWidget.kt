/*
 * Builds a horizontal row of oval icons plus one text view, then shows or hides each child from a
 * posting's feature list. Each icon starts hidden and is added to the row while its field is
 * initialized, so the order of the field declarations is the left-to-right order on screen.
 * Nothing in the row shows until bind runs.
 */
package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.PostingMini

/**
 * The feature icons of a posting card: one icon per amenity the posting has, and the value of
 * feature 2000169 as text.
 */
class REFeatureWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val stateSetsView: View = icon()
    val airConditionerView: View = icon()
    val swimmingPoolView: View = icon()
    val laundryView: View = icon()
    val kitchenEquippedView: View = icon()
    /**
     * Added in declaration order, so the text sits after the fifth icon and before the last two.
     */
    val featureValueView: TextView = TextView(context).also { addView(it) }
    val bigScreenTvView: View = icon()
    val extraFeatureView: View = icon()

    init {
        orientation = HORIZONTAL
    }

    fun bind(posting: PostingMini) {
        // A posting with null features hides every icon and the text.
        val features = posting.features.orEmpty()
        fun has(code: String) = features.any { it.featureType.id == code }
        stateSetsView.isVisible = has("1000002")
        airConditionerView.isVisible = has("1000001")
        swimmingPoolView.isVisible = has("2000127")
        laundryView.isVisible = has("1000030")
        kitchenEquippedView.isVisible = has("2000126")
        val value = features.find { it.featureType.id == "2000169" }?.value
        featureValueView.text = value
        // A matching feature whose value is null or empty hides the text, the same as no matching
        // feature at all.
        featureValueView.isVisible = !value.isNullOrEmpty()
        bigScreenTvView.isVisible = has("50000293")
        // bind hides this icon whatever the posting holds.
        extraFeatureView.isVisible = false
    }

    /**
     * Adding the view here is a side effect of creating it, so each call appends one more child at
     * the end of the row.
     */
    private fun icon(): View = ImageView(context).also {
        it.setImageResource(R.drawable.icn_oval)
        it.visibility = View.GONE
        addView(it)
    }
}
