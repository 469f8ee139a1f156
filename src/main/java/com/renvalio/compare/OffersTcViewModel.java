/*
 * Fetches offer terms for a store on demand. Each getOfferTC call launches a new coroutine in the
 * view model's scope on the IO dispatcher, with uncaught failures sent to the printing handler.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvalio.compare.network.model.search.CHEGOfferTc;

import java.util.List;

public final class OffersTcViewModel extends ViewModel {
    public final LiveDataHelper repository = LiveDataHelper.INSTANCE;
    public final MutableLiveData<List<CHEGOfferTc>> tcOffers = new MutableLiveData<>();
    public final OffersCoroutineErrorHandler coroutineHandler = new OffersCoroutineErrorHandler();

    /** Loads a store's terms and offer details (GetDetailsOnSiteID) into tcOffers. */
    public final void getOfferTC(String siteId) {
        // Repeated calls each start their own fetch and nothing cancels an earlier one, so replies
        // can arrive in any order.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                coroutineHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new GetOfferTcCoroutine(this, siteId).fetch(cont));
    }
}
