/*
 * Immutable pair that toJsonArray writes as one variableDynamicAttributes entry with keys
 * combinationKey and ibiboCode.
 */
package com.payu.india.Model.fetchConvenienceFee;

public final class VariableAttribute {
    public final String combinationKey;
    public final String ibiboCode;

    public VariableAttribute(String combinationKey, String ibiboCode) {
        this.combinationKey = combinationKey;
        this.ibiboCode = ibiboCode;
    }
}
