/*
 * Holds a ContactUsSubmitter, loading and error LiveData flags, and a DataExceptionHandler for
 * coroutines. It starts no work itself.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DataViewModel extends ViewModel {
    public final ContactUsSubmitter store = new ContactUsSubmitter();
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorData = new MutableLiveData<>();
    public final DataExceptionHandler exceptionHandler = new DataExceptionHandler();

}
