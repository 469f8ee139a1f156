/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

/** The RTSP media period. */
public final class m {
    public j d;
    public boolean t;

    /** Releases the period. */
    public static void b(m period) {
    }

    /** Sets up the tracks that are ready. */
    public void i() {
    }

    /** Receives session errors. */
    public interface a {
        void a(String message, Throwable cause);
    }

    /** Receives a period's events. */
    public interface b {
    }

    /** Listens for a track's setup. */
    public static final class c {
        public final m this$0;
        public String c;

        public c(m period) {
            this.this$0 = period;
        }
    }
}
