/* Stand-in for the payment gateway SDK's card entry view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.CardOption;
import com.payu.base.models.CardScheme;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.models.ToolTipModel;
import java.util.ArrayList;

public class c extends ViewModel {
    public Context U;
    public CardOption m1 = new CardOption();
    public CardOption n1 = new CardOption();
    public PaymentOption M;
    public MutableLiveData<Boolean> s = new MutableLiveData<>();
    public MutableLiveData<Boolean> T0 = new MutableLiveData<>();
    public MutableLiveData<ToolTipModel> R0 = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> e_3 = new MutableLiveData<>();
    public MutableLiveData<String> a0 = new MutableLiveData<>();
    public MutableLiveData<CardScheme> Z = new MutableLiveData<>();
    public MutableLiveData<Boolean> y1 = new MutableLiveData<>();
    public MutableLiveData<Boolean> v0 = new MutableLiveData<>();
    public MutableLiveData<Boolean> z = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PaymentOption>> w_2 = new MutableLiveData<>();
    public ArrayList<EMIOption> v = new ArrayList<>();
    public ArrayList<EMIOption> t_2;
    public String b1 = "";
    public Object o0;
    public String Q0;
    public String q1;
    public String u1;
    public boolean a1;
    public boolean o1;
    public boolean v1;
    public boolean w1;
    public boolean p1;
    public boolean Q;

    public void k(com.payu.base.models.CardBinInfo cardBinInfo) {
    }

    public void c(Object selectedOfferInfo) {
    }

    public void E() {
    }

    public void A() {
    }

    public void v(String paymentType) {
        u1 = paymentType;
    }
}
