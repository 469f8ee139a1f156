/*
 * Dispatches one click to one of several actions chosen by an integer code, with the object that
 * action works on passed in untyped and cast inside onClick. Each caller pairs a code with a
 * target of the matching type; for example, code 0 dismisses an AlertDialog, which is how
 * BankEventRunnable wires the OK button of its success dialog. A mismatched pair is not caught
 * when the listener is built; it fails with ClassCastException only when the view is clicked.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zenneto.nammametro.Utils.AppUtils;
import com.renvalio.compare.NotificationPopupDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.adapters.viewholders.AddNewCardViewHolder;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public final class ActionClickListener2 implements View.OnClickListener {

    // Selects which action onClick performs
    public final int type;

    /**
     * The object the chosen action acts on; its runtime type must match the cast in the case
     * selected by type.
     */
    public final Object target;

    public ActionClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 8 have their own cases; any other value reaches the default branch and casts
        // the target to com.payu.ui.view.customViews.d.
        switch (this.type) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                break;
            case 1:
                PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) this.target;
                // Setting both buttons explicitly keeps exactly one of the two options selected,
                // whatever their state was before.
                paymentOptionsActivity.firstOptionButton.setChecked(true);
                paymentOptionsActivity.secondOptionButton.setChecked(false);
                break;
            case 2:
                QrTicketPurchaseActivity qrTicketPurchaseActivity = (QrTicketPurchaseActivity) this.target;
                // The ticket's source code is saved before the source live data is overwritten, so
                // the two values swap: with source A and destination B, source becomes B and
                // destination A.
                String srcCode = qrTicketPurchaseActivity.ticket.getSrcCode();
                qrTicketPurchaseActivity.sourceCodeLiveData.setValue(qrTicketPurchaseActivity.ticket.getDestCode());
                qrTicketPurchaseActivity.destCodeLiveData.setValue(srcCode);
                // isLoading acts here as a toggle for the swap icon: each click flips it and
                // passes 180 or 0 to rotate, so every second click turns the icon back.
                if (!qrTicketPurchaseActivity.isLoading) {
                    qrTicketPurchaseActivity.isLoading = true;
                    BundleCreator.rotate(qrTicketPurchaseActivity.binding.ivSwapSourceDestination, 180.0f, 300L);
                    break;
                } else {
                    qrTicketPurchaseActivity.isLoading = false;
                    BundleCreator.rotate(qrTicketPurchaseActivity.binding.ivSwapSourceDestination, 0.0f, 300L);
                    break;
                }
            case 3:
                QrTicketsStationSelectionActivity qrTicketsStationSelectionActivity = (QrTicketsStationSelectionActivity) this.target;
                // The keyboard is hidden before the popup is anchored to the order-by button.
                AppUtils.hideKeyboard(qrTicketsStationSelectionActivity.context);
                qrTicketsStationSelectionActivity.showOrderByPopUp(qrTicketsStationSelectionActivity.binding.orderByButton);
                break;
            case 4:
                T_AND_C t_and_c = (T_AND_C) this.target;
                t_and_c.onBackPressed();
                break;
            case 5:
                DialogFragment dialogFragment = (NotificationPopupDialogFragment) this.target;
                // dismissAllowingStateLoss lets the dismissal go through even if the host's state
                // has already been saved, instead of throwing.
                dialogFragment.dismissAllowingStateLoss();
                break;
            case 6:
                ((Snackbar) this.target).dismiss();
                break;
            case 7:
                Bank bank = (Bank) this.target;
                String version = Bank.Version;
                // The snooze is counted before the window closes and the confirm_deduction_n event
                // is logged.
                bank.snoozeCountBackwardJourney++;
                bank.dismissSnoozeWindow();
                bank.addEventAnalytics("snooze_backward_window_action", "confirm_deduction_n");
                break;
            case 8:
                AddNewCardViewHolder.b((OnNetBankingAdapterListener) this.target, view);
                break;
            default:
                ((com.payu.ui.view.customViews.d) this.target).b();
                break;
        }
    }
}
