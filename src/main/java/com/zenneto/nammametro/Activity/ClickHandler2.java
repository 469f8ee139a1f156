/*
 * Dispatches view clicks to one of several behaviours by the type index, types 0 to 8 plus a
 * default, casting the stored target to the class that behaviour expects. Several cases close
 * something: an AlertDialog, a DialogFragment, a bottom sheet, or the screen through back
 * navigation. Case 1 builds a confirmation dialog for cancelling a ticket and wires its buttons to
 * further listeners. Case 2 opens a date picker seeded with the ticket's travel date, and case 6
 * hides loading and footer views and asks the view model for payment history again. A type paired
 * with a target of the wrong class fails with ClassCastException on click.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.DatePickerFragment;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.RewardViewModel;
import com.renvalio.compare.databinding.RecyclerPanelBinding;
import com.renvalio.compare.InterstitialBannerFragment;
import com.payu.commonui.view.customViews.UserCancellationFeedbackBottomSheet;

// Shared click listener; the type selects which target and action are used.
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Index into the switch in onClick; any value outside 0 to 8 falls to the default branch,
     * which expects a target of type f2.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match the type, e.g. type 0 needs
     * an AlertDialog and type 3 an AllActiveTicketsFragment.
     */
    public final Object target;

    public ClickHandler2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                final AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.cancel();
                return;
            case 1:
                final QrTicketDetailsActivity ticketDetailsActivity = (QrTicketDetailsActivity) target;
                ticketDetailsActivity.getClass();
                // The dialog is built only when AppUtils.shouldHandleClick accepts the view id;
                // otherwise the click does nothing.
                if (AppUtils.shouldHandleClick(view.getId())) {
                    try {
                        ViewGroup viewGroup = ticketDetailsActivity.findViewById(android.R.id.content);
                        // Inflated with the content view as parent so layout params resolve, but
                        // not attached (false), because the dialog builder hosts the view.
                        View dialogView = LayoutInflater.from(ticketDetailsActivity).inflate(R.layout.dialog_general, viewGroup, false);
                        Button positiveButton = dialogView.findViewById(R.id.btn_positive);
                        Button negativeButton = dialogView.findViewById(R.id.btn_negative);
                        positiveButton.setText(R.string.btn_confirm);
                        negativeButton.setText(R.string.cancel);
                        TextView dialogTitle = dialogView.findViewById(R.id.text_dialog_title);
                        TextView dialogDescription = dialogView.findViewById(R.id.text_dialog_description);
                        dialogTitle.setText(R.string.cancel_ticket);
                        // One passenger gets the fixed text; otherwise the count fills the format
                        // string, e.g. 3 passengers give the plural text with 3 inserted.
                        if (ticketDetailsActivity.ticket.getPassengerCount() == 1) {
                            dialogDescription.setText(R.string.cancel_ticket_desc);
                        } else {
                            dialogDescription.setText(ticketDetailsActivity.getString(R.string.cancel_ticket_desc_multiple, ticketDetailsActivity.ticket.getPassengerCount()));
                        }
                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ticketDetailsActivity);
                        builder.setView(dialogView);
                        // Not cancelable, so back presses and outside taps do not close the
                        // dialog; only its own buttons can.
                        builder.setCancelable(false);
                        final androidx.appcompat.app.AlertDialog alertDialog1 = builder.create();
                        alertDialog1.show();
                        // The listeners are attached after create() because each one needs the
                        // built dialog instance to close it.
                        negativeButton.setOnClickListener(new DialogCancelClickListener(alertDialog1, 0));
                        positiveButton.setOnClickListener(new ActionClickListener(ticketDetailsActivity, 2, alertDialog1));
                        alertDialog1.show();
                        return;
                    } catch (Exception e) {
                        // Any failure while building the dialog is logged, and the click ends
                        // without a dialog.
                        Log.e("ClickHandler2", "Unable to show cancel ticket dialog", e);
                        ErrorLogger.logError();
                        return;
                    }
                }
                return;
            case 2:
                final QrTicketPurchaseActivity ticketPurchaseActivity = (QrTicketPurchaseActivity) target;
                ticketPurchaseActivity.getClass();
                // The picker starts at the ticket's current travel date.
                DatePickerFragment datePickerFragment = new DatePickerFragment(ticketPurchaseActivity.ticket.getDateOfTravel());
                datePickerFragment.show(ticketPurchaseActivity.getSupportFragmentManager(), "DATE PICK");
                return;
            case 3:
                final AllActiveTicketsFragment activeTicketsFragment = (AllActiveTicketsFragment) target;
                activeTicketsFragment.getClass();
                if (AppUtils.shouldHandleClick(view.getId())) {
                    // Accepted clicks leave the screen through the host activity's back handling.
                    activeTicketsFragment.requireActivity().onBackPressed();
                }
                return;
            case 4:
                final InterstitialBannerFragment bannerFragment = (InterstitialBannerFragment) target;
                bannerFragment.handleBannerClick();
                return;
            case 5:
                final androidx.fragment.app.DialogFragment detailFragment = (androidx.fragment.app.DialogFragment) target;
                // dismissAllowingStateLoss does not throw the IllegalStateException that dismiss
                // raises once the host's state has been saved.
                detailFragment.dismissAllowingStateLoss();
                return;
            case 6:
                final com.renvalio.compare.rewards.PaymentHistoryFragment historyFragment = (com.renvalio.compare.rewards.PaymentHistoryFragment) target;
                RecyclerPanelBinding recyclerPanelBinding = historyFragment.binding;
                // The loading layout is hidden and the footer is set to GONE before payment
                // history is requested again from RewardViewModel.
                com.renvalio.compare.utils.UiUtils.hideView((recyclerPanelBinding == null ? null : recyclerPanelBinding).loadingLayout.getRoot());
                RecyclerPanelBinding recyclerPanelBinding2 = historyFragment.binding;
                (recyclerPanelBinding2 == null ? null : recyclerPanelBinding2).footerContent.getRoot().setVisibility(View.GONE);
                RewardViewModel viewModel = historyFragment.viewModel;
                (viewModel != null ? viewModel : null).getPaymentHistory();
                return;
            case 7:
                UserCancellationFeedbackBottomSheet.Builder.a((UserCancellationFeedbackBottomSheet.Builder) target, view);
                return;
            case 8:
                com.payu.ui.viewmodel.b0 paymentViewModel = ((com.payu.ui.view.fragments.f2) ((com.payu.ui.view.fragments.handlers.o) target).a).w;
                // Nothing happens while field w holds no view model.
                if (paymentViewModel != null) {
                    paymentViewModel.G(true);
                    return;
                }
                return;
            default:
                final com.payu.ui.view.fragments.f2 emiFragment = (com.payu.ui.view.fragments.f2) target;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = emiFragment.K;
                // Only acts when field K holds a bottom sheet; otherwise the click is ignored.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                    return;
                }
                return;
        }
    }
}
