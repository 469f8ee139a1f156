/* Stand-in for the payment gateway SDK's asset image kinds (billing SDK, not served): the members its callers use. */
package com.payu.assetprovider.enums;

public enum DrawableType {
    PictureDrawable, Bitmap
}
