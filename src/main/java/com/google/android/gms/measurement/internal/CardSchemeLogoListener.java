/*
 * Shows the card scheme logo the payment SDK hands back in the image view f of the handler held as
 * target. Nothing happens when f or the details are null, and an image that is neither a Bitmap
 * nor a Drawable leaves the view unchanged.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;

/**
 * Image callback of the payment SDK; kind 4 shows the card scheme
 * logo in a card handler's image view.
 */
public final class CardSchemeLogoListener implements OnFetchImageListener {
    public final int kind;
    public final Object target;

    public CardSchemeLogoListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        // The cast ignores kind, so any target that is not a d handler throws ClassCastException
        // here, before the null checks run.
        com.payu.ui.view.fragments.handlers.d handler = (com.payu.ui.view.fragments.handlers.d) target;
        if (handler.f == null || imageDetails == null) {
            return;
        }
        Object image = imageDetails.getImage();
        if (image instanceof Bitmap) {
            handler.f.setImageBitmap((Bitmap) image);
        } else if (image instanceof Drawable) {
            handler.f.setImageDrawable((Drawable) image);
        }
    }
}
