/*
 * Receives a loaded Lottie composition and plays it in a loop, with kind choosing the target. 0
 * means a ScratchCardAdapter.ScratchCardViewHolder and its animationView; any other value means a
 * GcFailFragment and its animation view. The target must match its kind or the cast throws
 * ClassCastException.
 */
package com.renvalio.compare;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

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
                // INFINITE repeats the animation without end, and playAnimation then starts it.
                scratchCardViewHolder.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                scratchCardViewHolder.binding.animationView.playAnimation();

                break;
            }

            default:{

                GcFailFragment gcFailFragment = (GcFailFragment) target;
                LottieComposition composition = (LottieComposition) obj;
                gcFailFragment.binding.animation.setComposition(composition);
                gcFailFragment.binding.animation.setRepeatCount(LottieDrawable.INFINITE);

                gcFailFragment.binding.animation.playAnimation();
                break;

            }
        }

    }
}
