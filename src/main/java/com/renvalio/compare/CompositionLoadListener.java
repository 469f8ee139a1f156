/*
 * Receives a loaded Lottie composition and plays it, looping indefinitely, on the card's Lottie
 * view in the RedeemAmountSheet given to the constructor.
 */
package com.renvalio.compare;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.renvalio.compare.databinding.CardEntryBinding;

public final class CompositionLoadListener implements LottieListener<LottieComposition> {
    public final RedeemAmountSheet fragment;

    public CompositionLoadListener(RedeemAmountSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(LottieComposition composition) {
        // The binding is read when the callback fires, so the sheet's binding must already be set
        // by the time loading finishes.
        CardEntryBinding cardBinding = fragment.binding;
        cardBinding.lottieView.setComposition(composition);
        cardBinding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        cardBinding.lottieView.playAnimation();
    }

}
