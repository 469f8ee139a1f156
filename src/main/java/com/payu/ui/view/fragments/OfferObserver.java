/*
 * Drives the offer and action parts of a CheckoutFragment from LiveData, with the constructor's
 * type choosing the branch. Type 0 hides or shows the soft keyboard, and any type other than 0 or
 * 1 enables or disables the proceed view, hiding the secondary action view when it disables. Type
 * 1 reads the selected offer state held in the shared InternalConfig singleton to fill the offer
 * banner and toggle the SKU offer view. When a manually applied offer is not yet validated, it
 * also repeats the selection and input validation that FragmentStateObserver2 performs.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel4;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OfferObserver implements Observer {
    public final int type;
    public final CheckoutFragment fragment;

    public OfferObserver(CheckoutFragment checkoutFragment, int i) {
        this.type = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0: {
                Boolean hide = (Boolean) o;
                if (hide) {
                    // Hiding uses the input field's window token, while showing needs only the
                    // activity.
                    ViewUtils.INSTANCE.hideSoftKeyboardFromToken(this.fragment.requireActivity(), this.fragment.inputEditText);
                } else {
                    ViewUtils.INSTANCE.showSoftKeyboard(this.fragment.requireActivity());
                }
                return;
            }
            case 1: {
                Boolean show = (Boolean) o;
                // A null or false value skips this block and falls through to the code below it,
                // which hides the whole offer layout.
                if (show != null) {
                    if (show) {
                        View offerLayout = this.fragment.offerLayout;
                        if (offerLayout != null) {
                            offerLayout.setVisibility(View.VISIBLE);
                        }
                        // Distinct offer keys are counted through a set, so map entries that share
                        // an offer key count once and entries with a null key are not counted.
                        HashSet<String> offerKeys = new HashSet<>();
                        SelectedOfferInfo selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                        if (selectedOfferInfo != null) {
                            // A missing selected offer info or offer map leaves the set empty,
                            // which leads to the zero-key case below.
                            HashMap<String, OfferInfo> offerMap = selectedOfferInfo.getOfferMap();
                            if (offerMap != null) {
                                for (OfferInfo info : offerMap.values()) {
                                    String offerKey = info.getOfferKey();
                                    if (offerKey != null) {
                                        offerKeys.add(offerKey);
                                    }
                                }
                            }
                        }
                        int size = offerKeys.size();
                        // With more than one distinct key the title shows a count, so three keys
                        // give the applied-offer text formatted with "3". The description is
                        // hidden because no single offer describes the set.
                        if (size > 1) {
                            TextView titleView = this.fragment.offerTitleTextView;
                            if (titleView != null) {
                                titleView.setText(this.fragment.requireContext()
                                        .getString(StringResources.payu_offer_applied_text, String.valueOf(size)));
                            }
                            View descriptionView = this.fragment.offerDescriptionTextView;
                            if (descriptionView != null) {
                                descriptionView.setVisibility(View.GONE);
                            }
                        } else if (size == 1) {
                            InternalConfig config = InternalConfig.INSTANCE;
                            SelectedOfferInfo singleOfferInfo = config.getSelectedOfferInfo();
                            HashMap<String, OfferInfo> offerMap;
                            Set<String> keySet;
                            String offerId;
                            if (singleOfferInfo != null && (offerMap = singleOfferInfo.getOfferMap()) != null
                                    && (keySet = offerMap.keySet()) != null) {
                                offerId = kotlin.collections.k.J(keySet);
                            } else {
                                offerId = null;
                            }
                            TextView titleView = this.fragment.offerTitleTextView;
                            if (titleView != null) {
                                SelectedOfferInfo titleOfferInfo = config.getSelectedOfferInfo();
                                HashMap<String, OfferInfo> titleOfferMap;
                                OfferInfo info;
                                String title;
                                if (titleOfferInfo != null
                                        && (titleOfferMap = titleOfferInfo.getOfferMap()) != null
                                        && (info = titleOfferMap.get(offerId)) != null) {
                                    title = info.getTitle();
                                } else {
                                    title = null;
                                }
                                titleView.setText(title);
                            }
                            // The description view is made visible again here, which undoes the
                            // GONE set when an earlier update had several offers.
                            View descriptionLayout = this.fragment.offerDescriptionTextView;
                            if (descriptionLayout != null) {
                                descriptionLayout.setVisibility(View.VISIBLE);
                            }
                            TextView descriptionView = this.fragment.offerDescriptionTextView;
                            if (descriptionView != null) {
                                SelectedOfferInfo descriptionOfferInfo = config.getSelectedOfferInfo();
                                HashMap<String, OfferInfo> descriptionOfferMap;
                                OfferInfo info;
                                String description;
                                if (descriptionOfferInfo != null
                                        && (descriptionOfferMap = descriptionOfferInfo.getOfferMap()) != null
                                        && (info = descriptionOfferMap.get(offerId)) != null) {
                                    description = info.getDescription();
                                } else {
                                    description = null;
                                }
                                descriptionView.setText(description);
                            }
                        } else {
                            // When there are no distinct keys the offer layout is hidden, but the
                            // SKU and auto-apply steps below still run.
                            View layout = this.fragment.offerLayout;
                            if (layout != null) {
                                layout.setVisibility(View.GONE);
                            }
                        }
                        InternalConfig config = InternalConfig.INSTANCE;
                        SelectedOfferInfo skuOfferInfo = config.getSelectedOfferInfo();
                        // The SKU offer view follows isSkuOffer, and it is hidden when no selected
                        // offer info exists.
                        if (skuOfferInfo != null && skuOfferInfo.isSkuOffer()) {
                            View skuView = this.fragment.skuOfferView;
                            if (skuView != null) {
                                skuView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View skuView = this.fragment.skuOfferView;
                            if (skuView != null) {
                                skuView.setVisibility(View.GONE);
                            }
                        }
                        SelectedOfferInfo autoApplyInfo = config.getSelectedOfferInfo();
                        // Revalidation happens only for an offer that is not auto-applied and not
                        // yet validated, and only while InternalConfig marks a payment option as
                        // selected. In that case the chosen option is passed to the payment view
                        // model again and the current input is validated again.
                        if (autoApplyInfo != null && !autoApplyInfo.isAutoApply()) {
                            SelectedOfferInfo validationInfo = config.getSelectedOfferInfo();
                            if (validationInfo != null && !validationInfo.isValidated()
                                    && config.isPaymentOptionSelected()) {
                                PaymentViewModel paymentViewModel = this.fragment.paymentViewModel;
                                if (paymentViewModel != null) {
                                    PaymentViewModel4 upiViewModel = this.fragment.upiViewModel;
                                    paymentViewModel.updateSelectedOption(
                                            upiViewModel != null ? upiViewModel.selectedPaymentOption : null);
                                }
                                PaymentViewModel4 viewModel = this.fragment.upiViewModel;
                                if (viewModel != null) {
                                    EditText editText = this.fragment.inputEditText;
                                    viewModel.validateInput(String.valueOf(editText != null ? editText.getText() : null));
                                }
                                return;
                            }
                        }
                        // Both returns leave the branch, so the hide at the end runs only for a
                        // null or false value.
                        return;
                    }
                }
                View offerLayout = this.fragment.offerLayout;
                if (offerLayout != null) {
                    offerLayout.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                Boolean enabled = (Boolean) o;
                // Disabling also hides the secondary action view, while enabling leaves that
                // view's visibility as it was.
                if (enabled) {
                    ViewUtils.INSTANCE.enableView(this.fragment.proceedView);
                } else {
                    ViewUtils.INSTANCE.disableView(this.fragment.proceedView);
                    View view = this.fragment.secondaryActionView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }
}
