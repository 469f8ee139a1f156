/*
 * Routes a view click to one of three actions chosen by the integer kind given at construction,
 * casting target and argument to the types that action expects. Kind 0 hands a station to the
 * station-selection activity held as a StationsAdapter's listener. Kind 1 passes a payment mode
 * and the clicked view to the static b method of a payment-option view holder. Any other kind
 * builds a CVV or CSC tooltip for a saved card on a checkout activity. The casts are unchecked, so
 * whoever creates the listener must pair each kind with matching target and argument types, or the
 * click throws ClassCastException.
 */
package com.zenneto.nammametro.Adapters;

import com.zenneto.nammametro.Activity.QrTicketsStationSelectionActivity;
import com.zenneto.nammametro.Models.StationsModel;

/**
 * Click listener shared by several views; {@code kind} selects the action.
 */
public final class DelegatingClickListener implements android.view.View.OnClickListener {
    /**
     * 0 and 1 select their own branches; every other value falls to the saved-card tooltip branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelegatingClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                // StationsAdapter creates this kind for rows outside filter mode 2, and its
                // listener must then be a QrTicketsStationSelectionActivity.
                StationsAdapter adapter = (StationsAdapter) target;
                StationsModel stationsModel = (StationsModel) argument;
                ((QrTicketsStationSelectionActivity) adapter.listener)
                        .onStationSelected(stationsModel);
                return;
            }
            case 1: {
                com.payu.ui.model.adapters.RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder vh =
                        (com.payu.ui.model.adapters.RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder) target;
                com.payu.base.models.PaymentMode paymentInfo = (com.payu.base.models.PaymentMode) argument;
                com.payu.ui.model.adapters.RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.b(vh,
                        paymentInfo, v);
                return;
            }
            default: {
                com.payu.ui.view.activities.CheckoutActivity activity =
                        (com.payu.ui.view.activities.CheckoutActivity) target;
                // The argument must be a SavedCardOption at run time; it is read here only through
                // its PaymentOption supertype.
                com.payu.base.models.PaymentOption paymentOption =
                        (com.payu.base.models.SavedCardOption) argument;

                final com.payu.ui.viewmodel.b0 paymentViewModel = activity.x_2;
                // When the activity's x_2 is null the click does nothing.
                if (paymentViewModel != null) {
                    com.payu.base.models.CardBinInfo cardBinInfo =
                            paymentOption.getCardBinInfo();
                    com.payu.base.models.CardScheme cardScheme = null;
                    // With no bin info, cardScheme stays null and the CVV tooltip below is used.
                    if (cardBinInfo != null) {
                        cardScheme = cardBinInfo.getCardScheme();
                    }

                    paymentViewModel.c0.setValue(Boolean.TRUE);

                    com.payu.ui.model.models.ToolTipModel toolTipData;
                    // A null scheme maps to -1. The switch map yields 1 only for the scheme that
                    // gets the CSC title, text and image. Every other scheme gets the CVV
                    // versions.
                    if ((cardScheme == null ? -1
                            : com.payu.ui.viewmodel.h0.$SwitchMap$com$payu$base$models$CardScheme[cardScheme.ordinal()])
                            == 1) {
                        String toolTipTitle =
                                paymentViewModel.q0.getString(com.payu.ui.g.payu_what_is_csc);
                        String toolTipContent =
                                paymentViewModel.q0.getString(com.payu.ui.g.payu_the_card_security_code);
                        toolTipData = new com.payu.ui.model.models.ToolTipModel(toolTipTitle, toolTipContent,
                                Integer.valueOf(com.payu.ui.c.payu_tt_amex_cvv));
                    } else {
                        String toolTipTitle =
                                paymentViewModel.q0.getString(com.payu.ui.g.payu_what_is_cvv);
                        String toolTipContent =
                                paymentViewModel.q0.getString(com.payu.ui.g.payu_the_card_verification_value);
                        toolTipData = new com.payu.ui.model.models.ToolTipModel(toolTipTitle, toolTipContent,
                                Integer.valueOf(com.payu.ui.c.payu_tt_cvv));
                    }
                    paymentViewModel.b0.setValue(toolTipData);
                }
                return;
            }
        }
    }
}
