/* Stand-in for the payment gateway SDK's wallet view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.MPinAction;
import com.payu.base.models.OlwPaymentOption;
import com.payu.ui.model.models.SnackBarModel;

public class g0 extends ViewModel {
    public Context a;
    public OlwPaymentOption f;
    public String mobile;
    public MutableLiveData<Boolean> B = new MutableLiveData<>();
    public MutableLiveData<OlwPaymentOption> y = new MutableLiveData<>();
    public MutableLiveData<SnackBarModel> q = new MutableLiveData<>();

    public String a() {
        return mobile;
    }

    public void f(Context context, MPinAction action, OlwPaymentOption paymentOption) {
    }

    public void h(OlwPaymentOption paymentOption) {
    }

    public void k(OlwPaymentOption paymentOption) {
    }
}
