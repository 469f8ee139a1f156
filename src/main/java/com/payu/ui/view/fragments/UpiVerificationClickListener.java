/*
 * Handles the verify action of a bottom sheet for a UPI option from a GiftVoucherFragment. It
 * hides the keyboard and copies the text of the clicked view's etPhoneAndUPI field into the option
 * as its VPA. It then clears the option's category and asks the SDK API layer to check
 * eligibility, wrapping the caller's listener in a VerifyResultAdapter.
 */
package com.payu.ui.view.fragments;

import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.UPIOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.ViewIds;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.utils.ViewUtils;

public final class UpiVerificationClickListener implements BottomSheetVerificationListener {

    public Object fragment;
    public Parcelable option;

    public UpiVerificationClickListener(GiftVoucherFragment giftVoucherFragment, UPIOption upiOption) {
        this.fragment = giftVoucherFragment;
        this.option = upiOption;
    }

    @Override
    public final void onClick(View view, VerificationResultListener verificationResultListener) {
        ViewUtils.INSTANCE.hideSoftKeyboardFromToken(((GiftVoucherFragment) this.fragment).requireActivity(), view);
        EditText editText;
        // If there is no view or no field is found, String.valueOf stores the text "null" as the
        // VPA.
        if (view != null) {
            editText = (EditText) view.findViewById(ViewIds.etPhoneAndUPI);
        } else {
            editText = null;
        }
        ((UPIOption) this.option).setVpa(String.valueOf(editText != null ? editText.getText() : null));
        ((UPIOption) this.option).setCategory(null);
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        // When no API layer is set, the option is still updated, but no request is made and the
        // listener is not called.
        if (apiLayer != null) {
            apiLayer.verifyEligibilityAPI((UPIOption) this.option, new VerifyResultAdapter(verificationResultListener));
        }
    }
}
