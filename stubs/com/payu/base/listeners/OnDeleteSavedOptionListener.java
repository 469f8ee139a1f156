/* Stand-in for the payment gateway SDK's saved option delete callback (billing SDK, not served): the members its callers use. */
package com.payu.base.listeners;

public interface OnDeleteSavedOptionListener {
}
