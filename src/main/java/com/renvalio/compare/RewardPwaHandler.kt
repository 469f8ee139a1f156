/*
 * Casts its argument to CHEGRewardPWA and asks DeepLinkHelper's shared view model, when one is
 * set, to refresh.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGRewardPWA

object RewardPwaHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response : CHEGRewardPWA = p1 as CHEGRewardPWA
        val deeplinkSource = DeepLinkHelper.deeplinkSource
        var pwaUrl = response.rewardPwaUrl
        DeepLinkHelper.sharedViewModel?.triggerRefresh()
    }
}
