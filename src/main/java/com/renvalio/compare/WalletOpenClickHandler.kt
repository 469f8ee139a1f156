/*
 * Handles a wallet click from HealthFilterFragment by opening MyRewardsFragment and saving an
 * analytics click event. A false argument does nothing. The fragment replacement is added to the
 * back stack, the loading state is turned off, and the event records the click with a local
 * timestamp.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.rewards.MyRewardsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class WalletOpenClickHandler(private val owner: HealthFilterFragment) :
    Function1<Boolean, Unit> {
    override operator fun invoke(clicked: Boolean) {
        if (clicked) {
            // When fragmentManager is null the transaction is skipped, but loading is still
            // cleared and the event is still saved.
            owner.fragmentManager?.beginTransaction()?.apply {
                replace(R.id.parentContainer, MyRewardsFragment().apply {
                    arguments = Bundle().apply { putString("id", "") }
                }, MyRewardsFragment::class.simpleName)
                addToBackStack(FeedbackFragment::class.java.simpleName)
            }?.commit()
            owner.viewModel.loadingState.setValue(false)
            val id = ActionId.WALLET.id
            val pageName: String = PageName2.HOME_PAGE.page
            // If formatting fails, the event is saved with an empty date rather than dropped.
            var date = ""
            try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                simpleDateFormat.isLenient = true
                date = simpleDateFormat.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", "" + e.toString())
            }
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    id,
                    pageName,
                    date,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.BUTTON.page
                )
            )
        }
    }
}
