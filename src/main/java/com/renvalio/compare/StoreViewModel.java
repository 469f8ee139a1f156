/*
 * Loads the top stores once, at construction, by launching getTopStores in the view model's scope
 * on the IO dispatcher. Uncaught failures go to StoreCoroutineErrorHandler, which prints them.
 * stores is the LiveData exposed to observers.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.home.CHEGStore;

import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class StoreViewModel extends ViewModel {
    public final com.bumptech.glide.manager.StoreRepository storeRepository = new com.bumptech.glide.manager.StoreRepository(3);
    public final MutableLiveData<List<CHEGStore>> stores = new MutableLiveData<>();

    public StoreViewModel() {
        AbstractCoroutineContextElement coroutineHandler = new StoreCoroutineErrorHandler();
        // Field initializers run before this body, so the repository and stores already exist when
        // getTopStores receives this.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> GetTopStoresCoroutineKt.getTopStores(this, cont));
    }
}
