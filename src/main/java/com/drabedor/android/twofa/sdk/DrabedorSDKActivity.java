/*
 * Hosts an SDK screen flow. onCreate builds an SdkPresenter, restores its state from a saved
 * bundle or the launching intent, and wires up secure storage, retained state and a TaskManager.
 * It then opens a change-PIN or fingerprint screen, opens a placeholder screen, or validates an
 * AUTH_PAY request and activates the presenter. The lifecycle callbacks keep the presenter's weak
 * activity reference, task handler and active flag in step. onResume completes a bank-app checkout
 * that onAction started with startActivityForResult, and onAction is the numeric command channel
 * through which callers reach the presenter.
 */
package com.drabedor.android.twofa.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drabedor.android.twofa.Ids;
import com.drabedor.android.twofa.Layouts;
import com.drabedor.android.twofa.Strings;
import com.drabedor.android.twofa.enums.SdkAction;
import com.drabedor.android.twofa.model.DrabedorTextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import drabedor2fa.ActionCallback;
import drabedor2fa.AlertHelper;
import drabedor2fa.AlertListener;
import drabedor2fa.ApiService;
import drabedor2fa.ChangePinFragment;
import drabedor2fa.ChangePinListener;
import drabedor2fa.ChannelType;
import drabedor2fa.CheckoutInfo;
import drabedor2fa.DataService;
import drabedor2fa.ErrorCode;
import drabedor2fa.FingerprintFragment;
import drabedor2fa.FingerprintListener;
import drabedor2fa.OperationType;
import drabedor2fa.PendingTasks;
import drabedor2fa.PlaceholderFragment;
import drabedor2fa.RedirectHandler;
import drabedor2fa.ResultDispatcher;
import drabedor2fa.RetainedState;
import drabedor2fa.SdkConfig;
import drabedor2fa.SdkPresenter;
import drabedor2fa.SdkUtils;
import drabedor2fa.SecureStorage;
import drabedor2fa.Task;
import drabedor2fa.TaskManager;
import drabedor2fa.TimeoutTask;
import drabedor2fa.core.data.CryptoException;

public class DrabedorSDKActivity extends AppCompatActivity implements ActionCallback {

    /**
     * Set in onCreate and cleared in onDestroy; every callback checks it before use, except
     * onActivityResult, which requires it.
     */
    public SdkPresenter presenter;

    /**
     * Back presses are routed by presenter state instead of the default behaviour. super is only
     * called once the presenter has been released, and nothing happens if the weak reference no
     * longer points to this activity type.
     */
    @Override
    public final void onBackPressed() {
        SdkPresenter sdkPresenter = this.presenter;
        if (sdkPresenter != null) {
            FragmentActivity activity = sdkPresenter.activityRef.get();
            if (activity instanceof DrabedorSDKActivity) {
                // While the initial load is running, back cancels the whole session with code 5500
                // after reporting the event.
                if (sdkPresenter.initLoading) {
                    sdkPresenter.reportEvent(activity, "SCREEN_BACK_PRESS_EVENT");
                    ResultDispatcher.getInstance().sendResult(activity, sdkPresenter.globalSessionId, "CANCELLED", "SDK", 5500, activity.getString(Strings.drabedor2fa_screen_close));
                } else {
                    String screen = sdkPresenter.getCurrentScreen(activity);
                    // An empty screen name or either settings screen cancels only the current
                    // operation, through sendOperationResult rather than sendResult.
                    if (SdkUtils.isEmpty(screen) || "CHANGE_PIN_SCREEN".equalsIgnoreCase(screen) || "FINGERPRINT_TOGGLE_SCREEN".equalsIgnoreCase(screen)) {
                        ResultDispatcher.getInstance().sendOperationResult(activity, sdkPresenter.globalSessionId, "CANCELLED", "SDK", 5500, activity.getString(Strings.drabedor2fa_op_screen_close));
                    } else if ("NB_LANDING_SCREEN".equalsIgnoreCase(screen)) {
                        sdkPresenter.trackEvent(screen, "SCREEN_BACK_PRESS_EVENT", sdkPresenter.config.customerId, "");
                        sdkPresenter.closeNetBanking();
                    } else {
                        // Every other screen gets the back press forwarded as a screen event for
                        // the presenter to handle.
                        sdkPresenter.handleScreenEvent(screen, "SCREEN_BACK_PRESS_EVENT");
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SdkPresenter sdkPresenter = this.presenter;
        // Throws NullPointerException if a result arrives after onDestroy has cleared the
        // presenter.
        Objects.requireNonNull(sdkPresenter);
        // result of the bank app checkout
        if (requestCode == 19436) {
            // Only flags the result here; the response is parsed in onResume, which runs after
            // this callback. A null intent clears checkout but leaves bankAppResult null, which
            // onResume treats as a failed checkout and finishes.
            sdkPresenter.awaitingBankApp = true;
            if (intent != null) {
                sdkPresenter.bankAppResult = intent;
            } else {
                sdkPresenter.checkout = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layouts.activity_drabedor_sdk);
        this.presenter = new SdkPresenter();
        SdkPresenter sdkPresenter = this.presenter;
        sdkPresenter.activityRef = new WeakReference<>(this);
        sdkPresenter.handler = new Handler();
        Intent intent = getIntent();
        // bundle instanceof Bundle is true exactly when bundle is non-null. A recreated activity
        // therefore reads every value from saved state and ignores the intent extras, so these
        // keys must match onSaveInstanceState.
        boolean restored = bundle instanceof Bundle;
        if (restored) {
            sdkPresenter.config = (SdkConfig) bundle.getSerializable("CONFIG");
            sdkPresenter.checkout = (CheckoutInfo) bundle.getSerializable("check_out_obj");
            sdkPresenter.globalSessionId = bundle.getString("global_session_id", null);
            sdkPresenter.sessionId = bundle.getString("session_id", null);
            sdkPresenter.initLoading = bundle.getBoolean("init_loading_state");
            sdkPresenter.progressVisible = bundle.getBoolean("progress_view_state");
            sdkPresenter.fragmentLoadState = bundle.getInt("fragment_load_state", 0);
        } else if (intent != null) {
            // On a fresh start only config and the two session ids come from the intent; checkout
            // and the load flags keep their defaults.
            sdkPresenter.config = (SdkConfig) intent.getSerializableExtra("CONFIG");
            sdkPresenter.globalSessionId = intent.getStringExtra("global_session_id");
            sdkPresenter.sessionId = intent.getStringExtra("session_id");
        }
        try {
            // A storage creation failure is only logged here; the null check below then aborts
            // before any view or task setup.
            sdkPresenter.secureStorage = SecureStorage.create(this);
        } catch (GeneralSecurityException | IOException e) {
            String tag = SdkPresenter.TAG;
            Log.e(tag, e.toString());
        }
        SdkConfig config = sdkPresenter.config;
        if (config != null) {
            // loginFlow is only computed for the net-banking channel, by a case-insensitive match
            // of netBankingAction against "login".
            boolean netBanking = ChannelType.NET_BANKING == config.channel;
            sdkPresenter.netBanking = netBanking;
            if (netBanking) {
                sdkPresenter.loginFlow = "login".equalsIgnoreCase(sdkPresenter.config.netBankingAction);
            }
        }
        if (sdkPresenter.secureStorage == null) {
            sdkPresenter.abort();
            return;
        }
        sdkPresenter.loadingLayout = (LinearLayout) findViewById(Ids.loadingBarLay);
        sdkPresenter.progressImage = (ImageView) findViewById(Ids.progressImageView);
        sdkPresenter.progressBar = (ProgressBar) findViewById(Ids.progressBarView);
        sdkPresenter.loadingText = (DrabedorTextView) findViewById(Ids.loadingBarText);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The retain fragment is looked up by tag, so an existing one and the RetainedState it
        // carries are reused; a new one is added only when the manager has none. Its state is
        // created lazily, so both branches hand a non-null RetainedState to the TaskManager.
        RetainedState.RetainFragment retainFragment = (RetainedState.RetainFragment) fragmentManager.findFragmentByTag("MK_2FA_Retain_Fragment");
        if (retainFragment == null) {
            retainFragment = new RetainedState.RetainFragment();
            fragmentManager.beginTransaction().add(retainFragment, "MK_2FA_Retain_Fragment").commit();
        }
        RetainedState retainedState = (RetainedState) retainFragment.state;
        if (retainedState == null) {
            retainedState = new RetainedState();
            retainFragment.state = retainedState;
        }
        sdkPresenter.retainedState = retainedState;
        TaskManager taskManager = new TaskManager(this, sdkPresenter.secureStorage, sdkPresenter.retainedState);
        sdkPresenter.taskManager = taskManager;
        ArrayList<String> names = PendingTasks.names;
        // Each name in PendingTasks.names becomes a Task with the name as its first two arguments
        // and 0 as the third. The whole list goes to the task handler as one message with what =
        // 1, and nothing is sent when the handler is null or the list is empty.
        if (!(taskManager.handler == null || names == null || names.size() <= 0)) {
            ArrayList tasks = new ArrayList();
            Iterator<String> it = names.iterator();
            while (it.hasNext()) {
                String name = it.next();
                tasks.add(new Task(name, name, 0));
            }
            final Handler handler = taskManager.handler;
            handler.sendMessage(handler.obtainMessage(1, tasks));
        }
        // Without a config the activity runs a standalone action named by the intent. Both the
        // action and merchant_customer_id extras must be non-empty or it finishes; the customer id
        // is only checked, not used.
        if (sdkPresenter.config == null) {
            String action;
            String customerId = null;
            if (intent != null) {
                action = intent.getStringExtra("action");
                customerId = intent.getStringExtra("merchant_customer_id");
            } else {
                action = null;
            }
            if (SdkUtils.isEmpty(action) || SdkUtils.isEmpty(customerId)) {
                finish();
                return;
            }
            boolean knownAction = true;
            SdkAction sdkAction = SdkAction.fromString(action);
            if (sdkAction == null) {
                knownAction = false;
            }
            // Unknown action strings, and any action other than CHANGE_PAYPIN, ENABLE_BIOMETRICS
            // or DISABLE_BIOMETRICS, finish the activity. The matched ones pass the current
            // sessionId to their fragment as an argument.
            if (!knownAction) {
                finish();
            } else if (Objects.equals(SdkAction.CHANGE_PAYPIN, sdkAction)) {
                String sessionId = sdkPresenter.sessionId;
                ChangePinFragment changePinFragment = new ChangePinFragment();
                Bundle arguments = new Bundle();
                arguments.putString("session_id", sessionId);
                changePinFragment.setArguments(arguments);
                sdkPresenter.showFragment(this, changePinFragment, "changepin");
            } else if (Objects.equals(SdkAction.ENABLE_BIOMETRICS, sdkAction) || Objects.equals(SdkAction.DISABLE_BIOMETRICS, sdkAction)) {
                String sessionId = sdkPresenter.sessionId;
                FingerprintFragment fingerprintFragment = new FingerprintFragment();
                Bundle arguments = new Bundle();
                arguments.putString("session_id", sessionId);
                fingerprintFragment.setArguments(arguments);
                sdkPresenter.showFragment(this, fingerprintFragment, "enablefp");
            } else {
                finish();
            }
        } else {
            sdkPresenter.apiService = ApiService.Holder.INSTANCE;
            sdkPresenter.dataService = DataService.Holder.INSTANCE;
            // With a config, the load state restarts at 0 even when it was restored from a bundle.
            // Operations other than AUTH_PAY only show the placeholder fragment and skip the
            // checks below.
            sdkPresenter.fragmentLoadState = 0;
            if (OperationType.AUTH_PAY != sdkPresenter.config.operation) {
                sdkPresenter.showFragment(this, new PlaceholderFragment(), "placeholder");
                return;
            }
            String tag = SdkPresenter.TAG;
            SdkUtils.log(3, tag, "Transaction timeout started for " + sdkPresenter.config.transactionTimeout);
            int timeout = sdkPresenter.config.transactionTimeout;
            // Handler.postDelayed takes milliseconds, so a transactionTimeout of 300000 runs the
            // TimeoutTask after five minutes; zero or a negative value starts no timer. The task
            // is kept on the presenter.
            if (timeout > 0) {
                TimeoutTask timeoutTask = new TimeoutTask(sdkPresenter, this);
                sdkPresenter.timeoutTask = timeoutTask;
                sdkPresenter.handler.postDelayed(timeoutTask, (long) timeout);
            }
            SdkConfig merchantConfig = sdkPresenter.config;
            boolean merchantListed;
            // The blocked list is only consulted when merchantCheck is 1 and the list is
            // non-empty. It is split on commas and compared exactly: with "101,102" merchant "102"
            // matches, but with "101, 102" the entry is " 102" and does not.
            if (merchantConfig.merchantCheck != 1 || !SdkUtils.isNotEmpty(merchantConfig.blockedMerchantIds)) {
                merchantListed = false;
            } else {
                merchantListed = Arrays.asList(sdkPresenter.config.blockedMerchantIds.split(",")).contains(sdkPresenter.config.merchantId);
            }
            if (merchantListed) {
                // A listed merchant is rejected with a merchant-disabled error and a DISABLED
                // result (code 5000). Merchant id "10000", compared case-insensitively, instead
                // continues with config.enabled set to false.
                if (!sdkPresenter.config.merchantId.equalsIgnoreCase("10000")) {
                    androidx.coordinatorlayout.widget.a merchantError = SdkUtils.buildMerchantError(sdkPresenter.netBanking, sdkPresenter.loginFlow, ErrorCode.MERCHANT_DISABLED, getString(Strings.drabedor2fa_merchant_disabled));
                    SdkConfig blockedConfig = sdkPresenter.config;
                    SdkUtils.reportError(blockedConfig.resultCallback, merchantError, blockedConfig.orderInfo, blockedConfig.customerInfo);
                    ResultDispatcher.getInstance().sendResult(this, sdkPresenter.globalSessionId, "DISABLED", "SDK", 5000, getString(Strings.drabedor2fa_blocked));
                    return;
                }
                sdkPresenter.config.enabled = false;
            }
            SdkConfig paymentConfig = sdkPresenter.config;
            androidx.coordinatorlayout.widget.a validationError = null;
            // Only the first failing check produces an error. A negative currencyExponent takes
            // priority over the amount; an amount of 0 or below gives ZERO_INT_VALUE, and exactly
            // Integer.MAX_VALUE gives GREATER_INT_VALUE, since an int cannot exceed it.
            if (paymentConfig.currencyExponent < 0) {
                validationError = SdkUtils.buildError(sdkPresenter.netBanking, sdkPresenter.loginFlow, ErrorCode.INVALID_CURRENCY_EXPONENT, getString(Strings.drabedor2fa_invalid_currency_exponent));
            } else {
                int amount = paymentConfig.amount;
                if (amount <= 0) {
                    validationError = SdkUtils.buildError(sdkPresenter.netBanking, sdkPresenter.loginFlow, ErrorCode.ZERO_INT_VALUE, getString(Strings.drabedor2fa_zero_int_value));
                } else if (amount >= Integer.MAX_VALUE) {
                    validationError = SdkUtils.buildError(sdkPresenter.netBanking, sdkPresenter.loginFlow, ErrorCode.GREATER_INT_VALUE, getString(Strings.drabedor2fa_greater_int_value));
                }
            }
            // A validation error is reported through the config's result callback, then the
            // session ends with a FAILED result from source "BANK" with code 6500. setActive is
            // reached only when all checks pass.
            if (validationError != null) {
                SdkConfig failedConfig = sdkPresenter.config;
                SdkUtils.reportError(failedConfig.resultCallback, validationError, failedConfig.orderInfo, failedConfig.customerInfo);
                ResultDispatcher.getInstance().sendResult(this, sdkPresenter.globalSessionId, "FAILED", "BANK", 6500, getString(Strings.drabedor2fa_payment_failed));
                return;
            }
            sdkPresenter.setActive(true);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        SdkPresenter sdkPresenter = this.presenter;
        // Saves exactly the fields onCreate restores. checkout is written only when present, and
        // the services, storage and task manager are rebuilt by onCreate instead.
        if (sdkPresenter != null && bundle != null) {
            CheckoutInfo checkoutInfo = sdkPresenter.checkout;
            if (checkoutInfo != null) {
                bundle.putSerializable("check_out_obj", checkoutInfo);
            }
            bundle.putString("global_session_id", sdkPresenter.globalSessionId);
            bundle.putString("session_id", sdkPresenter.sessionId);
            bundle.putSerializable("CONFIG", sdkPresenter.config);
            bundle.putBoolean("init_loading_state", sdkPresenter.initLoading);
            bundle.putBoolean("progress_view_state", sdkPresenter.progressVisible);
            bundle.putInt("fragment_load_state", sdkPresenter.fragmentLoadState);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SdkPresenter sdkPresenter = this.presenter;
        // Releasing and clearing the presenter makes later back presses use the default behaviour
        // and makes onAction return null.
        if (sdkPresenter != null) {
            sdkPresenter.release();
            this.presenter = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SdkPresenter sdkPresenter = this.presenter;
        if (sdkPresenter != null) {
            Reference<FragmentActivity> activityRef = sdkPresenter.activityRef;
            // The weak reference is refreshed when it was never set or its activity has been
            // collected, so the task manager below gets a live activity.
            if (activityRef == null || activityRef.get() == null) {
                sdkPresenter.activityRef = new WeakReference<>(this);
            }
            Reference<FragmentActivity> currentRef = sdkPresenter.activityRef;
            if (currentRef != null) {
                TaskManager taskManager = sdkPresenter.taskManager;
                taskManager.activity = (Activity) currentRef.get();
                taskManager.resume();
                Handler handler = taskManager.handler;
                if (handler != null) {
                    // Cancels the delayed what = 3 message that onPause posts, so resuming within
                    // 60 seconds of a pause stops it from being delivered.
                    handler.removeMessages(3);
                }
            }
            ChangePinListener changePinListener = sdkPresenter.changePinListener;
            if (changePinListener != null) {
                // Both listeners registered through onAction are sent action 1253 with no argument
                // on every resume.
                changePinListener.onAction(1253, (Object) null);
            }
            FingerprintListener fingerprintListener = sdkPresenter.fingerprintListener;
            if (fingerprintListener != null) {
                fingerprintListener.onAction(1253, (Object) null);
            }
            sdkPresenter.setActive(true);
            // Runs once per bank-app return: the flag set in onActivityResult is cleared first, so
            // later resumes skip this block.
            if (sdkPresenter.awaitingBankApp) {
                sdkPresenter.awaitingBankApp = false;
                if (sdkPresenter.bankAppResult != null) {
                    FragmentActivity activity = sdkPresenter.activityRef.get();
                    Intent result = sdkPresenter.bankAppResult;
                    if (result != null && activity != null) {
                        String data = result.getStringExtra("data");
                        // Parsing needs a non-empty "data" extra and a pending checkout; otherwise
                        // nothing is parsed, but the result and checkout are still cleared below.
                        if (SdkUtils.isNotEmpty(data) && sdkPresenter.checkout != null) {
                            try {
                                JSONObject response = new JSONObject(data);
                                int code;
                                try {
                                    // A missing or non-integer "code" becomes -1, which counts as
                                    // a failure and leads to the alert branch.
                                    code = response.getInt("code");
                                } catch (NumberFormatException | JSONException e) {
                                    Log.e(SdkPresenter.TAG, e.toString());
                                    code = -1;
                                }
                                String message = SdkUtils.optString(response, "message", null);
                                String redirectUrl = SdkUtils.optString(response, "redirectUrl", null);
                                String other = SdkUtils.optString(response, "Other", null);
                                boolean success;
                                // Both 200 and 0 count as success, so {"code":0} succeeds and
                                // {"code":500} fails.
                                if (code == 200 || code == 0) {
                                    success = true;
                                } else {
                                    success = false;
                                }
                                String event;
                                if (success) {
                                    event = "BANK_APP_CHECKOUT_SUCCESS";
                                } else {
                                    event = "BANK_APP_CHECKOUT_FAILED";
                                }
                                String otherData = "";
                                if (SdkUtils.isNotEmpty(other)) {
                                    try {
                                        // "Other" is decrypted with the key of the checkout that
                                        // started the bank app; if decryption fails, the raw value
                                        // is tracked instead.
                                        otherData = SdkUtils.decrypt(other, sdkPresenter.checkout.key);
                                    } catch (CryptoException decryptError) {
                                        Log.e(SdkPresenter.TAG, decryptError.toString());
                                        otherData = other;
                                    }
                                }
                                JSONObject eventData = new JSONObject();
                                eventData.put("code", code);
                                eventData.put("message", message);
                                eventData.put("redirectUrl", redirectUrl);
                                eventData.put("Other", otherData);
                                sdkPresenter.trackEvent("NB_LANDING_SCREEN", event, sdkPresenter.config.customerId, eventData.toString());
                                // On success an optional redirect URL is opened before a SUCCESS
                                // result is sent. Code 508 just closes the activity with no
                                // result, and any other code shows an alert whose listener is tied
                                // to the presenter.
                                if (success) {
                                    if (!SdkUtils.isEmpty(redirectUrl)) {
                                        RedirectHandler.INSTANCE.open(redirectUrl);
                                    }
                                    ResultDispatcher.getInstance().sendResult(activity, sdkPresenter.globalSessionId, "SUCCESS", (String) null, 0, (String) null);
                                } else if (code == 508) {
                                    activity.finish();
                                } else {
                                    AlertHelper.showAlert(activity, activity.getString(Strings.drabedor2fa_alert_title), activity.getString(Strings.drabedor2fa_ultra_checkout_error, new Object[]{activity.getString(Strings.drabedor2fa_icici_imobile)}), new AlertListener(sdkPresenter), true, null);
                                }
                            } catch (JSONException parseError) {
                                Log.e(SdkPresenter.TAG, parseError.toString());
                            }
                        }
                        // Clearing both fields stops the same response from being handled again
                        // and drops the checkout key.
                        sdkPresenter.bankAppResult = null;
                        sdkPresenter.checkout = null;
                    }
                } else {
                    // A return with no result intent, the case where onActivityResult got null
                    // data, is tracked as a failed checkout and closes the activity.
                    sdkPresenter.trackEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT_FAILED", sdkPresenter.config.customerId, "");
                    finish();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition when the activity is paused.
        overridePendingTransition(0, 0);
        SdkPresenter sdkPresenter = this.presenter;
        if (sdkPresenter != null) {
            TaskManager taskManager = sdkPresenter.taskManager;
            // Schedules what = 3 on the task handler 60000 ms later; onResume removes it, so it is
            // only delivered if the activity stays paused for a full minute. The presenter is then
            // marked inactive.
            if (taskManager.handler != null) {
                final Handler handler = taskManager.handler;
                handler.sendMessageDelayed(handler.obtainMessage(3), 60000);
            }
            sdkPresenter.setActive(false);
        }
    }

    @Override
    public final Object onAction(int action, Object obj) {
        SdkPresenter sdkPresenter = this.presenter;
        if (sdkPresenter != null) {
            if (action == 1251) {
                sdkPresenter.changePinListener = (ChangePinListener) obj;
            } else if (action == 1254) {
                sdkPresenter.fingerprintListener = (FingerprintListener) obj;
            } else if (obj != null) {
                // In this branch 1250 submits a Task, 1262 sets loading, 1255 starts a bank-app
                // checkout, 1256 closes net banking, 1258 forwards a screen event and 1259 stores
                // a session id.
                if (action != 1250) {
                    if (action != 1262) {
                        if (action != 1255) {
                            if (action != 1256) {
                                if (action != 1258) {
                                    if (action == 1259) {
                                        sdkPresenter.sessionId = obj.toString();
                                        // The new session id is also written into the activity's
                                        // intent, so an onCreate without a saved bundle picks it
                                        // up from the extra.
                                        sdkPresenter.activityRef.get().getIntent().putExtra("session_id", sdkPresenter.sessionId);
                                    }
                                } else {
                                    String[] screenEvent = (String[]) obj;
                                    // Expects {screen, event}; arrays of any other length are
                                    // ignored.
                                    if (screenEvent.length == 2) {
                                        sdkPresenter.handleScreenEvent(screenEvent[0], screenEvent[1]);
                                    }
                                }
                            } else {
                                sdkPresenter.trackEvent("NB_LANDING_SCREEN", obj.toString(), sdkPresenter.config.customerId, "");
                                sdkPresenter.closeNetBanking();
                            }
                        } else if (obj instanceof CheckoutInfo) {
                            sdkPresenter.trackEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT", sdkPresenter.config.customerId, "");
                            CheckoutInfo checkoutInfo = (CheckoutInfo) obj;
                            String customerId = sdkPresenter.config.customerId;
                            String encrypted = "";
                            try {
                                // If encryption fails the last part stays empty, so customer "C1"
                                // with reference "R9" sends "C1|R9|" with no ciphertext after the
                                // final bar.
                                encrypted = SdkUtils.encrypt(customerId, checkoutInfo.key);
                            } catch (CryptoException e) {
                                Log.e(SdkPresenter.TAG, e.toString());
                            }
                            String paymentInfo = new StringBuilder().append(customerId).append("|").append(checkoutInfo.reference).append("|").append(encrypted).toString();
                            Activity activity = sdkPresenter.activityRef.get();
                            if (activity != null) {
                                // Launched with request code 19436, which onActivityResult
                                // matches. The checkout is stored afterwards even when the
                                // activity is gone and nothing was launched.
                                Intent intent = new Intent("com.csam.icici.bank.imobile.Drabedor");
                                intent.putExtra("intent_payment_info", paymentInfo);
                                activity.startActivityForResult(intent, 19436);
                            }
                            sdkPresenter.checkout = checkoutInfo;
                        }
                    } else {
                        String[] loadingArgs = (String[]) obj;
                        // Expects {flag, text}. The first entry goes through Boolean.parseBoolean,
                        // so anything other than "true" (ignoring case) means false.
                        sdkPresenter.setLoading(Boolean.parseBoolean(loadingArgs[0]), loadingArgs[1]);
                    }
                } else if (obj instanceof Task) {
                    sdkPresenter.taskManager.submit((Task) obj);
                }
            } else if (action == 1252) {
                return sdkPresenter.taskManager;
            } else if (action == 1257) {
                return sdkPresenter.globalSessionId;
            } else if (action == 1261) {
                sdkPresenter.abort();
            }
        }
        return null;
    }
}
