/*
 * Handles one click by choosing a branch from an integer action type and casting the untyped
 * target and payload to what that branch needs. Type 0 passes a local offer to a suggestion
 * handler. Type 1 passes a payment option and a view holder to a static call. Type 2 deletes a
 * saved option when online, or shows a no-internet snackbar, then closes a bottom sheet. Any other
 * value adds 1000 to an amount field. If the target or payload has the wrong type for the chosen
 * branch, the click throws ClassCastException.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class ActionClickListener(val target: Any?, val actionType: Int, val payload: Any?) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(actionType){
            // The handler runs before isActivating is set to true, so during the call it sees the
            // offer's earlier flag value.
            0 ->{
                (target as SuggestionClickHandler).onClick.invoke(payload as CHEGLocalOffers)
                (payload as CHEGLocalOffers).isActivating = true
            }
            1 ->{
                QuickPayNBViewHolder.d(target as PaymentOption,
                    payload as QuickPayNBViewHolder, view)
            }
            2 ->{

                val removeCardFrag = (target as com.payu.ui.view.fragments.t)
                    val bottomSheet = payload as RoundedCornerBottomSheet
                    if (ViewUtils.isInternetAvailable(removeCardFrag.requireContext())) {
                        ViewUtils.dismissSnackBar()

                        // Nothing is deleted unless x and s are both non-null. Before the delete
                        // call, x gets the second element of the stored vault token as its
                        // phoneNumber, or an empty string when that element is null.
                        removeCardFrag.x?.let { selectedOption ->
                            val payUResultModel = Utils.getGlobalVaultStoredUserToken(removeCardFrag.requireActivity().applicationContext).second
                            removeCardFrag.x?.phoneNumber = payUResultModel ?: ""
                            removeCardFrag.s?.let { selectedCardAdapter ->
                                SdkUiInitializer.getApiLayer()?.deleteSavedOption(selectedOption, selectedCardAdapter)
                            }
                        }
                    } else {
                        NetworkManager.registerReceiver(removeCardFrag.requireContext().applicationContext)
                        ViewUtils.showSnackBar(
                            removeCardFrag.resources.getString(com.payu.ui.g.payu_no_internet_connection),
                            com.payu.ui.c.payu_no_internet,
                            removeCardFrag.activity
                        )
                    }
                    // This runs on both the online and offline paths, so the sheet closes whether
                    // or not a deletion was attempted.
                    bottomSheet.dismiss()

            }
            else ->{
                val oneLinkWalletViewModel = (target as com.payu.ui.view.fragments.olw.c)
                var botttomSheetAmount = payload as String
                val formattedAmount = Utils.getFormattedAmount(
                    Utils.toDoubleOrZero(
                        Utils.removeRupeeSymbolFromPrefix(oneLinkWalletViewModel.A?.text.toString()).replace(",", "")
                    ) + 1000.0,
                    oneLinkWalletViewModel.requireContext()
                )
                // If formatting returns null, the payload string given at construction becomes the
                // field's text.
                if (formattedAmount != null) {
                    botttomSheetAmount = formattedAmount
                }
                oneLinkWalletViewModel.A?.setText(botttomSheetAmount)
            }
        }
    }
}
