package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardDescription;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse;
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse;
import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse;
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;
import com.renvalio.compare.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift card state exposed as LiveData. count starts at 0, and logError raises errorFlag.
 */
public final class GiftCardNotifyViewModel extends ViewModel {
    public final PaymentRequests repository = new PaymentRequests();
    public final ErrorLogger logger = new ErrorLogger();
    public final androidx.core.app.k notifier = new androidx.core.app.k();
    /**
     * Built from the application context at construction, so the application must already be set
     * up when this view model is created.
     */
    public final RenvalioDbHelper apiRepository = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());

    public final MutableLiveData<CHEGGiftCardSubmitResponse> submitResponse = new MutableLiveData<>();
    public final MutableLiveData<CHEGOrderResponse> orderResponse = new MutableLiveData<>();
    public final MutableLiveData<Double> amount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>();
    public final MutableLiveData<List<GiftCard>> giftCards = new MutableLiveData<>();
    public final MutableLiveData<Integer> count;
    public final MutableLiveData<List<CHEGVoucher>> vouchers = new MutableLiveData<>();
    public final MutableLiveData<CHEGGiftCardSubmitResponse> submitResult = new MutableLiveData<>();
    public final MutableLiveData<ChegGiftCardOrder> order = new MutableLiveData<>();
    public final MutableLiveData<CHEGUserInfoResponse> userInfo = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGGiftCardDescription>> descriptions = new MutableLiveData<>();
    public final SingleLiveEvent<List<CHEGStoreOffers>> storeOffers = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>();
    public final kotlinx.coroutines.c0 scope = new kotlinx.coroutines.c0();
    public final MutableLiveData<List<CHEGVoucher>> voucherHistory = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final ArrayList pending = new ArrayList<>();
    public final ExceptionHandler exceptionHandler = new ExceptionHandler();

    public GiftCardNotifyViewModel() {
        // postValue delivers the 0 later on the main thread, so getValue on count is null until
        // then. Construction may run off the main thread.
        MutableLiveData<Integer> data = new MutableLiveData<>();
        data.postValue(0);
        this.count = data;
    }

    /**
     * Static, taking the view model as an argument. Because setValue is used, it must run on the
     * main thread. The error flag is set before giftCards goes to LiveDataHelper.reset.
     */
    public static final void logError(GiftCardNotifyViewModel giftCardNotifyViewModel, String str) {
        Log.i("ERR", str);
        giftCardNotifyViewModel.errorFlag.setValue(Boolean.TRUE);
        LiveDataHelper.reset(giftCardNotifyViewModel.giftCards);
    }

    public final void setBusy() {
        // setValue, so callers must be on the main thread.
        this.busy.setValue(Boolean.TRUE);
    }
}
