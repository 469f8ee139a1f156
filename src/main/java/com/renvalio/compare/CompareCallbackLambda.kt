/*
 * Routes a single-argument callback to one of several UI and view-model handlers, chosen by the
 * integer kind set at construction. The target must be the type that the chosen branch casts it
 * to. Kinds 0 to 4 each have their own branch, and any other value falls to the last one. A target
 * or argument of the wrong type makes the cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvalio.compare

import com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder
import com.renvalio.compare.network.model.store.CHEGCaterogisedStore
import com.renvalio.compare.utils.UiUtils
import com.payu.base.listeners.OnFetchGaidListener
import com.payu.base.models.GoogleAdIdInfo
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils

class CompareCallbackLambda(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A failed save leaves offers.isAdded as it was. The result only decides the card
            // colour and which of the action button and the bottom card is visible.
            0 -> (target as OfferActivateSheet).let { sheet ->
                var added = false
                if ((p1 as CHEGCLOsaveInterest).isSuccess) {
                    sheet.offers.isAdded = true
                    added = true
                }

                sheet.binding.let { binding ->
                    if (added) {
                        UiUtils.hideView(binding.actionButton)
                        UiUtils.showView(binding.cardBottom)
                        binding.cardTop.setCardBackgroundColor(
                            sheet.resources.getColor(R.color.cheg_sort_content_color)
                        )
                    } else {
                        UiUtils.showView(binding.actionButton)
                        UiUtils.hideView(binding.cardBottom)
                        binding.cardTop.setCardBackgroundColor(
                            sheet.resources.getColor(R.color.chegLibPrimaryColor)
                        )
                    }
                    // The header is hidden and the buttons layout is shown whatever the result.
                    com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.header)

                    UiUtils.showView(binding.buttonsLayout)
                }
            }
            1 -> (target as SearchResultsFragment).let { result ->
                result.binding.loadingProgress.max = p1 as Int
            }
            2 -> (target as StoreListFragment).let { fragment ->
                @Suppress("UNCHECKED_CAST")
                val categorisedStores = p1 as List<CHEGCaterogisedStore>
                // Clearing and notifying first empties the list even when the new data has nothing
                // for this category.
                fragment.stores.clear()
                fragment.storeAdapter.notifyDataSetChanged()
                // Example: category A with stores [s1, s2] and category B with [s3], with
                // categoryId A, gives stores [s1, s2]. An empty input leaves stores empty.
                if (categorisedStores.isNotEmpty()) {
                    // Only the stores of the selected category are shown
                    fragment.stores.addAll(
                        categorisedStores
                            .filter { it.categoryId == fragment.categoryId }
                            .map { it.storeDetails }
                            .flatten()
                    )
                }
                // toList hands the adapter a new snapshot, so later changes to stores do not alter
                // the list it was given.
                fragment.storeAdapter.submitList(fragment.stores.toList())
                fragment.storeAdapter.notifyDataSetChanged()
                // With no stores left, the placeholder include replaces the recycler. binding!!
                // throws if the fragment's binding is null.
                if (fragment.stores.toList().isNotEmpty()) {
                    UiUtils.hideView(fragment.binding!!.contentInclude.root)
                    UiUtils.showView(fragment.binding!!.recyclerView)
                } else {
                    UiUtils.showView(fragment.binding!!.contentInclude.root)
                    UiUtils.hideView(fragment.binding!!.recyclerView)
                }
            }
            // A null order leaves refNo and the button state untouched.
            3 -> (target as GcFailFragment).let { fragment ->
                val order = p1 as ChegGiftCardOrder?
                if (order != null) {
                    fragment.refNo = order.refNo
                    fragment.binding?.primaryButton?.isEnabled = true
                }
            }
            // If the argument, its info or its id is null, toString yields the text "null", and
            // the listener receives that.
            4 -> (target as OnFetchGaidListener).onFetchGaidResponse(
                (p1 as GoogleAdIdInfo?)?.info?.id.toString()
            )
            else -> (target as com.payu.ui.viewmodel.b0).let { vm ->
                val targetSavedList = p1 as ArrayList<*>
                vm.P()
                vm.y0 = targetSavedList
                // This is true only when every link of the chain is non-null and isPreAuthTxn is
                // true. A null anywhere gives false.
                vm.w1.value =
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true
                if (!Utils.isSiTxn()) {
                    com.payu.ui.viewmodel.b0.r(vm)
                }
                vm.h0_2 = null
                com.payu.ui.viewmodel.b0.s(vm, null, null, null, null, false, false, 47)
                vm.y(targetSavedList)
            }
        }
        // Every branch ends here, so callers always get Unit.
        return Unit
    }
}
