/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    /** A playback error of an RTSP session. */
    public static final class b extends java.io.IOException {
        public b(String message) {
            super(message);
        }

        public b(Throwable cause) {
            super(cause);
        }
    }
}
