/* Stand-in for the payment gateway SDK's analytics buffer (billing SDK, not served): the members its callers use. */
package com.payu.payuanalytics.analytics.manager;

import android.content.Context;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class b {
    /** Set while the buffer is written. */
    public volatile boolean h;
    /** Set while the log file is written. */
    public volatile boolean f;
    public Context c;
    /** The preferences file of the buffer, also the name of the log file. */
    public String d = "com.payu.analytics";
    /** The key of the buffered events. */
    public String e = "analytics_buffer";

    /** The text of the log file, or "" when there is none. */
    public static String a(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        try (FileInputStream in = context.openFileInput(fileName)) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            return read > 0 ? new String(bytes, 0, read, StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** Sends the logged events; the stand-in sends nothing. */
    public void e() {
    }
}
