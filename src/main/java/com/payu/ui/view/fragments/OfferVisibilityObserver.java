/*
 * Controls two PaymentButtonFragment views from Boolean LiveData. observerId 0 shows infoView for
 * true and hides it for false. Any other id decides offerAppliedView. That view is shown only when
 * all of these hold: the emission is true, Utils reports an offer selected, InternalConfig's
 * selected offer is valid or auto-applied, and a payment option is selected. Every other
 * combination hides it.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.model.utils.Utils;

import java.util.HashMap;

/**
 * Observer for {@link PaymentButtonFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class OfferVisibilityObserver implements Observer {
    public final int observerId;
    public final PaymentButtonFragment fragment;

    public OfferVisibilityObserver(PaymentButtonFragment paymentButtonFragment, int i) {
        this.observerId = i;
        this.fragment = paymentButtonFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentOption paymentOption2;
        switch (this.observerId) {
            case 0:
                PaymentButtonFragment paymentButtonFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = PaymentButtonFragment.fragmentCode;
                if (bool) {
                    View view = paymentButtonFragment.infoView;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = paymentButtonFragment.infoView;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            default:
                PaymentButtonFragment paymentButtonFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i3 = PaymentButtonFragment.fragmentCode;
                if (bool2) {
                    Utils utils = Utils.INSTANCE;
                    PaymentModel paymentModel = paymentButtonFragment2.paymentModel;
                    // otherParams is reached through paymentModel and its payment option. A null
                    // at either step, or a value that is not a HashMap, gives null for the
                    // "bankCode" lookup.
                    Object otherParams = (paymentModel == null || (paymentOption2 = paymentModel.getPaymentOption()) == null) ? null : paymentOption2.getOtherParams();
                    String.valueOf(utils.getValueFromPaymentOption$one_payu_ui_sdk_android_release("bankCode", otherParams instanceof HashMap ? (HashMap) otherParams : null));
                    if (utils.isOfferSelected$one_payu_ui_sdk_android_release()) {
                        InternalConfig internalConfig = InternalConfig.INSTANCE;
                        SelectedOfferInfo selectedOfferInfo = internalConfig.getSelectedOfferInfo();
                        // This check passes when the selected offer is valid or is auto-applied.
                        // For example, an invalid offer with isAutoApply true still reaches the
                        // payment option check, while a null offer info hides the view.
                        if (selectedOfferInfo == null || !selectedOfferInfo.isValid()) {
                            SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                            if (!(selectedOfferInfo2 != null && selectedOfferInfo2.isAutoApply())) {
                                View view3 = paymentButtonFragment2.offerAppliedView;
                                if (view3 != null) {
                                    view3.setVisibility(8);
                                    return;
                                }
                                return;
                            }
                        }
                        // Even with an applicable offer, the view stays hidden until
                        // InternalConfig reports a selected payment option.
                        if (internalConfig.isPaymentOptionSelected()) {
                            View view4 = paymentButtonFragment2.offerAppliedView;
                            if (view4 != null) {
                                view4.setVisibility(0);
                                return;
                            }
                            return;
                        }
                    }
                    View view5 = paymentButtonFragment2.offerAppliedView;
                    if (view5 != null) {
                        view5.setVisibility(8);
                        return;
                    }
                    return;
                }
                // A false emission hides the view whatever the offer state is.
                View view6 = paymentButtonFragment2.offerAppliedView;
                if (view6 != null) {
                    view6.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
