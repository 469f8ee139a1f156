/*
 * When given true, hides the category list's progress view and footer and shows the empty-state
 * layout; false leaves every view as it is.
 */
package com.renvalio.compare

import android.view.View
import kotlin.jvm.internal.Lambda

internal class LoadingToggleCallback(
    private val owner: CategoryListFragment,
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            owner.binding!!.progressView.visibility = View.GONE
            owner!!.binding!!.emptyStateBinding.root.visibility = View.VISIBLE
            com.google.android.gms.common.wrappers.ViewHelpers.hide(owner!!.binding!!.footerBinding)
        }
    }
}
