/*
 * Maps the asset-provider drawable type to the base-model enum and forwards the image with it.
 */
package com.payu.checkoutpro.layers;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.nfc.exception.TlvLengthException;

/**
 * This is a simple Class for {@link BitmapCallback}
 * It forwards the image received
 * in {@link BitmapCallback#onBitmapReceived(String, ImageDetails)} to an {@link OnFetchImageListener}
 */
public final class ImageCallback implements BitmapCallback {

    public final OnFetchImageListener listener;

    public ImageCallback(OnFetchImageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBitmapReceived(String bankCode, ImageDetails imageDetails) {
        // Unlike DrawableImageCallback, nothing is checked first. A null drawable type makes the
        // switch throw NullPointerException, and a null image is passed to the listener as is.
        DrawableType drawableType = imageDetails.getDrawableType();
        com.payu.base.models.DrawableType type;
        switch (drawableType) {
            case PictureDrawable:
                type = com.payu.base.models.DrawableType.PictureDrawable;
                break;
            case Bitmap:
                type = com.payu.base.models.DrawableType.Bitmap;
                break;
            // PictureDrawable and Bitmap are the only accepted types; any other throws
            // TlvLengthException to the caller.
            default:
                throw new TlvLengthException();
        }
        Object image = imageDetails.getImage();
        listener.onImageGenerated(new com.payu.base.models.ImageDetails(type, image));
    }

}
