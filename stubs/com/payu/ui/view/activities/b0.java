/* Stand-in for the payment gateway SDK's checkout screen text watcher (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.activities;

import android.text.Editable;
import android.text.TextWatcher;

public class b0 implements TextWatcher {
    public final int kind;
    public final Object target;

    public b0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
