/*
 * Handles two GiftVoucherFragment events, chosen by caseIndex. Index 0 logs out of the global
 * vault: it hides the vault views, marks progress and logout in the view model, requests quick pay
 * options again with the stored token, and logs an analytics event. Any other index reacts to a
 * true event by showing a personalised rewards bottom sheet. It does so only when offers are
 * enabled, personalised offers exist, no consent is stored and a stored token with both parts is
 * present.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import com.zenneto.nammametro.Activity.PaymentActionClickListener
import com.renvalio.compare.CompareLambda
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.customViews.BottomSheetShower
import com.payu.ui.view.customViews.PhoneUpiVerificationSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.ViewModelCallback
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class RewardsObserver<T>(private val fragment: GiftVoucherFragment, private val caseIndex: Int) : Observer<T> {
    override fun onChanged(t: T) = when(caseIndex){
        0 -> {
            // Global vault logout: hide the vault views and fetch quick pay options again
            fragment.viewModel?.let { viewModel ->
                if (Utils.isSiTxn()) {
                    // SI transactions and regular checkout keep separate visibility flags, so only
                    // the flag for the current flow is cleared.
                    viewModel.siGlobalVaultVisible.value = false
                } else {
                    viewModel.globalVaultVisible.value = false
                }
                val storedUserToken = Utils.getGlobalVaultStoredUserToken(viewModel.context)
                viewModel.showProgress.value = true
                viewModel.isGlobalVaultLoggedOut.value = true
                val params = HashMap<String, String>()
                // The stored token is a pair of user token and mobile number; a missing part is
                // sent as an empty string rather than left out.
                params["userToken"] = storedUserToken.first ?: ""
                params["merchantid"] = viewModel.merchantId
                params["mobileNumber"] = storedUserToken.second ?: ""
                SdkUiInitializer.apiLayer?.fetchGvQuickPay(params, false, ViewModelCallback(viewModel, 0))
            }
            // These views are hidden even when the fragment has no view model and no request was
            // made.
            fragment.gvView?.visibility = View.GONE
            fragment.logoutView?.visibility = View.GONE
            fragment.logoutImage?.visibility = View.GONE
            val map=HashMap<String, Any>()
            AnalyticsUtils.logData(
                fragment.requireContext(),
                "GV Logout Clicked", map)
            Unit

        }
        else ->{
            if((t as Event<*>).contentIfNotHandled == true){
                // Without a view model the check is false, and both halves of the stored token
                // must be non-empty.
                val isPersOfferAvailable = fragment.viewModel?.let { viewModel ->
                    val config = InternalConfig
                    config.isOfferEnabled && config.isUserPersonalizedOffersAvailable &&
                            Utils.getUserConsent(viewModel.context) == null && Utils.getGlobalVaultStoredUserToken(viewModel.context).first.isNullOrEmpty().not()
                                    && Utils.getGlobalVaultStoredUserToken(viewModel.context).second.isNullOrEmpty().not()
                } ?: false
                if(isPersOfferAvailable) {
                    // Holds the created sheet so the close callback can dismiss it
                    val sheetRef = Ref.ObjectRef<BottomSheetShower?>()

                    val sheet = PhoneUpiVerificationSheet(fragment.childFragmentManager, fragment.sheetTag).apply {
                        titleText = fragment.getString(R.string.payu_unlock_your_personalised_rewards)
                        cancelVisible = true
                        this.proceedText = fragment.getString(R.string.payu_confirm)
                        this.cancelLabel = fragment.getString(R.string.payu_skip)
                        this.consentRequired = true
                        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.payu_rewards)?.let { drawable ->
                            icon = drawable
                        }
                        this.offerClickListener = PaymentActionClickListener(7, fragment)
                        this.onCloseCallback = DialogDismisser(sheetRef)
                        this.compareHelper = CompareLambda(4, fragment)
                    }.createBottomSheet(false)
                    // The reference is filled only after createBottomSheet returns, so the close
                    // callback, created before the sheet existed, reaches the built sheet through
                    // it.
                    sheetRef.element = sheet
                    sheet.show()
                }
            }
            Unit
        }

    }
}
