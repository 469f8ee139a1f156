/*
 * Handles a fetched reward PWA record. If the record carries a URL, the reward id and access token
 * are substituted into it and it opens as a PWA link. Otherwise, MyRewardsFragment replaces the
 * parent container in a transaction added to the back stack. The fragment's manager and offerType
 * are read when the callback runs.
 */
package com.renvalio.compare

import android.webkit.URLUtil
import androidx.fragment.app.FragmentTransaction
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.home.CHEGRewardPWA
import com.renvalio.compare.rewards.MyRewardsFragment
import com.renvalio.compare.utils.LinkNavigator

class RewardPwaNavigator(
    private val rewardId: String?,
    private val fragment: ExclusiveDealsFragment
) : (CHEGRewardPWA) -> Unit {
    override fun invoke(pwa: CHEGRewardPWA) {
        val url = pwa.rewardPwaUrl
        if (!url.isNullOrEmpty()) {
            // Each literal "id" in the URL becomes the reward id text, so with rewardId "42",
            // "r/id" becomes "r/42".
            val modifiedUrl = url.replace("id", rewardId.toString())
            // A URL that is invalid after substitution is dropped without falling back to the
            // rewards screen.
            if (URLUtil.isValidUrl(modifiedUrl)) {
                LinkNavigator.Launcher.openPwaLinkWithDefaults(
                    fragment,
                    "PWA",
                    ViewIds.parentContainer,
                    fragment.fragmentManager,
                    0,
                    modifiedUrl.replace("tokenvalue", ApiClient.accessToken),
                    browserType = fragment.offerType
                )
            }
        } else {
            if (rewardId != null) {
                // If the fragment manager is null, each transaction step is skipped through the
                // safe calls.
                val transaction: FragmentTransaction? = fragment.fragmentManager?.beginTransaction()
                transaction?.replace(
                    ViewIds.parentContainer,
                    MyRewardsFragment.newInstance(rewardId),
                    MyRewardsFragment::class.simpleName
                )
                if (transaction != null) {
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(FeedbackFragment::class.java, transaction)
                }
                transaction?.commit()
            } else {
                // Without a reward id, the rewards screen opens with an empty id.
                val transaction: FragmentTransaction? = fragment.fragmentManager?.beginTransaction()
                transaction?.replace(
                    ViewIds.parentContainer,
                    MyRewardsFragment.newInstance(""),
                    MyRewardsFragment::class.simpleName
                )
                if (transaction != null) {
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(FeedbackFragment::class.java, transaction)
                }
                transaction?.commit()
            }
        }
    }
}
