/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The RTSP message channel. */
public final class o {
    /** The interleaved data listeners by channel. */
    public final Map<Integer, a> c_3 = new HashMap<>();
    /** Whether the channel is closed. */
    public boolean f;
    public Object a_4;

    /** Sends the message lines. */
    public void d(List<String> lines) {
    }

    /** Receives interleaved binary data. */
    public static class a {
    }

    /** Writes messages to the socket. */
    public static final class f {
        public final o this$0;
        public final OutputStream a;

        public f(o channel, OutputStream out) {
            this.this$0 = channel;
            this.a = out;
        }
    }
}
