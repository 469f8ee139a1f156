/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

/** An RTSP request. */
public final class r {
    /** The method. */
    public final int b;

    public r(int method) {
        this.b = method;
    }
}
