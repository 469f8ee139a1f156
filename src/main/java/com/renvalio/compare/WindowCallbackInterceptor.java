/*
 * Replaces a window's callback with a wrapper that passes every Window.Callback method, unchanged
 * and with its return value, to the callback the window had before. The one addition is a
 * host.onUserInteraction call on each touch-down. The previous callback is captured once, at the
 * time of the call. Calling twice on the same window wraps it twice, so the host hears each
 * touch-down twice.
 */
package com.renvalio.compare;

import android.annotation.TargetApi;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.FragmentActivity;

public final class WindowCallbackInterceptor {
    /**
     * A callback set on the window after this call replaces the wrapper, and the host is then no
     * longer notified.
     */
    public static void wrapWindowCallback(Window w, FragmentActivity host) {
        Window.Callback delegate = w.getCallback();
        // The anonymous class captures delegate and host, so it lives as long as the window keeps
        // it.
        w.setCallback(new Window.Callback() {
            @Override
            @TargetApi(23)
            public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
                return delegate.onWindowStartingActionMode(callback, type);
            }

            @Override
            public boolean dispatchGenericMotionEvent(MotionEvent event) {
                // Return values pass through, so whether an event was handled reaches the
                // framework unchanged.
                return delegate.dispatchGenericMotionEvent(event);
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Key events, the back key included, reach the previous callback untouched, so the
                // dialog's key handling is unchanged.
                return delegate.dispatchKeyEvent(event);
            }

            @Override
            public boolean dispatchKeyShortcutEvent(KeyEvent event) {
                return delegate.dispatchKeyShortcutEvent(event);
            }

            @Override
            public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
                return delegate.dispatchPopulateAccessibilityEvent(event);
            }

            @Override
            public boolean dispatchTrackballEvent(MotionEvent event) {
                return delegate.dispatchTrackballEvent(event);
            }

            @Override
            public void onAttachedToWindow() {
                delegate.onAttachedToWindow();
            }

            @Override
            public void onContentChanged() {
                delegate.onContentChanged();
            }

            @Override
            public boolean onCreatePanelMenu(int featureId, Menu menu) {
                // The panel and menu methods are forwarded as-is, so any menus the window has
                // behave as before.
                return delegate.onCreatePanelMenu(featureId, menu);
            }

            @Override
            public View onCreatePanelView(int featureId) {
                return delegate.onCreatePanelView(featureId);
            }

            @Override
            public void onDetachedFromWindow() {
                delegate.onDetachedFromWindow();
            }

            @Override
            public boolean onMenuItemSelected(int featureId, MenuItem item) {
                return delegate.onMenuItemSelected(featureId, item);
            }

            @Override
            public boolean onMenuOpened(int featureId, Menu menu) {
                return delegate.onMenuOpened(featureId, menu);
            }

            @Override
            public void onPanelClosed(int featureId, Menu menu) {
                delegate.onPanelClosed(featureId, menu);
            }

            @Override
            public boolean onPreparePanel(int featureId, View v, Menu menu) {
                return delegate.onPreparePanel(featureId, v, menu);
            }

            @Override
            public boolean onSearchRequested() {
                return delegate.onSearchRequested();
            }

            @Override
            public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
                // Attribute and focus changes are only forwarded; the host is not told about them.
                delegate.onWindowAttributesChanged(attrs);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                delegate.onWindowFocusChanged(hasFocus);
            }

            @Override
            public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
                return delegate.onWindowStartingActionMode(callback);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // Only ACTION_DOWN counts, so the host hears once per gesture and not on every
                // move. With a null host, touches are only forwarded. Dialog windows send touches
                // to the dialog's callback rather than the activity, so without this the host
                // would never hear of them.
                if (event.getAction() == MotionEvent.ACTION_DOWN && host != null) {
                    host.onUserInteraction();
                }
                // The touch is forwarded whether or not the host was notified, and the delegate's
                // answer is returned.
                return delegate.dispatchTouchEvent(event);
            }

            @Override
            public void onActionModeFinished(ActionMode mode) {
                // Action mode start and finish go to the previous callback alone.
                delegate.onActionModeFinished(mode);
            }

            @Override
            public void onActionModeStarted(ActionMode mode) {
                delegate.onActionModeStarted(mode);
            }

            @Override
            @TargetApi(23)
            public boolean onSearchRequested(SearchEvent searchEvent) {
                // Like the typed action-mode overload, this API 23 variant only forwards to
                // delegate.
                return delegate.onSearchRequested(searchEvent);
            }
        });
    }
}
