/*
 * Runs one of two callbacks chosen by actionType: 0 handles a loaded category list for the home
 * screen, and any other value handles fetched offer details. host and payload are cast to
 * different types in each branch, so the caller must pair actionType with matching objects or the
 * casts throw.
 */
package com.renvalio.compare

import android.os.Handler
import android.view.View
import com.zenneto.nammametro.Activity.CleanupRunnable
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.utils.UiUtils
import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.ui.viewmodel.b0
import kotlin.jvm.internal.Ref

class CategoryOrOfferCallback(
    private val host: Any,
    private val actionType: Int,
    private val payload: Any
) : (Any?) -> Unit {
    override fun invoke(x: Any?) {
        when (actionType) {
            0 -> { // category list loaded
                val data = x as List<CHEGCategory>
                val outerFragment = host as HomeFragment
                val adapter = payload as CategoryAdapter2
                
                // The fragment keeps every category, but the adapter gets only a prefix: 25 items
                // give subList(0, 10) and 4 give subList(0, 4).
                outerFragment.categories.addAll(data)
                // at most the first ten categories are shown
                adapter.submitList(data.subList(0, minOf(data.size, 10)))
                outerFragment.binding.toolbarInclude.rootLayout.visibility = View.VISIBLE
                UiUtils.showView(outerFragment.binding.toolbarInclude.recyclerView)
            }
            else -> { // offer details fetched
                val kdViewModel = payload as b0
                val optionalPayuOffer = host as Ref.ObjectRef<OfferInfo?>
                val coordinatorScreen = x as FetchOfferDetails?

                Handler().postDelayed(CleanupRunnable(5, kdViewModel), 0)
                
                InternalConfig.appliedCouponOfferKey = null
                
                // firstOrNull yields null for an empty list, so an empty offer list falls through
                // to the reward list and then to the SKU list. Null details leave the element
                // null.
                optionalPayuOffer.element = coordinatorScreen?.payuOfferArrayList?.let {
                    it.firstOrNull()
                } ?: coordinatorScreen?.payuRewardOfferArrayList?.let {
                    it.firstOrNull()
                } ?: coordinatorScreen?.payuSkuOfferList?.let {
                    it.firstOrNull()
                }

                kdViewModel.n(optionalPayuOffer.element)
            }
        }
    }
}
