package com.renvalio.compare;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.renvalio.compare.rewards.RewardAnimationFragment;

public final class LottieResultListener2 implements LottieListener {

    /**
     * kind 0 requires an AnimationDialogFragment owner and any other value requires a
     * RewardAnimationFragment; otherwise the cast throws.
     */
    public final int kind;
    public final androidx.fragment.app.DialogFragment owner;

    public LottieResultListener2(androidx.fragment.app.DialogFragment scratchCardBottomSheet, int i) {
        kind = i;
        owner = scratchCardBottomSheet;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                AnimationDialogFragment dialog = (AnimationDialogFragment) this.owner;
                LottieComposition composition = (LottieComposition) obj;
                dialog.binding.animationView.setComposition(composition);
                // A repeat count of -1 loops the animation without end.
                dialog.binding.animationView.setRepeatCount(-1);
                dialog.binding.animationView.playAnimation();
                return;
            }
            default: {
                RewardAnimationFragment fragment = (RewardAnimationFragment) this.owner;
                LottieComposition composition = (LottieComposition) obj;
                fragment.binding.animationView.setComposition(composition);
                fragment.binding.animationView.setRepeatCount(-1);
                fragment.binding.animationView.playAnimation();
                return;
            }
        }
    }
}
