/* Stand-in for the payment gateway SDK's meal card option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class SodexoCardOption extends SavedCardOption {
    public String balance = "";
    public int fetchedStatus;
}
