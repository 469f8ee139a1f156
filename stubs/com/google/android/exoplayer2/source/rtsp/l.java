/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

/** RTSP headers. */
public final class l {
    public final ImmutableListMultimap<String, String> a;

    public l(a builder) {
        this.a = builder.headers.build();
    }

    /** The first value of the header, or null. */
    public String b(String name) {
        List<String> values = a.get(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Builds headers. */
    public static final class a {
        final ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();

        public a() {
        }

        public a(String userAgent, String sessionId, int cSeq) {
            headers.put("User-Agent", userAgent);
            headers.put("CSeq", String.valueOf(cSeq));
            if (sessionId != null) {
                headers.put("Session", sessionId);
            }
        }

        /** Adds "Name: value" lines. */
        public a b(List<String> lines) {
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            return this;
        }
    }
}
