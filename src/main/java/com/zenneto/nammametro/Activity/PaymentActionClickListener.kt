/*
 * Maps a click to one of ten handlers by actionId and casts target to the type each case expects;
 * any other id reaches the last branch. The app-side cases return a payment mode choice as an
 * activity result, show a QR zoom dialog, open offer detail, amount and reward sheets, and record
 * click events through AnalyticsTracker with a millisecond timestamp. Case 3 opens the
 * GiftCardAmountSheet whose confirm click is handled in case 6 of ActionClickListener4. The
 * remaining cases pass the click on to library members.
 */
package com.zenneto.nammametro.Activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.ActionId
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.CHEGWebViewBottomSheetFragment
import com.renvalio.compare.CouponOfferBottomSheet
import com.renvalio.compare.EventName
import com.renvalio.compare.GiftCardAmountSheet
import com.renvalio.compare.GiftCardBuyNowFragment
import com.renvalio.compare.LocalOfferInfoFragment
import com.renvalio.compare.OfferDetailFragment
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.RewardRateBottomSheet
import com.renvalio.compare.RewardTermsBottomSheet
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.payu.base.models.PayUBeneficiaryVerificationMode
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.model.adapters.viewholders.OfferViewHolder
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * actionId and target are fixed per instance and exposed to Java as plain fields.
 */
public class PaymentActionClickListener(@JvmField val actionId: Int, @JvmField val
target: Any) : View.OnClickListener {
    // The action id selects which screen's click handling runs on the given target.
    override fun onClick(v: View?) {
        when(actionId) {
                0 -> {
                    var activity = target as com.zenneto.nammametro.Activity.PaymentOptionsActivity
                    // With neither option checked, an error is shown and the activity stays open;
                    // if both are checked, payU wins because it is tested first.
                    if(!activity.radio_payu.isChecked && !activity.radio_wallet.isChecked){
                        AppUtils.showFailure(activity, activity.getString( com.zenneto.nammametro.R.string.err_select_paymnt_mode))
                    }else if (activity.radio_payu.isChecked) {
                        // The caller reads PAYMENT_MODE from the RESULT_OK intent, as either payU
                        // or nammaWallet.
                        val intent = Intent()
                        intent.putExtra("PAYMENT_MODE", "payU")
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }else if (activity.radio_wallet.isChecked) {
                        val intent = Intent()
                        intent.putExtra("PAYMENT_MODE", "nammaWallet")
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
                1 -> {
                    var activity = target as com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass
                    // The activity's current qrBitmap is handed to the dialog at click time, and
                    // the tag qr_zoom_dialog names the dialog in the fragment manager.
                    com.zenneto.nammametro.Utils.ZoomImageDialogFragment(activity.qrBitmap).show(activity.supportFragmentManager, "qr_zoom_dialog")
                }
                2 -> {
                    val fragment = target as OfferDetailFragment
                    // A null activityFragmentManager leaves transaction null, so the click does
                    // nothing and raises no error.
                    val transaction = fragment.activityFragmentManager?.beginTransaction()
                    transaction?.replace(
                        ViewIds.parentContainer,
                        LocalOfferInfoFragment().apply {
                            arguments = Bundle().apply {
                                // The selected offer is parceled under deals, and is_to_activate
                                // is set to false.
                                putParcelable("deals", fragment.offer)
                                putBoolean("is_to_activate", false)
                            }
                        },
                        LocalOfferInfoFragment::class.simpleName
                    )
                    if (transaction != null) {
                        // The back-stack entry is keyed by LocalOfferInfoFragment's class.
                        com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(LocalOfferInfoFragment::class.java, transaction)
                    }
                    transaction?.commit()
                }
                3 ->{
                    val fragment = target as GiftCardBuyNowFragment
                    // The clicked view is stored in rootView before the sheet opens.
                    fragment.rootView = v
                    val giftCard = fragment.giftCard
                    // The amount sheet receives the gift card and page_type buy_now; its confirm
                    // click is handled by action 6 of ActionClickListener4, which checks the
                    // amount against the card's price range.
                    GiftCardAmountSheet().apply {
                        arguments = Bundle().apply {
                            putParcelable("gift_card", giftCard)
                            putString("page_type","buy_now")
                        }
                    }.show(fragment.childFragmentManager, GiftCardAmountSheet::class.simpleName)
                    // With no gift card or no product id, sku becomes the text null.
                    val sku = fragment.giftCard?.productId.toString()
                    val categoryName = PageName.BUY_NOW_PAGE.page
                    var date: String? = ""
                    try {
                        date =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            .apply { isLenient = true }
                            .format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                    }
                    // The CHOOSE_AMOUNT id fills both the event name and the product name.
                    val eventName = ActionId.CHOOSE_AMOUNT.id
                    val productName = ActionId.CHOOSE_AMOUNT.id
                    val model = CHEGEvents(sku,categoryName,date,eventName,productName);
                    AnalyticsTracker.saveEvent(model);
                }
                4 ->
                {
                    val bottomSheet = target as CHEGWebViewBottomSheetFragment
                    val handler = android.os.Handler(android.os.Looper.getMainLooper())
                    val storeOffer = bottomSheet.storeOffers
                    // equals with ignoreCase on a null storeType returns false, so a null type
                    // counts as non-bank and continues; for bank stores no sheet opens, but the
                    // event below is still saved.
                    if(!storeOffer?.storeType.equals("bank",true))
                    {
                        bottomSheet.binding?.textView?.isEnabled = false
                        // The text view is disabled for 2000 ms and re-enabled on the main looper,
                        // so taps within that window are not handled.
                        handler.postDelayed({bottomSheet.binding?.textView?.isEnabled = true}, 2000)
                        // A sheet is shown only while this bottom sheet is added and the child
                        // manager's state is not saved yet.
                        if (bottomSheet.isAdded && !bottomSheet.childFragmentManager.isStateSaved) {
                            val storeType = bottomSheet.storeOffers?.storeType
                            val isBranding = storeType?.equals("branding", ignoreCase = true)
                            val isAffiliate =storeType?.equals("affiliate", ignoreCase = true)
                            val isNonBranding =storeType?.equals("NonBranding", ignoreCase = true)
                            val isPerformance =storeType?.equals("performance", ignoreCase = true)

                            // Type names match without regard to case: Affiliate or NONBRANDING
                            // opens RewardRateBottomSheet, and performance opens
                            // CouponOfferBottomSheet with the offers under reward_coupons.
                            val bottomSheetFragment = when {
                                isBranding == true -> RewardTermsBottomSheet().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("reward_list", bottomSheet.storeOffers)
                                    }
                                }
                                isAffiliate == true || isNonBranding == true -> RewardRateBottomSheet().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("reward_rate", bottomSheet.storeOffers)
                                    }
                                }
                                isPerformance == true -> CouponOfferBottomSheet().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("reward_coupons", bottomSheet.storeOffers)
                                    }
                                }
                                else -> null // No sheet for other store types
                            }

                            if (bottomSheetFragment != null) {
                                bottomSheetFragment.show(bottomSheet.childFragmentManager,bottomSheetFragment::class.simpleName)
                            }
                        }
                    }
                    val storeType = bottomSheet.storeOffers?.storeType
                    val categoryName = PageName2.CUSTOM_BROWSER.page
                    var date: String? = ""
                    try {
                        date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            .apply { isLenient = true }
                            .format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                    }
                    val eventName = EventName.EVENT_NAME_CLICK.type
                    val productName = PageName.CUSTOM_BOTTOM_SHEET.page
                    // Unlike the other events, this one also carries the offers' siteId, and the
                    // store type takes the first slot.
                    val model = CHEGEvents(storeType, categoryName, date, eventName, productName, bottomSheet.storeOffers?.siteId);
                    AnalyticsTracker.saveEvent(model);
                }
                5 -> {
                    OfferViewHolder.b(target as OnNetBankingAdapterListener, v)
                }
                6 -> {
                    val activity = target as CheckoutActivity
                    // A fixed event name is logged with the result of x_2's N(), or null when x_2
                    // is null; D(true) and updateLayoutSecurity with false run only after that.
                    AnalyticsUtils.logKibanaInfoEvent(
                        activity,
                        "login_verify_otp_bottom_sheet_cancelled",
                        null,
                        activity.x_2?.N()
                    )
                    activity.D(true)
                    CommonUIViewUtils.updateLayoutSecurity(activity, false)
                }
                7 -> {
                    // Stores a false consent value using the target fragment's context;
                    // requireContext throws if the fragment is not attached.
                    Utils.storeUserConsent((target as com.payu.ui.view.fragments.p).requireContext(), false)
                }
                8 -> {
                    val viewmodel = (target as com.payu.ui.view.fragments.f2).B
                    // Sets s to true only when B is set.
                    if (viewmodel != null) viewmodel.s.setValue(true)
                }
                else -> {
                    val fragment = target as com.payu.ui.view.fragments.t2
                    // Calls a with the AADHAAR mode and true only when B is set; B is read twice,
                    // with !! on the second read.
                    if (fragment.B != null) fragment.B!!.a(PayUBeneficiaryVerificationMode.AADHAAR,true)

                }
        }
    }

}
