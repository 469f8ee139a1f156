/*
 * Click listener whose id picks one of seven actions, with target and argument cast to whatever
 * that case expects. The actions are confirming on the single-pass screen, opening pass user
 * details for a transaction, passing an offer to a callback, or delegating to one of three payment
 * adapter helpers. The last action runs a wrapped listener and then closes a bottom sheet, and ids
 * outside 0 to 5 take that path.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.model.adapters.LoadMoneyAdapter;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder;

public final class MultiClickListener implements View.OnClickListener {

    public final int id;

    public final Object target;
    public final Object argument;
    public MultiClickListener(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Object target = this.target;
        Object argument = this.argument;

        switch (i) {
            case 0:
                QrPassDetailsActivitySinglePass qrPassDetailsActivitySinglePass = (QrPassDetailsActivitySinglePass) target;
                Dialog dialog = (androidx.appcompat.app.AlertDialog) argument;
                qrPassDetailsActivitySinglePass.getClass();
                try {
                    // The work runs on a new thread rather than the UI thread; only a failure to
                    // start the thread is caught and logged, not errors inside the runnable.
                    new Thread(new androidx.emoji2.text.GeneralActionRunnable(3, qrPassDetailsActivitySinglePass)).start();
                } catch (Exception e) {
                    ErrorLogger.logException();
                }
                // The dialog is cancelled whether or not the thread started.
                dialog.cancel();
                return;
            case 1:
                Context context = (Context) target;
                PassTicketModel passTicketModel = (PassTicketModel) argument;

                Intent intent = new Intent(context, PassUserDetails.class);
                // A null or empty transaction id makes the click do nothing; for example "" skips
                // both the extra and the launch.
                if (passTicketModel.getTransactionId() != null && !passTicketModel.getTransactionId().equals("")) {
                    intent.putExtra("transactionId", passTicketModel.getTransactionId());
                    context.startActivity(intent);
                }
                return;
            case 2:
                BestDealViewModel offerHandler = (BestDealViewModel) target;
                CHEGLocalOffers offer = (CHEGLocalOffers) argument;

                // Every type value, 1 or otherwise, passes the offer to the callback.
                switch (offerHandler.type) {
                    case 1:
                        offerHandler.callback.invoke(offer);
                        break;
                    default:
                        offerHandler.callback.invoke(offer);
                        break;
                }
                return;
            case 3:
                // Cases 3 to 5 hand the clicked view to static adapter helpers together with the
                // two stored objects.
                LoadMoneyAdapter.ViewHolder.b((LoadMoneyAdapter)target, (LoadMoneyAdapter.ViewHolder)argument, view);
                return;
            case 4:
                TopBankAdapter.ViewHolder.d((TopBankAdapter.ViewHolder)target, (View)argument, view);
                return;
            case 5:
                QuickPayCardsViewHolder.c((SavedCardOption)target, (QuickPayCardsViewHolder)argument, view);
                return;
            default:
                View.OnClickListener onClickListener = (View.OnClickListener) target;
                com.payu.ui.view.customViews.d bottomSheet = (com.payu.ui.view.customViews.d) argument;
                // The wrapped listener gets the same clicked view before the bottom sheet is
                // closed.
                onClickListener.onClick(view);
                bottomSheet.handleBottomSheetClose();
        }
    }
}
