/* Stand-in for the payment gateway SDK's hash callback (billing SDK, not served): the members its callers use. */
package com.payu.india.Interfaces;

import java.util.HashMap;

public interface c {
    /** Receives the hashes the merchant made. */
    void a(HashMap hashes);
}
