/*
 * Sets RecyclerView item gaps along whichever axis a LinearLayoutManager uses. Each item gets a
 * leading gap: edgeSpacing for the first item and spacing for the rest. Only the last item gets a
 * trailing gap, of edgeSpacing.
 */
package com.renvalio.compare.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps for a list in either orientation: spacing pixels between items and edgeSpacing pixels
 * before the first and after the last.
 */
class LinearSpacingDecoration(private val spacing: Int, private val edgeSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter, last is -1, so no position matches it and no trailing gap is added.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Any layout manager that is not a LinearLayoutManager is treated as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        // Example with spacing 8, edgeSpacing 16 and three items: leading and trailing gaps come
        // out as 16/0, 8/0 and 8/16.
        val before = if (position == 0) edgeSpacing else spacing
        val after = if (position == last) edgeSpacing else 0
        if (horizontal) {
            outRect.left = before
            outRect.right = after
        } else {
            outRect.top = before
            outRect.bottom = after
        }
    }
}
