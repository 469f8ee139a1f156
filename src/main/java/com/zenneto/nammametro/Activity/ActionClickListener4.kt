/*
 * Routes one click to the handler chosen by actionId and casts target to the screen type that case
 * expects, so a listener built with a mismatched pair throws ClassCastException when clicked. Each
 * instance holds one fixed actionId and target pair, reads both on every click and keeps no state
 * between clicks. The branches either change the target's own state (LiveData, view models,
 * bindings), push a new fragment or bottom sheet through a fragment manager, or pass the click on
 * to library members. Any actionId outside 0 to 13 falls into the last branch.
 */
package com.zenneto.nammametro.Activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.RenvalioDbHelper
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.EventName
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.ProfileFragment
import com.renvalio.compare.StoreDetailBottomSheet
import com.renvalio.compare.StoreOffersFragment
import com.renvalio.compare.InterstitialBannerFragment
import com.renvalio.compare.GiftCardAmountSheet
import com.renvalio.compare.UserDetailFragment
import com.renvalio.compare.StoreSearchFragment
import com.renvalio.compare.FeedbackFragment
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.rewards.MyRewardsFragment
import com.renvalio.compare.rewards.RewardsFragment
import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.payu.base.models.InternalConfig
import com.payu.commonui.view.customViews.UserCancellationFeedbackBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

public class ActionClickListener4(@JvmField val actionId: Int, @JvmField val target: Any) :
    View.OnClickListener {
    // The action id selects which screen's click handling runs on the given target.
    override fun onClick(v: View?) {
        when(actionId) {
                0 -> {
                    val purchaseActivity = target as QrTicketPurchaseActivity
                    val calendar = Calendar.getInstance()
                    // Adding one day to today's Calendar rolls over month and year ends, so 31
                    // December becomes 1 January; the formatted result is written to
                    // travelDateLiveData for its observers to pick up.
                    calendar.add(Calendar.DATE, 1)
                    purchaseActivity.travelDateLiveData.value = AppUtils.formatDate(calendar.time, 2)
                }
                1 -> {
                    val fragment = target as AllActiveTicketsFragment
                    // The refresh runs only when AppUtils.shouldHandleClick accepts the clicked
                    // view's id; v is force-unwrapped, so a null view throws NullPointerException
                    // here.
                    if (AppUtils.shouldHandleClick(
                            v!!.id
                        )) {
                        fragment.refreshInBackground(fragment.falseValue)
                    }
                }
                2 -> {
                    val fragment = target as StoreOffersFragment
                    val context = RenvalioApplication.applicationContext()
                    val dbHelper = RenvalioDbHelper(context)
                    // The id is a name-based UUID hashed from the current time in milliseconds as
                    // text, followed by a dash and the stored user id, e.g. a UUID then -42 for
                    // user id 42; two clicks in the same millisecond give the same UUID part.
                    val uuid = UUID.nameUUIDFromBytes(System.currentTimeMillis().toString().toByteArray())
                        .toString() + "-" + dbHelper.getCheggUserId()
                    // The generated id is kept on the fragment in unusedText and is also passed to
                    // both calls below.
                    fragment.unusedText = uuid
                    // The uuidcheg and bankid placeholders in the store's href are replaced with
                    // the generated id and the fixed bank name; with no store or no href, offerUrl
                    // is null and is still passed on.
                    val offerUrl = fragment.store?.href
                        ?.replace("uuidcheg", uuid)
                        ?.replace("bankid", "BMRCL")
                    // requestProductInfo runs before the store screen is shown, and both receive
                    // the same id and URL.
                    fragment.requestProductInfo(fragment.store, uuid, offerUrl)
                    UiUtils.showStoreFragment(
                        ViewIds.parentContainer,
                        fragment.activityFragmentManager,
                        false,
                        uuid,
                        offerUrl
                    )
                }
                3 -> {
                    (target as StoreSearchFragment).activity?.supportFragmentManager?.popBackStack()
                }
                4 -> {
                    (target as InterstitialBannerFragment).handleBannerClick();
                }
                5 -> {
                    val fragment = target as StoreDetailBottomSheet
                    val url = "https://forms.renvalio.com/cheg-transaction/"
                    // Uri.Builder percent-encodes each appended query value, so the access token
                    // and ids can contain reserved characters without breaking the link; OfferId
                    // is fragment.id converted to text.
                    val uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter("bankName", "BMRCL")
                        .appendQueryParameter("virtualId", RenvalioDbHelper(
                            RenvalioApplication.applicationContext()).getBankId())
                        .appendQueryParameter("accessToken", ApiClient.accessToken)
                        .appendQueryParameter("OfferId", fragment.id.toString())
                        .build()
                    // Unlike action 2, null is passed for the fragment manager and the merchant
                    // detail, and the uid is empty, so only the built link is given.
                    UiUtils.showStoreFragment(
                        ViewIds.parentContainer,
                        null,
                        false,
                        uid = "",
                        promoLink = uri.toString(),
                        merchantDetail = null
                    )
                }
                6 -> {
                    val bottomSheet = target as GiftCardAmountSheet
                    with (bottomSheet) {
                        // An empty input leaves the sheet open and unchanged; return@with exits
                        // only the with block.
                        if (binding.input.text.isNullOrEmpty()) return@with
                        val enteredCount = binding.input.text.toString().toIntOrNull()
                        // Missing bounds default to 0 and -1, so with no gift card the range 0..-1
                        // is empty and every entry fails; with minPrice 100 and maxPrice 5000, an
                        // entry of 250 passes and 6000 fails.
                        val range = (giftCard?.minPrice ?: 0)..(giftCard?.maxPrice ?: -1)
                        // A non-numeric entry or one that overflows Int makes enteredCount null;
                        // its text "null" fails to parse again, so the check falls back to false.
                        val enteredCountValid = enteredCount.toString().toIntOrNull()
                            ?.let { enteredCountInt ->
                                range.contains(enteredCountInt)
                            } ?: false
                        // A valid amount is published to viewModel.count and the sheet is
                        // dismissed allowing state loss, so dismissing after onSaveInstanceState
                        // does not throw; an invalid amount only clears the field.
                        if (enteredCountValid) {
                            viewModel.count.value = binding.input.text.toString().toInt()
                            dismissAllowingStateLoss()
                        } else {
                            binding.input.text?.clear()
                        }
                    }
                }
                7 -> {
                    val fragment = target as ProfileFragment
                    // Despite its name, isRewardsEmpty is true when at least one reward exists,
                    // and it guards the index 0 reads below.
                    val isRewardsEmpty = fragment.rewards.isNotEmpty()
                    var rewardsManagerPwaUrl = if(isRewardsEmpty) fragment.rewards[0].rewardPwaUrl else null
                    // The PWA route needs a first reward with a non-empty URL; if that URL then
                    // fails URLUtil.isValidUrl, nothing opens and the fallback fragment is not
                    // shown either.
                    if (isRewardsEmpty && rewardsManagerPwaUrl != null && rewardsManagerPwaUrl.isNotEmpty()) {
                        if(URLUtil.isValidUrl(fragment.rewards[0].rewardPwaUrl)) {
                            // The tokenvalue placeholder in the URL is replaced with the current
                            // access token before launch.
                            rewardsManagerPwaUrl = rewardsManagerPwaUrl.replace("tokenvalue", ApiClient.accessToken)
                            LinkNavigator.Launcher.openPwaLinkWithDefaults(
                                fragment,
                                "PWA",
                                ViewIds.parentContainer,
                                fragment.requireActivity().supportFragmentManager,
                                0,
                                rewardsManagerPwaUrl,
                                "custom"
                            )
                        }
                    } else {
                        // With no rewards or an empty URL, MyRewardsFragment replaces the parent
                        // container with an empty id argument; a null activity turns every step
                        // into a no-op.
                        val transaction = fragment.activity?.supportFragmentManager?.beginTransaction()
                        transaction?.replace(
                            ViewIds.parentContainer,
                            MyRewardsFragment().apply {
                                arguments = Bundle().apply {
                                    putString("id", "")
                                }
                            },
                            MyRewardsFragment::class.simpleName
                        )
                        if (transaction != null) {
                            // The back-stack entry is recorded under FeedbackFragment's class, not
                            // MyRewardsFragment's.
                            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(FeedbackFragment::class.java, transaction)
                        }
                        transaction?.commit()
                    }

                    // The click event is saved on both routes, including the invalid-URL case
                    // where nothing opened.
                    val pageName = PageName2.PROFILE_PAGE.page
                    var date: String? = ""
                    // If formatting throws, the error is logged and the event is saved with an
                    // empty date.
                    try {
                        date =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            .apply { isLenient = true }
                            .format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                    }
                    val eventName = EventName.EVENT_NAME_CLICK.type
                    val productName = PageName.MY_REWARDS.page
                    val model = CHEGEvents("0",pageName,date,eventName,productName);
                    AnalyticsTracker.saveEvent(model);
                }
                8 ->{
                    val fragment = target as UserDetailFragment

                    // Only input containing non-whitespace characters is saved, but the untrimmed
                    // text is what gets stored.
                    if(fragment.binding.inputView.text.toString().trim().isNotEmpty()) {
                        val viewModel = fragment.viewModel
                        val inputText = fragment.binding.inputView.text.toString()
                        // The insert runs on the IO dispatcher in the view model's scope with its
                        // exceptionHandler, so it outlives the dismissed fragment and its errors
                        // go to that handler; dismissal does not wait for it.
                        viewModel.viewModelScope.launch(viewModel.exceptionHandler + kotlinx.coroutines.Dispatchers.IO) {
                            viewModel.insertUserData(inputText)
                        }
                        fragment.dismissAllowingStateLoss()
                    }
                }
                9 -> {
                    val fragment = target as RewardsFragment
                    val binding = fragment.binding
                    // Shows the loading layout and hides the error and header views before
                    // refetching shopping trips, so the retry starts from a loading state.
                    com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout)
                    UiUtils.hideView(binding.errorPageLayout.root)
                    UiUtils.hideView(binding.headerView.root)
                    fragment.rewardsViewModel.getShoppingTrips()
                }
                10 -> {
                    val controlView = target as com.google.android.exoplayer2.ui.StyledPlayerControlView
                    val player = controlView.player
                    // With no attached player the click does nothing and the controls stay
                    // visible.
                    if (player != null) {
                        val parameters = player.trackSelectionParameters
                        // Copies the currently disabled track types and adds type 3 to them.
                        val disabledTypes = com.google.common.collect.ImmutableSet.builder<Int>()
                            .addAll(parameters.disabledTrackTypes)
                            .add(3)
                            .build()
                        // Track selection parameters are immutable, so a rebuilt copy carrying the
                        // extended set is assigned back; the set builder drops 3 if that type was
                        // already disabled.
                        player.trackSelectionParameters =
                            parameters.buildUpon().setDisabledTrackTypes(disabledTypes).build()
                        controlView.hide()
                    }
                }
                11 -> {
                    // Passes the builder and the clicked view to the builder's static c method.
                    UserCancellationFeedbackBottomSheet.Builder.c(target as UserCancellationFeedbackBottomSheet.Builder, v)
                }
                12 -> {
                    (target as CheckoutActivity).D(false)
                }
                13 -> {
                    // The click is forwarded to the target's f listener only when one is set.
                    val proceedListener = (target as com.payu.ui.view.customViews.i).f
                    if (proceedListener != null) {
                        proceedListener.onClick(v)
                    }
                }
                else -> {
                    val handler = target as com.payu.ui.view.fragments.handlers.o
                    // The offer selection held in InternalConfig is cleared first; then the
                    // handler's a is treated as f2, and each call on its w and B members is
                    // skipped when that member is null.
                    InternalConfig.userSelectedOfferInfo = null
                    val emiFragment = handler.a as com.payu.ui.view.fragments.f2
                    emiFragment.w?.showChangeOfferView(false)
                    emiFragment.B?.B()
                    emiFragment.B?.t(false)
                }
        }
    }

}
