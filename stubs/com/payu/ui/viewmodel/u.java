/* Stand-in for the payment gateway SDK's bank list view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.ImageDetails;

public class u extends ViewModel {
    public MutableLiveData<Boolean> j_3 = new MutableLiveData<>();
    public MutableLiveData<ImageDetails> c = new MutableLiveData<>();

    public void a(com.payu.base.models.PayUBeneficiaryVerificationMode mode, boolean verify) {
    }
}
