/*
 * LiveData observer for a CardFragment whose switching_field, fixed at construction, selects one
 * of four handlers. Index 0 shows an image tooltip on the fragment's tooltip anchor. Index 1
 * stores a card category on the card BIN info of the view model's current payment option. Index 2
 * toggles the card content views against the placeholder and progress views, and any other index
 * forwards an EMI calculation request to the view model. Null view fields and null view models are
 * skipped, so a handler that runs before the fragment is set up does nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.EmiViewModel;
import com.payu.ui.viewmodel.PaymentViewModel2;

public final class CardBinObserver implements Observer {
    public final int switching_field;
    public final CardFragment fragment;

    public CardBinObserver(CardFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                ToolTipModel toolTipInfo = (ToolTipModel) obj;
                int i = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // A null tooltip model is ignored, and no tooltip is hidden in that case.
                if (toolTipInfo != null) {
                    ViewUtils.INSTANCE.showImageToolTip(fragment.requireActivity(), fragment.tooltipAnchor, null, toolTipInfo);
                }
                return;
            }
            case 1: {
                String str = (String) obj;
                int i2 = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // A null category leaves the BIN info untouched.
                if (str != null) {
                    CardBinInfo cardBinInfo = null;
                    PaymentViewModel2 binViewModel = fragment.viewModel;
                    PaymentOption currentOption;
                    CardBinInfo currentBinInfo = (binViewModel == null || (currentOption = binViewModel.paymentOption) == null) ? null : currentOption.getCardBinInfo();
                    // If the payment option has no BIN info yet, an empty one is attached first so
                    // that the category has somewhere to go. When the view model or the payment
                    // option is null, nothing is created and the later lookup also finds null.
                    if (currentBinInfo == null) {
                        PaymentViewModel2 cardViewModel = fragment.viewModel;
                        PaymentOption paymentOption = cardViewModel == null ? null : cardViewModel.paymentOption;
                        if (paymentOption != null) {
                            paymentOption.setCardBinInfo(new CardBinInfo(null, null, false, null, false, null, null, null, null, false, null, null, null, null, 16383, null));
                        }
                    }
                    // This reads the option again after the possible creation above, so it picks
                    // up whatever BIN info the option now returns.
                    PaymentViewModel2 cardViewModel2 = fragment.viewModel;
                    PaymentOption paymentOption2 = cardViewModel2 == null ? null : cardViewModel2.paymentOption;
                    if (paymentOption2 != null) {
                        cardBinInfo = paymentOption2.getCardBinInfo();
                    }
                    if (cardBinInfo != null) {
                        cardBinInfo.setCardCategory(str);
                    }
                }
                return;
            }
            case 2: {
                Boolean visible = (Boolean) obj;
                int i3 = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // True shows the content, header and icon and hides the placeholder and progress
                // views. False hides the first three but leaves the placeholder and progress views
                // as they were.
                if (visible.booleanValue()) {
                    View view = fragment.contentLayout;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    View view2 = fragment.headerLayout;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    ImageView imageView = fragment.iconView;
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    View view3 = fragment.placeholderView;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = fragment.progressView;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                } else {
                    View view5 = fragment.contentLayout;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                    View view6 = fragment.headerLayout;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }
                    ImageView imageView2 = fragment.iconView;
                    if (imageView2 != null) {
                        imageView2.setVisibility(8);
                    }
                }
                return;
            }
            default: {
                CalculateEmiRequest calculateEmiRequest = (CalculateEmiRequest) obj;
                CardFragment fragment = this.fragment;
                // Requests are dropped while isEmiEnabled is false or the view model is null.
                if (fragment.isEmiEnabled) {
                    EmiViewModel emiViewModel = fragment.viewModel;
                    if (emiViewModel != null) {
                        emiViewModel.calculateEmi(calculateEmiRequest);
                    }
                }
                return;
            }
        }
    }
}
