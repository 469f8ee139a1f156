/*
 * After a four-second wait, redeems the sheet's coupon automatically, but only when the coupon
 * allows auto-redeem and enough seconds have passed since the saved "current_time".
 */
package com.renvalio.compare

import com.renvalio.compare.rewards.RewardBottomSheet
import com.renvalio.compare.utils.UiUtils
import java.util.concurrent.TimeUnit

internal suspend fun RewardBottomSheet.runDelayedTaskForAutoRedeem() {
    kotlinx.coroutines.delay(4000L);

    if (coupon?.isAutoRedeem == true) {
        // A missing timestamp (0) makes the elapsed time 0.
        val time = if (androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).getLong("current_time", 0L) != 0L)
            System.currentTimeMillis() - androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext())
                .getLong("current_time", 0L)
        else
            0L

        // Example: a timestamp saved 90 000 ms ago gives 90 seconds, which redeems when retryDelay
        // is at most 90.
        val runReqInSeconds = TimeUnit.MILLISECONDS.toSeconds(time)
        if (runReqInSeconds >= retryDelay) {
            // The code is copied through UiUtils before the redeem call, and only while the sheet
            // still has a context.
            context?.let { UiUtils.copyCouponCode(it, redeemCode) };
            redeemCoupon(PageName.REWARD_REDEEM.page)
        }
    }
}
