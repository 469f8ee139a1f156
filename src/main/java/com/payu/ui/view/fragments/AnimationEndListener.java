/*
 * Clears the card fragment's animating flag and hides its animated view once an animation ends;
 * start and repeat events are ignored.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final CardFragment fragment;

    public AnimationEndListener(CardFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The flag is reset before the null check, so it clears even when animatedView is null.
        this.fragment.isAnimating = false;
        View view = this.fragment.animatedView;
        if (view != null) {
            // 8 is View.GONE, so the view also stops taking layout space.
            view.setVisibility(8);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
