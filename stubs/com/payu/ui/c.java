/* Stand-in for the payment gateway SDK's UI drawable ids (billing SDK, not served): the members its callers use. */
package com.payu.ui;

public final class c {
    public static final int ic_hexagonal_warning_red = com.zenneto.nammametro.R.drawable.ic_hexagonal_warning_red;
    public static final int payu_cards_placeholder = com.zenneto.nammametro.R.drawable.payu_cards_placeholder;
    public static final int payu_error = com.zenneto.nammametro.R.drawable.payu_error;
    public static final int payu_no_internet = com.zenneto.nammametro.R.drawable.payu_no_internet;
    public static final int payu_rounded_corner_image_for_edittext = com.zenneto.nammametro.R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_tt_amex_cvv = com.zenneto.nammametro.R.drawable.payu_tt_amex_cvv;
    public static final int payu_tt_cvv = com.zenneto.nammametro.R.drawable.payu_tt_cvv;
}
