/* Stand-in for the payment gateway SDK's saved card option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class SavedCardOption extends CardOption {
}
