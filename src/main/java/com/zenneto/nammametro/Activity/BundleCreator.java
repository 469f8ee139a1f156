package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.widget.ImageView;

public final class BundleCreator implements com.google.android.exoplayer2.g.a, com.google.android.exoplayer2.util.o.a {

    /**
     * Both arguments are ignored.
     */
    public BundleCreator(com.google.android.exoplayer2.analytics.y.a event, boolean enabled) {
    }

    public BundleCreator() {
    }

    /**
     * Rotates to an absolute angle, not by a delta, and starts at once.
     */
    public static void rotate(ImageView imageView, float angle, long duration) {
        imageView.animate().rotation(angle).setDuration(duration).start();
    }

    @Override
    public com.google.android.exoplayer2.g c(Bundle bundle) {
        String string = bundle.getString(com.google.android.exoplayer2.u0.b(0), "");
        string.getClass();
        Bundle configBundle = bundle.getBundle(com.google.android.exoplayer2.u0.b(1));
        com.google.android.exoplayer2.u0.e config = configBundle == null ? com.google.android.exoplayer2.u0.e.f
                : (com.google.android.exoplayer2.u0.e) com.google.android.exoplayer2.u0.e.g.c(configBundle);
        Bundle metadataBundle = bundle.getBundle(com.google.android.exoplayer2.u0.b(2));
        com.google.android.exoplayer2.v0 metadata = metadataBundle == null ? com.google.android.exoplayer2.v0.H
                : (com.google.android.exoplayer2.v0) com.google.android.exoplayer2.v0.I.c(metadataBundle);
        Bundle clippingBundle = bundle.getBundle(com.google.android.exoplayer2.u0.b(3));
        com.google.android.exoplayer2.u0.c clipping = clippingBundle == null ? com.google.android.exoplayer2.u0.c.g
                : (com.google.android.exoplayer2.u0.c) com.google.android.exoplayer2.u0.b.f.c(clippingBundle);
        return new com.google.android.exoplayer2.u0(string, clipping, null, config, metadata);
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.y) obj).getClass();
    }
}
