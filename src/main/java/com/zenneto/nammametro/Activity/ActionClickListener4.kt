package com.zenneto.nammametro.Activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.BackStackRecord
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.RenvalioDbHelper
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.EventName
import com.renvalio.compare.PageName
import com.renvalio.compare.PageCategory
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
                    calendar.add(Calendar.DATE, 1)
                    purchaseActivity.travelDateLiveData.value = AppUtils.formatDate(calendar.time, 2)
                }
                1 -> {
                    val fragment = target as AllActiveTicketsFragment
                    if (AppUtils.shouldHandleClick(
                            v!!.id
                        )) {
                        fragment.refreshInBackground(fragment.silentRefresh)
                    }
                }
                2 -> {
                    val fragment = target as StoreOffersFragment
                    val context = RenvalioApplication.applicationContext()
                    val dbHelper = RenvalioDbHelper(context)
                    fragment.uuid = UUID.nameUUIDFromBytes(System.currentTimeMillis().toString().toByteArray())
                        .toString() + "-" + dbHelper.getUniqueId()
                    val offerUrl = fragment.store?.href
                        ?.replace("uuidcheg", fragment.uuid)
                        ?.replace("bankid", "BMRCL")
                    fragment.onStoreSelected(fragment.store, fragment.uuid, offerUrl)
                    UiUtils.showStoreFragmentWithDefaults(
                        ViewIds.parentContainer,
                        fragment.hostFragmentManager,
                        false,
                        fragment.uuid,
                        offerUrl
                    )
                }
                3 -> {
                    (target as StoreSearchFragment).hostFragmentManager?.S()
                }
                4 -> {
                    (target as InterstitialBannerFragment).handleBannerClick();
                }
                5 -> {
                    val fragment = target as StoreDetailBottomSheet
                    val url = "https://forms.renvalio.com/cheg-transaction/"
                    val uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter("bankName", "BMRCL")
                        .appendQueryParameter("virtualId", RenvalioDbHelper(
                            RenvalioApplication.applicationContext()).getBankId())
                        .appendQueryParameter("accessToken", ApiClient.accessToken)
                        .appendQueryParameter("OfferId", fragment.id.toString())
                        .build()
                    UiUtils.showStoreFragmentWithDefaults(
                        ViewIds.parentContainer,
                        null,
                        false,
                        title = "",
                        storeUrl = uri.toString(),
                        extras = null
                    )
                }
                6 -> {
                    val bottomSheet = target as GiftCardAmountSheet
                    with (bottomSheet) {
                        if (binding.input.text.isNullOrEmpty()) return@with
                        val enteredCount = binding.input.text.toString().toInt()
                        val range = giftCard?.minPrice..giftCard?.maxPrice
                        val enteredCountValid = enteredCount.toString().toIntOrNull()
                            ?.let { enteredCountInt ->
                                range.contains(enteredCountInt)
                            } ?: false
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
                    val isRewardsEmpty = fragment.rewards.isNotEmpty()
                    var rewardsManagerPwaUrl = if(isRewardsEmpty) fragment.rewards[0].rewardPwaUrl else null
                    if (isRewardsEmpty && rewardsManagerPwaUrl != null && rewardsManagerPwaUrl.isNotEmpty()) {
                        if(URLUtil.isValidUrl(fragment.rewards[0].rewardPwaUrl)) {
                            rewardsManagerPwaUrl = rewardsManagerPwaUrl.replace("tokenvalue", ApiClient.accessToken)
                            LinkNavigator.Launcher.openPwaLinkWithDefaults(
                                fragment,
                                "PWA",
                                ViewIds.parentContainer,
                                fragment.hostFragmentManager,
                                0,
                                rewardsManagerPwaUrl,
                                "custom"
                            )
                        }
                    } else {
                        val transaction = fragment.hostFragmentManager?.let { BackStackRecord(it) }
                        transaction?.e(
                            ViewIds.parentContainer,
                            MyRewardsFragment().apply {
                                arguments = Bundle().apply {
                                    putString("id", "")
                                }
                            },
                            MyRewardsFragment::class.simpleName
                        )
                        if (transaction != null) {
                            com.bumptech.glide.load.data.mediastore.a.f(FeedbackFragment::class.java, transaction)
                        }
                        transaction?.g()
                    }

                    val pageName = PageCategory.PROFILE_PAGE.page
                    var date: String? = ""
                    try {
                        date =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            .apply { isLenient = true }
                            .format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                    }
                    val eventName = EventName.EVENT_NAME_CLICK.type
                    val productName = PageName.MY_REWARDS.page
                    val model = CHEGEvents(productId ="0",pageName,date,eventName,productName);
                    AnalyticsTracker.saveEvent(model);
                }
                8 ->{
                    val fragment = target as UserDetailFragment

                    if(fragment.binding.inputView.text.toString().trim().isNotEmpty()) {
                        val viewModel = fragment.viewModel
                        val inputText = fragment.binding.inputView.text.toString()
                        viewModel.viewModelScope.launch(viewModel.exceptionHandler + kotlinx.coroutines.l0.b_3) {
                            viewModel.insertUserData(inputText)
                        }
                        fragment.dismissAllowingStateLoss()
                    }
                }
                9 -> {
                    val fragment = target as RewardsFragment
                    val binding = fragment.binding
                    com.google.android.gms.common.wrappers.a.f(binding.rootLayout)
                    UiUtils.hideView(binding.headerLayout.loadingView)
                    UiUtils.hideView(binding.footerLayout.loadingView)
                    fragment.rewardsViewModel.getShoppingTrips()
                }
                10 -> {
                    val trackAdapter = target as com.google.android.exoplayer2.ui.u.i
                    val player = trackAdapter.`this$0$`.O
                    if (player != null) {
                        val parameters = player.S()
                        val currentPlayer = trackAdapter.`this$0$`.O
                        val parametersBuilder = parameters.a()
                        // Copies the currently disabled track types and adds type 3 to them.
                        val disabledTypesBuilder = com.google.common.collect.a0.a<Int>()
                        val disabledTypes = parameters.x
                        val builderSize = disabledTypesBuilder.b_3
                        disabledTypesBuilder.c(disabledTypes.size + builderSize)
                        val contents = disabledTypesBuilder.a
                        disabledTypesBuilder.b_3 = disabledTypes.f(disabledTypesBuilder.b_3, contents)
                        disabledTypesBuilder.d(3)
                        currentPlayer.C(parametersBuilder.d(disabledTypesBuilder.e()).a())
                        trackAdapter.`this$0$`.k0_2.dismiss()
                    }
                }
                11 -> {
                    UserCancellationFeedbackBottomSheet.Builder.c(target as UserCancellationFeedbackBottomSheet.Builder, v)
                }
                12 -> {
                    (target as CheckoutActivity).D(false)
                }
                13 -> {
                    val proceedListener = (target as com.payu.ui.view.customViews.i).f
                    if (proceedListener != null) {
                        proceedListener.onClick(v)
                    }
                }
                else -> {
                    val handler = target as com.payu.ui.view.fragments.handlers.o
                    InternalConfig.userSelectedOfferInfo = null
                    val emiFragment = handler.a as com.payu.ui.view.fragments.f2
                    emiFragment.w?.showChangeOfferView(false)
                    emiFragment.B?.B()
                    emiFragment.B?.t(false)
                }
        }
    }

}
