package com.renvalio.compare;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.network.model.giftcard.CHEGpaymentData;
import com.renvalio.compare.network.model.home.CHEGUser;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Holds the payment screen state as LiveData. The SessionIdCoroutine work is started from the
 * constructor, so it begins as soon as the view model is created.
 */
public final class PaymentViewModel extends ViewModel {

    public MutableLiveData<CHEGpaymentData> paymentData;
    public final SessionRequester repository;
    public final MutableLiveData<Boolean> showProgress, showDialog;
    public final MutableLiveData<Boolean> successState;
    public final MutableLiveData<Boolean> loadingState;
    public final PaymentExceptionHandler exceptionHandler;
    public final kotlinx.coroutines.c0 job;
    public final String userToken;
    public final String email;
    public final String name;
    public final String phone, source;
    public final RenvalioDbHelper sessionManager;
    public final MutableLiveData<CHEGUser> userLiveData;

    /**
     * number is stored as phone.
     */
    public PaymentViewModel(String userToken, String email, String name, String number, String source) {
        this.userToken = userToken;
        this.email = email;
        this.name = name;
        this.phone = number;
        this.source = source;
        this.repository = new SessionRequester();
        this.loadingState = new MutableLiveData<>();
        new MutableLiveData<>();
        this.userLiveData = new MutableLiveData<>();
        MutableLiveData<Boolean> logoutError = new MutableLiveData<>();
        logoutError.postValue(false);
        this.successState = new MutableLiveData<>();
        job = new kotlinx.coroutines.c0();
        sessionManager = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());
        showDialog = new MutableLiveData<>();
        showProgress = new MutableLiveData<>();
        paymentData = new MutableLiveData<>();
        MutableLiveData<String> errorText = new MutableLiveData<>();
        errorText.postValue("");
        new MutableLiveData<>();

        exceptionHandler = new PaymentExceptionHandler();

        // viewModelScope ties this work to the view model's lifetime. exceptionHandler is combined
        // into the context so that uncaught failures reach handleException.
        androidx.core.util.g.m(ViewModelKt.getViewModelScope(this), exceptionHandler.plus(kotlinx.coroutines.l0.b_3), new SessionIdCoroutine(this, null), 2);
    }

    /**
     * Only prints the stack trace. It sets no LiveData, so a failure changes none of the observed
     * state.
     */
    public static final class PaymentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public PaymentExceptionHandler() {
            // Registering under CoroutineExceptionHandler.Key is what lets the coroutine context
            // find this element as its exception handler.
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(@NonNull CoroutineContext coroutineContext, @NonNull Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
