/* Stand-in for the payment gateway SDK's UPI entry view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;

public class o extends ViewModel {
    public String b1 = "";
    public String bankCode;
    public MutableLiveData<CalculateEmiRequest> K0 = new MutableLiveData<>();
    public MutableLiveData<String> X = new MutableLiveData<>();
    public String Y;

    public void onCardBinInfo(CardBinInfo cardBinInfo) {
    }

    public static String j(o viewModel) {
        return viewModel.bankCode;
    }
}
