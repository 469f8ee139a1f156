/*
 * Animates ViewPager2 pages. Pages more than one width away are hidden. Pages within one width
 * shrink to no less than 85 percent, slide toward the centre and fade to no less than half
 * opacity.
 */
package com.zenneto.nammametro.Utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0f);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink or zoom out the page
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            float vertical = pageHeight * (1 - scaleFactor) / 2;
            float horizontal = pageWidth * (1 - scaleFactor) / 2;

            if (position < 0) {
                page.setTranslationX(horizontal - vertical / 2);
            } else {
                page.setTranslationX(-horizontal + vertical / 2);
            }

            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Calculate alpha between 0.5 and 1
            float alpha = 0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f;
            // Alpha tracks the scale linearly: position 0.1 gives scale 0.9 and alpha 0.5 +
            // 0.05/0.15*0.5, about 0.67. At 0.15 or farther the scale stays 0.85 and alpha stays
            // 0.5.
            page.setAlpha(alpha);

        } else { // (1,+Infinity]
            page.setAlpha(0f);
        }
    }
}
