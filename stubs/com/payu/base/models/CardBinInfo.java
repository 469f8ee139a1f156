/* Stand-in for the payment gateway SDK's card BIN details (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class CardBinInfo {
    public CardScheme cardScheme;
    public String bankCode;
    public String binNumber;
    public String message;
    public boolean isSiSupported;
    public EMIOption emiOption;

    public CardScheme getCardScheme() {
        return cardScheme;
    }
}
