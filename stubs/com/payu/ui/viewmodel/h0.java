/* Stand-in for the payment gateway SDK's card scheme switch map (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import com.payu.base.models.CardScheme;

public final class h0 {
    public static final int[] $SwitchMap$com$payu$base$models$CardScheme = new int[CardScheme.values().length];

    static {
        $SwitchMap$com$payu$base$models$CardScheme[CardScheme.AMEX.ordinal()] = 1;
    }
}
