/*
 * Holds the LiveData state for buying, paying for and sending gift cards, and starts the network
 * requests that fill it. Each public request method builds a worker from this view model and its
 * arguments and passes it to launch. launch runs the worker as a coroutine in viewModelScope on
 * the IO dispatcher, so the call returns at once. The LiveData fields named in each method's doc
 * are the state those workers share with their observers. Exceptions a worker does not catch end
 * at exceptionHandler.
 */
package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.network.model.giftcard.CHEGGcUserInfo;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardDescription;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse;
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse;
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest;
import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse;
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest;
import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;
import com.renvalio.compare.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class GiftCardNotifyViewModel extends ViewModel {
    public final PaymentRequests repository = new PaymentRequests();
    public final androidx.core.app.HomeRepository homeRepository = new androidx.core.app.HomeRepository();
    public final androidx.core.app.HomeRepository homeRepository2 = new androidx.core.app.HomeRepository();
    /**
     * Built from the application context, which outlives any activity, so the helper stays usable
     * for the whole life of the view model.
     */
    public final RenvalioDbHelper apiRepository = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());

    /**
     * submitResponse and submitResult hold the same response type; according to the method docs,
     * sendRequest fills the first and sendPaymentDetails fills the second.
     */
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
    public final Job scope = JobKt.Job(null);
    public final MutableLiveData<List<CHEGVoucher>> voucherHistory = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final ArrayList pending = new ArrayList<>();
    /**
     * One handler instance serves every coroutine that launch starts.
     */
    public final ExceptionHandler exceptionHandler = new ExceptionHandler();

    public GiftCardNotifyViewModel() {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // postValue delivers the 0 later on the main thread, so until the main looper runs that
        // post, count still reads null.
        data.postValue(0);
        this.count = data;
    }

    /**
     * Static form that takes the view model explicitly; the instance logError delegates here.
     * setValue works only on the main thread, so a caller running on the IO dispatcher must switch
     * to the main thread first or LiveData throws.
     */
    public static final void logError(GiftCardNotifyViewModel giftCardNotifyViewModel, String str) {
        Log.i("ERR", str);
        giftCardNotifyViewModel.errorFlag.setValue(Boolean.TRUE);
        LiveDataHelper.reset(giftCardNotifyViewModel.giftCards);
    }

    /**
     * Sets busy through setValue, so it must be called on the main thread.
     */
    public final void setBusy() {
        this.busy.setValue(Boolean.TRUE);
    }

    /** logError for Kotlin callers: logs, raises errorFlag and resets giftCards. */
    public final void logError(String message) {
        logError(this, message);
    }

    // Runs one request of this view model in viewModelScope on the IO dispatcher; failures reach
    // exceptionHandler.
    private void launch(Function1<Continuation<? super Unit>, Object> request) {
        // exceptionHandler.plus(Dispatchers.getIO()) merges the two context elements. The block
        // runs on the IO pool, and an uncaught throwable goes to the handler, which only prints it
        // and sets no LiveData field. The lambda drops its CoroutineScope argument and passes only
        // the continuation on, adapting a one-argument suspend function to launch's block.
        // Coroutines started here are cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), exceptionHandler.plus(Dispatchers.getIO()),
                CoroutineStart.DEFAULT, (scope, continuation) -> request.invoke(continuation));
    }

    /** The card's details by product id (GetGiftCardInfoByProductID) into giftCards. */
    public final void getGiftCardDetails(int productId) {
        // Calls are not merged or queued: each one starts its own coroutine, so two quick calls
        // run side by side.
        launch(continuation -> new GiftCardByIdFetcher(this, productId).fetch(continuation));
    }

    /** The store's reward vouchers (GetPwaRewards) into voucherHistory, their count into progress. */
    public final void getOffers(Integer siteId) {
        launch(continuation -> new GiftCardScratchCardsLoader(this, siteId).load(continuation));
    }

    /** The user's wallet balance (GetUserRedeemPoints) into amount. */
    public final void getRewardBalance() {
        launch(continuation -> new RedeemPointsCoroutine2(this).run(continuation));
    }

    /** Checks a coupon code for the store (ValidateUserCouponCode); the result goes to vouchers. */
    public final void isValidCoupon(String couponCode, String siteId, String couponType) {
        launch(continuation -> new IsValidCouponContinuation(this, couponCode, siteId, couponType).run(continuation));
    }

    /** Submits an order with nothing left to pay (SubmitOrderRequestV2) into submitResponse. */
    public final void sendRequest(SendGiftCardRequest request) {
        launch(continuation -> new SendGiftCardsCoroutine(this, request).send(continuation));
    }

    /** Confirms a paid order (GetRazorpayPaymentDetails) into submitResult. */
    public final void sendPaymentDetails(CHEGPaymentRequest request) {
        launch(continuation -> new SendPaymentDetailsContinuation(this, request).run(continuation));
    }

    /** The purchased card of a payment order (GetGiftCardOrderByPayOrderID) into order. */
    public final void loadOrder(String orderId) {
        launch(continuation -> new GiftCardOrderLoader(this, orderId).load(continuation));
    }

    /** A store's offers (GetRewardDescription) into storeOffers. */
    public final void getStoreOffers(String siteId, String type, String status) {
        launch(continuation -> GetStoreOffersCoroutineKt.getStoreOffersCoroutine(this, siteId, type, status, continuation));
    }

    /** Sends the card by e-mail (SendGiftCardEmail); the reply goes to userInfo. */
    public final void sendEmail(CHEGGcUserInfo info) {
        launch(continuation -> new GiftCardEmailSendJob(this, info).sendEmail(continuation));
    }

    /** Leaves an e-mail and mobile number for a failed order (UpdateEmailIdforGCFailure) into userInfo. */
    public final void updateEmail(CHEGGcUserInfo info) {
        launch(continuation -> UpdateEmailCoroutineKt.updateEmailCoroutine(this, info, continuation));
    }

    /** The card's description and terms (GetGiftCardDescription) into descriptions. */
    public final void getTermsAndConditions(int productId) {
        launch(continuation -> new GiftCardTermsCoroutine(this, productId).invoke(continuation));
    }
}
