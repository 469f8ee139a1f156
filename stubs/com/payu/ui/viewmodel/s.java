/* Stand-in for the payment gateway SDK's quick pay options view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.PaymentMode;
import java.util.ArrayList;

public class s extends ViewModel {
    public Context a_4;
    public MutableLiveData<ArrayList<PaymentMode>> u = new MutableLiveData<>();
    public MutableLiveData<Boolean> d = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> t = new MutableLiveData<>();
}
