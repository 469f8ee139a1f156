/* Stand-in for the payment gateway SDK's hash callback (billing SDK, not served): the merchant hands back the hashes it made, keyed by hash name. */
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashes);
}
