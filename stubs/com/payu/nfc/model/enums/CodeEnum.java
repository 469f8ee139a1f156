/* Stand-in for the payment gateway SDK's coded enum (billing SDK, not served): the members its callers use. */
package com.payu.nfc.model.enums;

public interface CodeEnum {
    /** The numeric code of the constant. */
    int getCode();
}
