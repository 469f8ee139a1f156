/*
 * Callback for a loading flag: true shows the profile fragment's first card, while false changes
 * nothing.
 */
package com.renvalio.compare

import android.view.View
import kotlin.jvm.internal.Lambda

class LoadingVisibilityHandler2(private val fragment: ProfileFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.binding?.firstCard?.visibility = View.VISIBLE
        }
    }
}
