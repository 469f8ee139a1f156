package com.renvalio.compare.ui.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every page of a carousel the same left and right margin, read from a dimension resource.
 */
class HorizontalPaddingDecoration(context: Context, @DimenRes horizontalMargin: Int) :
    RecyclerView.ItemDecoration() {

    private val horizontalMarginPx: Int = context.resources.getDimension(horizontalMargin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
