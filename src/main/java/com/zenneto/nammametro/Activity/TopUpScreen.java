/*
 * Keeps a list of transit cards in a local SQLite table, shows them in a swipeable pager, and tops
 * the chosen card up through the PayU checkout. A recharge tap runs startRecharge, which checks
 * the cards, the waiting period, the network and the amount before starting a background task.
 * rechargeInBackground asks the server for a transaction, saves a pending topup row and opens
 * checkout. checkRechargeStatus later fetches the outcome and updates that row. Shared fields such
 * as selectedCard, rechargeAmount and payUTRid carry values between these steps and threads, so
 * each step relies on the one before it having filled them. Numeric codes that arrive in
 * onItemSelected2 rerun one of these steps.
 */
package com.zenneto.nammametro.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.UiTexts;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.CardModel;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.payu.base.models.CustomNote;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpScreen extends AppCompatActivity implements ItemSelectionListener {

    public static com.zenneto.nammametro.Adapters.TicketPagerAdapter topUpAdapter;
    public DatabaseHelper database;
    /**
     * Null until loadCards runs, and stays null when the card cursor is null; its order matches
     * the pager pages, so a pager index picks a card directly.
     */
    public ArrayList<CardModel> cards = null;
    /**
     * The card on the current pager page, replaced on each page change and read again at the start
     * of each recharge step.
     */
    public CardModel selectedCard;
    public FloatingActionButton addCardFab;
    /**
     * payUTRid, both server hashes, payUKEY and payUMID come from a successful payment reply in
     * rechargeInBackground and are read later by launchPayUCheckout and checkRechargeStatus.
     */
    public String cardNumber, payUTRid, rechargeAmount, rechargeDate, hashServerCard, hashServerTxn, payUKEY, payUMID;
    public JSONObject response;
    public ServerApi apiClient;
    public TextView noCardsText, cardNumberText, amountOption3Text, amountOption2Text, amountOption1Text;
    public EditText amountInput;
    public ImageButton leftNavButton, rightNavButton;
    /**
     * Static, so it outlives this instance; onDestroy clears it only while it still points at this
     * activity's pager.
     */
    public static ViewPager topUpPager;
    /**
     * Starts as "0" and changes only when a status reply carries pymtID, so updateTopup can
     * receive "0" or an order id from an earlier check.
     */
    public String orderId = "0";
    public TabLayout tabLayout;
    public LinearLayout sliderDots, noTopupsLayout, topupListLayout, noCardsLayout;
    /**
     * dotCount and dotViews hold one indicator per card page; loadCards rebuilds them and
     * onPageSelected indexes dotViews by page.
     */
    public int dotCount = 0;
    public Button rechargeButton;
    public ImageView[] dotViews;
    public ViewPager cardPager;
    public CardPagerAdapter cardAdapter;
    /**
     * Last status read from the server reply: 1 is handled as success, 2 as pending and any other
     * value as failure.
     */
    public int rechargeStatus = 0;
    public ImageView moreButton, backButton, refreshButton;
    /**
     * postDelayedTask sets this handler and pendingRunnable to those of the latest delayed result
     * dialog.
     */
    public Handler handler = null;
    public Runnable pendingRunnable = null;
    /**
     * Time of the last accepted recharge tap, measured with SystemClock.elapsedRealtime, for a
     * one-second debounce.
     */
    public long lastClickTime = 0;
    /**
     * Gateway name sent with the payment request; when it is null, rechargeInBackground falls back
     * to "payU".
     */
    public String paymentGateway = null;
    /**
     * Card number waiting to be deleted, kept so that code 8 in onItemSelected2 can run the delete
     * again.
     */
    public String pendingDeleteCardNo;

    public TopUpScreen() {
        // Registering in the constructor, before onCreate, meets the Activity Result API rule that
        // launchers must be registered before the activity starts; the returned launcher is not
        // kept.
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(2, this));
        pendingDeleteCardNo = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after super, so the screen closes even when a back callback consumed the
        // press.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The static pager is cleared only if it is this instance's view, so a newer TopUpScreen
        // that has already stored its own pager keeps it.
        if (topUpPager != null && topUpPager == findViewById(R.id.topup_list)) {
            topUpPager = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_top_up_screen);
        // Any exception during setup is only logged, so any view bound after the failing step
        // stays null.
        try {
            // From Android P on, the layout may extend into the display cutout on the short edges;
            // FLAG_LAYOUT_NO_LIMITS also lets the window reach past the screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // database must exist before loadCards below reads database.database, and all views must be
            // bound before it touches them.
            database = new DatabaseHelper();
            selectedCard = new CardModel();
            apiClient = new ServerApi(this);

            addCardFab = findViewById(R.id.fab);
            addCardFab.setRippleColor(getResources().getColor(R.color.colorPrimaryDark));

            addCardFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Apply multi-card limit
                    long count = DatabaseUtils.queryNumEntries((SQLiteDatabase) database.database, "cards");
                    // Counts rows in the cards table on the UI thread: with 4 saved cards the add
                    // dialog opens, and with 5 or more the limit dialog shows.
                    if (count < 5) {
                        showAddCardDialog();
                    } else {
                        AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, TopUpScreen.this, UiTexts.maxCards, UiTexts.ok, UiTexts.close);
                    }
                }
            });

            sliderDots = findViewById(R.id.slider_dots);
            rechargeButton = findViewById(R.id.btn_recharge);
            cardPager = findViewById(R.id.viewPager);
            leftNavButton = findViewById(R.id.left_nav);
            rightNavButton = findViewById(R.id.right_nav);
            topUpPager = findViewById(R.id.topup_list);
            tabLayout = findViewById(R.id.tabs);
            noTopupsLayout = findViewById(R.id.layout_no_topups);
            topupListLayout = findViewById(R.id.layout_topup_list);
            noCardsText = findViewById(R.id.text_no_cards_found);
            cardNumberText = findViewById(R.id.text_card_number);
            amountInput = findViewById(R.id.edit_topup_amount);

            amountOption1Text = findViewById(R.id.text_topup_amount1);
            amountOption2Text = findViewById(R.id.text_topup_amount2);
            amountOption3Text = findViewById(R.id.text_topup_amount3);

            noCardsLayout = findViewById(R.id.layout_no_cards_found);
            moreButton = findViewById(R.id.imgTopUpMore);
            backButton = findViewById(R.id.imgTopUpScreenBack);
            refreshButton = findViewById(R.id.imgTopUpRefresh);

            loadCards();

            amountOption1Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = amountOption1Text.getText().toString();
                    // The label is split on single spaces and its second piece becomes the amount,
                    // so a label like "Rs 100" fills in "100"; a label with no space throws
                    // ArrayIndexOutOfBoundsException.
                    String[] split = text.split(" ");
                    amountInput.setText(split[1]);
                }
            });

            amountOption2Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = amountOption2Text.getText().toString();
                    // Same label parsing as the first amount chip.
                    String[] split = text.split(" ");
                    amountInput.setText(split[1]);
                }
            });
            amountOption3Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = amountOption3Text.getText().toString();
                    // Same label parsing as the first amount chip.
                    String[] split = text.split(" ");
                    amountInput.setText(split[1]);
                }
            });

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PopupMenu popup = new PopupMenu(TopUpScreen.this, view, Gravity.END);
                    popup.getMenuInflater().inflate(R.menu.main_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new TopUpMenuItemListener(0, TopUpScreen.this));
                    popup.show();
                }
            });

            rechargeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps less than 1000 ms after the last accepted tap are dropped.
                    // elapsedRealtime counts from boot and does not jump when the wall clock
                    // changes. For example, with taps at 5000 and 5600 ms the second is ignored,
                    // and a tap at 6100 ms is accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }else {lastClickTime = SystemClock.elapsedRealtime();}
                    // When an app update is due, no recharge starts; only the upgrade check runs,
                    // on a separate thread.
                    if (ServerApi.isUpdateDue()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                apiClient.checkAppUpgrade(TopUpScreen.this);
                            }
                        }).start();
                    } else {
                        // Progress is shown before startRecharge, which hides it again on its
                        // no-card and bad-amount paths.
                        AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, true);
                        startRecharge();
                    }
                }
            });
            backButton.setOnClickListener(new ViewClickRouter(2, TopUpScreen.this));
            refreshButton.setOnClickListener(new ActionClickListener5(1, TopUpScreen.this));

        } catch (Exception exception) {
            ErrorLogger.logError();
        }
    }

    /** The gateway chosen on the payment-options screen; startPayment hands it to rechargeInBackground. */
    public String paymentMode = null;

    /** rechargeInBackground under the name the payment-options result uses, with the gateway in paymentMode. */
    public final void startPayment() {
        paymentGateway = paymentMode;
        rechargeInBackground();
    }

    /**
     * Runs the server side of a recharge on a new thread. It asks for a transaction for the
     * selected card, amount and date, records it locally as pending, then opens checkout. It
     * expects rechargeAmount to have been validated by startRecharge, and it fills the payU and
     * hash fields that launchPayUCheckout and checkRechargeStatus read.
     */
    public final void rechargeInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The card comes from the pager's current page at the moment this thread runs.
                selectedCard = cards.get(cardPager.getCurrentItem());
                // Date format 2 is used throughout: the same string is sent to the server, saved
                // as last_recharge_on and parsed back with parseDate(2, …) for the local row.
                rechargeDate = AppUtils.currentDateString(2);
                // A gateway set by startPayment stays in paymentGateway, so later calls reuse it
                // until it is replaced.
                if (paymentGateway == null) paymentGateway = "payU";
                try {
                    AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, true);
                    // The reply returns from this call directly, so the worker thread waits on the
                    // network here instead of the UI thread.
                    response = ApplicationClass.jsonParser.postJsonWithRetry(apiClient.buildPaymentRequest(selectedCard.getCardNo(),
                            rechargeAmount, rechargeDate, paymentGateway));
                    AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, false);
                    // Only status "OK" goes on. Any other reply goes to handleErrorResponse with
                    // code 5, the code that onItemSelected2 maps back to rechargeInBackground.
                    if (response.getString("status").equals("OK")) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        // The server's splTkn replaces the stored session id, and the request date
                        // is stored under last_recharge_on, before checkout opens.
                        ApplicationClass.sessionManager.setSessionId(jsonObject.getString("splTkn"));
                        UserPreferences sharedPreferenceHelper = ApplicationClass.sessionManager;
                        sharedPreferenceHelper.editor.putString("last_recharge_on", rechargeDate);
                        sharedPreferenceHelper.editor.commit();

                        payUTRid = jsonObject.getString("txnID");
                        hashServerCard = jsonObject.getString("hash_server");
                        hashServerTxn = jsonObject.getString("hash_server2");
                        payUKEY = jsonObject.getString("paymentKEY");
                        payUMID = jsonObject.getString("paymentMID");

                        ArrayList<Topup> arrayList = new ArrayList<>();
                        // The local row starts with an empty order id and status 2, the value
                        // checkRechargeStatus treats as pending; a later status check overwrites
                        // both for this transaction id.
                        Topup rechargeModel = new Topup();
                        rechargeModel.setCardNo(selectedCard.getCardNo());
                        rechargeModel.setRechargeAmt(rechargeAmount);
                        rechargeModel.setRechargeReqOn(AppUtils.parseDate(2, rechargeDate));
                        rechargeModel.setTransactionId(payUTRid);
                        rechargeModel.setOrderId("");
                        rechargeModel.setTransactionStatus(2);
                        arrayList.add(rechargeModel);
                        // Checkout opens only after the pending row is saved, so every payment
                        // that starts has a local row for checkRechargeStatus to update.
                        if (database.insertTopups(arrayList)) {
                            switch (paymentGateway) {
                                case "nammaWallet":
                                    break;
                                case "AUM_WALLET":
                                    break;
                                default:
                                    break;
                            }
                            // Every gateway goes through the PayU checkout
                            launchPayUCheckout(rechargeAmount);

                        } else {
                            AppUtils.showFailure(TopUpScreen.this, UiTexts.somethingWentWrong);
                        }
                    } else {
                        apiClient.handleErrorResponse(TopUpScreen.this, response, 5);
                    }
                } catch (Exception exception) {
                    ErrorLogger.logError();
                    AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, false);
                    AppUtils.showFailure(TopUpScreen.this, UiTexts.somethingWentWrong);
                }
            }
        }).start();
    }

    /**
     * Validates on the calling thread, which is the UI thread when the recharge button runs it. If
     * every check passes, it hands the work to DispatchRunnable on a one-thread executor. Checks
     * run in this order: at least one card, the waiting period since the last recharge, the
     * network, then the amount. The first check that fails shows its message and stops.
     */
    public final void startRecharge() {
        if (cards != null && !cards.isEmpty()) {
            // When isTimeDiffExceeded(30, …) reports that the last recharge is still recent, the
            // topups query below decides whether to stop with the wait dialog.
            if (!AppUtils.isTimeDiffExceeded(30, ApplicationClass.sessionManager.getLastRechargeOn())) {
                boolean hasTopup = false;
                try {
                    Cursor cursor = ((SQLiteDatabase) database.database)
                            .rawQuery("SELECT count(*) FROM topups WHERE n_topup_transaction_status = 2", null);
                    if (cursor != null) {
                        hasTopup = cursor.moveToFirst() && cursor.getCount() > 0;
                        cursor.close();
                    }
                } catch (Exception exception) {
                    // A failed query leaves hasTopup false, which leads to the wait dialog.
                    ErrorLogger.logError();
                }
                if (!hasTopup) {
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, TopUpScreen.this, UiTexts.rechargeWait, UiTexts.ok, UiTexts.close);
                    return;
                }
            }
            if (AppUtils.isNetworkAvailable(TopUpScreen.this)) {
                selectedCard = cards.get(cardPager.getCurrentItem());

                try {
                    AppUtils.setProgressVisible(this, UiTexts.loading, true);
                    // trim removes surrounding spaces, so the input " 150 " is checked as "150".
                    rechargeAmount = amountInput.getText().toString().trim();
                    if (rechargeAmount == null || rechargeAmount.isEmpty()) {
                        AppUtils.showFailure(this, UiTexts.enterAmount);
                        amountInput.requestFocus();
                        AppUtils.setProgressVisible(this, UiTexts.loading, false);
                        return;
                    } else {
                        // Amount must be a positive multiple of 50
                        boolean isValid;
                        try {
                            // For example, "150" passes because 150 % 50 == 0, and "120" fails
                            // with remainder 20. "0" and "-50" fail the positive test. "abc",
                            // "150.5" and values above Integer.MAX_VALUE such as "3000000000"
                            // throw NumberFormatException and count as invalid.
                            int amount = Integer.parseInt(rechargeAmount);
                            isValid = amount > 0 && amount % 50 == 0;
                        } catch (NumberFormatException e) {
                            isValid = false;
                        }

                        if (!isValid) {
                            AppUtils.setProgressVisible(this, UiTexts.loading, false);

                            if (ApplicationClass.sessionManager.getLocalLanguage().equals("en"))
                                AppUtils.showFailure(this, getString(R.string.amt_multiple_err) + " 50");

                            else
                                AppUtils.showFailure(this, getString(R.string.amt_multiple_err));
                            return;
                        }
                        // A new single-thread executor is made for each tap. Calling shutdown
                        // right after execute lets the queued task run to its end and then frees
                        // the thread, without blocking here. This local handler posts to the main
                        // looper and is separate from the handler field.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());

                        executor.execute(new DispatchRunnable(TopUpScreen.this, 1, handler));
                        executor.shutdown();
                    }
                } catch (Exception exception) {
                    ErrorLogger.logError();
                }
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, TopUpScreen.this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            }
        } else {
            AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, false);
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, TopUpScreen.this, UiTexts.noCards, UiTexts.ok, UiTexts.close);
        }
    }

    /**
     * Expects payUKEY and payUTRid set by rechargeInBackground. amount is whole and ".00" is
     * appended, e.g. "150" becomes "150.00".
     */
    public final void launchPayUCheckout(String amount) {
        String phoneNo;
        phoneNo = ApplicationClass.sessionManager.getUserPhoneNo();

        try {
            // udf1 to udf3 carry the card number, the customer token and the last recharge date
            // through the gateway; udf4 and udf5 hold fixed literal text.
            HashMap<String, Object> map = new HashMap<>();
            map.put("udf1", selectedCard.getCardNo());
            map.put("udf2", ApplicationClass.sessionManager.getCToken());
            map.put("udf3", ApplicationClass.sessionManager.getLastRechargeOn());
            map.put("udf4", "udf4");
            map.put("udf5", "udf5");
            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
            // The key and transaction id come from the server reply in rechargeInBackground, so
            // checkout uses the same txnID that was stored in the pending row. The user credential
            // joins the key and customer token with a colon. isProduction selects the gateway
            // environment.
            builder.setAmount(amount + ".00").setIsProduction(ApplicationClass.isProduction).setProductInfo("TopUp").setKey(payUKEY).setPhone(phoneNo).setTransactionId(payUTRid).setFirstName(ApplicationClass.sessionManager.getUserName()).setEmail(ApplicationClass.sessionManager.getUserEmail()).setSurl("https://cbjs.payu.in/sdk/success").setFurl("https://cbjs.payu.in/sdk/failure").setUserCredential(payUKEY + ":" + ApplicationClass.sessionManager.getCToken()).setAdditionalParams(map);

            PayUPaymentParams params = builder.build();
            PayUCheckoutProConfig payUCheckoutProConfig = new PayUCheckoutProConfig();
            payUCheckoutProConfig.setMerchantName("Example Transit");
            payUCheckoutProConfig.setMerchantLogo(R.drawable.metro);
            payUCheckoutProConfig.setAutoApprove(true);
            payUCheckoutProConfig.setMerchantResponseTimeout(15000);

            // Only the exact string "1" turns notes on. Two notes with the same text are added,
            // one limited to UPI and one with no category.
            if (AppConfig.payuCustomNoteEnabled.equals("1")) {
                ArrayList<CustomNote> customNotes = new ArrayList<>();
                ArrayList<PaymentType> paymentType2 = new ArrayList<>();
                paymentType2.add(PaymentType.UPI);
                CustomNote customNote = new CustomNote(AppConfig.payuCustomNote, paymentType2);
                customNote.setCustom_note(AppConfig.payuCustomNote);
                customNote.setCustom_note_category(paymentType2);
                customNotes.add(customNote);

                CustomNote customNote2 = new CustomNote(AppConfig.payuCustomNote, null);
                customNote2.setCustom_note(AppConfig.payuCustomNote);
                customNote2.setCustom_note_category(null);
                customNotes.add(customNote2);
                payUCheckoutProConfig.setCustomNoteDetails(customNotes);
            }

            // Sets the order of payment options in checkout: card first, then UPI, then net
            // banking.
            ArrayList<PaymentMode> paymentModes = new ArrayList<>();
            paymentModes.add(new PaymentMode(PaymentType.CARD));
            paymentModes.add(new PaymentMode(PaymentType.UPI));
            paymentModes.add(new PaymentMode(PaymentType.NB));
            payUCheckoutProConfig.setPaymentModesOrder(paymentModes);

            AppUtils.setProgressVisible(this, UiTexts.loading, false);
            AppUtils.setProgressVisible(this, UiTexts.loading, false);
            PayUCheckoutPro.open(this, params, payUCheckoutProConfig, new TopUpPayuListener(this));
        } catch (Exception exception) {
            // If checkout cannot start, it ends as a failed payment: the result shows and the
            // status is asked.
            Log.e("TopUpScreen", "Error in starting PAYU Checkout", exception);
            ErrorLogger.logError();
            // postDelayedTask builds a Handler on the calling thread's looper, so the call is
            // moved to the UI thread; this method can run on rechargeInBackground's worker thread.
            runOnUiThread(() -> postDelayedTask(this, UiTexts.paymentFailed, false));
        }
    }

    //region Check Card Recharge Status
    public final void checkRechargeStatus() {
        // Asks the server, on a new thread, for the outcome of the transaction in payUTRid, so
        // rechargeInBackground must already have run in this activity. The status and payment id
        // from the reply are written to the matching local topup row. Only after that write
        // succeeds does the user see a success, pending or failure dialog and the amount field is
        // cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, true);
                    response = ApplicationClass.jsonParser.postJsonWithRetry(apiClient.buildTxnInfoRequest(payUTRid));
                    AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, false);
                    if (response.getString("status").equals("OK")) {
                        JSONObject object = response.getJSONObject("data");

                        // Both keys are optional: splTkn refreshes the session only when it is
                        // sent, and without pymtID orderId keeps its earlier value, which is "0"
                        // on a first check.
                        if (object.has("splTkn")) {
                            ApplicationClass.sessionManager.setSessionId(object.getString("splTkn"));
                        }
                        if (object.has("pymtID")) {
                            orderId = object.getString("pymtID");
                        }

                        // A missing or non-integer rechargeStatus throws and lands in the catch,
                        // which hides the progress and only logs.
                        rechargeStatus = object.getInt("rechargeStatus");
                        // The status is stored as a decimal string, so 1 becomes "1". If the
                        // update fails, no dialog is shown and the amount is kept.
                        if (database.updateTopup(payUTRid, orderId, String.valueOf(rechargeStatus))) {
                            switch (rechargeStatus) {
                                case 1:
                                    //success
                                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable3(TopUpScreen.this, 0, TopUpScreen.this));
                                    // Only when the reward option equals 1, a scratch card is
                                    // requested with the recharge amount parsed to a Double, so
                                    // "150" becomes 150.0; the banner shows only when the reply's
                                    // message is "success".
                                    if (AppConfig.renvalioOptionEnabled == 1) {
                                        String savedUUID = AppUtils.fetchResponse(TopUpScreen.this);
                                        com.renvalio.compare.utils.RenvalioUtils.getScratchCard("CAMPAIGN_BMRCL_CARD", Double.valueOf(rechargeAmount), payUTRid, AppUtils.currentDateString(2), ApplicationClass.sessionManager.getCToken(), savedUUID, new com.renvalio.compare.utils.ResultCallback() {
                                            @Override
                                            public void onResult(String s) {
                                                try {
                                                    Log.d("Chegg Ticket getScratchCard ", s);
                                                    JSONObject o1 = new JSONObject(s);
                                                    if (o1.get("message").equals("success"))
                                                        AppUtils.showRewardBanner(TopUpScreen.this, s);
                                                } catch (JSONException e) {
                                                    ArrayList<StationsModel> temp = ApplicationClass.stations;
                                                    e.getMessage();
                                                    throw null;
                                                }
                                            }
                                        });
                                    }
                                    break;
                                case 2:
                                    //pending
                                    AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE, 0, TopUpScreen.this, UiTexts.requestSubmitted + "\n" + UiTexts.checkStatusLater, UiTexts.ok, UiTexts.close);
                                    break;
                                default:
                                    //failure
                                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, TopUpScreen.this, UiTexts.transactionFailed, UiTexts.ok, UiTexts.close);
                                    break;
                            }
                            // The amount field is a view, so it is cleared on the UI thread; this
                            // happens for every status once the row has been updated.
                            TopUpScreen.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    amountInput.setText("");
                                }
                            });
                        }
                    } else {
                        // Non-OK replies go to handleErrorResponse with code 7, the code that
                        // onItemSelected2 maps back to checkRechargeStatus.
                        apiClient.handleErrorResponse(TopUpScreen.this, response, 7);
                    }
                } catch (Exception exception) {
                    AppUtils.setProgressVisible(TopUpScreen.this, UiTexts.loading, false);
                    ErrorLogger.logError();
                }
            }
        }).start();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // On each touch-down, if an EditText has focus and the touch falls outside its visible
        // rectangle, the soft keyboard is hidden. Focus is not cleared, and the event still goes
        // to super so the tap reaches its target.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();

            if (currentFocus instanceof EditText) {
                Rect rect = new Rect();
                currentFocus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * new Handler() binds to the looper of the calling thread, so this must be called on a thread
     * that has a Looper, normally the UI thread. The handler and runnable are stored on the
     * screen, and the result dialog runnable runs 500 ms later.
     */
    public static void postDelayedTask(TopUpScreen screen, String s, boolean b) {
        screen.handler = new Handler();
        screen.pendingRunnable = new TopUpResultDialogRunnable(screen, s, b);

        screen.handler.postDelayed(screen.pendingRunnable, 500);
    }

    //region ViewPager Adapter
    public final class CardPagerAdapter extends PagerAdapter {
        /**
         * Holds the same list object that loadCards keeps in cards, so page positions and card
         * indexes match. Each page's view is also its key: instantiateItem returns the view and
         * isViewFromObject compares by identity.
         */
        public ArrayList<CardModel> cardList;
        public final TopUpScreen topUpScreen = TopUpScreen.this;

        public CardPagerAdapter(ArrayList<CardModel> cards) {
            cardList = cards;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the container's layout params are not applied during
            // inflation; the view is added to the pager by hand below.
            @SuppressLint("InflateParams") View cardItemView = inflater.inflate(R.layout.adapter_card_layout, null);
            TextView engravedIdText = cardItemView.findViewById(R.id.text_engraved_id);
            TextView cardBalanceText = cardItemView.findViewById(R.id.text_card_bal);
            TextView cardStatusText = cardItemView.findViewById(R.id.text_card_status);
            ImageView infoIcon = cardItemView.findViewById(R.id.iv_info);
            LinearLayout deleteCardLayout = cardItemView.findViewById(R.id.delete_card);
            engravedIdText.setText(cardList.get(position).getCardNo());
            cardBalanceText.setText("₹ " + cardList.get(position).getCardBal());
            // Status 1 shows the active label; any other value, including 0, shows the inactive
            // label.
            cardStatusText.setText(cardList.get(position).getCardStatus() == 1 ? UiTexts.cardActive : UiTexts.cardInactive);

            ((ViewPager) container).addView(cardItemView, 0);
            deleteCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index captured when the page was built, and the card number
                    // is read from it at click time. It goes into the activity field so that code
                    // 8 can repeat the delete.
                    pendingDeleteCardNo = cardList.get(position).getCardNo();

                    // A new confirmation dialog is built on each tap, and touches outside it do
                    // not close it.
                    final Dialog dialog = new Dialog(TopUpScreen.this);
                    dialog.setContentView(R.layout.success_failure_dialog);
                    dialog.setCanceledOnTouchOutside(false);

                    ImageView imageView = dialog.findViewById(R.id.success_failure_image);
                    TextView messageText = dialog.findViewById(R.id.text_message);
                    TextView yesButton = dialog.findViewById(R.id.success_failure_btn_pos);
                    TextView noButton = dialog.findViewById(R.id.success_failure_btn_neg);

                    yesButton.setText(UiTexts.yes);
                    noButton.setText(UiTexts.no);

                    imageView.setBackgroundResource(R.drawable.delete_red);

                    // Kannada puts the engraved id first and the question after it; every other
                    // language puts the question first, then the card number and a question mark.
                    if (ApplicationClass.sessionManager.getLocalLanguage().equals("kn")) {
                        messageText.setText(getResources().getString(R.string.engraved_id) + " : " + pendingDeleteCardNo + "\n" + UiTexts.deleteCardConfirm);
                    } else {
                        messageText.setText(UiTexts.deleteCardConfirm + "Card No. : " + pendingDeleteCardNo + "?");
                    }
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes before deletion starts. TopUpStatusRunnable then
                            // runs off the UI thread with the card number taken from the field.
                            dialog.cancel();
                            new Thread(new TopUpStatusRunnable(TopUpScreen.this, pendingDeleteCardNo)).start();
                        }
                    });

                    noButton.setOnClickListener(new CardDeleteCancelListener(dialog));

                    dialog.show();
                }
            });
            infoIcon.setOnClickListener(new ActionClickListener3(2, this));

            return cardItemView;
        }

        /**
         * Removes the view that instantiateItem returned as this page's key.
         */
        @Override
        public void destroyItem(ViewGroup container, int i, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return cardList.size();
        }
    }

    //region Show Add Card Dialog
    public final void showAddCardDialog() {
        // Shows a card-entry dialog whose save button accepts a number only when the device is
        // online and the text is non-empty, exactly 11 characters long and not already a row in
        // cards. On success it closes the dialog and starts TopUpCardLoadTask on a new thread.
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_recharge_amount);

        dialog.setCanceledOnTouchOutside(false);

        EditText cardInput = dialog.findViewById(R.id.edit_engraved_id);
        TextView saveButton = dialog.findViewById(R.id.engraved_id_btn_save);
        TextView cancelButton = dialog.findViewById(R.id.engraved_id_btn_cancel);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isNetworkAvailable(TopUpScreen.this)) {
                        // Stored in the activity field, not a local, so the entered number stays
                        // set after the dialog closes.
                        cardNumber = cardInput.getText().toString().trim();
                        if (cardNumber == null || cardNumber.isEmpty()) {
                            cardInput.setError(UiTexts.enterCard);
                            cardInput.requestFocus();
                        } else {
                            // Length is counted in characters after trim, with no digit check:
                            // "12345678901" passes and "1234567890" gets the invalid-card error.
                            if (cardNumber.length() == 11) {
                                boolean cardExists = false;
                                try {
                                    Cursor cursor = ((SQLiteDatabase) database.database)
                                            .rawQuery("SELECT * FROM cards WHERE c_card_no = ?", new String[]{cardNumber});
                                    if (cursor != null) {
                                        if (cursor.getCount() > 0) {
                                            cardExists = true;
                                        }
                                        cursor.close();
                                    }
                                } catch (Exception exception) {
                                    ErrorLogger.logError();
                                }
                                if (!cardExists) {
                                    dialog.cancel();
                                    new Thread(new TopUpCardLoadTask(TopUpScreen.this)).start();
                                } else {
                                    cardInput.setError(UiTexts.cardExists);
                                    cardInput.requestFocus();
                                }
                            } else {
                                cardInput.setError(UiTexts.invalidCard);
                                cardInput.requestFocus();
                            }
                        }
                    } else {
                        // When offline, the dialog closes first and the no-internet dialog shows;
                        // the typed number is dropped.
                        dialog.cancel();
                        AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, TopUpScreen.this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                    }
                } catch (Exception exception) {
                    ErrorLogger.logError();
                }
            }
        });

        cancelButton.setOnClickListener(new CancelDialogListener(dialog));

        dialog.show();
    }

    /**
     * Reads every row of cards into a new list, stores it in cards, then updates the UI on the UI
     * thread. With cards it builds the pager, the dots and the navigation; with none it shows the
     * empty layouts. If the cursor is null, cards becomes null; if reading throws partway, cards
     * keeps the rows read so far.
     */
    public final void loadCards() {
        ArrayList<CardModel> result = null;
        try {
            Cursor cursor = ((SQLiteDatabase) database.database).rawQuery("SELECT * FROM cards", null);
            if (cursor != null) {
                result = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        CardModel card = new CardModel();
                        card.setCardNo(cursor.getString(cursor.getColumnIndex("c_card_no")));
                        card.setCardBal(cursor.getString(cursor.getColumnIndex("c_card_bal")));
                        card.setCardStatus(cursor.getInt(cursor.getColumnIndex("n_card_sts")));
                        result.add(card);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception exception) {
            ErrorLogger.logError();
        }
        cards = result;
        if (result != null && !result.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        TopUpScreen.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cardPager.setVisibility(View.VISIBLE);
                                noCardsText.setVisibility(View.GONE);
                                noCardsLayout.setVisibility(View.VISIBLE);
                                topupListLayout.setVisibility(View.VISIBLE);
                                noTopupsLayout.setVisibility(View.GONE);
                                sliderDots.setVisibility(View.VISIBLE);
                                // The adapter gets the cards list itself, so its count equals the
                                // number of cards.
                                cardAdapter = new CardPagerAdapter(cards);
                                cardPager.setAdapter(cardAdapter);
                                //region Adding bottom dots
                                dotCount = cardAdapter.getCount();
                                dotViews = new ImageView[dotCount];
                                sliderDots.removeAllViews();
                                for (int counter = 0; counter < dotCount; counter++) {
                                    dotViews[counter] = new ImageView(TopUpScreen.this);
                                    dotViews[counter].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(8, 0, 8, 0);
                                    sliderDots.addView(dotViews[counter], params);
                                }
                                // The global currentCard and selectedCard both start as the
                                // pager's current page, which is normally 0 after a fresh adapter.
                                ApplicationClass.currentCard = cards.get(cardPager.getCurrentItem());
                                selectedCard = cards.get(cardPager.getCurrentItem());

                                cardNumberText.setText(UiTexts.cardNo + " " + selectedCard.getCardNo());

                                // dotViews[0] always exists here, because this branch runs only
                                // for a non-empty list.
                                dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
                                runOnUiThread(new TopUpSetupRunnable(TopUpScreen.this));
                                // onPageSelected keeps the shared currentCard, selectedCard, the
                                // card-number label and the dots in step with the page: all dots
                                // are reset to inactive, then the selected one is marked active.
                                cardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int item) {
                                        ApplicationClass.currentCard = cards.get(cardPager.getCurrentItem());
                                        selectedCard = cards.get(cardPager.getCurrentItem());
                                        cardNumberText.setText(UiTexts.cardNo + " " + selectedCard.getCardNo());
                                        for (int counter = 0; counter < dotCount; counter++) {
                                            dotViews[counter].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                                        }
                                        dotViews[item].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });
                                leftNavButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        int currentItem = cardPager.getCurrentItem();

                                        // On the first page the else branch sets the same page
                                        // again, so the pager stays where it is.
                                        if (currentItem > 0) {
                                            cardPager.setCurrentItem(currentItem - 1);
                                        } else if (currentItem == 0) {
                                            cardPager.setCurrentItem(currentItem);
                                        }
                                    }
                                });
                                rightNavButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Past the last page, ViewPager clamps the index to its
                                        // last item, so the right arrow never moves beyond the
                                        // final card.
                                        cardPager.setCurrentItem(cardPager.getCurrentItem() + 1);
                                    }
                                });
                            }
                        });
                    }
                }
            }).start();
        } else {
            TopUpScreen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no cards, the pager, arrows and dots are hidden, the no-cards text
                    // shows, and the top-up list layout is replaced by the no-topups layout.
                    cardPager.setVisibility(View.GONE);
                    leftNavButton.setVisibility(View.GONE);
                    rightNavButton.setVisibility(View.GONE);
                    sliderDots.setVisibility(View.GONE);
                    noCardsText.setVisibility(View.VISIBLE);
                    noCardsLayout.setVisibility(View.GONE);
                    topupListLayout.setVisibility(View.GONE);
                    noTopupsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public final void onItemSelected2(int i) {
        switch (i) {
            case 4:
                new Thread(new TopUpRefreshTask(TopUpScreen.this)).start();
                break;
            case 5:
                rechargeInBackground();
                break;
            case 6:
                new Thread(new TopUpCardLoadTask(TopUpScreen.this)).start();
                break;
            case 7:
                checkRechargeStatus();
                break;
            case 8:
                // Skipped when no delete is pending, so code 8 without a chosen card does nothing.
                if (pendingDeleteCardNo != null)
                    new Thread(new TopUpStatusRunnable(this, pendingDeleteCardNo)).start();
                break;
            case 9:
                startRecharge();
                break;
            case 14:
                try {
                    Thread thread = new Thread(new BackgroundTask(TopUpScreen.this, TopUpScreen.this, 14, 1));
                    thread.start();
                    try {
                        // join blocks the calling thread until BackgroundTask finishes, so its
                        // work is done when this case returns; on interrupt the stack trace is
                        // printed and the switch ends.
                        thread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Exception exception) {
                    ErrorLogger.logError();
                }
                break;
            case 200:
                AppUtils.fetchResponse(TopUpScreen.this);
                break;
            default:
                break;
        }
    }
}
