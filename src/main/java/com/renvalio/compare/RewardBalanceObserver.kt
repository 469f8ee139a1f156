/*
 * Reacts to reward balance updates on GiftCardBuyNowFragment. A non-null balance is rounded to two
 * decimals, stored on the fragment, and shown as a whole amount. Null hides the notice.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import com.renvalio.compare.utils.formatPrice
import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.showView
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor

class RewardBalanceObserver(private val fragment: GiftCardBuyNowFragment) :
    Function1<Double?, Unit> {
    @SuppressLint("SetTextI18n")
    override fun invoke(balance: Double?) {
        if (balance != null) {
            showView(fragment.binding.notifyLayout)
            val bigDecimal =
                BigDecimal(balance).stripTrailingZeros()
            fragment.rewardBalance =
                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(bigDecimal).toDouble()
            fragment.binding.storeCountText.text = "Use " +
                    fragment.resources.getString(StringResourceIds.cheg_rupee_symbol) +
                    formatPrice(floor(fragment.rewardBalance)) + " rewards"
        } else {
            hideView(fragment.binding.notifyLayout)
        }
    }
}
