package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvalio.compare.network.model.search.CHEGOfferTc;

import java.util.List;

/**
 * Holds the CHEGOfferTc list. Constructing it starts no loading, so tcOffers stays unset until
 * something writes it.
 */
public final class OffersTcViewModel extends ViewModel {
    public final LiveDataHelper repository = LiveDataHelper.INSTANCE;
    public final MutableLiveData<List<CHEGOfferTc>> tcOffers = new MutableLiveData<>();
    public final OffersCoroutineErrorHandler coroutineHandler = new OffersCoroutineErrorHandler();
}
