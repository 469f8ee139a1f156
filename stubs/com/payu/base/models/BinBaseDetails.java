/* Stand-in for the payment gateway SDK's BIN lookup result (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class BinBaseDetails {
    public CardBinInfo cardBinInfo;
    public Object feeCombinations;
    public Object selectedOfferInfo;

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }
}
