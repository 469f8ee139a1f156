/* Stand-in for the payment gateway SDK's asset image result (billing SDK, not served): the members its callers use. */
package com.payu.assetprovider.model;

import com.payu.assetprovider.enums.DrawableType;

public class ImageDetails {
    private DrawableType drawableType;
    private Object image;

    public DrawableType getDrawableType() {
        return drawableType;
    }

    public Object getImage() {
        return image;
    }
}
