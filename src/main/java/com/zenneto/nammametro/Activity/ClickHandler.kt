/*
 * Routes clicks from many screens through one View.OnClickListener: the branch given at
 * construction picks a when case, which casts target to the type it expects and acts on it. The
 * cases dismiss dialogs, set today's travel date, show a store fragment and log an analytics
 * event, retry a search, go back, finish an activity, open the local offers screen, save typed
 * user data on a background coroutine and hide player controls. No state is kept between clicks,
 * and a target of the wrong type, or null, makes the cast throw only when the view is clicked.
 */
package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.Utils.AppUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renvalio.compare.ActionId
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.DisclaimerDialogFragment
import com.renvalio.compare.EventName
import com.renvalio.compare.ExclusiveDealsFragment
import com.renvalio.compare.LocalOffersFragment
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.ProfileFragment
import com.renvalio.compare.SearchResultsFragment
import com.renvalio.compare.StoreOffersFragment
import com.renvalio.compare.UserDetailFragment
import com.renvalio.compare.ViewIds
import com.renvalio.compare.utils.AppUtils.EventHelper
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.launch
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shared click listener; branch selects which action is run on target.
class ClickHandler(branch: Int,target: Any?):View.OnClickListener {
    /**
     * Values 0 to 11 have their own case; any other value, negative ones included, takes the else
     * case.
     */
    @JvmField val branch =branch
    /**
     * Held as Any? so one class can carry each branch's target type; nothing checks it at
     * construction, so a mismatch with branch only surfaces on click.
     */
    @JvmField val target=target
    override fun onClick(v: View?) {
        when (branch) {
            // cancel() runs the dialog's cancel listener, if one is set, before dismissing, unlike
            // the plain dismiss() of branch 2.
            0 -> {
                (target as AlertDialog).cancel()
            }
            // LiveData.setValue must run on the main thread, which a click callback does; active
            // observers receive today's date, formatted by AppUtils.formatDate with code 2, before
            // this call returns.
            1 -> {(target as QrTicketPurchaseActivity).travelDateLiveData.setValue(
                AppUtils.formatDate(Date(),2)) }
            2 -> {(target as Dialog).dismiss() }
            3 ->{
                val fragment =(target as StoreOffersFragment)
                // The id is reassigned on every click. The same value is substituted into the
                // href, passed to requestProductInfo and passed to showStoreFragment, so all three
                // agree.
                val uuid = EventHelper.getUuid()
                fragment.unusedText = uuid
                // With a null store or href, hrefVal stays null, both replacements are skipped and
                // null is passed on.
                var hrefVal = fragment.store?.href
                // replace swaps every case-sensitive occurrence, so an href such as
                // "a?u=uuidcheg&b=bankid" becomes "a?u=<uuid>&b=ACMERAIL".
                hrefVal = hrefVal?.replace("uuidcheg", uuid, false)
                hrefVal = hrefVal?.replace("bankid", "ACMERAIL", false)
                fragment.requestProductInfo(fragment.store, uuid, hrefVal)
                UiUtils.showStoreFragment(
                    ViewIds.parentContainer,
                    fragment.activityFragmentManager,
                    true,
                    uuid,
                    hrefVal
                )
                // A null store becomes the string "null", not an empty string.
                val mSource2Mix: String = fragment.store?.siteID.toString()
                var clickEventId2: String = PageName2.STORE_OFFER_PAGE.page
                val clickAction2: String = EventHelper.getCurrentTimeStamp()
                val type: String = EventName.EVENT_NAME_CLICK.type
                var pageName1: String = PageName.OFFER_TITLE.page
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        mSource2Mix, clickEventId2, clickAction2, type, pageName1 )
                )
            }
            // Unlike dismiss(), this does not throw once the host state is saved; the dismissal
            // can then be lost if the fragment is restored.
            4 -> {
                (target as DialogFragment).dismissAllowingStateLoss()
            }
            5 ->{ val fragment = (target as SearchResultsFragment)
                // Retry: the error goes away, the loading view comes back and the results of the
                // same product are requested again.
                fragment.searchViewModel.isError.setValue(false)
                fragment.binding.errorLayout.root.setVisibility(View.GONE)
                fragment.binding.loadingProgress.setVisibility(View.VISIBLE)
                // With a null searchResult no request is sent; only the error and loading views
                // change.
                fragment.searchResult?.let { fragment.searchViewModel.changeProduct(fragment.product, it) }
            }
            // Does nothing when the fragment is detached; the pop itself is queued, not run inside
            // this click.
            6 ->{
                (target as Fragment).activity?.supportFragmentManager?.popBackStack()
            }
            // Closes the hosting activity, not just the dialog; a detached dialog has no activity,
            // so nothing happens.
            7 ->{(target as DisclaimerDialogFragment).activity?.finish()
            }
            8 -> {
                (target as ProfileFragment).activity?.supportFragmentManager?.let {
                    // The new LocalOffersFragment gets an empty Bundle and is tagged with its
                    // simple class name, so it can be found by that tag.
                    val fragmentTransaction = it.beginTransaction()
                    val offersFragment = LocalOffersFragment()
                    offersFragment.arguments = Bundle()
                    fragmentTransaction.replace(
                        ViewIds.parentContainer,
                        offersFragment, LocalOffersFragment::class.simpleName
                    )
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(LocalOffersFragment::class.java, fragmentTransaction)
                    // commit() is asynchronous and throws IllegalStateException if the activity
                    // has already saved its state.
                    fragmentTransaction.commit()
                }
                }
            9 -> {val fragment = (target as ExclusiveDealsFragment)
                val clickEventId: String = ActionId.SEE_ALL.id
                var pageName: String = PageName2.HOME_PAGE.page
                // Local time with millisecond precision and no zone offset gives a 23-character
                // string; any exception is logged and the timestamp becomes an empty string.
                val timeStamp = try {
                    val formatter: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    formatter.setLenient(true)
                    val now = Date()
                    formatter.format(now)
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                val type: String = EventName.EVENT_NAME_CLICK.type
                val pageName1: String = PageName.CLO.page
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        clickEventId, pageName, timeStamp, type, pageName1
                    )
                )
                // The click event is logged even when there is no fragment manager and no
                // navigation follows.
                fragment.activityFragmentManager?.let {
                    val fragmentTransaction = it.beginTransaction()
                    val offersFragment = LocalOffersFragment()
                    offersFragment.arguments = Bundle()
                    fragmentTransaction.replace(
                        ViewIds.parentContainer,
                        offersFragment, LocalOffersFragment::class.simpleName
                    )
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(LocalOffersFragment::class.java, fragmentTransaction)
                    fragmentTransaction.commit()
                }
            }
            10-> {val fragment =(target as UserDetailFragment)
                // Only the trimmed text decides whether to save, so whitespace-only input saves
                // nothing, yet the untrimmed text is stored: input "  ab " is saved with its
                // spaces.
                val strInput: String = fragment.binding.inputView.text.toString().trim()
                if (strInput.isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    val inputText = fragment.binding.inputView.text.toString()
                    // Runs on the IO dispatcher within viewModelScope, so it is cancelled when the
                    // ViewModel is cleared, and failures go to exceptionHandler.
                    viewModel.viewModelScope.launch(viewModel.exceptionHandler.plus(kotlinx.coroutines.Dispatchers.IO)) {
                        viewModel.insertUserData(inputText)
                    }
                }
            }
            11->  {(target as com.google.android.exoplayer2.ui.StyledPlayerControlView).let {
                    // A settings row was chosen: the player controls close.
                    it.hide()
                }}
            else ->(target as com.payu.ui.view.fragments.n1).j(false)
        }
    }

}
