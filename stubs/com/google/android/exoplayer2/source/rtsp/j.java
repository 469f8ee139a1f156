/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

/** The RTSP client. */
public final class j {
    /** The session listener (an {@link m.a}). */
    public Object a_4;
    public String c;
    public SparseArray<r> f = new SparseArray<>();
    public c g = new c(this);
    public Uri h_2;
    public o i = new o();
    public String j_3;
    public String k;
    public Object l;
    public String m;
    public int n_2 = -1;
    public boolean p_3;
    public long q = -9223372036854775807L;

    /** Reports a playback error to the session listener. */
    public static void a(j client, RtspMediaSource.b error) {
        if (client.a_4 instanceof m.a) {
            ((m.a) client.a_4).a(error.getMessage(), error);
        }
    }

    /** Logs the lines of a message. */
    public static void d(j client, List<String> lines) {
    }

    /** Seeks the session to the position in milliseconds. */
    public void o(long positionMs) {
    }

    /** Sets up the next track. */
    public void g() {
    }

    /** Receives messages from the server. */
    public static final class b {
        public final j this$0;

        public b(j client) {
            this.this$0 = client;
        }

        public void a(k describeResponse) {
        }

        public void b(q playResponse) {
        }
    }

    /** Sends requests to the server. */
    public static final class c {
        public final j this$0;
        /** The next sequence number. */
        public int a_4;

        public c(j client) {
            this.this$0 = client;
        }

        public r a(int method, String sessionId, Map<String, String> headers, Uri uri) {
            return new r(method);
        }

        public void c(r request) {
        }

        /** Sends the last request again. */
        public void b() {
        }
    }
}
