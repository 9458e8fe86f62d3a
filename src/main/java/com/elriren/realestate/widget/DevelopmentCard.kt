package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * The development filter's card of new projects: the site's text for it and the projects it
 * suggests. A tap checks it (the filter then goes home as a development search).
 */
class DevelopmentCard(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val text = TextView(context).also { addView(it) }

    init {
        isCheckable = true
        setOnClickListener { toggle() }
    }

    fun bind(title: String?, items: List<String>) {
        text.text = (listOfNotNull(title) + items).joinToString("\n")
        visibility = if (text.text.isEmpty()) GONE else VISIBLE
    }
}
