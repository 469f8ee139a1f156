/*
 * Loads top gift cards when created and exposes them with loading, error and empty flags as
 * LiveData. The load runs at most once per instance, guarded by fetchStarted and fetchCompleted.
 * It runs on the IO dispatcher in the ViewModel's scope, and LoadExceptionHandler catches
 * failures. GiftCardTopFetchAction and GiftCardSearchCoroutine both receive this model and work on
 * its fields.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GiftCardListViewModel extends ViewModel {
    public final PaymentRequests pager = new PaymentRequests();
    public final MutableLiveData<List<CHEGTopGiftCards>> topGiftCards = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyFlag = new MutableLiveData<>();
    public final ArrayList<CHEGTopGiftCards> giftCardList = new ArrayList<>();
    public int pageIndex = 1;
    public boolean fetchStarted;
    public boolean fetchCompleted;
    public final LoadExceptionHandler exceptionHandler = new LoadExceptionHandler();

    public GiftCardListViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ArrayList<>();
        new MutableLiveData<>();
        // The constructor starts the load, so the fetch is already under way when a screen first
        // obtains the model.
        loadGiftCards();
    }

    public void loadGiftCards() {
        // A later call is ignored while a fetch is running or after one has completed. Nothing in
        // this class clears either flag.
        if (fetchStarted || fetchCompleted) return;
        fetchStarted = true;
        // Cancelled with viewModelScope when the model is cleared. Uncaught exceptions reach
        // exceptionHandler, which prints them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), exceptionHandler.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT,
                (scope, continuation) -> new GiftCardTopFetchAction(this).fetchTopGiftCards(continuation));
    }

    /**
     * Searches gift cards by product name (SearchGiftCards); the result replaces topGiftCards.
     * A suspend function for Kotlin callers.
     */
    public Object search(String query, Continuation<? super Unit> continuation) {
        return new GiftCardSearchCoroutine(this, query).invoke(continuation);
    }
}
