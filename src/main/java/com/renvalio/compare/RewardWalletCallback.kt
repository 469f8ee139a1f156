/*
 * Responds to a wallet tap once the caller passes true. It opens the first reward's web link when
 * that is a valid URL, or else opens the rewards screen in the parent container. In both cases it
 * then stops the home refresh indicator and records a click event that carries the first reward's
 * link. The reward list is read through a shared reference, so the call sees whatever list the
 * holder has stored by then.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.redeem.CHEGReward
import com.renvalio.compare.rewards.MyRewardsFragment
import com.renvalio.compare.utils.LinkNavigator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class RewardWalletCallback(
    private val rewards: Ref.ObjectRef<ArrayList<CHEGReward>>,
    private val homeFragment: HomeFragment,
) : Function1<Any?, Unit> {
    override fun invoke(data2: Any?) {
        // A false value does nothing: no navigation, no refresh reset and no event.
        if (data2 as Boolean) {
            // Only the first reward is checked. A non-empty link that fails URL validation opens
            // nothing, and the fallback runs only when the list is empty or that link is null or
            // empty.
            if (rewards.element.isNotEmpty() && rewards.element[0].rewardPwaUrl != null && !rewards.element[0].rewardPwaUrl.isNullOrEmpty()) {
                if (URLUtil.isValidUrl(rewards.element[0].rewardPwaUrl)) {
                    HomeFragment::class.simpleName
                    // Before the page opens, the literal text tokenvalue in the link is replaced
                    // by the current access token.
                    LinkNavigator.Launcher.openPwaLinkWithDefaults(
                        homeFragment,
                        "PWA",
                        ViewIds.parentContainer,
                        homeFragment.activityFragmentManager,
                        0,
                        rewards.element[0].rewardPwaUrl!!.replace("tokenvalue", ApiClient.accessToken),
                        homeFragment.sourceType
                    )
                }

            } else {
                // Fallback: Open MyRewardsFragment
                val manager = homeFragment.activityFragmentManager
                var transaction: androidx.fragment.app.FragmentTransaction? = null
                // Without a parent manager no transaction is made and nothing opens, but the
                // isRefreshing reset and analytics event below still run.
                if (manager != null) {
                    transaction = manager.beginTransaction()
                }
                // The rewards screen gets an id argument and is tagged with its class's simple
                // name.
                transaction?.replace(ViewIds.parentContainer, MyRewardsFragment().apply {
                    arguments = Bundle().apply { putString("id", "") }
                }, MyRewardsFragment::class.simpleName)
                // The transaction is handed over together with the FeedbackFragment class before
                // it is committed.
                transaction?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(FeedbackFragment::class.java, it) }
                transaction?.commit()
            }
            // Runs after either branch, including when an invalid link opened nothing.
            homeFragment.homeViewModel.isRefreshing.value = false
            // If formatting throws, the error is logged and the event goes out with the date left
            // blank.
            var currentDate = ""
            try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                currentDate = format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
            }
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    ActionId.WALLET.id,
                    PageName2.HOME_PAGE.page,
                    currentDate,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.BUTTON.page,
                    null,
                    rewards.element.firstOrNull()?.rewardPwaUrl
                )
            )

        }

    }

}
