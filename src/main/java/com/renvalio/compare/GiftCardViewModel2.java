/*
 * Holds gift card screen state as LiveData lists: the history, a refreshed history, and the terms
 * and conditions, plus a PaymentRequests instance for order and payment calls. Network work runs
 * in viewModelScope on the IO dispatcher, with GiftCardExceptionHandler in the context. A failing
 * coroutine is therefore printed instead of crashing the app, and the work is cancelled when the
 * view model is cleared. The fetch itself is done by TermsAndConditionsFetcher, which receives
 * this view model.
 */
package com.renvalio.compare;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory;
import com.renvalio.compare.network.model.home.CHEGTermsAndConditions;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GiftCardViewModel2 extends ViewModel {
    public final PaymentRequests paymentRequests = new PaymentRequests();
    public final MutableLiveData<List<CHEGGiftCardHistory>> giftCardHistory = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGGiftCardHistory>> refreshedGiftCardHistory = new MutableLiveData<>();
    public final MutableLiveData<List<CHEGTermsAndConditions>> termsAndConditions = new MutableLiveData<>();
    public final GiftCardExceptionHandler exceptionHandler = new GiftCardExceptionHandler();

    /**
     * Receives exceptions left uncaught in coroutines launched with it and only prints their stack
     * trace. It is keyed by CoroutineExceptionHandler.Key so the coroutine machinery finds it in
     * the context.
     */
    public static final class GiftCardExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public GiftCardExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Static form that does not use the view model argument and logs the message at info level
     * under the tag ERR.
     */
    public static final void logError(GiftCardViewModel2 viewModel, String message) {
        Log.i("ERR", message);
    }

    /**
     * Loads the terms of the store [siteId] into termsAndConditions, on IO; failures go to
     * exceptionHandler.
     */
    public final void getTermsAndConditions(String siteId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), exceptionHandler.plus(Dispatchers.getIO()),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new TermsAndConditionsFetcher(siteId, this).fetch(continuation));
    }

    /** logError for Kotlin callers. */
    public final void logError(String message) {
        logError(this, message);
    }
}
