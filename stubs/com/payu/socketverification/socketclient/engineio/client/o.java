/* Stand-in for the payment gateway SDK's socket ready states (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.socketclient.engineio.client;

public enum o {
    OPENING, OPEN, CLOSED
}
