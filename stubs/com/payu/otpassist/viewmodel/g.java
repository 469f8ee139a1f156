/* Stand-in for the payment gateway SDK's OTP assist web view model (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

public class g {
    public String h0;
    public FragmentActivity n0;
    public MutableLiveData<Boolean> I = new MutableLiveData<>();
    public MutableLiveData<Boolean> H = new MutableLiveData<>();
    public boolean l0;

    /** Logs a line under the tag. */
    public void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Keeps the transaction result. */
    public void c(String result) {
        h0 = result;
    }
}
