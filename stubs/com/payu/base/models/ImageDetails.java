/* Stand-in for the payment gateway SDK's image result (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class ImageDetails {
    private final DrawableType drawableType;
    private final Object image;

    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        this.image = image;
    }

    public Object getImage() {
        return image;
    }
}
