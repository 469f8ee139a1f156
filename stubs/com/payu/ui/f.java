/* Stand-in for the payment gateway SDK's UI layout ids (billing SDK, not served): the members its callers use. */
package com.payu.ui;

public final class f {
    public static final int bottomsheet_quick_pay = com.zenneto.nammametro.R.layout.bottomsheet_quick_pay;
    public static final int payu_cancel_payment_confirmation = com.zenneto.nammametro.R.layout.payu_cancel_payment_confirmation;
}
