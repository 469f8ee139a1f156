/*
 * Holds category filter state and starts loading filter data in the background as soon as it is
 * constructed. The LiveData fields are what observers read, and selectedCategories is a plain list
 * kept beside them. The load runs in the view model's own scope, so it ends when the view model is
 * cleared.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.store.CHEGCategoryFilter;

import java.util.ArrayList;
import java.util.List;

public final class CategoryFilterViewModel extends ViewModel {
    public final com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository repository = new com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository();
    public final MutableLiveData<List<CHEGCategoryFilter>> categoryFilters = new MutableLiveData<>();
    public final ArrayList selectedCategories = new ArrayList<>();
    public final MutableLiveData<Boolean> isLoading;
    public final CategoryCoroutineErrorHandler coroutineHandler;

    public CategoryFilterViewModel() {
        new ArrayList<>();
        new ArrayList<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        // An empty extra context leaves viewModelScope's main dispatcher in place. The work lives
        // in GetFilterDataContinuation, which receives this instance.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new GetFilterDataContinuation(this).getFilterData(cont));
        coroutineHandler = new CategoryCoroutineErrorHandler();
    }
}
