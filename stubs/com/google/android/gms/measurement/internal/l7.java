/* Stand-in for an internal class of Google's measurement SDK (not a dependency here), named by the merged class
   com.google.android.exoplayer2.source.hls.DelegatingCallback: the receiver of a network reply. */
package com.google.android.gms.measurement.internal;

import java.util.Map;

public class l7 {
    /** Handles a network reply; the stand-in ignores it. */
    public void r(String name, int code, Throwable error, byte[] body, Map<String, String> headers) {
    }
}
