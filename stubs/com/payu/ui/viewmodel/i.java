/* Stand-in for the payment gateway SDK's offer view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class i extends ViewModel {
    public MutableLiveData<Boolean> s = new MutableLiveData<>();
    public com.payu.base.models.PaymentOption M;
}
