/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.ParserException;

/** A session's timing from a Range header. */
public final class t {
    /** The timing of a live session. */
    public static final t c = new t(0, -9223372036854775807L);
    public final long startTimeMs;
    public final long stopTimeMs;

    public t(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    /** Parses "npt=start-stop". */
    public static t a(String range) throws ParserException {
        String value = range.startsWith("npt=") ? range.substring(4) : range;
        String[] parts = value.split("-", -1);
        try {
            long start = parts[0].equals("now") ? 0 : (long) (Double.parseDouble(parts[0]) * 1000);
            long stop = parts.length > 1 && !parts[1].isEmpty() ? (long) (Double.parseDouble(parts[1]) * 1000) : -9223372036854775807L;
            return new t(start, stop);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest(range, e);
        }
    }
}
