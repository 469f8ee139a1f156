/*
 * LiveData observer for a CardFragment; the switching_field passed to the constructor picks one of
 * five handlers. Index 0 shows or hides a touch-blocking overlay. Index 1 stores offer amounts on
 * the fragment and pushes amount details to the PaymentViewModel, and index 2 fills the offer
 * section from the selected offer held in InternalConfig.INSTANCE. Index 3 records a flag on the
 * fragment, and any other index shows a non-empty error message. The handlers share state only
 * through fragment fields and the InternalConfig and SdkUiInitializer singletons, so what they
 * show depends on those being set before the value arrives.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

public final class CardFragmentObserver implements Observer {
    public final int switching_field;
    public final CardFragment fragment;

    public CardFragmentObserver(CardFragment fragment, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Double discAmt;
        switch (this.switching_field) {
            case 0: {
                Boolean show = (Boolean) obj;
                int i = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // True attaches the view tree listener, keeps its handle in
                // fragment.layoutListener, shows the overlay and makes the touch view consume all
                // touches through CardTouchListener. False undoes each of these steps, using the
                // stored handle to detach the listener.
                if (show.booleanValue()) {
                    fragment.layoutListener = ViewUtils.INSTANCE.attachViewTreeListener(fragment.treeListener, fragment.overlayView);
                    View view = fragment.overlayView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    View view2 = fragment.touchView;
                    if (view2 != null) {
                        view2.setOnTouchListener(new CardTouchListener());
                    }
                } else {
                    ViewUtils.INSTANCE.removeViewTreeListener(fragment.layoutListener, fragment.treeListener);
                    View view3 = fragment.overlayView;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = fragment.touchView;
                    if (view4 != null) {
                        view4.setOnTouchListener(null);
                    }
                }
                return;
            }
            case 1: {
                Pair offerAmounts = (Pair) obj;
                int i2 = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // Both amounts are written to the fragment even when the pair is null, in which
                // case both become null. The updateAmountDetails calls below read them back from
                // these fields.
                fragment.firstValue = offerAmounts != null ? (Double) offerAmounts.getFirst() : null;
                fragment.secondValue = offerAmounts != null ? (Double) offerAmounts.getSecond() : null;
                InternalConfig internalConfig = InternalConfig.INSTANCE;
                SelectedOfferInfo selectedOfferInfo = internalConfig.getSelectedOfferInfo();
                // A total instant discount on the selected offer takes the discounted path. With
                // no selected offer, or no discount on it, the else branch runs and passes a null
                // amount.
                if ((selectedOfferInfo != null ? selectedOfferInfo.getTotalInstantDiscount() : null) != null) {
                    String amount;
                    SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                    Double totalAmt = null;
                    if (apiLayer != null) {
                        PayUPaymentParams payUPaymentParams = apiLayer.getPayUPaymentParams();
                        // The payment amount is held as a string and parsed here, and a
                        // non-numeric string makes parseDouble throw. For example, an amount of
                        // "1000" with a total instant discount of 150.0 gives 850.0. A missing
                        // params object or amount leaves the total null, as does a null api layer.
                        if (payUPaymentParams == null || (amount = payUPaymentParams.getAmount()) == null) {
                            discAmt = null;
                        } else {
                            double totalAmount = Double.parseDouble(amount);
                            SelectedOfferInfo selectedOfferInfo2 = internalConfig.getSelectedOfferInfo();
                            Double instantDiscount = selectedOfferInfo2 != null ? selectedOfferInfo2.getTotalInstantDiscount() : null;
                            discAmt = totalAmount - instantDiscount;
                        }
                        totalAmt = discAmt;
                    }
                    PaymentViewModel vm = fragment.paymentViewModel;
                    if (vm != null) {
                        // The discount path passes the computed total and true as the last
                        // boolean, while the else branch passes null and false. The two calls also
                        // end with different integer arguments.
                        PaymentViewModel.updateAmountDetails(vm, totalAmt, fragment.currencyCode, fragment.secondValue, fragment.firstValue, false, true, 16);
                    }
                } else {
                    PaymentViewModel vm2 = fragment.paymentViewModel;
                    if (vm2 != null) {
                        PaymentViewModel.updateAmountDetails(vm2, null, fragment.currencyCode, fragment.secondValue, fragment.firstValue, false, false, 17);
                    }
                }
                return;
            }
            case 2: {
                Boolean visible = (Boolean) obj;
                int i3 = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                SelectedOfferInfo validatedOffer;
                // The section is hidden when the value is false. It is also hidden when a payment
                // option is already selected but the selected offer is missing or not validated.
                // Otherwise it is shown and filled in below.
                if (!visible.booleanValue() || (InternalConfig.INSTANCE.isPaymentOptionSelected() && ((validatedOffer = InternalConfig.INSTANCE.getSelectedOfferInfo()) == null || !validatedOffer.isValidated()))) {
                    View view5 = fragment.offerSection;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                } else {
                    View view6 = fragment.offerSection;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                    boolean isSkuOffer = false;
                    // Offer keys go into a set, so entries that share a key count once; for
                    // example, three OfferInfo values with keys A, A and B give a size of 2. Null
                    // keys are left out.
                    Set<String> offers = new HashSet<>();
                    SelectedOfferInfo selectedOfferInfo3 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    if (selectedOfferInfo3 != null) {
                        HashMap<String, OfferInfo> offerMap = selectedOfferInfo3.getOfferMap();
                        if (offerMap != null) {
                            Collection<OfferInfo> offerInfos = offerMap.values();
                            if (offerInfos != null) {
                                for (OfferInfo offerInfo : offerInfos) {
                                    String offerKey = offerInfo.getOfferKey();
                                    if (offerKey != null) {
                                        offers.add(offerKey);
                                    }
                                }
                            }
                        }
                    }
                    int size = offers.size();
                    // With more than one distinct key, the title shows the count through a format
                    // string and the description is hidden; for example, a size of 3 passes "3" as
                    // the format argument.
                    if (size > 1) {
                        TextView textView = fragment.offerTitleView;
                        if (textView != null) {
                            textView.setText(fragment.requireContext().getString(StringResources.payu_offer_applied_text, String.valueOf(size)));
                        }
                        View view7 = fragment.offerDescriptionView;
                        if (view7 != null) {
                            view7.setVisibility(8);
                        }
                    } else if (size == 1) {
                        SelectedOfferInfo selectedOfferInfo4 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                        HashMap<String, OfferInfo> keyMap;
                        Set<String> keys = (selectedOfferInfo4 == null || (keyMap = selectedOfferInfo4.getOfferMap()) == null) ? null : keyMap.keySet();
                        String offerKey2 = keys != null ? kotlin.collections.k.J(keys) : null;
                        TextView textView2 = fragment.offerTitleView;
                        if (textView2 != null) {
                            SelectedOfferInfo selectedOfferInfo5 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                            HashMap<String, OfferInfo> titleMap;
                            OfferInfo titleOffer;
                            textView2.setText((selectedOfferInfo5 == null || (titleMap = selectedOfferInfo5.getOfferMap()) == null || (titleOffer = titleMap.get(offerKey2)) == null) ? null : titleOffer.getTitle());
                        }
                        View view8 = fragment.offerDescriptionView;
                        if (view8 != null) {
                            view8.setVisibility(0);
                        }
                        TextView textView3 = fragment.offerDescriptionView;
                        if (textView3 != null) {
                            SelectedOfferInfo selectedOfferInfo6 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                            HashMap<String, OfferInfo> descriptionMap;
                            OfferInfo descriptionOffer;
                            textView3.setText((selectedOfferInfo6 == null || (descriptionMap = selectedOfferInfo6.getOfferMap()) == null || (descriptionOffer = descriptionMap.get(offerKey2)) == null) ? null : descriptionOffer.getDescription());
                        }
                    } else {
                        // No distinct keys means there is nothing to list, so the section that was
                        // just made visible is hidden again.
                        View view9 = fragment.offerSection;
                        if (view9 != null) {
                            view9.setVisibility(8);
                        }
                    }
                    // The SKU banner depends only on isSkuOffer of the selected offer, not on the
                    // key count, so it is updated even when the section was hidden for having no
                    // keys.
                    SelectedOfferInfo selectedOfferInfo7 = InternalConfig.INSTANCE.getSelectedOfferInfo();
                    if (selectedOfferInfo7 != null && selectedOfferInfo7.isSkuOffer()) {
                        isSkuOffer = true;
                    }
                    if (isSkuOffer) {
                        View skuBanner = fragment.skuOfferView;
                        if (skuBanner != null) {
                            skuBanner.setVisibility(0);
                        }
                    } else {
                        View skuBanner2 = fragment.skuOfferView;
                        if (skuBanner2 != null) {
                            skuBanner2.setVisibility(8);
                        }
                    }
                }
                return;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                int i4 = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // The value is only stored, and may be null; this handler changes no views.
                fragment.pendingFlag = bool;
                return;
            }
            default: {
                String str = (String) obj;
                int i5 = CardFragment.DEFAULT_INDEX;
                CardFragment fragment = this.fragment;
                // Null or empty messages are ignored, and this handler never hides the error
                // layout, so an earlier error stays visible until something else hides it.
                if (str != null && str.length() > 0) {
                    View view10 = fragment.errorLayout;
                    if (view10 != null) {
                        view10.setVisibility(0);
                    }
                    TextView textView4 = fragment.errorText;
                    if (textView4 != null) {
                        textView4.setText(str);
                    }
                }
                return;
            }
        }
    }
}
