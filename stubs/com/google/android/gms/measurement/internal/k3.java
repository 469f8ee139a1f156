/* Stand-in for an internal callback of Google's measurement SDK (not a dependency here), named by the merged class
   com.google.android.exoplayer2.source.hls.DelegatingCallback: a network reply. */
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface k3 {
    void b(String name, int code, Throwable error, byte[] body, Map<String, String> headers);
}
