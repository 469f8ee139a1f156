/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

/** An RTP data channel's setup callback. */
public final class c {
    /** The track's listener (an {@link m.c}). */
    public Object c;

    /** Receives the channel's events. */
    public interface a {
    }
}
