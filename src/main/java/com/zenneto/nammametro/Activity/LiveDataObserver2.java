/*
 * Receives LiveData values and routes them by type to one of seven reactions, casting the target
 * and the value to the types that reaction expects. Type 0 takes a destination station code,
 * resolves its name and shows it on the ticket purchase screen. Type 1 shrinks or extends the
 * floating action button for the codes 11 and 12. The remaining types update PayU views by
 * dismissing a bottom sheet, changing an input background, or showing and hiding text. Values of
 * the wrong class fail with ClassCastException.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Utils.AppUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.payu.otpassist.OtpAssistFragment;

import java.util.ArrayList;

// Shared LiveData observer; the type selects which target reacts to the value.
public final class LiveDataObserver2 implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserver2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                QrTicketPurchaseActivity purchaseActivity = (QrTicketPurchaseActivity) target;
                String code = (String) obj;
                // The code is stored first so that the name lookup reads the updated destination
                // code.
                purchaseActivity.ticket.setDestCode(code);
                TicketModel ticket = purchaseActivity.ticket;
                String name = AppUtils.getStationNameByCode(ticket.getDestCode());
                ticket.setDestName(name);
                purchaseActivity.binding.tvDestStation.setText(purchaseActivity.ticket.getDestName());
                return;
            case 1:
                final QrTicketsActivity ticketsActivity = (QrTicketsActivity) target;
                Integer num = (Integer) obj;
                ArrayList<TicketModel> arrayList = QrTicketsActivity.ticketList;
                ticketsActivity.getClass();

                int i = num;
                // 11 shrinks the button, 12 extends it, and any other value does nothing; each
                // change is made only when the button is in the opposite state.
                if (i != 11) {
                    if (i == 12) {
                        ExtendedFloatingActionButton actionButton = ticketsActivity.binding.fab;
                        if (!actionButton.isExtended()) {
                            actionButton.extend();
                            return;
                        }
                        return;
                    }
                    return;
                }
                ExtendedFloatingActionButton actionButton2 = ticketsActivity.binding.fab;
                if (actionButton2.isExtended()) {
                    actionButton2.shrink();
                    return;
                }
                return;
            case 2:
                OtpAssistFragment.e((OtpAssistFragment) target, (Boolean) obj);
                return;
            case 3:
                final com.payu.ui.view.customViews.h bottomSheetListener = (com.payu.ui.view.customViews.h) target;
                Boolean value = (Boolean) obj;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = bottomSheetListener.g;
                // The Boolean value is not consulted; any emission dismisses the held sheet when
                // one exists.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return;
            case 4:
                com.payu.ui.view.fragments.handlers.d tenureHandler = (com.payu.ui.view.fragments.handlers.d) target;
                // Only a true value acts: it sets the rounded background when view e_3 exists,
                // then calls v("EMI") on field a.
                if ((Boolean) obj) {
                    View view = tenureHandler.e_3;
                    if (view != null) {
                        view.setBackgroundResource(com.payu.ui.c.payu_rounded_corner_image_for_edittext);
                    }
                    tenureHandler.a.v("EMI");
                    return;
                }
                return;
            case 5:
                com.payu.ui.view.fragments.handlers.q panFocusHandler = (com.payu.ui.view.fragments.handlers.q) target;
                String string = (String) obj;
                // A null string hides the view; any other string, even an empty one, makes it
                // visible with that text.
                if (string == null) {
                    View view2 = panFocusHandler.f;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                View view1 = panFocusHandler.f;
                if (view1 != null) {
                    view1.setVisibility(View.VISIBLE);
                }
                // The same field f is used as a View for visibility and as a TextView for its
                // text.
                TextView textView = panFocusHandler.f;
                if (textView != null) {
                    textView.setText(string);
                    return;
                }
                return;
            default:
                com.payu.ui.view.fragments.handlers.s cardFieldsListener = (com.payu.ui.view.fragments.handlers.s) target;
                String error = (String) obj;
                TextView errorView = cardFieldsListener.d_3;
                // The value is set as is, so a null value leaves the view showing no text.
                if (errorView != null) {
                    errorView.setText(error);
                    return;
                }
                return;
        }
    }
}
