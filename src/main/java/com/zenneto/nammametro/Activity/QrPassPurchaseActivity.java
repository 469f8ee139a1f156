/*
 * Runs the pass purchase screen. It lists the stored pass products, and once the proceed checks
 * and the confirmation dialog pass, it collects the holder's details and a payment option, then
 * books the pass on the server before paying. startPayment fills passModel and the payment keys
 * from the booking reply and stores the pass locally. It then either asks for the status straight
 * away in wallet mode or opens the card, UPI and net-banking checkout. Server errors come back
 * through onItemSelected2 codes, which can book again, and each booking reads paymentMode and
 * doValidityValidation as they stand at that moment.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.zenneto.nammametro.Adapters.PassesAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Buys a QR pass: the products of passes.json (datalist row 7) -> checks (a pending pass, a future
 * date) -> confirmation -> the holder's details (PassUserDetails) -> payment option
 * (PaymentOptionsActivity, with the wallet balance) -> 165 -> payment -> status (TaskRunnable kind
 * 0) -> result dialog (PassResultDialogRunnable).
 */
public class QrPassPurchaseActivity extends AppCompatActivity implements ItemSelectionListener, com.zenneto.nammametro.Adapters.PassesAdapter.PassSelectionListener {

    public RecyclerView passListView;
    public TextView emptyView;
    public Button proceedButton;
    /**
     * Cleared and refilled by loadPasses; the adapter is given this same list.
     */
    public ArrayList<PassesModel> passes = new ArrayList<>();
    /**
     * showPurchaseConfirmation reads it with no null check, so it must be set before that dialog
     * opens.
     */
    public PassesModel selectedPass;
    /** The pass being bought. */
    public PassTicketModel passModel = new PassTicketModel();
    public ServerApi repository;
    /**
     * Holds the latest booking reply; each startPayment run overwrites it.
     */
    public JSONObject response;
    public String paymentMode = "payU";
    /** "1" asks the server to check the validity limit; "0" after the user accepted it (error 38). */
    public String doValidityValidation = "1";
    /**
     * Filled from the booking reply in startPayment; openCheckout uses payuKey as the gateway key
     * and in the user credential.
     */
    public String payuKey, hashKey, hashSalt, hashExtra;
    public Thread hashThread;
    public long lastClickTime = 0L;
    public int pendingRequest = 0;
    public boolean showBanner = false;
    public String bannerResponse;
    public ActivityResultLauncher<Intent> userDetailsLauncher;
    public ActivityResultLauncher<Intent> paymentOptionsLauncher;

    /**
     * Both launchers are registered while the activity is being constructed, because
     * registerForActivityResult has to be called before the activity is started.
     */
    public QrPassPurchaseActivity() {
        userDetailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(0, this));
        paymentOptionsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CompositeCallback(0, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_qr_pass_purchase);
        repository = new ServerApi(this);
        // A pass starts on the day it is bought (ddMMyyyyHHmmss, checked by DispatchClickListener kind 2).
        passModel.setDateOfTravel(AppUtils.currentDateString(2));
        ((TextView) findViewById(R.id.tvTitle)).setText("en".equals(ApplicationClass.sessionManager.getLocalLanguage())
                ? AppConfig.uiPassTitleEng : AppConfig.uiPassTitleKan);
        findViewById(R.id.imgPassPurchaseBack).setOnClickListener(v -> onBackPressed());
        passListView = findViewById(R.id.rv_passes);
        emptyView = findViewById(R.id.text_no_passes);
        proceedButton = findViewById(R.id.btn_proceed_pass);
        // DispatchClickListener kind 2 runs the checks on the chosen pass before any dialog
        // appears.
        proceedButton.setOnClickListener(new DispatchClickListener(2, this));
        // Called last because loadPasses needs emptyView and passListView to be assigned already.
        loadPasses();
    }

    /** The products of passes.json; deleted ones are left out. */
    public final void loadPasses() {
        // Clearing first keeps a repeated call from adding the products twice.
        passes.clear();
        try {
            // A missing "passes" key gives null here, and the loop guard then leaves the list
            // empty.
            JSONArray products = new JSONObject(new DatabaseHelper().getDataList("7")).optJSONArray("passes");
            Gson gson = new Gson();
            for (int i = 0; products != null && i < products.length(); i++) {
                PassesModel pass = gson.fromJson(products.getJSONObject(i).toString(), PassesModel.class);
                // Only a deleted value of exactly "1" hides a product; a null or any other value
                // keeps it, and comparing against the literal never throws on null.
                if (!"1".equals(pass.getDeleted())) {
                    passes.add(pass);
                }
            }
        } catch (Exception e) {
            // A parse failure stops the loop, so products read before the bad entry stay in the
            // list.
            ErrorLogger.logError();
        }
        emptyView.setVisibility(passes.isEmpty() ? View.VISIBLE : View.GONE);
        passListView.setLayoutManager(new LinearLayoutManager(this));
        passListView.setAdapter(new PassesAdapter(this, passes, this));
    }

    /** Dialog 1 (a pending pass) or 2 (a future travel date); yes goes on to the purchase. */
    public final void showPassAlert(int type) {
        // Posting to the UI thread lets the checks call this from a background thread.
        runOnUiThread(new PassDialogTask(type, 0, this));
    }

    /** showPurchaseConfirmation under the name the pass-fare check uses. */
    public final void proceedToPayment() {
        showPurchaseConfirmation();
    }

    /** Asks to confirm the chosen pass; OK shows the penalty note (DispatchRunnable2 kind 2). */
    public final void showPurchaseConfirmation() {
        ViewGroup root = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_general, root, false);
        TextView positive = dialogView.findViewById(R.id.btn_positive);
        TextView negative = dialogView.findViewById(R.id.btn_negative);
        positive.setText(R.string.btn_confirm);
        negative.setText(R.string.cancel);
        ((TextView) dialogView.findViewById(R.id.text_dialog_title)).setText(R.string.confirm_pass_purchase);
        // Any language setting other than "en" shows the Kannada name.
        String name = "en".equals(ApplicationClass.sessionManager.getLocalLanguage()) ? selectedPass.getEnglishName() : selectedPass.getKannadaName();
        ((TextView) dialogView.findViewById(R.id.text_dialog_description)).setText(
                getString(R.string.confirm_pass_purchase_desc, name, selectedPass.getFare(), selectedPass.getDurationInDays()));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // With cancel disabled, only the two buttons can close the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        positive.setOnClickListener(new ActionClickListener(this, 1, dialog));
        negative.setOnClickListener(new DialogCancelClickListener2(dialog, 1));
        dialog.show();
    }

    /** The holder's details were saved: fetch the wallet balance and offer the payment options. */
    public final void completePurchase() {
        // A one-element array lets the background lambda receive the balance that TaskRunnable
        // writes; if nothing is written, 0.0 is passed on.
        final double[] balance = {0.0};
        new Thread(() -> {
            // run() is called directly, so it blocks this worker thread and the balance is read
            // only after it returns.
            new com.zenneto.nammametro.Networks.TaskRunnable(this, repository, balance).run();
            runOnUiThread(() -> {
                Intent intent = new Intent(this, PaymentOptionsActivity.class);
                intent.putExtra("WALLET_BALANCE", balance[0]);
                // A null total fare is sent as 0.0.
                intent.putExtra("PASS_FARE", passModel.getTotalFare() == null ? 0.0 : passModel.getTotalFare());
                paymentOptionsLauncher.launch(intent);
            });
        }).start();
    }

    /** Books the pass (165) in paymentMode, stores it and pays. Runs its request off the main thread. */
    public final void startPayment() {
        new Thread(() -> {
            try {
                if (!AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                    // Returns before the progress indicator is shown, so there is nothing to hide.
                    return;
                }
                AppUtils.showProgress(this, UiTexts.loading, true);
                // Blocking network call; this is why the whole booking runs on its own thread.
                response = ApplicationClass.jsonParser.postJsonWithRetry(repository.buildPassPurchaseRequest(
                        passModel.getProductId(), passModel.getDateOfTravel(), doValidityValidation, paymentMode));
                AppUtils.showProgress(this, UiTexts.loading, false);
                if (response.getString("status").equals("OK")) {
                    JSONObject data = response.getJSONObject("data");
                    // When the reply carries a fresh session token, it replaces the stored one.
                    if (data.has("splTkn")) {
                        ApplicationClass.sessionManager.setSessionId(data.getString("splTkn"));
                    }
                    // getString throws if any of these keys is missing, so control goes to the
                    // catch block and nothing is stored or paid.
                    hashKey = data.getString("hash_server");
                    hashSalt = data.getString("hash_server2");
                    payuKey = data.getString("paymentKEY");
                    hashExtra = data.getString("paymentMID");
                    passModel.setTransactionId(data.getString("txnID"));
                    // The holder's photo (temporary.jpg from PassUserDetails) is kept under the pass's txnID.
                    com.zenneto.nammametro.Utils.ImageFileUtils.renameTemporaryImage(this, passModel.getTransactionId());
                    passModel.setTransactionOn(AppUtils.currentDateString(11));
                    passModel.setTransactionStatus(1);
                    passModel.setPassTicketType(1);
                    passModel.setPaymentMode(paymentMode);
                    // The holder's name, gender and ID are read back, decoded, from the session
                    // store.
                    passModel.setUserName(UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_name", null)));
                    passModel.setGender(UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_gender", null)));
                    passModel.setUserIdNo(UserPreferences.decodeValue(ApplicationClass.SessionManager.SearchSessionStore.getString("pas_user_id", null)));
                    ArrayList<PassTicketModel> rows = new ArrayList<>();
                    rows.add(passModel);
                    // If the local insert fails, the flow stops before any payment starts.
                    if (!new DatabaseHelper().insertPasses(rows)) {
                        AppUtils.showFailure(this, UiTexts.somethingWentWrong);
                        return;
                    }
                    if ("nammaWallet".equals(paymentMode)) {
                        // The server settles a wallet purchase itself; only its status is asked.
                        handlePaymentResult();
                    } else {
                        // The checkout opens UI, so it is started on the main thread.
                        runOnUiThread(this::openCheckout);
                    }
                } else {
                    // onItemSelected2 maps code 5 back to startPayment.
                    repository.handleErrorResponse(this, response, 5);
                }
            } catch (Exception e) {
                ErrorLogger.logError();
                // Hides the progress indicator in case the exception came while it was showing.
                AppUtils.showProgress(this, UiTexts.loading, false);
                AppUtils.showFailure(this, UiTexts.somethingWentWrong);
            }
        }).start();
    }

    /** The payment gateway, with the keys the booking returned. */
    public final void openCheckout() {
        try {
            HashMap<String, Object> additionalParams = new HashMap<>();
            // udf1 to udf3 carry the transaction id, user id and product id; udf4 and udf5 carry
            // their own names as values.
            additionalParams.put("udf1", passModel.getTransactionId());
            additionalParams.put("udf2", ApplicationClass.sessionManager.getUserId());
            additionalParams.put("udf3", passModel.getProductId());
            additionalParams.put("udf4", "udf4");
            additionalParams.put("udf5", "udf5");
            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
            builder.setAmount(String.valueOf(passModel.getTotalFare()))
                    .setIsProduction(ApplicationClass.isProduction)
                    .setProductInfo("Purchase Pass")
                    .setKey(payuKey)
                    .setPhone(ApplicationClass.sessionManager.getMobileNumber())
                    .setTransactionId(passModel.getTransactionId())
                    .setFirstName(ApplicationClass.sessionManager.getUserName())
                    .setEmail(ApplicationClass.sessionManager.getEmail())
                    .setSurl("https://cbjs.payu.in/sdk/success")
                    .setFurl("https://cbjs.payu.in/sdk/failure")
                    .setUserCredential(payuKey + ":" + ApplicationClass.sessionManager.getUserId())
                    .setAdditionalParams(additionalParams);
            PayUCheckoutProConfig config = new PayUCheckoutProConfig();
            config.setMerchantName("Transit Authority");
            config.setMerchantLogo(R.drawable.metro);
            config.setAutoApprove(true);
            // 15000 ms, which is a 15-second merchant response timeout.
            config.setMerchantResponseTimeout(15000);
            // The checkout lists cards first, then UPI, then net banking.
            ArrayList<PaymentMode> modes = new ArrayList<>();
            modes.add(new PaymentMode(PaymentType.CARD));
            modes.add(new PaymentMode(PaymentType.UPI));
            modes.add(new PaymentMode(PaymentType.NB));
            config.setPaymentModesOrder(modes);
            PayUCheckoutPro.open(this, builder.build(), config, new PayUCheckoutListener(this));
        } catch (Exception e) {
            ErrorLogger.logError();
            // The pass is already stored at this point, so even when the checkout cannot open, the
            // server is still asked for its status.
            handlePaymentResult();
        }
    }

    /** Every payment outcome asks the server for the pass's status. */
    public final void handlePaymentResult() {
        // TaskRunnable kind 0 does network work, so it runs on a new thread.
        new Thread(new TaskRunnable(0, this)).start();
    }

    /** Shows the result dialog on the main thread: 1 success, 2 pending, 3 failure. */
    public final void postToMainThread(int type, String message) {
        // Posting through the main looper lets worker threads call this method.
        new Handler(Looper.getMainLooper()).post(new PassResultDialogRunnable(this, message, type));
    }

    @Override
    public void onItemSelected2(int code) {
        switch (code) {
            // Code 5 books the pass again with the current settings.
            case 5:
                startPayment();
                break;
            // Code 16 asks the server for the pass's status again.
            case 16:
                handlePaymentResult();
                break;
            case 17:
                // The user accepted the validity limit (error 38): book again without the check.
                doValidityValidation = "0";
                startPayment();
                break;
            // Code 200 is handed to AppUtils.fetchResponse.
            case 200:
                AppUtils.fetchResponse(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
