/*
 * One LiveData observer class whose constructor argument picks which payment-button fragment view
 * it drives. Type 0 shows or hides visibilityView from a Boolean, type 1 writes a String into
 * titleView, and any other type enables or disables payButton and recolors it. The fragment's view
 * fields are read on each change, so a null view makes that change a no-op. The cast in each
 * branch assumes the observed LiveData carries the matching value type, and unboxing a null
 * Boolean throws NullPointerException.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.ColorResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class ButtonStateObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final PaymentButtonFragment fragment;

    public ButtonStateObserver(PaymentButtonFragment paymentButtonFragment, int i) {
        this.type = i;
        this.fragment = paymentButtonFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = 0;
        switch (this.type) {
            case 0:
                PaymentButtonFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int i2 = PaymentButtonFragment.ITEM_INDEX;
                // true maps to View.VISIBLE (0) and false to View.GONE (8).
                if (it.booleanValue()) {
                    View view = fragment.visibilityView;
                    if (view == null) {
                        return;
                    }
                    view.setVisibility(0);
                    return;
                }
                View view2 = fragment.visibilityView;
                if (view2 == null) {
                    return;
                }
                // i starts at 0 (VISIBLE) and becomes 8 (GONE) only on this false path.
                i = 8;
                view2.setVisibility(i);
                return;
            case 1:
                PaymentButtonFragment fragment2 = this.fragment;
                String it2 = (String) obj;
                TextView textView = fragment2.titleView;
                if (textView == null) {
                    return;
                }
                textView.setText(it2);
                return;
            default:
                PaymentButtonFragment fragment3 = this.fragment;
                Boolean it3 = (Boolean) obj;
                int i3 = PaymentButtonFragment.ITEM_INDEX;
                // On true the button is enabled and recolored from the configured primary color.
                if (it3.booleanValue()) {
                    TextView textView2 = fragment3.payButton;
                    if (textView2 != null) {
                        textView2.setEnabled(true);
                    }
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    Context requireContext = fragment3.requireContext();
                    TextView textView3 = fragment3.payButton;
                    BaseApiLayer baseApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    BaseConfig config;
                    String str = null;
                    // The primary color stays null when the API layer or its config is absent;
                    // updateTextColor then receives null together with the one_payu_colorPrimary
                    // resource.
                    if (!(baseApiLayer == null || (config = baseApiLayer.getConfig()) == null)) {
                        str = config.getPrimaryColor();
                    }
                    viewUtils.updateTextColor(requireContext, textView3, str, ColorResources.one_payu_colorPrimary);
                    return;
                }
                // On false the button is disabled and painted with the fixed payu_color_8f9dbd
                // resource, so the disabled color does not depend on the config.
                TextView textView4 = fragment3.payButton;
                if (textView4 != null) {
                    textView4.setEnabled(false);
                }
                TextView textView5 = fragment3.payButton;
                if (textView5 != null) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this path relies on the fragment being attached when the value
                    // changes.
                    textView5.setTextColor(ContextCompat.getColor(fragment3.requireContext(), ColorResources.payu_color_8f9dbd));
                    return;
                }
                return;
        }
    }
}
