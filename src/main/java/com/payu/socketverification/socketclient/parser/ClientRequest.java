/*
 * Subclass of n that passes 2 to its constructor and exposes a k field, initially null.
 */
package com.payu.socketverification.socketclient.parser;

import com.airbnb.lottie.model.animatable.n;
import com.google.android.datatransport.runtime.backends.k;

public final class ClientRequest extends n {

    public k dataBackend = null;

    public ClientRequest() {
        super(2);
    }
}
