/*
 * Holds scratch-card screen state: observable lists of scratch cards and coupons, and a mutable
 * title that starts empty. It also owns a home repository and an error handler that prints
 * coroutine failures. It declares no methods of its own.
 */
package com.renvalio.compare;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvalio.compare.network.model.redeem.CHEGCoupon;
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard;

import java.util.List;

public final class ScratchCardViewModel extends ViewModel {
    public final androidx.core.app.HomeRepository homeRepository = new androidx.core.app.HomeRepository();

    public final MutableLiveData<List<CHEGScratchCard>> scratchCards = new MutableLiveData<>();
    public String title = "";

    public final MutableLiveData<List<CHEGCoupon>> coupons = new MutableLiveData<>();

    public final ScratchErrorHandler errorHandler = new ScratchErrorHandler();
}
