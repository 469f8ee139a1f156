/* Stand-in for the payment gateway SDK's payment option model (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

import java.util.ArrayList;

/**
 * Since the class implements Cloneable, clone() cannot actually throw.
 */
public class PaymentOption implements Cloneable {
    public String bankName = "";
    public PaymentType paymentType;
    public String phoneNumber = "";
    public String accountNumber;
    public String ifscCode;
    public String additionalCharge;
    public String category;
    public String error;
    public Object otherParams;
    public CardBinInfo cardBinInfo;
    public boolean shouldSaveCard;
    public Object feeCombinations;
    public ArrayList<PaymentOption> optionList;

    public String getBankName() {
        return bankName;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }

    public void setShouldSaveCard(boolean shouldSaveCard) {
        this.shouldSaveCard = shouldSaveCard;
    }

    /**
     * Object.clone copies fields shallowly, so a copy shares optionList, cardBinInfo and
     * otherParams with its source.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
