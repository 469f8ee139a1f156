/*
 * Callback taking an integer result code and a message string.
 */
package com.payu.ui.view.fragments;

public interface ResultCallback {
    void onResult(int code, String message);
}
