/* Stand-in for the payment gateway SDK's offer view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.ImageDetails;

public class n extends ViewModel {
    public MutableLiveData<ImageDetails> D = new MutableLiveData<>();
    public MutableLiveData<Boolean> n = new MutableLiveData<>();
    public MutableLiveData<String> X = new MutableLiveData<>();
    public String Y;
}
