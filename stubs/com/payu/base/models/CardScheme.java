/* Stand-in for the payment gateway SDK's card schemes (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public enum CardScheme {
    VISA, MAST, MAES, SMAE, AMEX, JCB, RUPAY, RUPAYCC, DINR, DISCOVER, SODEXO
}
