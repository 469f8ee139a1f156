package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.widget.ImageView;

public final class BundleCreator implements com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.MediaItem>,
        com.google.android.exoplayer2.util.ListenerSet.Event {

    /**
     * Both arguments are ignored.
     */
    public BundleCreator(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event, boolean enabled) {
    }

    public BundleCreator() {
    }

    /**
     * Rotates to an absolute angle, not by a delta, and starts at once.
     */
    public static void rotate(ImageView imageView, float angle, long duration) {
        imageView.animate().rotation(angle).setDuration(duration).start();
    }

    /** rotate under the name the list click listeners use. */
    public static void rotateView(ImageView imageView, float angle, long duration) {
        rotate(imageView, angle, duration);
    }

    @Override
    public com.google.android.exoplayer2.MediaItem fromBundle(Bundle bundle) {
        // The media item with its id, live configuration, metadata and clipping read back from the bundle.
        return com.google.android.exoplayer2.MediaItem.CREATOR.fromBundle(bundle);
    }

    @Override
    public void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }
}
