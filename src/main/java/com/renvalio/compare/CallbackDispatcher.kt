/*
 * Runs one of several callbacks, chosen by the `caseId` given at construction, and casts both the
 * argument and `target` to the types that case expects. Case 0 clears a password error, cases 1
 * and 3 go to `handleItems`, and cases 2 and 4 go to `handleFlag`; each helper checks `caseId`
 * again to choose its target type. Any other id treats the argument as a payment response and
 * rebuilds the quick options list. The caller must pair each id with a matching target and
 * argument, or a cast throws `ClassCastException`.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.utils.UiUtils
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel

class CallbackDispatcher(private val caseId: Int, private val target: Any) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (caseId) {
            0 -> {
                val password = p as String
                // Only a non-empty password clears the error; an empty one leaves any shown error
                // in place.
                if (password.isNotEmpty()) {
                    (target as SaveGiftCardBottomSheet).binding!!.passwordLayout.error = ""
                }
            }
            1 -> handleItems(p as List<CHEGBanner>)
            2 -> handleFlag(p as Boolean)
            3 -> handleItems(p as List<CHEGBanner>)
            4 -> handleFlag(p as Boolean)
            else -> {
                // Every id outside 0 to 4, such as 5 or -1, takes this branch.
                val payuResponse = p as com.payu.india.Model.p0
                val quickOptions = com.payu.checkoutpro.utils.q.d
                // A null or empty list skips the loop, so the listener is never called.
                if (!quickOptions.isNullOrEmpty()) {
                    // `index` follows the current element's position so that `set` can replace it
                    // in place; it is not incremented on a match because the loop breaks first.
                    var index = 0
                    // Replaces the Sodexo payment mode and hands the updated quick options to the listener.
                    for (option in com.payu.checkoutpro.utils.q.d) {
                        if ((option as PaymentMode).type == PaymentType.SODEXO) {
                            val list = com.payu.checkoutpro.utils.q.d
                            // The matched entry is replaced by whatever
                            // `com.payu.checkoutpro.utils.q.p` returns for the response.
                            list?.set(index, com.payu.checkoutpro.utils.q.p(payuResponse))
                            val quickOptionsModel = QuickOptionsModel()
                            quickOptionsModel.setQuickOptionsList(com.payu.checkoutpro.utils.q.d)
                            // `target` must be a one-argument function here; it becomes the
                            // listener of the response that carries the new model.
                            val callback = PayUApiResponse(
                                target as (Any?) -> Unit,
                                false,
                                quickOptionsModel
                            )
                            // The callback and its listener are stored before the call, and `a.f`
                            // is reset to null once the listener returns.
                            com.payu.socketverification.util.a.c = callback
                            val l = callback.listener
                            com.payu.socketverification.util.a.f = l
                            l?.invoke(callback.response)
                            com.payu.socketverification.util.a.f = null
                            // Only the first SODEXO entry is replaced, and the listener runs at
                            // most once.
                            break
                        }
                        index++
                    }
                }
            }
        }
    }

    /**
     * Case 1 fills the offer pager's banners; case 3 falls to `else` and fills the local offers
     * list.
     */
    private fun handleItems(items: List<CHEGBanner>) {
        when (caseId) {
            1 -> {
                val fragment = target as OfferPagerFragment
                // Clearing before `addAll` replaces the list rather than appending to it;
                // `banners` must be non-null.
                fragment.banners!!.clear()
                fragment.banners!!.addAll(items)
                UiUtils.showPageWithBanners(
                    ViewIds.frameBanner,
                    fragment.childFragmentManager,
                    BannerPage.DEAL.page,
                    fragment.banners
                )
                UiUtils.showView(fragment.binding!!.bannerFrame)
            }

            else -> {
                val fragment = target as LocalOffersFragment
                com.google.android.gms.common.wrappers.ViewHelpers.hide(fragment.binding!!.headerBinding)
                UiUtils.showView(fragment.binding!!.recyclerView)
                fragment.localOffers.clear()
                fragment.localOffers.addAll(items as List<com.renvalio.compare.network.model.home.CHEGLocalOffers>)
                // A full refresh, because the whole backing list was swapped.
                fragment.adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * A false flag does nothing in either case.
     */
    private fun handleFlag(flag: Boolean) {
        when (caseId) {
            2 -> {
                if (flag) {
                    val fragment = target as BestDealFilterFragment
                    // The empty state is reset before the dialog closes.
                    fragment.viewModel!!.emptyState.value = false
                    fragment.dismiss()
                }
            }

            else -> {
                if (flag) {
                    val fragment = target as GiftCardBuyNowFragment
                    fragment.sharedViewModel!!.showDialog.value = false
                    // The dialog flag is cleared before navigating with the "complete" argument.
                    fragment.navigateToOrderComplete("complete")
                }
            }
        }
    }
}
