/* Stand-in for the payment gateway SDK's saved cards view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import java.util.ArrayList;

public class a extends ViewModel implements OnDeleteSavedOptionListener {
    public Context H;
    public MutableLiveData<String> v = new MutableLiveData<>();
    public MutableLiveData<Boolean> w = new MutableLiveData<>();
    public MutableLiveData<Boolean> s = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PaymentMode>> M = new MutableLiveData<>();
    public ArrayList<PaymentMode> J = new ArrayList<>();
    public PaymentOption I;
}
