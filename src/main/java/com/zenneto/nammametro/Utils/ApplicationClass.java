package com.zenneto.nammametro.Utils;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.renvalio.compare.RenvalioApplication;
import com.zenneto.nammametro.Database.BmrclDatabaseHelper;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Models.CardModel;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Networks.ApiClient;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Networks.soapXMLRequests.TrainRouteRequest;
import com.zenneto.nammametro.Networks.soapXMLResponse.TrainRouteResponse;

import java.util.ArrayList;

/**
 * The application: creates the app-wide objects once in onCreate. Several static names point at
 * the same object, because the screens reach each object under different names.
 */
public class ApplicationClass extends Application {

    public static Context appContext;
    public static ApplicationClass instance;

    // The "BMRCL" preferences.
    public static UserPreferences sessionManager, SessionManager, session, preferences, prefs, prefManager;

    public static AesHexCipher cipher, cipherHelper;

    // The schema owner, and the helper that reads and writes the tables (also the config lookup).
    public static BmrclDatabaseHelper dbOpenHelper;
    public static DatabaseHelper dbHelper, database, databaseHelper, dataStore, ticketStore, configStore, databaseManager, appPrefs;

    // The form-post client of the metro server, and the builder of its requests.
    public static ApiClient JsonParser, jsonParser, apiClient, apiService, dataManager;
    public static ServerApi serverApi, requestHelper, requestFactory;

    // PayU: test environment, and the key of the wallet top-up merchant.
    public static boolean isProduction = false;
    public static String merchantKey = "WALLET_MERCHANT_KEY";

    // The card picked on the top-up screen.
    public static CardModel currentCard;

    // The station list, filled by AppUtils.loadStations.
    public static final ArrayList<StationsModel> stations = new ArrayList<>();
    public static final ArrayList<StationsModel> stationsList = stations;
    public static final ArrayList<StationsModel> stationList = stations;

    // The last timetable request and its reply.
    public static TrainRouteRequest soapRequest;
    public static String soapResponse;
    public static TrainRouteResponse routeResponse;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;

        cipher = cipherHelper = new AesHexCipher();
        // The preferences come first: the texts follow their language, and upgrading an old
        // database writes to them.
        sessionManager = SessionManager = session = preferences = prefs = prefManager = new UserPreferences(this);
        AppUtils.updateLocale(this);

        dbOpenHelper = new BmrclDatabaseHelper(this);
        dbHelper = database = databaseHelper = dataStore = ticketStore = configStore = databaseManager = appPrefs
                = new DatabaseHelper();

        JsonParser = jsonParser = apiClient = apiService = dataManager = new ApiClient();
        serverApi = requestHelper = requestFactory = new ServerApi();

        new ConfigLoadTask().run();
        AppUtils.loadStations();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        RenvalioApplication.Companion.init(this);
    }
}
