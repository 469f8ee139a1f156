/*
 * Receives a loaded Lottie composition and plays it on the owning dialog's animation view, looping
 * forever. The kind chosen at construction decides which owner type the stored dialog is cast to.
 * It also decides how the binding is reached: a public binding field for kind 0, and getBinding
 * for any other kind.
 */
package com.renvalio.compare;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.renvalio.compare.rewards.ScratchCardBottomSheet;

public final class LottieResultListener2 implements LottieListener<LottieComposition> {

    /**
     * kind 0 requires an InterstitialBannerFragment owner and any other value requires a
     * ScratchCardBottomSheet; otherwise the cast throws.
     */
    public final int kind;
    /**
     * Typed as the common DialogFragment base, so one listener class can serve both owners.
     * onResult narrows it with a cast.
     */
    public final androidx.fragment.app.DialogFragment owner;

    public LottieResultListener2(androidx.fragment.app.DialogFragment scratchCardBottomSheet, int i) {
        kind = i;
        owner = scratchCardBottomSheet;
    }

    @Override
    public final void onResult(LottieComposition obj) {
        switch (this.kind) {
            case 0: {
                InterstitialBannerFragment dialog = (InterstitialBannerFragment) this.owner;
                // The composition is set before the repeat count and the play call, so playback
                // starts on the newly loaded animation.
                dialog.binding.animationView.setComposition(obj);
                dialog.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                dialog.binding.animationView.playAnimation();
                return;
            }
            default: {
                ScratchCardBottomSheet fragment = (ScratchCardBottomSheet) this.owner;
                fragment.getBinding().animationView.setComposition(obj);
                fragment.getBinding().animationView.setRepeatCount(LottieDrawable.INFINITE);
                fragment.getBinding().animationView.playAnimation();
                return;
            }
        }
    }
}
