/*
 * Keeps CardFragment's card entry UI in step with four LiveData streams, chosen by observerId 0 to
 * 2 and the default for any other value. A detected CardScheme is written into the BIN info of the
 * view model's card option, and a card icon is requested from the API layer; a null scheme resets
 * the icon. A CardType is written into that BIN info, with an empty one created first if it is
 * missing. One Boolean shows or hides switchGroup and always unchecks optionSwitch. Another
 * Boolean shows or hides actionTextView and recolors it with the configured primary color.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardOption;
import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PaymentOption;
import com.payu.ui.ColorResources;
import com.payu.ui.IdResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel2;

/**
 * Observer for {@link CardFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class PaymentViewObserver implements Observer {
    /**
     * Fixed at construction; 0 is scheme, 1 is type, 2 is the switch group, and every other value
     * is the action text.
     */
    public final int observerId;
    public final CardFragment fragment;

    public PaymentViewObserver(CardFragment cardFragment, int i) {
        this.observerId = i;
        this.fragment = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseConfig config;
        CardBinInfo cardBinInfo;
        CardBinInfo cardBinInfo3;
        PaymentOption cardOption;
        PaymentOption cardOption4;
        switch (this.observerId) {
            case 0:
                CardFragment cardFragment = this.fragment;
                CardScheme cardScheme = (CardScheme) obj;
                if (cardScheme != null) {
                    PaymentViewModel2 paymentViewModel = cardFragment.viewModel;
                    PaymentOption cardOption2;
                    CardBinInfo cardBinInfo2;
                    // Unlike the CardType branch, this branch creates no CardBinInfo. A scheme
                    // that arrives before any BIN info exists is not stored, but the icon is still
                    // requested.
                    if (paymentViewModel != null && (cardOption2 = paymentViewModel.cardOption) != null) {
                        cardBinInfo2 = cardOption2.getCardBinInfo();
                    } else {
                        cardBinInfo2 = null;
                    }
                    if (cardBinInfo2 != null) {
                        cardBinInfo2.setCardScheme(cardScheme);
                    }
                    PaymentViewModel2 paymentViewModel2 = cardFragment.viewModel;
                    CardOption cardOption5 = paymentViewModel2 != null ? paymentViewModel2.cardOption : null;
                    int i = IdResources.payu_cards_placeholder;
                    ImageParam imageParam = new ImageParam(cardOption5, true, i, null, 8, null);
                    // The image request is handed a callback object built from this fragment. With
                    // no API layer, nothing is requested and the current icon stays.
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        apiLayer.getImageForPaymentOption(imageParam, new com.airbnb.lottie.animation.content.b(cardFragment));
                    }
                    return;
                }
                // A null scheme puts the placeholder back instead of leaving the last brand icon
                // shown.
                ImageView imageView = cardFragment.cardIconView;
                if (imageView != null) {
                    imageView.setImageResource(IdResources.payu_cards_placeholder);
                    return;
                }
                return;
            case 1:
                CardFragment cardFragment2 = this.fragment;
                CardType cardType = (CardType) obj;
                if (cardType != null) {
                    PaymentViewModel2 paymentViewModel3 = cardFragment2.viewModel;
                    if (paymentViewModel3 != null && (cardOption = paymentViewModel3.cardOption) != null) {
                        cardBinInfo = cardOption.getCardBinInfo();
                    } else {
                        cardBinInfo = null;
                    }
                    // A missing CardBinInfo is replaced with a default-constructed one, so the
                    // card type can be recorded even before BIN info has arrived.
                    if (cardBinInfo == null) {
                        PaymentViewModel2 paymentViewModel4 = cardFragment2.viewModel;
                        CardOption cardOption6 = paymentViewModel4 != null ? paymentViewModel4.cardOption : null;
                        if (cardOption6 != null) {
                            cardOption6.setCardBinInfo(new CardBinInfo(null, null, false, null, false, null, null, null, null, false, null, null, null, null, 16383, null));
                        }
                    }
                    // The BIN info is read again after the possible creation, so setCardType lands
                    // on the new object when one was just made.
                    PaymentViewModel2 paymentViewModel5 = cardFragment2.viewModel;
                    if (paymentViewModel5 != null && (cardOption4 = paymentViewModel5.cardOption) != null) {
                        cardBinInfo3 = cardOption4.getCardBinInfo();
                    } else {
                        cardBinInfo3 = null;
                    }
                    if (cardBinInfo3 != null) {
                        cardBinInfo3.setCardType(cardType);
                        return;
                    }
                    return;
                }
                // A null CardType changes nothing, and the previously recorded type stays in the
                // BIN info.
                int i2 = CardFragment.fragmentCode;
                return;
            case 2:
                CardFragment cardFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = CardFragment.fragmentCode;
                if (bool) {
                    Group group = cardFragment3.switchGroup;
                    if (group != null) {
                        group.setVisibility(0);
                    }
                } else {
                    Group group2 = cardFragment3.switchGroup;
                    if (group2 != null) {
                        group2.setVisibility(8);
                    }
                }
                // optionSwitch is unchecked on every emission, whether the group was shown or
                // hidden, so each change of this flag resets the user's choice.
                SwitchCompat switchCompat = cardFragment3.optionSwitch;
                if (switchCompat != null) {
                    switchCompat.setChecked(false);
                    return;
                }
                return;
            default:
                CardFragment cardFragment4 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i4 = CardFragment.fragmentCode;
                if (bool2) {
                    View view = cardFragment4.actionTextView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                } else {
                    View view2 = cardFragment4.actionTextView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                // The background is recolored on every emission, even right after the view was
                // hidden. primaryColor is null when there is no API layer or config, and
                // ColorResources.one_payu_colorPrimary is passed alongside it.
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                Context requireContext = cardFragment4.requireContext();
                TextView textView = cardFragment4.actionTextView;
                SdkUiInitializer sdkUiInitializer2 = SdkUiInitializer.INSTANCE;
                BaseApiLayer apiLayer3 = sdkUiInitializer2.getApiLayer();
                String primaryColor = null;
                if (apiLayer3 != null && (config = apiLayer3.getConfig()) != null) {
                    primaryColor = config.getPrimaryColor();
                }
                viewUtils.updateBackgroundColor(requireContext, textView, primaryColor, ColorResources.one_payu_colorPrimary);
                return;
        }
    }
}
