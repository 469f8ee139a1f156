/*
 * Collects the results of payment-related API calls: many lists of options and cards, single
 * detail objects, a nested rule map and two flags. Callers fill it through setters or public
 * fields, query it through the has methods, and pass it between Android components as a Parcel.
 * The Parcel constructor and writeToParcel handle the same 45 fields in the same order. rawJson,
 * defaultOption and the four AccountDetails fields are not parcelled, so they come back null after
 * a round trip.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.payu.india.Model.QuickPay.QuickPayItem;
import com.payu.india.Model.QuickPay.QuickPayLink;
import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinBaseDetailsResponse;
import com.payu.india.Model.validateOffer.OfferValidation;

/**
 * Model class to store the response of payment-related APIs.
 */
public final class PayuResponse implements Parcelable {

    /**
     * This arraylist stores the objects which are supposed to be stored cards.
     */
    public ArrayList<HeaderInfo> savedCards;

    /**
     * This arraylist stores the netBankingOptions.
     */
    public ArrayList<PaymentOption2> netBankingOptions;

    /**
     * This arraylist stores the debitCardOptions.
     */
    public ArrayList<PaymentOption2> debitCardOptions;

    /**
     * This arraylist stores the creditCardOptions.
     */
    public ArrayList<PaymentOption2> creditCardOptions;

    /**
     * This arraylist stores the walletOptions.
     */
    public ArrayList<PaymentOption2> walletOptions;

    /**
     * This arraylist stores the emiOptions.
     */
    public ArrayList<PaymentOption2> emiOptions;

    /**
     * This arraylist stores the debitCards.
     */
    public ArrayList<AuthResponse> debitCards;

    /**
     * This arraylist stores the creditCards.
     */
    public ArrayList<AuthResponse> creditCards;

    /**
     * This arraylist stores the upiOptions.
     */
    public ArrayList<AuthResponse> upiOptions;

    /**
     * This arraylist stores the cashOptions.
     */
    public ArrayList<AuthResponse> cashOptions;

    /**
     * This arraylist stores the bankOptions.
     */
    public ArrayList<AuthResponse> bankOptions;

    /**
     * This arraylist stores the wallets.
     */
    public ArrayList<AuthResponse> wallets;

    /**
     * This arraylist stores the emiBanks.
     */
    public ArrayList<AuthResponse> emiBanks;

    /**
     * This arraylist stores the nativeOptions.
     */
    public ArrayList<AuthResponse> nativeOptions;

    /**
     * This arraylist stores the sodexoOptions.
     */
    public ArrayList<AuthResponse> sodexoOptions;

    /**
     * Each single nested object from here to selectedOption is written with writeParcelable, so it
     * may be null and is then restored as null.
     */
    public PaymentParamWrapper transactionInfo;
    public StoredCardDetails emiDetails;
    public OfferInfo2 offerInfo;
    public ItemGroup bankInfo;
    public StatusInfo statusInfo;
    public BankItem selectedOption;
    public ArrayList<FailureInfo> failures;
    public ArrayList<BankItem> extraOptions;
    public OptionSet optionSet;
    /** Nested map of rules, keyed twice by string */
    public HashMap<String, HashMap<String, BankRule>> bankRules;
    public ArrayList<OptionEntry> customFields;
    public ArrayList<AuthResponse> allOptions;
    public ArrayList<AuthResponse> cardBins;
    public ArrayList<String> offerCodes;
    public ArrayList<AuthResponse> upiBankOptions;
    public PaymentStatus paymentStatus;
    public VpaInfo vpaInfo;
    public ProductDetails cardBinInfo;
    public ArrayList<String> messages;
    public ArrayList<String> notes;
    public PaymentSummaryPayload mandateInfo;
    public OfferValidation offerValidation;
    public AdsInfo adsInfo;
    public ArrayList<AuthResponse> deliveryOptions;
    public ArrayList<OfferDetail> offerList;
    public ArrayList<QuickPayItem> quickPayItems;
    public ArrayList<QuickPayLink> quickPayLinks;
    public BinBaseDetailsResponse binDetails;
    public AccountDetails netBankingInfo;
    public AccountDetails upiInfo;
    public AccountDetails emiInfo;
    public AccountDetails walletInfo;
    public JSONObject rawJson;
    /** Not written to the parcel */
    public AuthResponse defaultOption;
    /**
     * Both flags start false and are only switched on by allowRetry and enableCardless; no method
     * here sets them back to false.
     */
    public boolean retryAllowed;
    public boolean cardlessEnabled;

    public PayuResponse() {
    }

    /**
     * Reads every parcelled field in the exact order writeToParcel writes it. Any insertion,
     * removal or reordering must be made on both sides, or every later field is read from the
     * wrong bytes.
     */
    public PayuResponse(Parcel in) {
        // Each typed list is rebuilt with its element type's CREATOR. A list written as null comes
        // back null and an empty one comes back empty, and the has checks treat both the same.
        savedCards = in.createTypedArrayList(HeaderInfo.CREATOR);
        netBankingOptions = in.createTypedArrayList(PaymentOption2.CREATOR);
        debitCardOptions = in.createTypedArrayList(PaymentOption2.CREATOR);
        creditCardOptions = in.createTypedArrayList(PaymentOption2.CREATOR);
        walletOptions = in.createTypedArrayList(PaymentOption2.CREATOR);
        emiOptions = in.createTypedArrayList(PaymentOption2.CREATOR);
        debitCards = in.createTypedArrayList(AuthResponse.CREATOR);
        creditCards = in.createTypedArrayList(AuthResponse.CREATOR);
        upiOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        cashOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        bankOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        wallets = in.createTypedArrayList(AuthResponse.CREATOR);
        emiBanks = in.createTypedArrayList(AuthResponse.CREATOR);
        nativeOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        sodexoOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        // Each readParcelable uses the declared type's class loader to resolve the class name
        // stored by writeParcelable.
        transactionInfo = in.readParcelable(PaymentParamWrapper.class.getClassLoader());
        emiDetails = in.readParcelable(StoredCardDetails.class.getClassLoader());
        offerInfo = in.readParcelable(OfferInfo2.class.getClassLoader());
        bankInfo = in.readParcelable(ItemGroup.class.getClassLoader());
        statusInfo = in.readParcelable(StatusInfo.class.getClassLoader());
        selectedOption = in.readParcelable(BankItem.class.getClassLoader());
        failures = in.createTypedArrayList(FailureInfo.CREATOR);
        extraOptions = in.createTypedArrayList(BankItem.CREATOR);
        optionSet = in.readParcelable(OptionSet.class.getClassLoader());
        // The outer map, each inner map and their BankRule values are rebuilt generically from the
        // Parcel, using BankRule's class loader to resolve the values.
        bankRules = in.readHashMap(BankRule.class.getClassLoader());
        customFields = in.createTypedArrayList(OptionEntry.CREATOR);
        allOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        cardBins = in.createTypedArrayList(AuthResponse.CREATOR);
        // offerCodes, messages and notes are plain string lists, read with createStringArrayList
        // rather than with a CREATOR.
        offerCodes = in.createStringArrayList();
        upiBankOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        paymentStatus = in.readParcelable(PaymentStatus.class.getClassLoader());
        vpaInfo = in.readParcelable(VpaInfo.class.getClassLoader());
        cardBinInfo = in.readParcelable(ProductDetails.class.getClassLoader());
        messages = in.createStringArrayList();
        notes = in.createStringArrayList();
        mandateInfo = in.readParcelable(PaymentSummaryPayload.class.getClassLoader());
        offerValidation = in.readParcelable(OfferValidation.class.getClassLoader());
        adsInfo = in.readParcelable(AdsInfo.class.getClassLoader());
        offerList = in.createTypedArrayList(OfferDetail.CREATOR);
        quickPayItems = in.createTypedArrayList(QuickPayItem.CREATOR);
        quickPayLinks = in.createTypedArrayList(QuickPayLink.CREATOR);
        // deliveryOptions comes after quickPayLinks here even though it is declared earlier;
        // Parcel order follows writeToParcel, not the order of the field declarations.
        deliveryOptions = in.createTypedArrayList(AuthResponse.CREATOR);
        // cardlessEnabled is read before retryAllowed, one byte each, matching the write side; any
        // non-zero byte means true.
        cardlessEnabled = in.readByte() != 0;
        retryAllowed = in.readByte() != 0;
        binDetails = in.readParcelable(BinBaseDetailsResponse.class.getClassLoader());
    }

    /**
     * Returns false both when offerList is null and when it is empty; only a list with at least
     * one entry gives true.
     */
    public final Boolean hasOfferList() {
        return offerList != null && offerList.size() > 0;
    }

    /**
     * Scans sodexoOptions for an entry whose code equals SODEXO in any letter case, so a code of
     * sodexo also matches; a null or empty list gives false.
     */
    public final Boolean hasSodexo() {
        if (sodexoOptions != null && !sodexoOptions.isEmpty()) {
            for (AuthResponse response : sodexoOptions) {
                if (response.code.equalsIgnoreCase("SODEXO")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks allOptions rather than upiOptions and returns true on the first entry coded UPISI in
     * any letter case; a null allOptions gives false.
     */
    public final Boolean hasUpi() {
        if (allOptions != null) {
            for (AuthResponse authResponse : allOptions) {
                if (authResponse.code.equalsIgnoreCase("UPISI")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Like hasUpi, it scans allOptions, here for the code INTENTSI, and stops at the first match.
     */
    public final Boolean hasIntent() {
        if (allOptions != null) {
            for (AuthResponse authResponse : allOptions) {
                if (authResponse.code.equalsIgnoreCase("INTENTSI")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches either of two codes, DCSI or HDFCDCSI, in any letter case; for example, an
     * allOptions entry coded hdfcdcsi makes this true.
     */
    public final Boolean hasDcsi() {
        if (allOptions != null) {
            for (AuthResponse authResponse : allOptions) {
                if (authResponse.code.equalsIgnoreCase("DCSI") || authResponse.code.equalsIgnoreCase("HDFCDCSI")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same scan of allOptions, for the single code CCSI.
     */
    public final Boolean hasCcsi() {
        if (allOptions != null) {
            for (AuthResponse authResponse : allOptions) {
                if (authResponse.code.equalsIgnoreCase("CCSI")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * This and the size checks below treat null and empty alike: each is true only for a list
     * holding one or more entries.
     */
    public final Boolean hasDebitCards() {
        return debitCards != null && debitCards.size() > 0;
    }

    public final Boolean hasCreditCards() {
        return creditCards != null && creditCards.size() > 0;
    }

    public final Boolean hasCashOptions() {
        return cashOptions != null && cashOptions.size() > 0;
    }

    public final Boolean hasCardBins() {
        return cardBins != null && cardBins.size() > 0;
    }

    public final Boolean hasDebitCardOptions() {
        return debitCardOptions != null && debitCardOptions.size() > 0;
    }

    public final Boolean hasCreditCardOptions() {
        return creditCardOptions != null && creditCardOptions.size() > 0;
    }

    public final Boolean hasWalletOptions() {
        return walletOptions != null && walletOptions.size() > 0;
    }

    /**
     * The setters store the caller's list reference itself, so later changes to that list show up
     * in this response and in its has checks.
     */
    public final void setDebitCards(
            ArrayList<AuthResponse> debitCards) {
        this.debitCards = debitCards;
    }

    public final void setCreditCards(
            ArrayList<AuthResponse> creditCards) {
        this.creditCards = creditCards;
    }

    public final void setCashOptions(
            ArrayList<AuthResponse> cashOptions) {
        this.cashOptions = cashOptions;
    }

    public final void setCardBins(
            ArrayList<AuthResponse> cardBins) {
        this.cardBins = cardBins;
    }

    public final void setDebitCardOptions(
            ArrayList<PaymentOption2> debitCardOptions) {
        this.debitCardOptions = debitCardOptions;
    }

    public final void setCreditCardOptions(
            ArrayList<PaymentOption2> creditCardOptions) {
        this.creditCardOptions = creditCardOptions;
    }

    public final void setWalletOptions(
            ArrayList<PaymentOption2> walletOptions) {
        this.walletOptions = walletOptions;
    }

    public final StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public final void setStatusInfo(StatusInfo
            statusInfo) {
        this.statusInfo = statusInfo;
    }

    /**
     * Stores the reference as given, including null; writeToParcel later writes it with
     * writeParcelable.
     */
    public final void setTransactionInfo(PaymentParamWrapper
            transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    /**
     * Like the other setters below, it accepts null, which the Parcel writes and restores as null.
     */
    public final void setFailures(
            ArrayList<FailureInfo> failures) {
        this.failures = failures;
    }

    public final void setExtraOptions(
            ArrayList<BankItem> extraOptions) {
        this.extraOptions = extraOptions;
    }

    public final void setDefaultOption(AuthResponse defaultOption) {
        this.defaultOption = defaultOption;
    }

    public final void setBankOptions(
            ArrayList<AuthResponse> bankOptions) {
        this.bankOptions = bankOptions;
    }

    public final void setOfferCodes(ArrayList<String>
                                          offerCodes) {
        this.offerCodes = offerCodes;
    }

    public final void setUpiOptions(
            ArrayList<AuthResponse> upiOptions) {
        this.upiOptions = upiOptions;
    }

    /**
     * hasSodexo reads only this list.
     */
    public final void setSodexoOptions(
            ArrayList<AuthResponse> sodexoOptions) {
        this.sodexoOptions = sodexoOptions;
    }

    public final void setNativeOptions(
            ArrayList<AuthResponse> nativeOptions) {
        this.nativeOptions = nativeOptions;
    }

    public final void setUpiBankOptions(
            ArrayList<AuthResponse> upiBankOptions) {
        this.upiBankOptions = upiBankOptions;
    }

    public final void setCardBinInfo(
            ProductDetails cardBinInfo) {
        this.cardBinInfo = cardBinInfo;
    }

    /**
     * hasUpi, hasIntent, hasDcsi and hasCcsi all read allOptions, so replacing it changes all four
     * answers.
     */
    public final void setAllOptions(
            ArrayList<AuthResponse> allOptions) {
        this.allOptions = allOptions;
    }

    public final void setWallets(
            ArrayList<AuthResponse> wallets) {
        this.wallets = wallets;
    }

    public final void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public final void setOfferList(
            ArrayList<OfferDetail> offerList) {
        this.offerList = offerList;
    }

    /**
     * Only a null check: any non-null walletInfo gives true, whatever it holds. Because walletInfo
     * is not parcelled, a response rebuilt from a Parcel gives false here until walletInfo is set
     * again.
     */
    public final Boolean hasWalletInfo() {
        return walletInfo != null;
    }

    /**
     * The same null check for emiInfo, with the same loss across a Parcel.
     */
    public final Boolean hasEmiInfo() {
        return emiInfo != null;
    }

    public final void setEmiInfo(AccountDetails emiInfo) {
        this.emiInfo = emiInfo;
    }

    public final void setNetBankingInfo(AccountDetails netBankingInfo) {
        this.netBankingInfo = netBankingInfo;
    }

    /**
     * Turns retryAllowed on; calling it again has no further effect.
     */
    public final void allowRetry() {
        this.retryAllowed = true;
    }

    /**
     * Turns cardlessEnabled on; nothing here turns it off again.
     */
    public final void enableCardless() {
        this.cardlessEnabled = true;
    }

    public final void setWalletInfo(AccountDetails walletInfo) {
        this.walletInfo = walletInfo;
    }

    public final void setUpiInfo(AccountDetails upiInfo) {
        this.upiInfo = upiInfo;
    }

    public final void setDeliveryOptions(
            ArrayList<AuthResponse> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The flags argument is passed on to every nested writeParcelable call.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(savedCards);
        dest.writeTypedList(netBankingOptions);
        dest.writeTypedList(debitCardOptions);
        dest.writeTypedList(creditCardOptions);
        dest.writeTypedList(walletOptions);
        dest.writeTypedList(emiOptions);
        dest.writeTypedList(debitCards);
        dest.writeTypedList(creditCards);
        dest.writeTypedList(upiOptions);
        dest.writeTypedList(cashOptions);
        dest.writeTypedList(bankOptions);
        dest.writeTypedList(wallets);
        dest.writeTypedList(emiBanks);
        dest.writeTypedList(nativeOptions);
        dest.writeTypedList(sodexoOptions);
        dest.writeParcelable(transactionInfo, flags);
        dest.writeParcelable(emiDetails, flags);
        dest.writeParcelable(offerInfo, flags);
        dest.writeParcelable(bankInfo, flags);
        dest.writeParcelable(statusInfo, flags);
        dest.writeParcelable(selectedOption, flags);
        dest.writeTypedList(failures);
        dest.writeTypedList(extraOptions);
        dest.writeParcelable(optionSet, flags);
        // writeMap writes the outer map generically, so each inner HashMap and its BankRule values
        // must be values a Parcel can write, or this call throws at runtime.
        dest.writeMap(bankRules);
        dest.writeTypedList(customFields);
        dest.writeTypedList(allOptions);
        dest.writeTypedList(cardBins);
        dest.writeStringList(offerCodes);
        dest.writeTypedList(upiBankOptions);
        dest.writeParcelable(paymentStatus, flags);
        dest.writeParcelable(vpaInfo, flags);
        dest.writeParcelable(cardBinInfo, flags);
        dest.writeStringList(messages);
        dest.writeStringList(notes);
        dest.writeParcelable(mandateInfo, flags);
        dest.writeParcelable(offerValidation, flags);
        dest.writeParcelable(adsInfo, flags);
        dest.writeTypedList(offerList);
        dest.writeTypedList(quickPayItems);
        dest.writeTypedList(quickPayLinks);
        dest.writeTypedList(deliveryOptions);
        // Each boolean goes out as one byte, cardlessEnabled before retryAllowed, matching the
        // read side.
        dest.writeByte((byte) (cardlessEnabled ? 1 : 0));
        dest.writeByte((byte) (retryAllowed ? 1 : 0));
        dest.writeParcelable(binDetails, flags);
    }

    /**
     * Lets Android rebuild a PayuResponse, or an empty array of them, from a Parcel;
     * createFromParcel just runs the Parcel constructor.
     */
    public static final Creator<PayuResponse> CREATOR = new Creator<PayuResponse>() {
        @Override
        public final PayuResponse createFromParcel(Parcel in) {
            return new PayuResponse(in);
        }

        @Override
        public final PayuResponse[] newArray(int size) {
            return new PayuResponse[size];
        }
    };

    /**
     * Returns the stored list itself, which may be null.
     */
    public final ArrayList<AuthResponse>
    getCashOptions() {
        return cashOptions;
    }
}
