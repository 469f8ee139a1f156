/*
 * Lets a user choose a journey (source and destination station, passenger count, travel date) for
 * a QR ticket, fetch its fare and pay for it through the PayU Checkout Pro SDK. The journey is
 * held in four MutableLiveData fields, whose observers are registered in setupViews, and in the
 * shared TicketModel that the fare request and payment read from. Station and route data come from
 * the local database; when they must be refreshed, a downloaded file is parsed in onSuccess and
 * stored before the station picker opens. The picker sends its choice back through
 * onActivityResult. Work that touches the network runs on plain threads and posts UI changes back
 * to the main thread. Callbacks from helpers arrive as integer codes in onItemSelected2.
 */
package com.zenneto.nammametro.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenneto.nammametro.Adapters.TicketSuggestionAdapter;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Interfaces.ResultCallback;
import com.zenneto.nammametro.Models.RouteModel;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.databinding.ActivityQrTicketPurchaseBinding;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.gson.Gson;
import com.payu.base.models.CustomNote;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QrTicketPurchaseActivity extends androidx.appcompat.app.AppCompatActivity implements ItemSelectionListener,
        DatePickerDialog.OnDateSetListener, TicketSuggestionAdapter.OnSuggestionClickListener, ResultCallback {

    /**
     * View binding inflated in onCreate; every view method here dereferences it, so none of them
     * may run before onCreate has set it.
     */
    public ActivityQrTicketPurchaseBinding binding;
    public QrTicketPurchaseActivity activityRef;
    public JSONObject response;
    /**
     * Passenger count, starting at the configured minimum; the plus and minus listeners and its
     * observer act on it.
     */
    public MutableLiveData<Integer> passengerCountLiveData = new MutableLiveData<>(AppConfig.passengerMinCount);
    public boolean isLoading = false;
    /**
     * Must stay declared above the LiveData fields below, because their initial values are read
     * from this ticket while the field initializers run in textual order.
     */
    public TicketModel ticket = new TicketModel();
    public MutableLiveData<String> travelDateLiveData = new MutableLiveData<>(ticket.getDateOfTravel());
    public MutableLiveData<String> sourceCodeLiveData = new MutableLiveData<>(ticket.getSrcCode());
    public MutableLiveData<String> destCodeLiveData = new MutableLiveData<>(ticket.getDestCode());
    /**
     * Sent back to the launching screen under "resultToQrTicketScreen" whenever this screen closes
     * through onBackPressed.
     */
    public int resultValue = 2;
    /**
     * Switched to 0 by callback code 17 just before the route data task is started again.
     */
    public int selectionMode = 1;
    /**
     * Passed to the station picker as "selection_type" every time it is opened.
     */
    public int selectionType = 1;
    public long lastActionTime = 0L;
    public AssetUtils assetHelper;
    public String pendingTitle;
    public String pendingMessage;
    public String payuMerchantKey;
    public String pendingToken;
    public String pendingPayload = null, pendingStatus = null;
    public boolean isProcessing = false;
    /** The scratch-card reply to show as a banner on the tickets screen. */
    public String bannerJson;
    public ServerApi networkService;

    /**
     * The activity-result registration is done in the constructor because AndroidX only allows it
     * before the activity reaches STARTED; the handler gets this instance so it can reach the
     * screen's state.
     */
    public QrTicketPurchaseActivity() {
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PurchaseCallbackHandler(this));
    }

    /**
     * Runs QrTicketTask in mode 0 on a new background thread; callback codes 5 and 17 both lead
     * here.
     */
    public final void fetchRouteData() {
        new Thread(new QrTicketTask(this, 0)).start();
    }

    /**
     * Fills the suggestion list with recent tickets from the database. Tapping a row calls back
     * onItemClick on this activity. With no recent tickets, both the list and its heading are
     * hidden so no empty section shows.
     */
    public final void setupSuggestions() {
        ArrayList<TicketModel> tickets = ApplicationClass.dbHelper.getRecentTickets();
        if (tickets.size() > 0) {
            TicketSuggestionAdapter adapter = new TicketSuggestionAdapter(tickets, this, false);
            binding.rvSuggestions.setHasFixedSize(true);
            binding.rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSuggestions.setAdapter(adapter);
        } else {
            binding.rvSuggestions.setVisibility(View.GONE);
            binding.tvSuggestion.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the proceed card and starts a background runnable with mode 7. Any exception is only
     * logged, so the screen stays as it is.
     */
    public final void showProgress() {
        try {
            binding.cvProceed.setVisibility(View.VISIBLE);
            new Thread(new androidx.appcompat.app.AppActionRunnable(7, this)).start();
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    /**
     * Each tappable view gets its own listener object, built with an integer mode and this
     * activity, so the listener can call back into the activity's methods and LiveData.
     */
    public final void setupClickListeners() {
        binding.imgPurchaseQrBack.setOnClickListener(v -> onBackPressed());
        binding.ivPassengerMinus.setOnClickListener(new ClickDispatcher(1, this));
        binding.ivPassengerAdd.setOnClickListener(new ViewActionClickListener(1, this));
        binding.btnCheckFare.setOnClickListener(new MultiActionClickListener(2, this));
        binding.tvToday.setOnClickListener(new ClickHandler(1, this));
        binding.tvTomorrow.setOnClickListener(new ActionClickListener4(0, this));
        binding.tvTravelDate.setOnClickListener(new ClickHandler2(2, this));
        binding.ivSwapSourceDestination.setOnClickListener(new ActionClickListener2(2, this));
        binding.tvSrcStation.setOnClickListener(new ActionClickListener3(1, this));
        binding.tvDestStation.setOnClickListener(new ViewClickRouter(1, this));
    }

    /**
     * Sets the static labels and the initial travel date text, converting the ticket's stored date
     * between the "ddMMyyyyHHmmss" and "dd-MM-yyyy" patterns. It then binds the four LiveData
     * observers to this activity's lifecycle, so they only fire while the screen is active.
     */
    public final void setupViews() {
        binding.toolbar.setTitle(getString(R.string.purchase_ticket));
        binding.textFareCheckFromStation.setText(androidx.core.app.UiTexts.from);
        binding.textFareCheckToStation.setText(androidx.core.app.UiTexts.to);
        binding.tvPassengerTitle.setText(getString(R.string.ticket_count));
        binding.tvTravelDate.setText(AppUtils.formatDateWithLocale(ticket.getDateOfTravel(), "dd-MM-yyyy", "ddMMyyyyHHmmss"));
        binding.btnCheckFare.setText(getString(R.string.purchase));
        binding.tvSuggestion.setText(getString(R.string.suggestions));
        passengerCountLiveData.observe(this, new ValueChangeObserver(0, this));
        travelDateLiveData.observe(this, new StateChangeObserver(0, this));
        sourceCodeLiveData.observe(this, new ChangeObserver(0, this));
        destCodeLiveData.observe(this, new LiveDataObserver2(0, this));
        // With no days allowed ahead of travel, the date section is hidden and the ticket keeps
        // its default travel date.
        if (AppConfig.ticketPriorDays == 0) {
            binding.tvTravelDateHeader.setVisibility(View.GONE);
            binding.clTravelDate.setVisibility(View.GONE);
        }
    }

    /**
     * A stored station data version of "NA" means no station data was ever saved, so an error
     * dialog is shown instead of an empty picker. Otherwise the picker opens with the current
     * codes under request code 1, which onActivityResult matches.
     */
    public final void openStationSelection() {
        AppUtils.showRewardBanner(this, androidx.core.app.UiTexts.loading, false);
        if (ApplicationClass.prefs.getStationDataVersion().equals("NA")) {
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, androidx.core.app.UiTexts.somethingWentWrong,
                    androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
        } else {
            Intent intent = new Intent(this, QrTicketsStationSelectionActivity.class);
            intent.putExtra("src_code", ticket.getSrcCode());
            intent.putExtra("dest_code", ticket.getDestCode());
            intent.putExtra("selection_type", selectionType);
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.enter_from_right, R.anim.no_change);
        }
    }

    /**
     * Builds the checkout parameters from the ticket and the stored profile, then opens the SDK
     * with QrTicketPayuListener, which receives the payment outcome.
     */
    public final void startPayment() {
        String phoneNumber = ApplicationClass.prefs.getMobileNumber();
        try {
            HashMap<String, Object> additionalParams = new HashMap<>();
            // The user-defined fields carry the transaction id, user id and customer reference;
            // udf4 and udf5 hold fixed text.
            additionalParams.put("udf1", ticket.getTransactionId());
            additionalParams.put("udf2", ApplicationClass.prefs.getUserId());
            additionalParams.put("udf3", ApplicationClass.prefs.getCustomerReference());
            additionalParams.put("udf4", "udf4");
            additionalParams.put("udf5", "udf5");

            PayUPaymentParams.Builder paymentParamsBuilder = new PayUPaymentParams.Builder();
            paymentParamsBuilder.setAmount(String.valueOf(ticket.getTotalFare()))
                    .setIsProduction(ApplicationClass.isProduction)
                    .setProductInfo("Purchase Ticket")
                    .setKey(payuMerchantKey)
                    .setPhone(phoneNumber)
                    .setTransactionId(ticket.getTransactionId())
                    .setFirstName(ApplicationClass.prefs.getUserName().equals("null") ? "userName" : ApplicationClass.prefs.getUserName())
                    .setEmail(ApplicationClass.prefs.getEmail())
                    .setSurl("https://cbjs.payu.in/sdk/success")
                    .setFurl("https://cbjs.payu.in/sdk/failure")
                    .setUserCredential(payuMerchantKey + ":" + ApplicationClass.prefs.getUserId())
                    .setAdditionalParams(additionalParams);

            PayUPaymentParams paymentParams = paymentParamsBuilder.build();
            PayUCheckoutProConfig payUCheckoutProConfig = new PayUCheckoutProConfig();
            payUCheckoutProConfig.setMerchantName("Transit Authority");
            payUCheckoutProConfig.setMerchantLogo(R.drawable.metro);
            payUCheckoutProConfig.setAutoApprove(true);
            payUCheckoutProConfig.setMerchantResponseTimeout(15000);

            // A total below minAmountForAllType allows UPI only; for example, with a threshold of
            // 100 and a total of 40.0 only UPI is offered. At or above the threshold, card, UPI
            // and net banking are all listed, in that order.
            if (ticket.getTotalFare() < AppConfig.minAmountForAllType) {
                ArrayList<HashMap<String, String>> paymentModeOrderList = new ArrayList<>();
                HashMap<String, String> paymentMode2 = new HashMap<>();
                paymentMode2.put("payment_type", PaymentType.UPI.name());
                paymentModeOrderList.add(paymentMode2);
                payUCheckoutProConfig.setEnforcePaymentList(paymentModeOrderList);
            } else {
                ArrayList<PaymentMode> paymentModeOrder = new ArrayList<>();
                paymentModeOrder.add(new PaymentMode(PaymentType.CARD));
                paymentModeOrder.add(new PaymentMode(PaymentType.UPI));
                paymentModeOrder.add(new PaymentMode(PaymentType.NB));
                payUCheckoutProConfig.setPaymentModesOrder(paymentModeOrder);
            }

            // The same note text is added twice, once for UPI and once with no category, so it
            // shows both on the UPI option and on the other options.
            if (AppConfig.payuCustomNoteEnabled.equals("1")) {
                ArrayList<CustomNote> customNotes = new ArrayList<>();
                ArrayList<PaymentType> paymentType = new ArrayList<>();
                paymentType.add(PaymentType.UPI);
                CustomNote customNote = new CustomNote(AppConfig.payuCustomNote, paymentType);
                customNote.setCustom_note(AppConfig.payuCustomNote);
                customNote.setCustom_note_category(paymentType);
                customNotes.add(customNote);
                customNote = new CustomNote(AppConfig.payuCustomNote, null);
                customNote.setCustom_note(AppConfig.payuCustomNote);
                customNote.setCustom_note_category(null);
                customNotes.add(customNote);
                payUCheckoutProConfig.setCustomNoteDetails(customNotes);
            }

            AppUtils.showRewardBanner(this, androidx.core.app.UiTexts.loading, false);
            PayUCheckoutPro.open(this, paymentParams, payUCheckoutProConfig, new QrTicketPayuListener(this));
        } catch (Exception e) {
            ErrorLogger.logError();
            runOnUiThread(this::showProgress);
        }
    }

    @Override
    public final void onItemClick(TicketModel tickets) {
        sourceCodeLiveData.setValue(tickets.getSrcCode());
        destCodeLiveData.setValue(tickets.getDestCode());
    }

    @Override
    public final void onSuccess(String responseBody, String status, String assetFileName) {
        AssetUtils assetUtils = assetHelper;
        Context context = getApplicationContext();
        String response = assetUtils.readFile(context, assetFileName);
        try {
            ApplicationClass.dbHelper.deleteTable("station");
            ApplicationClass.dbHelper.deleteTable("route");
            JSONObject appJson = new JSONObject(response);
            JSONArray routeArray = appJson.getJSONArray("route_info");
            ArrayList<RouteModel> routeModels = new ArrayList<>();
            ArrayList<StationsModel> stationModels = new ArrayList<>();
            JSONObject data;
            int routeId;
            String routeName;
            String routeColor;
            JSONArray routeArray1;
            StationsModel stationModel;
            RouteModel routeModel;

            for (int dataPos = 0; dataPos < routeArray.length(); dataPos++) {
                // Each element is read as a string and parsed again, which accepts elements stored
                // either as objects or as JSON text.
                data = new JSONObject(routeArray.getString(dataPos));
                routeId = data.getInt("route_id");
                routeName = data.getString("route_name");
                routeColor = data.getString("route_color");
                routeArray1 = data.getJSONArray("stop_list");
                routeModel = new RouteModel(routeId, routeName, routeColor);
                routeModels.add(routeModel);
                for (int _stop = 0; _stop < routeArray1.length(); _stop++) {
                    stationModel = new StationsModel();
                    stationModel.setStationRouteId(routeId);
                    stationModel.setStationCode(routeArray1.getString(_stop));
                    stationModel.setEnglishName(AppUtils.getStationNameFromJson(routeArray1.getString(_stop), "en"));
                    stationModel.setKannadaName(AppUtils.getStationNameFromJson(routeArray1.getString(_stop), "kn"));
                    stationModel.setGroupID(AppUtils.getGroupIdByStation(routeArray1.getString(_stop)));
                    // Order numbers follow the position in "stop_list" and start at 1, so a list
                    // of three codes gives orders 1, 2 and 3.
                    stationModel.setStationOrderNo(_stop + 1);
                    stationModels.add(stationModel);

                }
            }
            // Insert to DB
            if (ApplicationClass.dbHelper.insertRoutes(routeModels) &&
                    ApplicationClass.dbHelper.insertStations(stationModels)) {
                // Reached only when both inserts return true; because of the short-circuit,
                // stations are not inserted when the route insert fails. Only then is the file
                // removed and the reply saved as the new data version.
                AppUtils.deleteFile(getApplicationContext(), assetFileName);
                ApplicationClass.prefs.setStationDataVersion(responseBody);
                openStationSelection();

            }
        } catch (JSONException e) {
            // On malformed JSON the picker still opens, using whatever data is stored, or it shows
            // its "NA" error dialog.
            ErrorLogger.logError();
            openStationSelection();
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemSelected2(int code) {
        // Each code starts one follow-up action: 120 syncs network data, 200 fetches a response,
        // 16 shows progress, 5 fetches route data, 17 resets selectionMode and fetches route data,
        // and 15 loads stations. Any other code does nothing.
        switch (code) {
            case 120:
                try {
                    AppUtils.syncNetworkData(this);
                } catch (Exception e) {
                    ErrorLogger.logError();
                }
                return;
            case 200:
                AppUtils.fetchResponse(this);
                return;
            case 16:
                showProgress();
                return;
            case 5:
                fetchRouteData();
                return;
            case 17:
                selectionMode = 0;
                fetchRouteData();
                return;
            case 15:
                loadStations();
        }
    }

    @Override
    public final void onFailure(String errorMsg, String errorCode, String assetFileName) {
        openStationSelection();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the picker (request code 1) that carries both codes
        // replaces the selection; otherwise the current stations stay.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String sourceCode = data.getStringExtra("src_code");
            String destCode = data.getStringExtra("dest_code");
            if (sourceCode != null && destCode != null) {
                sourceCodeLiveData.setValue(sourceCode);
                destCodeLiveData.setValue(destCode);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("resultToQrTicketScreen", resultValue);
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrTicketPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(getString(R.string.namma_metro_qr_tickets));
        // Restyles any TextView child of the toolbar, which is where the title text is drawn, to
        // 16sp in white.
        for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
            View view = binding.toolbar.getChildAt(i);  // This is usually TextView
            if (view instanceof TextView) {
                TextView title = (TextView) view;
                title.setTextSize(16);
                int colorWhiteNew = androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite);
                title.setTextColor(colorWhiteNew);
            }
        }
        assetHelper = new AssetUtils(this);
        activityRef = this;
        try {
            setSupportActionBar(binding.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.back)).getBitmap();
                // The back arrow is scaled to a 20 by 20 pixel bitmap before it is set as the up
                // indicator.
                BitmapDrawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 20, 20, true));
                getSupportActionBar().setHomeAsUpIndicator(d);
            }
            // On API 28 and above the layout may extend into the display cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setupViews();
            Gson gson = new Gson();
            // Created here because proceedToPurchase builds its fare request through this object.
            networkService = new ServerApi(this);
            setupClickListeners();
            Intent resultIntent = getIntent();
            if (resultIntent != null) {
                String srcCode = resultIntent.getStringExtra("srcCode");
                String destCode = resultIntent.getStringExtra("destCode");
                sourceCodeLiveData.setValue(srcCode);
                destCodeLiveData.setValue(destCode);
            }
            setupSuggestions();
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker gives a zero-based month, which Calendar.set expects as well; the time of day
        // stays at the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        travelDateLiveData.setValue(AppUtils.formatDate(calendar.getTime(), 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();  // Handle back navigation
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When online, starts a background task with the stored data version. Offline, the stored data
     * is used if present; offline with no data ("NA"), a no-internet dialog is shown instead.
     */
    public final void validateAndProceed() {
        Gson gson = new Gson();

        if (AppUtils.isNetworkAvailable(this)) {
            final String dataVersion = ApplicationClass.prefs.getStationDataVersion();
            new Thread(new QrBackgroundTaskRunnable(this, 1, dataVersion)).start();
        } else if (ApplicationClass.prefs.getStationDataVersion().equals("NA")) {
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, androidx.core.app.UiTexts.noInternet,
                    androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
        } else {
            openStationSelection();
        }
    }

    /**
     * Callable from any thread, because the dialog runnable is posted to the main looper.
     */
    public final void postToMainThread(int type, String message) {
        try {
            new Handler(Looper.getMainLooper()).post(new ResultDialogRunnable(type, 0, this, message));
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    /**
     * Starts a background runnable with mode 3; callback code 15 leads here.
     */
    public final void loadStations() {
        new Thread(new androidx.activity.ActivityActionRunnable(3, this)).start();
    }

    /**
     * Asks the fare for the chosen journey (118) off the main thread and shows the confirmation
     * (QrTicketTask mode 1) with the unit fare and the total. A refused request goes to
     * handleErrorResponse with code 15.
     */
    public final void proceedToPurchase() {
        // The fare call blocks, so it runs on its own thread, and only the confirmation is posted
        // to the UI thread.
        new Thread(() -> {
            try {
                if (!AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, androidx.core.app.UiTexts.noInternet,
                            androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
                    return;
                }
                AppUtils.setLoading(this, androidx.core.app.UiTexts.loading, true);
                JSONObject fareResponse = ApplicationClass.jsonParser.postJsonWithRetry(networkService.buildFareRequest(
                        ticket.getSrcCode(), ticket.getDestCode(), String.valueOf(ticket.getPassengerCount()), ticket.getDateOfTravel()));
                // Loading is cleared before the status check so that both the OK and the error
                // paths leave no spinner.
                AppUtils.setLoading(this, androidx.core.app.UiTexts.loading, false);
                if (fareResponse.getString("status").equals("OK")) {
                    JSONObject data = fareResponse.getJSONObject("data");
                    // When present, the special token returned by the server replaces the session
                    // id.
                    if (data.has("splTkn")) {
                        ApplicationClass.sessionManager.setSessionId(data.getString("splTkn"));
                    }
                    double unitFare = data.getDouble("unitFare");
                    ticket.setUnitFare(unitFare);
                    // If the server omits totalFare, it is computed as unit fare times passengers;
                    // for example 30.0 for 3 passengers gives 90.0.
                    ticket.setTotalFare(data.optDouble("totalFare", unitFare * ticket.getPassengerCount()));
                    runOnUiThread(new QrTicketTask(this, 1));
                } else {
                    networkService.handleErrorResponse(this, fareResponse, 15);
                }
            } catch (Exception e) {
                // Any failure, including a reply without "status" or "data", clears loading and
                // shows the generic error message.
                ErrorLogger.logError();
                AppUtils.setLoading(this, androidx.core.app.UiTexts.loading, false);
                AppUtils.showMessage(this, androidx.core.app.UiTexts.somethingWentWrong);
            }
        }).start();
    }
}
