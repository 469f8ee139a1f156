/*
 * Holds the signed-in user's session data and payment screen state, and runs session calls in
 * coroutines. The constructor stores the token, email, name, phone and source, and opens a
 * RenvalioDbHelper on the application context. It then immediately launches SessionIdCoroutine on
 * the IO dispatcher in viewModelScope. posttrackurlsdetails is launched the same way without
 * waiting, while logout blocks until its job finishes. Each coroutine class receives this view
 * model.
 */
package com.renvalio.compare;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.JsonObject;
import com.renvalio.compare.network.model.giftcard.CHEGpaymentData;
import com.renvalio.compare.network.model.home.CHEGUser;
import com.renvalio.compare.utils.SingleLiveEvent;

import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class PaymentViewModel extends ViewModel {

    public MutableLiveData<CHEGpaymentData> paymentData;
    public final SessionRequester repository;
    public final MutableLiveData<Boolean> showProgress, showDialog;
    public final MutableLiveData<Boolean> successState;
    public final MutableLiveData<Boolean> loadingState;
    public final PaymentExceptionHandler exceptionHandler;
    /**
     * A standalone Job with no parent. It is not tied to viewModelScope, so cancelling that scope
     * does not cancel it.
     */
    public final Job job;
    public final String userToken;
    public final String email;
    public final String name;
    public final String phone, source;
    public final RenvalioDbHelper sessionManager;
    public final MutableLiveData<CHEGUser> userLiveData;
    /** True while the toolbar shows its own loader (the landing's search). */
    public final MutableLiveData<Boolean> isLoadingOnToolbar = new MutableLiveData<>();
    /** Advertisements for the landing screen; the landing observes it. */
    public final MutableLiveData<List<Advertisements>> liveAdvertisementEvent = new MutableLiveData<>();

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
        this.successState = new SingleLiveEvent<>();
        job = JobKt.Job(null);
        // Uses the application context rather than an activity, so the helper does not keep a
        // screen alive.
        sessionManager = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext());
        showDialog = new MutableLiveData<>();
        showProgress = new MutableLiveData<>();
        paymentData = new MutableLiveData<>();
        MutableLiveData<String> errorText = new MutableLiveData<>();
        errorText.postValue("");
        new MutableLiveData<>();

        // Must exist before the launch below, because that launch adds it to the coroutine
        // context.
        exceptionHandler = new PaymentExceptionHandler();

        // Starts as soon as the view model is constructed, so the session request runs once per
        // view model instance. Errors reach PaymentExceptionHandler and are only printed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), exceptionHandler.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SessionIdCoroutine(this).run(continuation));
    }

    /**
     * Sends the pages visited in the in-app store browser (InstantTracking) off the main thread.
     */
    public void posttrackurlsdetails(int siteId, String tripId, String trackedUrls) {
        // Nothing is returned to the caller, and a failure is only printed by the exception
        // handler.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), exceptionHandler.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT,
                (scope, continuation) -> new TrackingUrlCoroutine(this, siteId, tripId, trackedUrls).execute(continuation));
    }

    /**
     * Ends the session on the server (UpdateSessionDeatilsForMobV2, LogOutTimeJob). Blocks the
     * calling thread until the request is done, so call it off the main thread.
     */
    public void logout(JsonObject body) {
        try {
            // runBlocking runs the job on the calling thread and waits for LogOutTimeJob to
            // finish. If that wait is interrupted, the interrupt flag is restored so callers up
            // the stack still see it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new LogOutTimeJob(this, body).execute(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Prints the stack trace of any uncaught coroutine failure and swallows it, the same as
     * GiftCardViewModel2's handler.
     */
    public static final class PaymentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public PaymentExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(@NonNull CoroutineContext coroutineContext, @NonNull Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
