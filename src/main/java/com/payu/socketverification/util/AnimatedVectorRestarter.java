/*
 * Whenever onAnimationEnd fires, calls start() on the held animation object again, so each end
 * triggers a fresh start and the animation keeps repeating.
 */
package com.payu.socketverification.util;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.b;
import androidx.vectordrawable.graphics.drawable.c;

/**
 * Restarts the animation when it ends.
 */
public final class AnimatedVectorRestarter extends b {
    public final c animation;

    public AnimatedVectorRestarter(c animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        animation.start();
    }
}
