package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGStore;

import java.util.List;

/**
 * Starts loading stores and gift cards for one id as soon as it is constructed. Results arrive
 * through the LiveData fields.
 */
public final class StoreGiftCardViewModel extends ViewModel {
    public final com.bumptech.glide.manager.b requestManager = new com.bumptech.glide.manager.b(3);
    public final kotlinx.coroutines.c0 jobTracker = new kotlinx.coroutines.c0();
    public final RenvalioDbHelper repository = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());
    public final MutableLiveData<List<CHEGStore>> storesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<retrofit2.a0<okhttp3.c0>> responseLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<GiftCard>> giftCardsLiveData = new MutableLiveData<>();
    public final StoreExceptionHandler exceptionHandler = new StoreExceptionHandler();

    public StoreGiftCardViewModel(Integer id) {
        // The store load and the gift-card load below are started separately, each with
        // exceptionHandler in its context.
        androidx.core.util.g.m(
                ViewModelKt.getViewModelScope(this),
                exceptionHandler.plus(kotlinx.coroutines.l0.b_3),
                new GetAllStoresCoroutine(this, null),
                2
        );
        androidx.core.util.g.m(
                ViewModelKt.getViewModelScope(this),
                exceptionHandler.plus(kotlinx.coroutines.l0.b_3),
                new GiftCardsCoroutine(this, id, null),
                2
        );
    }
    /**
     * Logs the message at info level under the tag "ERR".
     */
    public static void logError(StoreGiftCardViewModel viewModel, String message) {
        Log.i("ERR", message);
    }
}
