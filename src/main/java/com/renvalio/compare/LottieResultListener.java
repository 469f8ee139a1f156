/*
 * Receives a loaded Lottie composition and starts it looping on one of two targets chosen by type.
 * Type 0 treats target as an EasyNavAdapter view holder, and any other value treats it as a
 * GiftCardOrderFragment. The target must match the type, or the cast throws ClassCastException. In
 * both branches the composition is set before the repeat count and play call, so playback starts
 * with the new animation.
 */
package com.renvalio.compare;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.renvalio.compare.databinding.ProductCardBinding;

public final class LottieResultListener implements LottieListener {
    public final int type;
    public final Object target;

    public LottieResultListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 0:
                {
                    EasyNavAdapter.EasyNavViewHolder holder = (EasyNavAdapter.EasyNavViewHolder) this.target;
                    LottieComposition composition = (LottieComposition) result;
                    holder.binding.animationView.setComposition(composition);
                    // The animation loops until it is stopped.
                    holder.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                    holder.binding.animationView.playAnimation();
                    return;
                }
            default:
                {
                    GiftCardOrderFragment fragment = (GiftCardOrderFragment) this.target;
                    LottieComposition composition = (LottieComposition) result;
                    ProductCardBinding binding = fragment.binding;
                    binding.loadingAnimation.setComposition(composition);
                    // Same endless playback as the view holder branch, applied here to the
                    // fragment's loading animation.
                    fragment.binding.loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
                    fragment.binding.loadingAnimation.playAnimation();
                    return;
                }
        }
    }
}
