/*
 * Deferred action whose kind decides how first, second and style are read. Kinds 0 and 1 apply the
 * roboto_regular font with the given style to a TextView, taking the context from a fragment or
 * directly. Any other kind reports a DRM session acquisition to a listener.
 */
package com.renvalio.compare;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int style;
    
    public TypefaceRunnable(int style, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.style = style;
    }
    
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = (View) this.first;
                StoreListFragment2 fragment = (StoreListFragment2) this.second;
                int fragmentStyle = this.style;
                TextView textView = (TextView) view;
                Context fragmentContext = fragment.getContext();
                // A fragment without a context gives a null typeface, so the text keeps the
                // default family but still gets the style.
                textView.setTypeface(fragmentContext != null ? androidx.core.content.res.ResourcesCompat.getFont(fragmentContext, FontResourceIds.roboto_regular) : null, fragmentStyle);
                return;
            case 1:
                View targetView = (View) this.first;
                Context context = (Context) this.second;
                // Here the context must be non-null, because ResourcesCompat.getFont needs it.
                int contextStyle = this.style;
                ((TextView) targetView).setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.roboto_regular), contextStyle);
                return;
            default:
                com.google.android.exoplayer2.drm.DrmSessionEventListener listenerEntry = (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.first;
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.second;
                int value = this.style;
                listenerEntry.getClass();
                // The getClass calls throw a NullPointerException right here if either object is
                // null.
                dispatcher.getClass();
                // style is reused as the state value, passed along with the dispatcher's window
                // index and media period.
                listenerEntry.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, value);
                return;
        }
    }
}
