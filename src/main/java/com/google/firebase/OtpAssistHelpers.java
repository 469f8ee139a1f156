package com.google.firebase;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers of the payment SDK's OTP screens.
 */
public final class OtpAssistHelpers {
    private OtpAssistHelpers() {
    }

    /** Hides the soft keyboard of the activity's focused view before the screen closes. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (focused != null && manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
