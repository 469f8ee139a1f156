/*
 * Receives a possibly null category list and updates the host fragment's views and its shared
 * categories list, which the adapter is handed directly.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.home.CHEGCategory

class CategoryListCallback(private val host: CategoryListFragment) : Function1<List<CHEGCategory>?, Unit> {
    override fun invoke(categoryResponse: List<CHEGCategory>?) {
        if (categoryResponse != null) {
            com.google.android.gms.common.wrappers.ViewHelpers.hide(host.binding.footerBinding)
            host.binding.recyclerView.visibility = View.VISIBLE
            // An empty list keeps the progress view up and hides the recycler, leaving the
            // previous categories untouched.
            if (categoryResponse.isEmpty()) {
                host.binding.progressView.visibility = View.VISIBLE
                host.binding.recyclerView.visibility = View.GONE
            } else {
                // Clearing first makes the fragment's list hold only the latest response instead
                // of accumulating.
                host.categories.clear()
                host.binding.progressView.visibility = View.GONE
                host.categories.addAll(categoryResponse)
                host.adapter.submitList(host.categories)
                host.adapter.notifyDataSetChanged()
                val categories = host.categories.filter { categoryData -> categoryData.isFav }
                categories.joinToString(",", transform = CategoryNameMapper)
            }
        }
    }
}
