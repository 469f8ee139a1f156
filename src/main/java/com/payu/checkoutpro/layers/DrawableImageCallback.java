/*
 * Converts an asset-provider ImageDetails into the base-model ImageDetails and hands it to an
 * OnFetchImageListener, mapping PictureDrawable and Bitmap one to one. The bankCode argument is
 * not used.
 */
package com.payu.checkoutpro.layers;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.nfc.exception.TlvLengthException;

public final class DrawableImageCallback implements BitmapCallback {

    public final OnFetchImageListener listener;

    public DrawableImageCallback(OnFetchImageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBitmapReceived(final String bankCode, ImageDetails imageDetails) {
        // Results with no image or no drawable type are dropped here, so the listener is not
        // called at all for them.
        if (imageDetails.getImage() != null &&
            imageDetails.getDrawableType() != null
        ) {
            DrawableType drawableType = imageDetails.getDrawableType();
            com.payu.base.models.DrawableType type;
            switch (drawableType) {
                case PictureDrawable:
                    type = com.payu.base.models.DrawableType.PictureDrawable;
                    break;
                case Bitmap:
                    type = com.payu.base.models.DrawableType.Bitmap;
                    break;
                // Any drawable type other than the two mapped ones ends in a TlvLengthException,
                // thrown to whoever called onBitmapReceived.
                default:
                    throw new TlvLengthException();
            }
            Object image = imageDetails.getImage();
            listener.onImageGenerated(new com.payu.base.models.ImageDetails(type, image));
        }
    }
}
