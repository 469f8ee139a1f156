/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

/** A track's timing from an RTP-Info header. */
public final class u {
    public final Uri uri;

    public u(Uri uri) {
        this.uri = uri;
    }

    /** One timing per track of the header. */
    public static ImmutableList<u> a(Uri sessionUri, String rtpInfo) {
        ImmutableList.Builder<u> timings = ImmutableList.builder();
        for (String track : rtpInfo.split(",")) {
            timings.add(new u(sessionUri));
        }
        return timings.build();
    }
}
