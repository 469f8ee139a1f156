/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

/** A session description. */
public final class v {
    public final String text;

    public v(String text) {
        this.text = text;
    }
}
