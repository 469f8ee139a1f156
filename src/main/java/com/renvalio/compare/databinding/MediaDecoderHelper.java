package com.renvalio.compare.databinding;

import android.util.Log;
import android.widget.ImageView;

import java.util.List;

/**
 * Adapter that fills two ExoPlayer callback interfaces; the three-argument constructor ignores its
 * arguments.
 */
public final class MediaDecoderHelper implements com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.mediacodec.MediaCodecSelector {

    public MediaDecoderHelper() {
    }

    public MediaDecoderHelper(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, boolean flag, int value) {
    }

    // Logs the prefix followed by the number as a warning under the given tag.
    public static void logWarning(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    // Fails for any view that is present; only a null view passes.
    public static void requireNullImageView(ImageView view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean key) throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException {
        // Forwards all three arguments unchanged; DecoderQueryException from the lookup passes on to the caller.
        return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfos(mimeType, secure, key);
    }

    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) listener).getClass();
    }
}
