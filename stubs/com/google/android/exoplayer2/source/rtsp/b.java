/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

/** An RTP data channel. */
public final class b {
    private final int localPort;
    private final o.a listener;

    public b(int localPort, o.a listener) {
        this.localPort = localPort;
        this.listener = listener;
    }

    /** The local port. */
    public int c() {
        return localPort;
    }

    /** The interleaved data listener, if the channel is interleaved. */
    public o.a h() {
        return listener;
    }
}
