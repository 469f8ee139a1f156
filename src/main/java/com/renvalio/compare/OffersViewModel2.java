/*
 * Holds store-filter and offer state for a screen and starts work as soon as it is constructed.
 * The constructor launches StoreFilterCoroutine, given this view model, in viewModelScope, so the
 * work is cancelled when the view model is cleared. It also prepares LiveData for the filters and
 * the loading flag, plus a repository and a database helper.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.offers.CHEGStoreFilter;

import java.util.ArrayList;
import java.util.List;

public final class OffersViewModel2 extends ViewModel {
    public final com.bumptech.glide.manager.StoreRepository storeRepository = new com.bumptech.glide.manager.StoreRepository(2);
    public final RenvalioDbHelper repository = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());
    public final MutableLiveData<List<CHEGStoreFilter>> storeFilters = new MutableLiveData<>();
    public final ArrayList offers = new ArrayList<>();
    public final MutableLiveData<Boolean> loading;

    public final OffersErrorHandler errorHandler;

    public OffersViewModel2() {
        new ArrayList<>();
        new ArrayList<>();
        new MutableLiveData<>();
        loading = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        // The launch uses an empty context and the default start, so it is scheduled at once.
        // errorHandler is assigned after this and is not part of that context.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new StoreFilterCoroutine(this).run(cont));
        errorHandler = new OffersErrorHandler();
    }
}
