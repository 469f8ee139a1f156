/*
 * Callback pair for an outcome: three strings on success, or three strings on failure.
 */
package com.zenneto.nammametro.Interfaces;

public interface ResultCallback {
    void onSuccess(String response1, String response2, String response3);
    void onFailure(String errorMessage1, String errorMessage2, String errorMessage3);
}
