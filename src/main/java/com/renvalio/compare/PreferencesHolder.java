/*
 * Shares one static, public SharedPreferences editor. It stays null until some code assigns it.
 */
package com.renvalio.compare;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static SharedPreferences.Editor editor;
}
