/* Stand-in for the payment gateway SDK's wallet PIN action switch map (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.olw;

import com.payu.base.models.MPinAction;

public final class i {
    public static final int[] $SwitchMap$com$payu$base$models$MPinAction = new int[MPinAction.values().length];

    static {
        $SwitchMap$com$payu$base$models$MPinAction[MPinAction.SETMPIN.ordinal()] = 1;
        $SwitchMap$com$payu$base$models$MPinAction[MPinAction.FORGOTMPIN.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$MPinAction[MPinAction.TOKENEXPIRED.ordinal()] = 3;
    }
}
