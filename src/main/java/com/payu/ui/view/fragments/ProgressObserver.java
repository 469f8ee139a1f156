/*
 * Drives three parts of PaymentButtonFragment. observerId 0 shows progressBar for true, tinting it
 * with the configured primary color when one is set, and hides it for false. observerId 1 shows or
 * hides overlayView. Any other id handles a Pair whose first element is an Event. When that event
 * yields content, the selected offer is cleared in InternalConfig and an error snackbar is shown.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.ColorResources;
import com.payu.ui.IdResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.Event;

import kotlin.Pair;

/**
 * Observer for {@link PaymentButtonFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class ProgressObserver implements Observer {
    /**
     * Fixed at construction; 0 is the progress bar, 1 is the overlay, and every other value is the
     * offer-failure event.
     */
    public final int observerId;
    public final PaymentButtonFragment fragment;

    public ProgressObserver(PaymentButtonFragment paymentButtonFragment, int i) {
        this.observerId = i;
        this.fragment = paymentButtonFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseConfig config;
        BaseConfig config2;
        switch (this.observerId) {
            case 0:
                PaymentButtonFragment paymentButtonFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = PaymentButtonFragment.fragmentCode;
                if (bool) {
                    View view = paymentButtonFragment.progressBar;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                    String str = null;
                    String primaryColor;
                    BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                    if (apiLayer == null || (config2 = apiLayer.getConfig()) == null) {
                        primaryColor = null;
                    } else {
                        primaryColor = config2.getPrimaryColor();
                    }
                    // The tint is applied only for a non-null, non-empty primary color; otherwise
                    // the bar keeps its existing color. The color is fetched from the API layer a
                    // second time for the call itself.
                    if (!(primaryColor == null || primaryColor.length() == 0)) {
                        ViewUtils viewUtils = ViewUtils.INSTANCE;
                        ProgressBar progressBar = paymentButtonFragment.progressBar;
                        BaseApiLayer apiLayer2 = sdkUiInitializer.getApiLayer();
                        if (!(apiLayer2 == null || (config = apiLayer2.getConfig()) == null)) {
                            str = config.getPrimaryColor();
                        }
                        viewUtils.changeProgressBarColor(progressBar, str);
                        return;
                    }
                    return;
                }
                View view2 = paymentButtonFragment.progressBar;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            case 1:
                PaymentButtonFragment paymentButtonFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i4 = PaymentButtonFragment.fragmentCode;
                if (bool2) {
                    View view3 = paymentButtonFragment2.overlayView;
                    if (view3 != null) {
                        view3.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view4 = paymentButtonFragment2.overlayView;
                if (view4 != null) {
                    view4.setVisibility(8);
                    return;
                }
                return;
            default:
                PaymentButtonFragment paymentButtonFragment3 = this.fragment;
                Pair pair = (Pair) obj;
                int i5 = PaymentButtonFragment.fragmentCode;
                // The branch runs only when getContentIfNotHandled returns non-null. A null result
                // skips everything, including clearing the offer; the second element of the pair
                // is not read.
                if (((Event) pair.getFirst()).getContentIfNotHandled() != null) {
                    InternalConfig internalConfig = InternalConfig.INSTANCE;
                    internalConfig.setSelectedOfferInfo(null);
                    ViewUtils viewUtils2 = ViewUtils.INSTANCE;
                    SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                    String failureReason;
                    // With no selected offer info, or no failure reason on it, the message falls
                    // back to the payu_offer_not_applicable_on_this string.
                    if (selectedOfferInfo2 == null || (failureReason = selectedOfferInfo2.getFailureReason()) == null) {
                        failureReason = paymentButtonFragment3.requireContext().getString(StringResources.payu_offer_not_applicable_on_this);
                    }
                    viewUtils2.showSnackBar(failureReason, IdResources.verification, paymentButtonFragment3.requireActivity(), ColorResources.payu_color_FCE9E9);
                    return;
                }
                return;
        }
    }
}
