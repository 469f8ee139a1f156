/* Stand-in for the payment gateway SDK's image kinds (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public enum DrawableType {
    PictureDrawable, Bitmap
}
