package com.google.android.gms.common.wrappers;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The module's view helpers: show or hide a view, or the root of an included layout's binding
 * (loading, header and error includes), and build a coroutine scope from a context.
 */
public final class ViewHelpers {

    /** The card-reader screen's listener for the card it read (set by the card form, cleared when the reader closes). */
    public static com.google.android.exoplayer2.source.hls.DelegatingCallback cardReadListener;

    public static void show(Object view) {
        View target = rootOf(view);
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(Object view) {
        View target = rootOf(view);
        if (target != null) {
            target.setVisibility(View.GONE);
        }
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    private static View rootOf(Object view) {
        if (view instanceof View) {
            return (View) view;
        }
        if (view instanceof ViewBinding) {
            return ((ViewBinding) view).getRoot();
        }
        return null;
    }
}
