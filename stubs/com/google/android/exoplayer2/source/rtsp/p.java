/* Stand-in for a class of ExoPlayer's RTSP module (exoplayer-rtsp is not served here), under the shrunk name the merged
   classes use; only the members they call. The app plays no RTSP stream. */
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import java.util.regex.Pattern;

/** RTSP message helpers. */
public final class p {
    /** A request line: method, URI, version. */
    public static final Pattern a_4 = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** A status line: code, reason. */
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** A Session header: id and optional timeout. */
    public static final Pattern d = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    /** The line separator. */
    public static final String h_2 = "\r\n";

    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private p() {
    }

    /** The method number of a method name, 0 when unknown. */
    public static int a(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        return 0;
    }

    /** The user info of the URI. */
    public static String b(Uri uri) {
        return uri.getUserInfo();
    }

    /** The authentication scheme of a WWW-Authenticate header. */
    public static String c(String authenticateHeader) {
        return authenticateHeader;
    }

    /** The URI without its user info. */
    public static Uri d(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** The name of a method number. */
    public static String e(int method) {
        return method > 0 && method < METHODS.length ? METHODS[method] : "";
    }
}
