package com.zenneto.nammametro.logs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's log entry points, called without arguments from catch blocks, and the small view and
 * text helpers that the shrinker placed beside them.
 */
public final class ErrorLogger {

    private static final String TAG = "NammaMetro";

    private ErrorLogger() {
    }

    /** Logs the place it is called from as an error. */
    public static void logError() {
        Log.e(TAG, "error", new Throwable());
    }

    /** Logs the place it is called from after a caught exception. */
    public static void logException() {
        Log.e(TAG, "exception", new Throwable());
    }

    /** Logs the place it is called from at debug level. */
    public static void log() {
        Log.d(TAG, "trace", new Throwable());
    }

    /** Reports the place it is called from as a warning. */
    public static void report() {
        Log.w(TAG, "report", new Throwable());
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    /** Finds the view with the given id among the descendants of rootView, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
