/*
 * Observer for CheckoutFragment LiveData. Mode 0 takes the recommended payment modes and builds
 * what the recommended section shows, and any other mode refreshes the payment modes list. In mode
 * 0 the shown list is an optional unlock tile first, followed by the incoming recommendations only
 * when the API config enables them. The section is hidden when that list is empty and visible
 * otherwise, and the list is bound to a new RecommendedOptionAdapter whose clicks go to
 * PaymentModeClickHandler in mode 0. Its flags come from Utils, the API layer config of
 * SdkUiInitializer and InternalConfig.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.RecommendedOptionAdapter;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public final class RecommendedOptionsObserver implements Observer {
    // Selects which LiveData value this observer handles
    public final int mode;
    public final CheckoutFragment fragment;

    public RecommendedOptionsObserver(CheckoutFragment checkoutFragment, int i) {
        this.mode = i;
        this.fragment = checkoutFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        CheckoutFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                ArrayList arrayList = (ArrayList) obj;
                int initTrigger = CheckoutFragment.initTrigger;
                // A null list, or an SI transaction, leaves the section exactly as it was: it is
                // neither hidden nor rebound.
                if (arrayList != null) {
                    Utils utils = Utils.INSTANCE;
                    if (!utils.isSiTxn$one_payu_ui_sdk_android_release()) {
                        SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                        BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                        BaseConfig config;
                        // This is true only when a config exists and turns RE options off. A
                        // missing API layer or config does not count as disabled here, yet it also
                        // fails the enabled check below, so the recommendations are then not
                        // appended either.
                        boolean reOptionsDisabled = apiLayer != null && (config = apiLayer.getConfig()) != null
                                && !config.getEnableREOptions();
                        if (reOptionsDisabled) {
                            InternalConfig internalConfig = InternalConfig.INSTANCE;
                            // With RE options off, only quick pay or personalized offers can still
                            // produce a tile. Without either, the method returns early and the
                            // section keeps its old state.
                            if (!internalConfig.isQuickPayEnabled() && !internalConfig.isUserPersonalizedOffersAvailable()) {
                                return;
                            }
                        }
                        ArrayList arrayList2 = new ArrayList();
                        PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                        // Title and subtitle of the unlock tile
                        kotlin.g unlockTexts;
                        if (paymentViewModel != null) {
                            InternalConfig internalConfig = InternalConfig.INSTANCE;
                            // The branches are checked in order. Quick pay, offers and
                            // personalized offers together give one title. Offers and personalized
                            // offers without quick pay give another. Quick pay alone, for example
                            // with offers off, gives a title plus a subtitle. Anything else gives
                            // no texts and therefore no tile.
                            if (internalConfig.isQuickPayEnabled() && internalConfig.isOfferEnabled()
                                    && internalConfig.isUserPersonalizedOffersAvailable()) {
                                unlockTexts = new kotlin.g<>(paymentViewModel.appContext.getString(StringResources.payu_unlock_your_saved_options_and_more_offers),
                                        null);
                            } else if (!internalConfig.isQuickPayEnabled() && internalConfig.isOfferEnabled()
                                    && internalConfig.isUserPersonalizedOffersAvailable()) {
                                unlockTexts = new kotlin.g<>(paymentViewModel.appContext.getString(StringResources.payu_unlock_more_offers_for_you),
                                        null);
                            } else if (internalConfig.isQuickPayEnabled()) {
                                unlockTexts = new kotlin.g<>(paymentViewModel.appContext.getString(StringResources.payu_unlock_saved_options),
                                        paymentViewModel.appContext.getString(StringResources.payu_view_your_saved));
                            } else {
                                unlockTexts = null;
                            }
                        } else {
                            unlockTexts = null;
                        }
                        CharSequence userToken = (CharSequence) utils.getGlobalVaultStoredUserToken(fragment.requireContext()).a;
                        // The unlock tile is offered only while no global vault token is stored
                        boolean showUnlockTile;
                        if (userToken == null || userToken.length() == 0) {
                            InternalConfig internalConfig = InternalConfig.INSTANCE;
                            // The tile also needs texts. For example, with personalized offers
                            // available but offers off and quick pay off, this is true but the
                            // texts are null, so no tile is added.
                            showUnlockTile = internalConfig.isQuickPayEnabled() || internalConfig.isUserPersonalizedOffersAvailable();
                        } else {
                            showUnlockTile = false;
                        }
                        if (showUnlockTile && unlockTexts != null) {
                            PaymentMode paymentMode = new PaymentMode();
                            paymentMode.setName((String) unlockTexts.a);
                            paymentMode.setL1OptionSubText((String) unlockTexts.b);
                            ArrayList<PaymentOption> arrayList3 = new ArrayList<>();
                            // The tile holds one PaymentOption filled with nulls, zero and false.
                            // It is added before any recommendation, so when present it is always
                            // at index 0.
                            arrayList3.add(new PaymentOption(null, false, null, null, null, null, null, null, null, null,
                                    null, 0, null, null, null, null, null, null, false, false, false, false, null,
                                    null, null, 33554431, null));
                            paymentMode.setOptionDetail(arrayList3);
                            paymentMode.setGlobalVaultPaymentMode(true);
                            paymentMode.setUnlockOptionsTile(true);
                            arrayList2.add(paymentMode);
                        }
                        BaseApiLayer apiLayer2 = sdkUiInitializer.getApiLayer();
                        BaseConfig config2;
                        boolean reOptionsEnabled = apiLayer2 != null && (config2 = apiLayer2.getConfig()) != null
                                && config2.getEnableREOptions();
                        // Recommendations are appended only when the config explicitly enables RE
                        // options. With RE options off, the list holds at most the unlock tile.
                        if (reOptionsEnabled) {
                            arrayList2.addAll(arrayList);
                        }
                        if (arrayList2.isEmpty()) {
                            View view = fragment.recommendedLayout;
                            if (view != null) {
                                view.setVisibility(8);
                            }
                        } else {
                            View view2 = fragment.recommendedLayout;
                            if (view2 != null) {
                                view2.setVisibility(0);
                            }
                            // For example, a tile plus three recommendations gives 3. An empty
                            // list leaves the previous index unchanged.
                            fragment.lastRecommendedIndex = arrayList2.size() - 1;
                        }
                        // Without a payment view model, the recycler's adapter is set to null,
                        // which clears it, and no click listener is attached.
                        RecommendedOptionAdapter recommendedOptionAdapter = fragment.paymentViewModel != null ? new RecommendedOptionAdapter(arrayList2) : null;
                        RecyclerView recyclerView = fragment.recommendedRecycler;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(recommendedOptionAdapter);
                        }
                        if (recommendedOptionAdapter != null) {
                            recommendedOptionAdapter.setOnItemClickListener(new PaymentModeClickHandler(fragment, 0));
                        }
                    }
                }
                return;
            }
            default: {
                Boolean isShowPaymentMode = (Boolean) obj;
                // Every posted value, true or false, triggers a full notifyDataSetChanged on the
                // payment modes adapter. Nothing happens if the recycler or its adapter is
                // missing.
                RecyclerView recyclerView2 = fragment.paymentModesRecycler;
                if (recyclerView2 != null) {
                    RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
