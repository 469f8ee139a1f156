/* Stand-in for the payment gateway SDK's UI string ids (billing SDK, not served): the members its callers use. */
package com.payu.ui;

public final class g {
    public static final int didn_t_receive = com.zenneto.nammametro.R.string.didn_t_receive;
    public static final int enter_mpin = com.zenneto.nammametro.R.string.enter_mpin;
    public static final int number_not_registered_with_bank = com.zenneto.nammametro.R.string.number_not_registered_with_bank;
    public static final int payu_card_expiry = com.zenneto.nammametro.R.string.payu_card_expiry;
    public static final int payu_credit_card_expiry = com.zenneto.nammametro.R.string.payu_credit_card_expiry;
    public static final int payu_no_internet_connection = com.zenneto.nammametro.R.string.payu_no_internet_connection;
    public static final int payu_other_options = com.zenneto.nammametro.R.string.payu_other_options;
    public static final int payu_otp_invalid = com.zenneto.nammametro.R.string.payu_otp_invalid;
    public static final int payu_please_try_again = com.zenneto.nammametro.R.string.payu_please_try_again;
    public static final int payu_resend_otp = com.zenneto.nammametro.R.string.payu_resend_otp;
    public static final int payu_resending_otp = com.zenneto.nammametro.R.string.payu_resending_otp;
    public static final int payu_submit = com.zenneto.nammametro.R.string.payu_submit;
    public static final int payu_the_card_security_code = com.zenneto.nammametro.R.string.payu_the_card_security_code;
    public static final int payu_the_card_verification_value = com.zenneto.nammametro.R.string.payu_the_card_verification_value;
    public static final int payu_view_less_cards = com.zenneto.nammametro.R.string.payu_view_less_cards;
    public static final int payu_view_more_cards = com.zenneto.nammametro.R.string.payu_view_more_cards;
    public static final int payu_what_is_csc = com.zenneto.nammametro.R.string.payu_what_is_csc;
    public static final int payu_what_is_cvv = com.zenneto.nammametro.R.string.payu_what_is_cvv;
    public static final int resend_otp_in_sec = com.zenneto.nammametro.R.string.resend_otp_in_sec;
    public static final int reset_mpin_for = com.zenneto.nammametro.R.string.reset_mpin_for;
    public static final int payu_card_not_supported_error = com.zenneto.nammametro.R.string.payu_card_not_supported_error;
    public static final int payu_card_not_supported_error_for_ccdc = com.zenneto.nammametro.R.string.payu_card_not_supported_error_for_ccdc;
    public static final int payu_card_not_supported_for_sodexo_payments = com.zenneto.nammametro.R.string.payu_card_not_supported_for_sodexo_payments;
}
