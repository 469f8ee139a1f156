/* Stand-in for the payment gateway SDK's callback kinds (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.utils;

public enum CPCallbackType {
    Cancel
}
