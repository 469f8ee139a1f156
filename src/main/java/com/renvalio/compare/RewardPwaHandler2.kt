/*
 * Handles a reward PWA lookup result. When a URL is given it opens the reward's web page;
 * otherwise it opens MyRewardsFragment for idValue. In every case it then dismisses dialog.
 */
package com.renvalio.compare

import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.home.CHEGRewardPWA
import com.renvalio.compare.rewards.MyRewardsFragment
import com.renvalio.compare.utils.LinkNavigator

class RewardPwaHandler2(
    val idValue: String?,
    val fragmentManager: FragmentManager?,
    val fragment: Fragment,
    val pwaTag: String?,
    val dialog: androidx.appcompat.app.AlertDialog
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val pwa = p1 as CHEGRewardPWA
        val rewardPwaUrl = pwa.rewardPwaUrl
        if (!rewardPwaUrl.isNullOrEmpty()) {
            // Every occurrence of id in the URL is replaced by idValue, so path/id with idValue 42
            // becomes path/42. A null idValue inserts the text null.
            val url = rewardPwaUrl.replace("id", "$idValue")
            // Only a valid URL is opened, and tokenvalue is swapped for the access token after
            // this check. An invalid URL opens nothing, but the dialog still closes.
            if (URLUtil.isValidUrl(url)) {
                LinkNavigator.Launcher.openPwaLinkWithDefaults(
                    fragment,
                    "PWA",
                    R.id.parentContainer,
                    fragmentManager,
                    0,
                    url.replace("tokenvalue", ApiClient.accessToken),
                    pwaTag
                )
            }
        } else {
            // With no URL and a null idValue, or with a null fragmentManager, no screen opens.
            idValue?.let { id ->
                val transaction = fragmentManager?.beginTransaction()
                transaction?.replace(
                    R.id.parentContainer,
                    MyRewardsFragment.newInstance(id),
                    MyRewardsFragment::class.simpleName
                )
                transaction?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(MyRewardsFragment::class.java, it) }
                transaction?.commit()
            }
        }
        dialog.dismiss()
        return Unit
    }
}
