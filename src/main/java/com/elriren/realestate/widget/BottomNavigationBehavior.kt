/*
 * Lets a bottom navigation bar inside a CoordinatorLayout hide while content scrolls down, and
 * keeps snackbars above it. Because layoutDependsOn names the snackbar layout, CoordinatorLayout
 * calls onDependentViewChanged for each snackbar. Vertical nested scrolls reach onNestedPreScroll
 * once onStartNestedScroll accepts them. The child must be a BottomNavigationView, or each cast
 * throws.
 */
package com.elriren.realestate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

import kotlin.math.max
import kotlin.math.min

class BottomNavigationBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    // Anchors snackbars to the top of the bottom navigation so they are not covered by it
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val bottomNav = child as BottomNavigationView
        if (dependency is Snackbar.SnackbarLayout) {
            if (dependency.layoutParams is CoordinatorLayout.LayoutParams) {
                val lp = (dependency.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?: throw RuntimeException("null cannot be cast to non-null type android.support.design.widget.CoordinatorLayout.LayoutParams");
                val id = bottomNav.id
                lp.anchorId = id
                lp.anchorGravity = Gravity.TOP
                lp.gravity = Gravity.TOP
                dependency.layoutParams = lp

            }
        }
        // False tells CoordinatorLayout that the bar itself was not moved or resized; only the
        // snackbar's layout params change.
        return false
    }

    // Slides the bottom navigation out of view while scrolling down and back while scrolling up
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val bottomNav = child as BottomNavigationView
        // Clamps the offset to 0..height. With height 56, translation 40 and dy 30, the sum 70
        // becomes 56 and the bar is fully hidden; dy -50 gives -10, which is clamped to 0. Nothing
        // is written to consumed, so the scroll still reaches the target.
        bottomNav.translationY = max(0f, min(bottomNav.height.toFloat(), bottomNav.translationY + dy));

    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        val bottomNav = child as BottomNavigationView
        // Only a purely vertical scroll is accepted, and accepting it is what makes
        // onNestedPreScroll run.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
