/*
 * Shrinks ViewPager2 pages vertically with distance from the centre: position 0 keeps scale 1,
 * ±0.5 gives 0.975 and ±1 gives 0.95.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScaleYPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        float scale = 0.95f + (1f - Math.abs(position)) * 0.05f;
        view.setScaleY(scale);
    }
}
