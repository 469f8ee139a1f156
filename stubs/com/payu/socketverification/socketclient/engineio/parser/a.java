/* Stand-in for the payment gateway SDK's socket packet (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.socketclient.engineio.parser;

public class a {
    /** The packet type, such as "open", "message" or "close". */
    public String a;
}
