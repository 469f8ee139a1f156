package com.renvalio.compare;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.renvalio.compare.databinding.AnimatedButtonsBinding;

/**
 * Lottie result callback shared by two screens. Kind 0 applies the composition to a scratch card
 * row, and any other kind applies it to a GcFailFragment. The target must match the kind, or the
 * cast throws.
 */
public final class LottieResultListener3 implements LottieListener {
    public final int kind;
    public final Object target;

    public LottieResultListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object obj) {

        switch (kind){
            case 0:{
                ScratchCardAdapter.ScratchCardViewHolder scratchCardViewHolder = (ScratchCardAdapter.ScratchCardViewHolder) target;
                LottieComposition composition = (LottieComposition) obj;
                scratchCardViewHolder.binding.animationView.setComposition(composition);
                scratchCardViewHolder.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                LottieAnimationView lottieAnimationView = scratchCardViewHolder.binding.animationView;
                lottieAnimationView.playAnimation();

                break;
            }

            default:{

                GcFailFragment gcFailFragment = (GcFailFragment) target;
                LottieComposition composition = (LottieComposition) obj;
                AnimatedButtonsBinding scInitiatedViewAnimLottieBinding = gcFailFragment.binding;

                if (scInitiatedViewAnimLottieBinding == null) {
                    scInitiatedViewAnimLottieBinding = null;
                }

                scInitiatedViewAnimLottieBinding.animation.setComposition(composition);
                AnimatedButtonsBinding naInstance = gcFailFragment.binding;

                if (naInstance == null) {
                    naInstance = null;
                }

                // Same infinite loop as the scratch card case.
                naInstance.animation.setRepeatCount(LottieDrawable.INFINITE);

                AnimatedButtonsBinding naInstance2= gcFailFragment.binding;
                if (naInstance2 == null) {
                    naInstance2 = null;
                }

                LottieAnimationView lottieAnimationView2 = naInstance2.animation;
                lottieAnimationView2.playAnimation();
                break;

            }
        }

    }
}
