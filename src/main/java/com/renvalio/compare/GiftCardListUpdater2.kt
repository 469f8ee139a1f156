/*
 * For a non-empty list, replaces the fragment's giftCards, refreshes the adapter and starts a
 * PeriodicRefresher on a new Handler. An empty list changes nothing.
 */
package com.renvalio.compare

import android.os.Handler
import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardListUpdater2(
    private val fragment: HomeFragment,
    private val adapter: GiftCardAdapter

) : (List<GiftCard>) -> Unit {

    override fun invoke(it: List<GiftCard>) {
        if (it.isNotEmpty()) {
            fragment.giftCards.clear()
            fragment.giftCards.addAll(it)
            adapter.notifyDataSetChanged()
            val handler = Handler()
            handler.postDelayed(PeriodicRefresher(adapter,handler), 0)
        }
    }
}
