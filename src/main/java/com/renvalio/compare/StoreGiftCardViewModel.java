/*
 * Starts loading all stores and the gift cards for the given id as soon as it is built, and lets
 * callers change a store's favourite state. Each operation runs in the ViewModel's scope on the IO
 * dispatcher with StoreExceptionHandler. All work is cancelled when the model is cleared, and
 * failures are printed rather than thrown. The launched coroutines receive this model and publish
 * their results into its LiveData fields.
 */
package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGStore;

import java.util.List;

public final class StoreGiftCardViewModel extends ViewModel {
    public final com.bumptech.glide.manager.StoreRepository storeRepository = new com.bumptech.glide.manager.StoreRepository(3);
    public final kotlinx.coroutines.Job jobTracker = kotlinx.coroutines.JobKt.Job(null);
    public final RenvalioDbHelper repository = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());
    public final MutableLiveData<List<CHEGStore>> storesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<retrofit2.Response<okhttp3.ResponseBody>> responseLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<GiftCard>> giftCardsLiveData = new MutableLiveData<>();
    public final StoreExceptionHandler exceptionHandler = new StoreExceptionHandler();

    /**
     * Both loads start in the constructor and run concurrently, so they may finish in either
     * order. A factory has to supply the id when it creates the model.
     */
    public StoreGiftCardViewModel(Integer id) {
        kotlinx.coroutines.BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                exceptionHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> GetAllStoresCoroutineKt.GetAllStoresCoroutine(this, cont)
        );
        kotlinx.coroutines.BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                exceptionHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new GiftCardsCoroutine(this, id).invoke(cont)
        );
    }
    /**
     * Sends the store's new favourite flag (1 to add, 0 to remove); the reply lands in
     * responseLiveData.
     */
    public void setIsFavourite(Integer siteId, String siteName, Integer flag) {
        // Each call launches its own request. Rapid toggles can complete out of order, and
        // responseLiveData keeps whichever reply it receives last.
        kotlinx.coroutines.BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                exceptionHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> SetFavouriteStoreCoroutineKt.setFavouriteStore(this, siteId, siteName, flag, cont)
        );
    }

    /**
     * Writes the message at info level under the tag "ERR".
     */
    public void logError(String message) {
        Log.i("ERR", message);
    }
}
