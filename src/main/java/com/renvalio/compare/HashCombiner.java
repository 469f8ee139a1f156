package com.renvalio.compare;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the module's list rows and banners: loads a URL into an ImageView with Glide.
 */
public final class HashCombiner {

    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
