/*
 * Screen where the user tops up a wallet by typing an amount or tapping a preset amount.
 * startTopUp checks a 30-day window against the stored wallet date, network access and the allowed
 * range, then runs TopUpStatusTask on a new thread. startPayment opens the PayU checkout with
 * transactionId, and its results go to PayUResultListener. checkPaymentStatus asks the server
 * about transactionId, writes the outcome into the local ta_topups row, shows a dialog and reloads
 * the lists. Other classes drive the screen through the numeric codes of onItemSelected2. Worker
 * threads write fields such as transactionId, paymentId, rechargeStatus and statusResponse, and
 * other methods read them.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.Activity.ActionClickListener;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.android.material.tabs.TabLayout;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class WalletTopUP extends androidx.appcompat.app.AppCompatActivity implements ItemSelectionListener {

    /**
     * Static, and every new instance overwrites it in initViews, so it refers to the pager of the
     * most recently created screen until that screen is destroyed.
     */
    public static ViewPager topUpPager;
    /**
     * Static like topUpPager, so all instances share one adapter reference.
     */
    public static WalletPagerAdapter tabAdapter;

    /**
     * Assigned in onCreate before initViews, because initViews calls getString through it.
     */
    public WalletTopUP activity;
    public ImageView backButton, refreshButton;
    public TextView toolbarTitle, minRechargeLabel, maxRechargeLabel, walletBalanceLabel, amount50Label, amount100Label, amount250Label;
    public EditText amountInput = null;
    public Button rechargeButton;
    public TabLayout tabLayout;

    /**
     * Used as the gateway transaction id, as udf1, and in the status request of
     * checkPaymentStatus, so it must be set before startPayment or checkPaymentStatus runs.
     */
    public String transactionId;
    /**
     * Stays "0", or keeps the previous value, when a status reply carries no pymtID.
     */
    public String paymentId = "0";
    public int rechargeAmount;
    /**
     * As checkPaymentStatus reads it: 1 shows success, 2 shows request submitted, and any other
     * value shows failure.
     */
    public int rechargeStatus = 0;

    public ServerApi networkHelper;
    public DatabaseHelper database;
    public String pendingTxnId;

    public Thread paymentThread;

    /**
     * Static and shared by every instance, so refreshes from a finished screen and a new one run
     * in the same pool, each on an idle or newly created thread.
     */
    private static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    public JSONObject statusResponse;
    public Handler mainHandler = null;
    public Runnable statusUpdater = null;

    public Toolbar toolbar;
    public String errorMessage;
    /**
     * Time in elapsedRealtime milliseconds of the last accepted recharge tap, used for the
     * 1-second debounce.
     */
    public long mLastClickTime = 0;
    public String walletBalance = "";
    public String fundingLimit;
    /**
     * Starts at 0, so until something sets it to at least AppConfig.taMinAmountWallet, startTopUp
     * shows the max-limit error instead of starting a top-up.
     */
    public double maxRechargeAmount = 0;

    /**
     * Replaces the activity's handler and runnable and shows ResultDialogTask 500 ms later. new
     * Handler() binds to the calling thread's Looper, which is why startPayment calls this inside
     * runOnUiThread.
     */
    public static void postDelayedUpdate(WalletTopUP activity, String result, boolean success) {
        activity.mainHandler = new Handler();
        activity.statusUpdater = new ResultDialogTask(activity, result, success);
        activity.mainHandler.postDelayed(activity.statusUpdater, 500L);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration override = newBase.getResources().getConfiguration();
        // Text is laid out at 0.9 of normal size whatever font scale the system is set to.
        override.fontScale = 0.9f;
        super.attachBaseContext(newBase.createConfigurationContext(override));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The static pager is cleared only if it is still this screen's pager. A newer instance
        // may already have replaced it, and clearing that one would break the live screen.
        if (topUpPager != null && topUpPager == findViewById(R.id.topup_list)) {
            topUpPager = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ta_wallet_top_up);
        AppUtils.applyWindowSettings(this);
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbarTitle = findViewById(R.id.toolbar_title);
            toolbarTitle.setText(getString(R.string.namma_wallet_top_up));
            toolbarTitle.setMaxLines(2);
            toolbarTitle.setEllipsize(TextUtils.TruncateAt.END);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            // networkHelper must exist before runInBackground(0) starts the first load, and
            // activity before initViews.
            activity = this;
            networkHelper = new ServerApi(this);
            initViews();
            runInBackground(0);

        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qr_tickets_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // When isClickAllowed throttles this item id, the method returns false and nothing
                // is refreshed.
                if (AppUtils.isClickAllowed(item.getItemId())) {
                    try {
                        runInBackground(0);
                    } catch (Exception e) {
                        ErrorLogger.logException();
                    }
                    return true;
                }
                return false;

            default:
                return super.onOptionsItemSelected(item);

            // The toolbar up arrow closes the screen the same way as the back button.
            case android.R.id.home:
                finish();
                return true;
        }
    }

    public final void initViews() {
        database = new DatabaseHelper();

        LinearLayout headerLayout = findViewById(R.id.ll_heading);
        headerLayout.setVisibility(View.GONE);

        minRechargeLabel = findViewById(R.id.min_recharge_amount);
        maxRechargeLabel = findViewById(R.id.max_recharge_amount);
        // The max label uses maxRechargeAmount at this moment, which is 0.0 on a fresh instance.
        minRechargeLabel.setText(activity.getString(R.string.min_rec_amount) + " " + AppConfig.taMinAmountWallet);
        maxRechargeLabel.setText(activity.getString(R.string.max_rec_amount) + " " + maxRechargeAmount);

        amountInput = findViewById(R.id.eneter_amount_ta);
        rechargeButton = findViewById(R.id.btn_recharge_ta);
        // Overwrites the static pager, so other code reaching the list through topUpPager now sees
        // this screen.
        topUpPager = findViewById(R.id.topup_list);
        tabLayout = findViewById(R.id.tabs);

        LinearLayout noCardsLayout = findViewById(R.id.layout_no_topups);
        LinearLayout cardsListLayout = findViewById(R.id.layout_topup_list);
        TextView noCardsText = findViewById(R.id.text_no_cards_found);

        amount50Label = findViewById(R.id.tv_50);
        amount100Label = findViewById(R.id.tv_100);
        amount250Label = findViewById(R.id.tv_250);

        walletBalanceLabel = findViewById(R.id.wallet_balance);

        // Puts the cursor after any text already in the field.
        amountInput.setSelection(amountInput.getText().length());

        // All three preset amounts use action code 3 and pass their own label, so the listener can
        // read the amount from the tapped view.
        amount50Label.setOnClickListener(new ActionClickListener(this, 3, amount50Label));
        amount100Label.setOnClickListener(new ActionClickListener(this, 3, amount100Label));
        amount250Label.setOnClickListener(new ActionClickListener(this, 3, amount250Label));

        backButton = findViewById(R.id.imgWalletTopUpBack);
        refreshButton = findViewById(R.id.imgWalletTopUpRefresh);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text disables the button and greys it out, which keeps
                // startTopUp from parsing an empty amount through this button.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    rechargeButton.setEnabled(true);
                    rechargeButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimary));
                } else {
                    rechargeButton.setEnabled(false);
                    rechargeButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorDarkGrey));
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isClickAllowed(v.getId()))
                    runInBackground(0);
            }
        });

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the last accepted one are ignored. elapsedRealtime is
                // used because changes to the wall clock do not affect it.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    AppUtils.showToast(WalletTopUP.this, WalletTopUP.this.getString(R.string.entr_rech_amnt));
                } else {
                    startTopUp();
                }
            }
        });

        //For Keyboard Actions
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done key starts a top-up when the amount is non-blank, like the
                // button but without the 1-second debounce.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        && !TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    AppUtils.hideKeyboard(WalletTopUP.this);
                    startTopUp();
                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });
    }

    @Override
    public final void onItemSelected2(int method) {
        switch (method) {
            case 4: // Refresh
                try {
                    runInBackground(0);
                } catch (Exception e) {
                    ErrorLogger.logException();
                }
                break;
            case 5:
                paymentThread = new Thread(new TopUpStatusTask(this));
                paymentThread.start();
                break;
            case 7:
                checkPaymentStatus();
                break;
            case 9:
                startTopUp();
                break;
            case 14:
                try {
                    // join makes the caller wait until WalletBalanceFetcher has finished, so the
                    // case returns only after the fetch completes.
                    Thread thread = new Thread(new WalletBalanceFetcher(this, this));
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    ErrorLogger.logException();
                }
                break;

        }
    }

    /**
     * The index goes to WalletTopUpRefreshRunnable. checkPaymentStatus derives it as
     * rechargeStatus - 1, for example status 2 gives index 1.
     */
    public final void runInBackground(int index) {
        backgroundExecutor.execute(new androidx.core.content.res.WalletTopUpRefreshRunnable(index, 1, this));
    }

    public final void checkPaymentStatus() {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.showProgress(WalletTopUP.this, UiTexts.loading, true);
                            // Runs on its own thread because it is a network call. The reply stays
                            // in statusResponse, where other code can still read it after this
                            // method ends.
                            statusResponse = ApplicationClass.JsonParser.postJsonWithRetry(networkHelper.buildTxnInfoRequest(transactionId));
                            AppUtils.showProgress(WalletTopUP.this, UiTexts.loading, false);
                            if (statusResponse.getString("status").equals("OK")) {

                                JSONObject dataObj = statusResponse.getJSONObject("data");

                                if (dataObj.has("splTkn")) {
                                    String splTkn = dataObj.getString("splTkn");
                                    ApplicationClass.SessionManager.setSplToken(splTkn);
                                }
                                // paymentId keeps its previous value when the reply has no pymtID.
                                if(dataObj.has("pymtID")) {
                                    paymentId = dataObj.getString("pymtID");
                                }
                                rechargeStatus = dataObj.getInt("rechargeStatus");
                                // The dialog and the refresh happen only when updateTaTopup
                                // reports that the local row for transactionId was updated.
                                if (database.updateTaTopup(transactionId, paymentId, String.valueOf(rechargeStatus))) {
                                    switch (rechargeStatus) {
                                        case 1:
                                            AppUtils.showAlertDialog(R.drawable.ic_success, View.GONE, 0, WalletTopUP.this, activity.getString(R.string.ta_topup_success), UiTexts.ok, UiTexts.close);
                                            break;

                                        case 2:
                                            AppUtils.showAlertDialog(R.drawable.info, View.GONE, 0, WalletTopUP.this, UiTexts.requestSubmitted + "\n" + UiTexts.checkStatusLater, UiTexts.ok, UiTexts.close);
                                            break;

                                        default:
                                            AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, WalletTopUP.this, UiTexts.transactionFailed, UiTexts.ok, UiTexts.close);
                                    }

                                    // Reloads the list for the outcome, for example status 1 gives
                                    // 0 and status 3 gives 2.
                                    runInBackground(rechargeStatus - 1);

                                    // Code 4 is handed to UiThreadActionRunnable on the UI thread
                                    // after the reload is queued.
                                    runOnUiThread(new androidx.core.app.UiThreadActionRunnable(4, WalletTopUP.this));
                                }

                            } else {
                                // Passes 7, the same code that onItemSelected2 maps to
                                // checkPaymentStatus.
                                networkHelper.handleErrorResponse(WalletTopUP.this, statusResponse, 7);
                            }
                        } catch (Exception e) {
                            // Hides the progress indicator here as well, because a failure before
                            // the first hide would leave it showing.
                            AppUtils.showProgress(WalletTopUP.this, UiTexts.loading, false);
                            ErrorLogger.logException();
                        }
                    }
                }
        ).start();
    }

    public final void startTopUp() {
        // When the stored wallet date is not within 30 days, the top-up continues only if the
        // count query on status-2 rows runs and moveToFirst finds a row. If the query throws,
        // hasPendingTopup stays false and the rechargeWait dialog ends the call.
        if (!AppUtils.isWithinDays(30, ApplicationClass.SessionManager.getWalletDate())) {
            boolean hasPendingTopup = false;
            try {
                Cursor cursor = ((SQLiteDatabase) database.database)
                        .rawQuery("SELECT count(*) FROM ta_topups WHERE n_ta_topup_transaction_status = 2", null);
                if (cursor != null) {
                    hasPendingTopup = cursor.moveToFirst() && cursor.getCount() > 0;
                    cursor.close();
                }
            } catch (Exception e) {
                ErrorLogger.logException();
            }
            if (!hasPendingTopup) {
                AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, this, UiTexts.rechargeWait, UiTexts.ok, UiTexts.close);
                return;
            }
        }

        AppUtils.hideKeyboard(WalletTopUP.this);
        if (AppUtils.isNetworkAvailable(WalletTopUP.this)) {

            // The amount is parsed as a whole number, so text such as "100.5" fails to parse.
            rechargeAmount = Integer.parseInt(amountInput.getText().toString());
            // A top-up is possible only when the maximum is at least the minimum. For example, a
            // maximum of 0 with a minimum of 100 gives the max-limit toast.
            if ((maxRechargeAmount >= AppConfig.taMinAmountWallet ? 1 : 0) != 0) {
                // Both ends are inclusive. With a minimum of 100 and a maximum of 2000, the values
                // 100 and 2000 pass, while 99 and 2001 get the range toast.
                if (rechargeAmount >= AppConfig.taMinAmountWallet && rechargeAmount <= maxRechargeAmount) {
                    paymentThread = new Thread(new TopUpStatusTask(this));
                    paymentThread.start();
                } else {
                    // Only the language code "en" gets the English message; every other setting
                    // gets the Kannada text.
                    if (ApplicationClass.SessionManager.getLanguage().equals("en"))
                        AppUtils.showToast(this, "Please enter an amount between " + AppConfig.taMinAmountWallet + " and " + maxRechargeAmount + ".");
                    else
                        AppUtils.showToast(this, "ದಯವಿಟ್ಟು " + AppConfig.taMinAmountWallet + " ಮತ್ತು " + maxRechargeAmount + " ನಡುವಿನ ಮೊತ್ತವನ್ನು ನಮೂದಿಸಿ.");
                }
            } else {
                AppUtils.showToast(this, getString(R.string.err_max_top_limit));
            }
        } else {
            AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);

        }
    }

    /**
     * The amount string goes to the gateway as it is and is also parsed as a Double, so a
     * non-numeric value ends in the catch block and shows the payment-failed result.
     */
    public final void startPayment(String amount) {
        String customerMobNumber;

        customerMobNumber = ApplicationClass.SessionManager.getMobileNumber();

        try {
            HashMap<String, Object> additionalParams = new HashMap<>();

            // udf1 to udf3 carry the transaction id, the user id and the wallet date with the
            // payment; udf4 and udf5 are fixed strings.
            additionalParams.put("udf1", transactionId);
            additionalParams.put("udf2", ApplicationClass.SessionManager.getUserId());
            additionalParams.put("udf3", ApplicationClass.SessionManager.getWalletDate());
            additionalParams.put("udf4", "udf4");
            additionalParams.put("udf5", "udf5");

            PayUPaymentParams.Builder payUPaymentParamsBuilder = new PayUPaymentParams.Builder();
            payUPaymentParamsBuilder.setAmount(String.valueOf(amount))
                    .setIsProduction(ApplicationClass.isProduction)
                    .setProductInfo("TA Wallet TopUp")
                    .setKey(ApplicationClass.merchantKey)
                    .setPhone(customerMobNumber)
                    .setTransactionId(transactionId)
                    .setFirstName(ApplicationClass.SessionManager.getUserName().equals("null") ? "userName" : ApplicationClass.SessionManager.getUserName())
                    .setEmail(ApplicationClass.SessionManager.getEmail())
                    .setSurl("https://cbjs.payu.in/sdk/success")
                    .setFurl("https://cbjs.payu.in/sdk/failure")
                    .setUserCredential(ApplicationClass.merchantKey + ":" + ApplicationClass.SessionManager.getUserId())
                    .setAdditionalParams(additionalParams);
            PayUPaymentParams payUPaymentParams = payUPaymentParamsBuilder.build();
            PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
            checkoutProConfig.setMerchantName("Example Transit");
            checkoutProConfig.setMerchantLogo(R.drawable.metro);
            checkoutProConfig.setAutoApprove(true);
            // Timeout in milliseconds, that is 15 seconds.
            checkoutProConfig.setMerchantResponseTimeout(15000);

            Double amountVal = Double.valueOf(amount);

            if (amountVal < 0) {
                ArrayList<HashMap<String, String>> enforcePaymentList = new ArrayList<>();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("payment_type", PaymentType.UPI.name());
                enforcePaymentList.add(map);
                checkoutProConfig.setEnforcePaymentList(enforcePaymentList);
            } else {
                // For a non-negative amount, the checkout lists card, UPI and net banking in that
                // order.
                ArrayList<PaymentMode> paymentModes = new ArrayList<>();
                paymentModes.add((new PaymentMode(PaymentType.CARD)));
                paymentModes.add((new PaymentMode(PaymentType.UPI)));
                paymentModes.add((new PaymentMode(PaymentType.NB)));
                checkoutProConfig.setPaymentModesOrder(paymentModes);
            }
            // The checkout reports success, failure or cancellation to PayUResultListener, which
            // holds this activity.
            PayUCheckoutPro.open(
                    this,
                    payUPaymentParams,
                    checkoutProConfig,
                    new PayUResultListener(this)
            );

        } catch (Exception exception) {
            ErrorLogger.logException();
            // Any exception while building or opening the checkout shows the payment-failed result
            // 500 ms later, posted from the UI thread so that postDelayedUpdate's Handler gets a
            // Looper.
            runOnUiThread(() -> postDelayedUpdate(this, UiTexts.paymentFailed, false));
        }
    }
}
