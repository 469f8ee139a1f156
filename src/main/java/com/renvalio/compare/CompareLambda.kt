// The quick-pay helpers called below are internal to the PayU UI module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvalio.compare

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.UiUtils
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.Event
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

// Shared one-argument callback; `type` selects which update runs against `owner`.
class CompareLambda(val type: Int, val owner: Any) : Lambda<Unit?>(1), Function1<Any?, Unit?> {
    /**
     * Each branch casts p1 and owner to the types its case expects, so a caller must pair each
     * type with a matching owner and argument or the cast throws.
     */
    override fun invoke(p1: Any?): Unit? {
        // Dispatches on the type fixed at construction; any type other than 0 to 6 falls to the
        // else branch, which treats p1 as a QuickOptionsModel and owner as
        // com.payu.ui.viewmodel.a.
        when (type) {
            0 -> {
                // This is a hard cast, so a null or non-Boolean p1 throws here.
                var progressLoader: Boolean = p1 as Boolean
                // Only true dismisses the landing activity's progress dialog; false leaves it
                // showing.
                if (progressLoader) {
                    (owner as CHEGLandingActivity).progressDialog?.dismiss()
                }
            }
            1 -> {
                var exclusiveOffers: List<CHEGLocalOffers> = p1 as List<CHEGLocalOffers>
                // An empty list does nothing, so no offer list is opened.
                if (exclusiveOffers.isNotEmpty()) {
                    for (offer: CHEGLocalOffers in exclusiveOffers) {
                        // Offers are retagged "story" in place, so the objects the caller holds
                        // change too, and the same tag is passed to openOfferList.
                        offer.type = "story"
                    }
                    // The list is cast to ArrayList, so the caller must pass an ArrayList rather
                    // than another List type.
                    ExclusiveDealsFragment.openOfferList(owner as ExclusiveDealsFragment, 0, exclusiveOffers as ArrayList<CHEGLocalOffers?>, "story")
                }
            }
            2 -> {
                // Case 2 replaces the fragment's banner list wholesale, then decides the
                // interstitial pop-up, the main banner frame and the announcement strip from that
                // list.
                var banners: List<CHEGBanner> = p1 as List<CHEGBanner>
                (owner as HomeFragment).banners?.clear()
                (owner as HomeFragment).banners?.addAll(banners)
                // A banner counts when its location contains "Home PopUp"; a null location never
                // matches.
                if ((owner as HomeFragment).banners?.any({ it.location?.contains("Home PopUp") == true }) == true) {
                    // Only the first matching banner is used, even when several qualify.
                    val interstitialBanner: CHEGBanner? = (owner as HomeFragment).banners?.find { it.location?.contains("Home PopUp") == true }
                    if (interstitialBanner != null) {
                        var showPopUp = true
                        // The stored id defaults to 0 when nothing is saved, so a banner with any
                        // other id skips the time check and is shown.
                        if (interstitialBanner.id == androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).getInt("home_pop_up_status", 0)) {
                            // The last-shown time matters only for the same banner id; a different
                            // pop-up is shown at once.
                            val lastShownTime = androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).getLong("home_pop_up_time", 0L)
                            // The same pop-up is shown again only after more than 24 hours.
                            if (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - lastShownTime) <= 24L) {
                                // Example: shown 10 hours ago gives 10, which is at most 24, so it
                                // stays hidden; after 25 hours it shows again. toHours truncates,
                                // so 24 h 59 min still counts as 24.
                                showPopUp = false
                            }
                        }
                        if (showPopUp) {
                            // The banner is handed over as a Parcelable argument, and the dialog
                            // is shown on the home fragment's child fragment manager.
                            val popUpDialog = InterstitialBannerFragment()
                            val popUpArguments = Bundle()
                            popUpArguments.putParcelable("Banner", interstitialBanner)
                            popUpDialog.arguments = popUpArguments
                            popUpDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DismissDialog)
                            popUpDialog.show((owner as HomeFragment).childFragmentManager, InterstitialBannerFragment::class.java.name)
                            // The id and the time go in two separate edits, each applied with
                            // apply(); the next refresh compares against both.
                            PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).edit()
                            PreferencesHolder.editor.putInt("home_pop_up_status", interstitialBanner.id)
                            PreferencesHolder.editor.apply()
                            PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).edit()
                            PreferencesHolder.editor.putLong("home_pop_up_time", System.currentTimeMillis())
                            PreferencesHolder.editor.apply()
                        }
                    }
                }
                // "Home" also matches "Home PopUp" locations, so a list holding only a pop-up
                // banner still shows the scrim and the banner page.
                if ((owner as HomeFragment).banners?.any({ it.location?.contains("Home") == true }) == true) {
                    UiUtils.showView((owner as HomeFragment).binding?.scrimView)
                    UiUtils.showPageWithBanners(R.id.frameBanner, (owner as HomeFragment).childFragmentManager, BannerPage.HOME.page, (owner as HomeFragment).banners)
                } else {
                    UiUtils.hideView((owner as HomeFragment).binding?.scrimView)
                }
                (owner as HomeFragment).secondaryBanners = ArrayList<CHEGBanner>()
                (owner as HomeFragment).secondaryBanners?.addAll((owner as HomeFragment).banners.filter({ it.location?.contains("Annoucement") == true || it.location?.contains("Feature") == true }))
                if ((owner as HomeFragment).secondaryBanners?.isNotEmpty() == true) {
                    UiUtils.showView((owner as HomeFragment).binding?.overlayView)
                    val transaction = (owner as HomeFragment).childFragmentManager.beginTransaction()
                    val bannerFragment: Fragment = BannerFragment2()
                    val bannerArguments = Bundle()
                    bannerArguments.putString("page_type", BannerPage.HOME.page)
                    bannerArguments.putParcelableArrayList("Banner", (owner as HomeFragment).secondaryBanners)
                    bannerFragment.arguments = bannerArguments
                    // A BannerFragment2 is added with an empty tag each time this branch runs;
                    // commit() schedules the transaction rather than running it at once.
                    transaction.add(R.id.frameAnnouncementBanner, bannerFragment, "")
                    transaction.commit()
                    UiUtils.showView((owner as HomeFragment).binding?.overlayView)
                } else {
                    UiUtils.hideView((owner as HomeFragment).binding?.overlayView)
                }
            }
            3 -> {
                // Case 3 handles the reply to the notify sheet's submit; the button is re-enabled
                // and made fully opaque before any check, so it is usable again whatever the
                // outcome.
                var userInfoResponse: CHEGUserInfoResponse = p1 as CHEGUserInfoResponse
                (owner as NotifyBottomSheetFragment).binding.submitButton.isEnabled = true
                (owner as NotifyBottomSheetFragment).binding.submitButton.alpha = 1.0f
                val message: String? = userInfoResponse.message
                // A null message shows no toast, and neither does a null context when the fragment
                // is detached.
                if (message != null) {
                    val context = (owner as NotifyBottomSheetFragment).context
                    if (context != null) {
                        UiUtils.showToast(context, message)
                    }
                }
                // Only a true status closes the sheet; otherwise it stays open with the button
                // enabled.
                if (userInfoResponse.status) {
                    (owner as NotifyBottomSheetFragment).dismiss()
                }
            }
            4 -> {
                // The safe cast turns a null or non-Boolean p1 into false for the check below.
                var queryCondition: Boolean? = p1 as? Boolean
                if (queryCondition == null) {
                    queryCondition = false
                }
                // Consent is stored from p1 as it is, null included; this cast still throws when
                // p1 is a non-Boolean value.
                Utils.storeUserConsent((owner as com.payu.ui.view.fragments.p).requireContext(), p1 as Boolean?)
                // Only true goes on to call B(true), and only when t is not null.
                if (queryCondition) {
                    (owner as com.payu.ui.view.fragments.p).t?.B(true)
                }
            }
            5 -> {
                var quickOptions: QuickOptionsModel? = p1 as QuickOptionsModel?
                if (quickOptions?.quickOptionsList?.isNotEmpty() == true) {
                    // The list is copied into n1_2, and H is updated, only when the list is
                    // non-empty; a null or empty list leaves both as they were.
                    val quickOptionsList = quickOptions?.quickOptionsList
                    if (quickOptionsList != null) {
                        (owner as com.payu.ui.viewmodel.b0).n1_2 = quickOptionsList
                    }
                    (owner as com.payu.ui.viewmodel.b0).H.value = com.payu.ui.viewmodel.b0.l((owner as com.payu.ui.viewmodel.b0), (owner as com.payu.ui.viewmodel.b0).n1_2)
                }

                // This request runs whether or not quick options were present.
                val apiLayer: BaseApiLayer? = SdkUiInitializer.getApiLayer()
                if (apiLayer == null) {
                    // With no API layer the callback returns null instead of Unit.
                    return null
                }
                apiLayer.getBalanceFromSodexo(com.payu.ui.viewmodel.g(owner as com.payu.ui.viewmodel.b0, 0))
            }
            6 -> {
                // Case 6 builds the quick-pay bottom-sheet list from the fetched modes, plus a
                // trailing "other options" entry.
                var quickOptions: QuickOptionsModel? = p1 as QuickOptionsModel?

                var filteredOptions: ArrayList<PaymentMode> = ArrayList<PaymentMode>()
                // The other-options entry holds one PaymentOption whose bankName is the
                // payu_other_options string read through a_4.
                var otherOption: PaymentMode = PaymentMode()

                val otherPaymentOption = PaymentOption()
                otherPaymentOption.bankName = (owner as com.payu.ui.viewmodel.s).a_4.getString(com.payu.ui.g.payu_other_options)
                val otherOptionDetail = ArrayList<PaymentOption>()
                otherOptionDetail.add(otherPaymentOption)
                otherOption.optionDetail = otherOptionDetail

                val quickOptionsList = quickOptions?.quickOptionsList
                if (quickOptionsList != null) {
                    for (paymentMode: PaymentMode in quickOptionsList) {
                        // UPI is judged by the first option detail's payment type, while
                        // closed-loop wallets and SODEXO are judged by the mode's own type.
                        var paymentType: PaymentType? = paymentMode.optionDetail?.get(0)?.paymentType
                        // Example: from UPI, a card and a closed-loop wallet, only the card is
                        // kept.
                        if (paymentType != PaymentType.UPI && paymentMode.type != PaymentType.CLOSED_LOOP_WALLET && paymentMode.type != PaymentType.SODEXO) {
                            filteredOptions.add(paymentMode)
                        }
                    }
                }

                var internalConfig: InternalConfig = InternalConfig
                // All five conditions must hold; otherwise, including when nothing survives the
                // filter, t receives Event(true).
                if ((filteredOptions.isNotEmpty())
                        && !internalConfig.isEnforced
                        && internalConfig.isQuickPayBottomSheetEnabled
                        && internalConfig.isQuickPayEnabled
                        && !Utils.isSiTxn()) {
                    // Example: five kept modes are cut to the first three, and the other-options
                    // entry then makes four, so the sheet never holds more than four items.
                    if (filteredOptions.size > 3) {
                        filteredOptions = filteredOptions.take(3) as ArrayList<PaymentMode>
                    }
                    filteredOptions.add(otherOption)
                    (owner as com.payu.ui.viewmodel.s).u.value = filteredOptions
                    (owner as com.payu.ui.viewmodel.s).d.value = false
                    // The logged count includes the other-options entry; index 0 is always a real
                    // mode because the list was non-empty before that entry was appended, and a
                    // missing bankName is logged as "".
                    AnalyticsUtils.logQuickPayOptionsFetched((owner as com.payu.ui.viewmodel.s).a_4, filteredOptions.size, "${filteredOptions[0].type}", filteredOptions[0].optionDetail?.get(0)?.bankName ?: "")
                } else {
                    (owner as com.payu.ui.viewmodel.s).t.value = Event(true)
                }
            }
            else -> {
                // The default branch keeps only SODEXO modes and posts them to M; a null or empty
                // list leaves M unchanged, while a non-empty list with no SODEXO mode posts an
                // empty list.
                var quickOptions: QuickOptionsModel? = p1 as QuickOptionsModel?
                if (quickOptions?.quickOptionsList?.isNotEmpty() == true && quickOptions != null) {
                    val quickOptionsList = quickOptions.quickOptionsList
                    if (quickOptionsList != null) {
                        var sodexoOptions: ArrayList<PaymentMode> = ArrayList<PaymentMode>()
                        for (options: PaymentMode in quickOptionsList) {
                            if (options.type == PaymentType.SODEXO) {
                                sodexoOptions.add(options)
                            }
                        }
                        (owner as com.payu.ui.viewmodel.a).M.value = sodexoOptions
                    }
                }
            }
        }
        return Unit
    }
}
