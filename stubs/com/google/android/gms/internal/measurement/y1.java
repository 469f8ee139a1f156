/* Stand-in for an internal class of Google's measurement SDK (not a dependency here), named by the merged class
   com.google.android.exoplayer2.source.hls.DelegatingCallback: a settings provider read through a content resolver. */
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class y1 {
    /** The columns read: key and value. */
    public static final String[] h = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public y1(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
