/* Stand-in for the payment gateway SDK's bank list callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.listeners;

public interface OnNetBankingAdapterListener {
}
