/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.ParserException;

/** Parses session descriptions. */
public final class w {
    private w() {
    }

    public static v a(String body) throws ParserException {
        if (!body.startsWith("v=")) {
            throw ParserException.createForMalformedManifest("Missing version line", null);
        }
        return new v(body);
    }
}
