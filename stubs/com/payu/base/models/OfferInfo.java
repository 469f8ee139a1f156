/* Stand-in for the payment gateway SDK's offer (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class OfferInfo {
}
