/* Stand-in for the payment gateway SDK's quick pay view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.models.FragmentModel;
import kotlin.Pair;

public class f0 extends AndroidViewModel implements BaseTransactionListener {
    public final Context t;
    public MutableLiveData<Object> c_3 = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> e_3 = new MutableLiveData<>();
    public MutableLiveData<FragmentModel> k_2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> l_2 = new MutableLiveData<>();
    public MutableLiveData<Object> u = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, Object>> v = new MutableLiveData<>();
    public MutableLiveData<Boolean> s = new MutableLiveData<>();
    public MutableLiveData<Boolean> w = new MutableLiveData<>();
    public MutableLiveData<Object> x = new MutableLiveData<>();
    public MutableLiveData<Object> n = new MutableLiveData<>();

    public f0(Application application) {
        super(application);
        this.t = application;
    }

    @Override
    public void onPaymentSuccess(Object response) {
        s.setValue(true);
    }

    @Override
    public void onPaymentFailure(Object response) {
        s.setValue(true);
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        s.setValue(true);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        s.setValue(true);
    }

    @Override
    public void loadRetryPaymentOption() {
    }

    @Override
    public void loadNextState(Fragment fragment) {
        k_2.setValue(new FragmentModel(fragment, null));
    }
}
