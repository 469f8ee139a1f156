/*
 * Backs the offers screens. It owns the repositories, LiveData for offers, filters, loading flags,
 * selection, paging and errors, and plain lists used as working buffers. Construction launches
 * LocalOffersFetcher at once, and loadLocalOffers and saveUserInterest each launch one more
 * coroutine. All three share one context: viewModelScope plus LoggingExceptionHandler on the IO
 * dispatcher. That means they are cancelled when the view model is cleared, and their uncaught
 * exceptions go to that handler. The separate viewModelJob is cancelled in onCleared.
 */
package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest;
import com.renvalio.compare.network.model.clo.CHEGCloFilter;
import com.renvalio.compare.network.model.clo.CLOOffers;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.network.model.home.CHEGRewardPWA;
import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.renvalio.compare.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public final class OffersViewModel extends ViewModel {
    public final androidx.core.app.HomeRepository homeRepository = new androidx.core.app.HomeRepository();
    public final androidx.core.provider.EmptyStoreRepository emptyStoreRepository = new androidx.core.provider.EmptyStoreRepository();
    public final MutableLiveData<List<CHEGLocalOffers>> localOffers = new MutableLiveData<>();
    public final com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository offersAndAnalyticsRepository = new com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository();
    public final MutableLiveData<List<CLOOffers>> clOffers = new MutableLiveData<>();
    public final MutableLiveData<CHEGCLOsaveInterest> clSaveInterest;
    public final MutableLiveData<Boolean> isError;
    public final MutableLiveData<List<CHEGCloFilter>> clFilters;
    public final MutableLiveData<Boolean> isLoadingA;
    public final MutableLiveData<Boolean> isLoadingB;
    public final MutableLiveData<Boolean> isLoadingC;
    public final MutableLiveData<Integer> selectedPosition;
    public final ArrayList<CHEGCloFilter> pendingOffers;
    /**
     * Not final, so this list can be replaced as a whole rather than only changed in place.
     */
    public ArrayList cachedOffers;
    public final ArrayList<CLOOffers> clOfferList;
    public final ArrayList<CLOOffers> clOfferHistory;
    public final MutableLiveData<List<CHEGLocalOffers>> rewardOffers;
    public final MutableLiveData<List<CHEGLocalOffers>> rewardStores;
    public final MutableLiveData<Integer> pageNumber;
    public final SingleLiveEvent<List<CHEGStoreOffers>> storeOffersState;
    public final MutableLiveData<CHEGOffer> selectedOffer;
    public final LoggingExceptionHandler coroutineHandler;
    public final MutableLiveData<CHEGRewardPWA> rewardPwa;
    /** The parent of the story loads OffersClickHandler launches; cancelled with the view model. */
    public final kotlinx.coroutines.CompletableJob viewModelJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);

    public OffersViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        clSaveInterest = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        new MutableLiveData<>();
        clFilters = new MutableLiveData<>();
        isLoadingA = new MutableLiveData<>();
        isLoadingB = new MutableLiveData<>();
        isLoadingC = new MutableLiveData<>();
        selectedPosition = new MutableLiveData<>();
        new ArrayList<>();
        pendingOffers = new ArrayList<>();
        cachedOffers = new ArrayList<>();
        clOfferList = new ArrayList<>();
        this.clOfferHistory = new ArrayList<>();
        rewardOffers = new MutableLiveData<>();
        rewardStores = new MutableLiveData<>();
        new MutableLiveData<>();
        pageNumber = new MutableLiveData<>();
        storeOffersState = new SingleLiveEvent<>();
        selectedOffer = new MutableLiveData<>();
        // Assigned before the launch below, which reads it. Launching first would call plus on a
        // null field.
        coroutineHandler = new LoggingExceptionHandler();
        rewardPwa = new MutableLiveData<>();
        // Placed last in the constructor, after every field is assigned, because
        // LocalOffersFetcher receives this and runs on an IO thread.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new LocalOffersFetcher(this).fetch(cont));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // viewModelScope cancels its own coroutines. This call only cancels the separate
        // supervisor job and any children attached to it.
        viewModelJob.cancel(null);
    }

    /** Loads the first page of local offers (GetAllCLOCoupons) into localOffers. */
    public final void loadLocalOffers() {
        // Each call starts a fresh load, and an earlier load still running is not cancelled.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new LoadLocalOffers(this).run(cont));
    }

    /** Activates a local offer for the user (SaveUserInterest); the reply lands in clSaveInterest. */
    public final void saveUserInterest(String offerId) {
        // offerId is handed to SaveUserInterestContinuation unchanged, and each call launches its
        // own request.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SaveUserInterestContinuation(this, offerId).run(cont));
    }

    public final void showError(String errorMessage) {
        // setValue throws IllegalStateException off the main thread, so this must be called from
        // the main thread and not from the IO coroutines directly.
        this.isError.setValue(Boolean.TRUE);
        // The flag is only ever set to true here. Nothing in this class resets it.
        Log.i("ERR", errorMessage);
    }
}
