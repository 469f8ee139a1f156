/* Stand-in for the payment gateway SDK's quick options store (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;
import java.util.ArrayList;

public final class q {
    public static ArrayList<PaymentMode> d;
    public static SodexoCardOption o = new SodexoCardOption();

    /** Builds the meal card mode from a balance reply. */
    public static PaymentMode p(com.payu.india.Model.p0 response) {
        SodexoCardOption option = new SodexoCardOption();
        if (response != null && response.J != null) {
            option.balance = response.J.b;
            option.fetchedStatus = 1;
        }
        ArrayList<com.payu.base.models.PaymentOption> options = new ArrayList<>();
        options.add(option);
        return new PaymentMode(com.payu.base.models.PaymentType.SODEXO, options);
    }
}
