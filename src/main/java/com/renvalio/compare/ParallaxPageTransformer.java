/*
 * Shifts each ViewPager2 page sideways by -distance times its position. With distance 100, a page
 * at position 0.5 moves 50 pixels left, and the centred page at 0 stays put.
 */
package com.renvalio.compare;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ParallaxPageTransformer implements ViewPager2.PageTransformer {
    public final float distance;

    public ParallaxPageTransformer(float distance) {
        this.distance = distance;
    }

    @Override
    public void transformPage(View view, float f) {
        view.setTranslationX((float) ((-this.distance) * f));
    }
}
