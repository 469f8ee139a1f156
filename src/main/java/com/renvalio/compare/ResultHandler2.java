/*
 * Receives a loaded Lottie composition and applies it to a target chosen by kind. Kind 0 treats
 * the target as an easy-nav row holder and loops the animation there. Any other kind treats it as
 * a scratch view and gives it a new drawable. A target of the wrong type for its kind fails with a
 * ClassCastException.
 */
package com.renvalio.compare;

import android.animation.ValueAnimator;

import com.zenneto.nammametro.Activity.ActionRunnable;
import com.renvalio.compare.rewards.CHEGScratchView;

public final
class ResultHandler2 implements com.airbnb.lottie.LottieListener {

    public final int kind;
    public final Object target;

    public ResultHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                // Loops the loaded animation on the easy-nav item
                EasyNavAdapter2.EasyNavViewHolder holder = (EasyNavAdapter2.EasyNavViewHolder) target;
                com.airbnb.lottie.LottieComposition it = (com.airbnb.lottie.LottieComposition) result;
                holder.binding.animationView.setComposition(it);
                holder.binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
                holder.binding.animationView.playAnimation();
                break;
            }
            default: {
                // Builds a drawable sized to the scratch view from the loaded animation
                CHEGScratchView scratchView = (CHEGScratchView) target;
                com.airbnb.lottie.LottieComposition it = (com.airbnb.lottie.LottieComposition) result;

                int scratchScale = CHEGScratchView.UNSET_VALUE;
                com.airbnb.lottie.LottieDrawable lottieDrawable = new com.airbnb.lottie.LottieDrawable();
                lottieDrawable.setComposition(it);
                lottieDrawable.playAnimation();
                // Bounds use the scratch view's size at the moment the result arrives, so they are
                // zero if the view has not been laid out yet.
                lottieDrawable.setBounds(0, 0, scratchView.getWidth(), scratchView.getHeight());
                scratchView.lottieDrawable = lottieDrawable;
                // Posted to the view's message queue, so the runnable runs after this callback
                // returns and after the drawable has been stored on the view.
                scratchView.post(new ActionRunnable(9, scratchView));
            }
        }
    }

}
