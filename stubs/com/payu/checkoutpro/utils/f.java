/* Stand-in for the payment gateway SDK's drawable type switch map (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.utils;

import com.payu.assetprovider.enums.DrawableType;

public final class f {
    public static final int[] $SwitchMap$com$payu$assetprovider$enums$DrawableType = new int[DrawableType.values().length];

    static {
        $SwitchMap$com$payu$assetprovider$enums$DrawableType[DrawableType.PictureDrawable.ordinal()] = 1;
        $SwitchMap$com$payu$assetprovider$enums$DrawableType[DrawableType.Bitmap.ordinal()] = 2;
    }
}
