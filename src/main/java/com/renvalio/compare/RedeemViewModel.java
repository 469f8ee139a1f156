/*
 * ViewModel holding an offers and analytics repository, a loading flag, the raw OkHttp response
 * body as LiveData, and a ReportExceptionHandler for coroutines. Its constructor only creates
 * these and starts no work.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RedeemViewModel extends ViewModel {

    public final com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository offersAndAnalyticsRepository;

    public final MutableLiveData<Boolean> loadingState;

    public final MutableLiveData<okhttp3.ResponseBody> response;

    public final ReportExceptionHandler errorHandler;

    public RedeemViewModel() {
        this.offersAndAnalyticsRepository = new com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository();
        this.loadingState = new MutableLiveData<>();
        this.response = new MutableLiveData<>();
        this.errorHandler = new ReportExceptionHandler();
    }
}
