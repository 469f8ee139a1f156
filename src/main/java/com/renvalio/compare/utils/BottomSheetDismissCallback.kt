/*
 * Ties a bottom sheet's state to its dialog. Reaching STATE_HIDDEN dismisses the dialog, so a
 * sheet swiped away does not leave the dialog open. Slide progress is ignored.
 */
package com.renvalio.compare.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismisses the dialog once its sheet is dragged down to hidden.
 */
class BottomSheetDismissCallback(
    private val dialog: BottomSheetDialog,
    val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
