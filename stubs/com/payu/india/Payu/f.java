/* Stand-in for the payment gateway SDK's hash store (billing SDK, not served): the members its callers use. */
package com.payu.india.Payu;

import java.util.HashMap;

public class f {
    private static final f INSTANCE = new f();
    private final HashMap<Object, HashMap> hashes = new HashMap<>();

    public static f d() {
        return INSTANCE;
    }

    /** Keeps the hashes made for a request. */
    public void f(Object key, HashMap hashMap) {
        hashes.put(key, hashMap);
    }
}
