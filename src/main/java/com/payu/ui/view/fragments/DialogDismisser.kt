/*
 * Dismisses the sheet held in a shared reference, allowing state loss, and does nothing while the
 * reference is empty.
 */
package com.payu.ui.view.fragments

import com.payu.ui.view.customViews.BottomSheetShower
import kotlin.jvm.internal.Ref

internal class DialogDismisser(private val dialogRef: Ref.ObjectRef<BottomSheetShower?>) : () -> Unit{
    override fun invoke() {
        dialogRef.element?.sheet?.dismissAllowingStateLoss()
    }

}
