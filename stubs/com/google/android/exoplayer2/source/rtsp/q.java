/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import java.util.List;

/** A PLAY reply. */
public final class q {
    public final t a;
    public final List<u> b;

    public q(t sessionTiming, List<u> trackTimings) {
        this.a = sessionTiming;
        this.b = trackTimings;
    }
}
