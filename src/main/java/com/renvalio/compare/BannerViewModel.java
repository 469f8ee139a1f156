/*
 * Holds the banner screen's state: repositories used by the helper coroutines, and observable
 * outputs for banners, the error flag, the featured offer, local offers, rewards and store offers.
 * Construction starts one load at once. Each public fetch method launches its own coroutine on the
 * IO dispatcher and passes this instance to a helper coroutine. Every launch carries
 * exceptionHandler, so an uncaught failure is handed to CoroutineErrorHandler. showError raises
 * hasError and logs the message.
 */
package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.network.model.home.CHEGRewardPWA;
import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.renvalio.compare.utils.SingleLiveEvent;

import java.util.List;

public final class BannerViewModel extends ViewModel {

    public final androidx.core.app.HomeRepository homeRepository = new androidx.core.app.HomeRepository();
    /**
     * Plain LiveData keeps its last value, so an observer that subscribes after the load still
     * receives the banner list.
     */
    public final MutableLiveData<List<CHEGBanner>> banners = new MutableLiveData<>();
    public final androidx.core.app.HomeRepository homeRepository2 = new androidx.core.app.HomeRepository();
    public final androidx.core.provider.EmptyStoreRepository emptyStoreRepository = new androidx.core.provider.EmptyStoreRepository();
    public final com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository offersAndAnalyticsRepository = new com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository();
    /**
     * Only showError writes this here, and always with true; nothing in this class sets it back to
     * false.
     */
    public final MutableLiveData<Boolean> hasError = new MutableLiveData<>();

    public final SingleLiveEvent<CHEGOffer> featuredOffer = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<CHEGLocalOffers>> localOffers = new SingleLiveEvent<>();
    /**
     * One handler instance is shared by every launch in this class.
     */
    public final CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler();

    public final SingleLiveEvent<CHEGRewardPWA> rewards = new SingleLiveEvent<>();

    public final SingleLiveEvent<List<CHEGStoreOffers>> storeOffers = new SingleLiveEvent<>();

    /**
     * Unlike the fetch methods, the constructor does not use viewModelScope. It builds its scope
     * through ViewHelpers.scopeOf from the IO dispatcher plus the handler, and launches with an
     * empty extra context.
     */
    public BannerViewModel() {
        new MutableLiveData<>();
        // Starts the initial load on the IO dispatcher with the error handler attached
        kotlinx.coroutines.BuildersKt.launch(com.google.android.gms.common.wrappers.ViewHelpers.scopeOf(kotlinx.coroutines.Dispatchers.getIO().plus(exceptionHandler)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> BannerListContinuationKt.bannerListContinuation(this, cont));
    }

    /** Fetches the offer of a deal banner's coupon id into featuredOffer. */
    public final void offersByCouponId(Integer couponId) {
        // couponId is passed on unchanged and may be null. The coroutine object is created inside
        // the lambda, so it is built when the coroutine starts, not when this method is called.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO().plus(exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new OffersByCouponIdCoroutine(this, couponId).invoke(cont));
    }

    /** Fetches a store banner's offers (GetRewardDescription) into storeOffers. */
    public final void offersByStoreId(String storeId) {
        // The store id goes out with the fixed values "store" and "0"; storeId is not null-checked
        // here.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO().plus(exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> StoreOffersCoroutineKt.storeOffersCoroutine(this, storeId, "store", "0", cont));
    }

    /** Fetches the local offer of a clo/story banner into localOffers. */
    public final void offerDetailsById(Integer offerId) {
        // A null offerId is replaced by 0 before the request, so offerDetailsById(null) asks for
        // offer 0.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO().plus(exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new LocalOffersCoroutine(this, offerId != null ? offerId : 0).load(cont));
    }

    /** Fetches the reward PWA address of a reward banner into rewards. */
    public final void rewardPwaLinkFetch() {
        // Needs no id; only this ViewModel is handed to RewardPwaLinkFetch.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO().plus(exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new RewardPwaLinkFetch(this).invokeSuspend(cont));
    }

    /**
     * LiveData.setValue must run on the main thread, so a caller on the IO dispatcher has to
     * switch threads before calling this. The message is logged at info level under the tag ERR.
     */
    public final void showError(String str) {
        this.hasError.setValue(true);
        Log.i("ERR", str);
    }
}
