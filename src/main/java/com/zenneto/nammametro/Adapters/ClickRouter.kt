/*
 * Implements a click listener class in which the integer type picks a branch of onClick, and the
 * stored target and argument are cast to that branch's types. Branches cover reward and pass taps,
 * opening a profile claim link with the access token substituted, EMI tenure and quick-pay card
 * taps handed to static helpers, the wallet reset-mPIN and resend-OTP flows, and deleting a saved
 * option. The reset branch does not show its bottom sheet itself; it builds the sheet with its
 * data and assigns it to A on s.
 */
package com.zenneto.nammametro.Adapters

import android.view.View
import android.webkit.URLUtil
import com.zenneto.nammametro.Activity.HomeScreenItemListener
import com.zenneto.nammametro.Models.PassTicketModel
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.HomeFragment
import com.renvalio.compare.ProfileFragment
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.profile.CHEGUserProfileResponse
import com.renvalio.compare.utils.LinkNavigator
import com.payu.base.models.MPinAction
import com.payu.base.models.PaymentMode
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.models.SetMPinData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.fragments.f3
import org.json.JSONObject

// Click listener whose behaviour is selected by [type].
class ClickRouter(target: Any,type:Int,argument:Any?) : View.OnClickListener {


    /**
     * Every branch casts argument to a non-null type, so a null argument throws once its branch
     * reaches that cast.
     */
    private val target = target
    private val argument = argument
    private val type = type

    /**
     * type selects the branch and fixes the types of target and argument, so a mismatch throws
     * ClassCastException. Any type above 6 takes the else branch.
     */
    override fun onClick(view: View?) {
        when(type){
            0 ->{
                val adapter = target as RewardsAdapter
                // view must be non-null, and nothing happens unless shouldHandleClickId accepts
                // its id.
                if (AppUtils.shouldHandleClickId(view!!.id)) {
                    val item = argument as StoreItem
                    val rewardsScreen = (adapter.listener as HomeScreenItemListener).host
                    // The message is stored on the host as pendingMessage before startRequest is
                    // called with it.
                    rewardsScreen.pendingMessage = item.message
                    AppUtils.startRequest(rewardsScreen,(item.message))
                }
            }
            1->{
                val listener = target as ActiveTicketsAdapter.PassClickListener
                listener.onPassClick(argument as PassTicketModel)
            }
            2-> {
                val profileFragment = argument as ProfileFragment
                // Here target holds the profile list and argument holds the fragment; only the
                // first element is read, so an empty list throws IndexOutOfBoundsException.
                val profile = target as List<CHEGUserProfileResponse>
                // isValidUrl returns false for a null or malformed claimHref, and then nothing
                // happens.
                if (URLUtil.isValidUrl(profile[0].claimHref)) {
                    HomeFragment::class.simpleName
                    val claimHref = profile[0].claimHref
                    // Every exact, case-sensitive occurrence of "tokenvalue" is replaced with the
                    // access token, for example "?t=tokenvalue" becomes "?t=" followed by it.
                    LinkNavigator.Launcher.openPwaLinkWithDefaults(
                        profileFragment,
                        "Hyperlink",
                        ViewIds.parentContainer,
                        profileFragment.requireActivity().supportFragmentManager,
                        0,
                        claimHref?.replace("tokenvalue", ApiClient.accessToken, false),
                        "custom"
                    )
                }
            }
            3 ->{
                val adapter = target as EmiTenuresAdapter
                val holder = argument as EmiTenuresAdapter.ViewHolder
                // All handling is delegated to the static b with the adapter, the holder and the
                // clicked view.
                EmiTenuresAdapter.ViewHolder.b(adapter, holder, view)
            }
            4 -> {
                val holder = target as QuickPayCardsViewHolder
                QuickPayCardsViewHolder.d(holder, argument as PaymentMode, view)
            }
            5 -> {
                    val walletDetailsBottomSheet = target as com.payu.ui.view.fragments.olw.f
                    val mPinData = argument as EnterMPinData
                    AnalyticsUtils.logKibanaInfoEvent(
                        walletDetailsBottomSheet.requireContext(),
                        "olw_reset_mpin_clicked",
                        JSONObject().apply {
                            // JSONObject.put with a null value leaves the key out, so a null s or
                            // a null result from a() omits mobile.
                            put("wallet_name", mPinData.paymentOption.bankName)
                            put("mobile", walletDetailsBottomSheet.s?.a())
                            // With top-up confirmation shown, top_up_amount logs
                            // topUpAmountNeeded; otherwise amount logs currentBalance plus
                            // topUpAmountNeeded, so 150 and 50 give 200. The same flag picks the
                            // screen name below.
                            if (mPinData.showTopUpAmountConfirmation) {
                                put("top_up_amount", mPinData.topUpAmountNeeded)
                            } else {
                                put(
                                    "amount",
                                    mPinData.currentBalance
                                        .plus(mPinData.topUpAmountNeeded)
                                )
                            }
                            if (mPinData.showTopUpAmountConfirmation) {
                                put("screen", "top_up_confirmation_screen")
                            } else {
                                put("screen", "enter_mpin_screen")
                            }
                            }
                        )
                    val paymentViewModel = walletDetailsBottomSheet.s
                    // When s is null, only the click event above is logged and no reset sheet is
                    // built.
                    if(paymentViewModel != null) {
                        val paymentOption =
                            mPinData.paymentOption
                        val walletName = paymentOption.bankName
                        // A missing or unparseable amount or balance becomes 0.0 rather than
                        // throwing.
                        val txnAmount: Double =
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                                ?.toDoubleOrNull() ?: 0.0
                        val walletBalance: Double = paymentOption.balance.toDoubleOrNull() ?: 0.0
                        // The transaction amount is logged under "amount", while "top_up_amount"
                        // carries paymentOption.topUpAmount.
                        val topUpAmount = (txnAmount + walletBalance)
                        (paymentViewModel.g(paymentViewModel.a_4, paymentOption))
                        val json = JSONObject()
                        json.put("wallet_name", walletName)
                        json.put("mobile", paymentViewModel.a())
                        json.put("top_up_amount", paymentOption.topUpAmount)
                        json.put("amount", txnAmount)
                        AnalyticsUtils.logKibanaInfoEvent(
                            paymentViewModel.a_4,
                            "olw_reset_mpin_ui_shown",
                            json
                        )
                        // The strings come from a_4's resources. The other arguments follow in
                        // constructor order: the balance, the mobile or an empty string when a()
                        // is null, the two 6s, FORGOTMPIN, the option, and a y built from the
                        // balance, s and the option.
                        val setMPinData = SetMPinData(
                            paymentViewModel.a_4.getString(
                                com.payu.ui.g.reset_mpin_for,
                                walletName
                            ),
                            walletBalance, null, (paymentViewModel.a() ?: ""),
                            6, 6,
                            paymentViewModel.a_4.getString(com.payu.ui.g.didn_t_receive),
                            paymentViewModel.a_4.getString(com.payu.ui.g.payu_resend_otp),
                            paymentViewModel.a_4.getString(com.payu.ui.g.payu_submit),
                            paymentViewModel.a_4.getString(com.payu.ui.g.enter_mpin),
                            MPinAction.FORGOTMPIN, paymentOption,
                            com.payu.ui.viewmodel.y(walletBalance, paymentViewModel, paymentOption)
                        )
                        val mPinSetupBottomSheet =
                            com.payu.ui.view.fragments.olw.n()
                        // t is set before the sheet is assigned to A's value, so anything reading
                        // that value finds the data already in place.
                        mPinSetupBottomSheet.t = setMPinData
                        paymentViewModel.A.value = mPinSetupBottomSheet
                    }

            }
            6 -> {
                    val mPinSetupBottomSheet = target as com.payu.ui.view.fragments.olw.n
                    val setMPinData = argument as SetMPinData
                    AnalyticsUtils.logKibanaInfoEvent(
                        mPinSetupBottomSheet.requireContext(),
                        "olw_resend_mpin_otp_clicked",
                        JSONObject().apply {
                            put(
                                "wallet_name",
                                setMPinData.paymentOption.bankName
                            )
                            put("mobile",mPinSetupBottomSheet.s?.a())
                            // flow logs the enum constant's name, such as FORGOTMPIN.
                            put("flow", setMPinData.setMPinAction.name)
                                   }
                    )
                    val offerStateViewModel = mPinSetupBottomSheet.s
                    if(offerStateViewModel != null){
                        // g is called with the fragment's context and the option from setMPinData;
                        // when s is null, only the event is logged.
                        offerStateViewModel.g(mPinSetupBottomSheet.requireContext(),setMPinData.paymentOption)
                    }
            }
            else -> {
                val adapter = target as f3
                val bottomSheet = argument as RoundedCornerBottomSheet
                // The activity null check comes first, so requireActivity, which throws when
                // detached, is reached only with an activity present; a finishing activity skips
                // everything.
                if (adapter.activity != null && !adapter.requireActivity().isFinishing) {
                    if (ViewUtils.isInternetAvailable(adapter.requireContext())) {
                        ViewUtils.dismissSnackBar()
                        val viewModel = adapter.t_2
                        if (viewModel != null) {
                            viewModel.s.value = java.lang.Boolean.TRUE
                            val option = viewModel.I
                            if (option != null) {
                                SdkUiInitializer.apiLayer?.deleteSavedOption(option, viewModel)
                            }
                        }
                    } else {
                        // Offline, the bottom sheet is dismissed, a receiver is registered on the
                        // application context and the no-internet snackbar is shown.
                        bottomSheet.dismiss()
                        NetworkManager.registerReceiver(adapter.requireContext().applicationContext)
                        ViewUtils.showSnackBar(
                            adapter.resources.getString(com.payu.ui.g.payu_no_internet_connection),
                            com.payu.ui.c.payu_no_internet, adapter.activity
                        )
                    }
                }
            }
        }
    }



}
