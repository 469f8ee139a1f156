/*
 * Looks up the card and token fare between two metro stations chosen by name. With a network
 * connection, onCreate starts two FareFetchRunnable threads: one for station data (type "1") and
 * one for the fare table (type "2"). Each thread reports through onSuccess or onFailure, which
 * store any downloaded file in DatabaseHelper and decrement a shared counter. When the counter
 * reaches zero, or at once when offline, loadFareData rebuilds the station list and fare table
 * from the database and wires up the input watchers and the check button. The button validates
 * both names, maps them to station codes and group ids, and reads both fares from the nested fare
 * table.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Adapters.StationAutoCompleteAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Interfaces.ResultCallback;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the ResultCallback for both fetch threads, and keeps all loaded station and fare data
 * in public fields that the static helpers read through the passed instance.
 */
public class FareCalculator extends AppCompatActivity implements ItemSelectionListener, ResultCallback {

    public AutoCompleteTextView sourceStationInput, destStationInput;
    /**
     * Station names in the session language, in the same order as stations; the check button
     * accepts only input that exactly equals one of these.
     */
    public ArrayList<String> stationNames;
    public StationAutoCompleteAdapter stationAdapter;
    public ArrayList<StationsModel> stations;
    public StationsModel currentStation;
    public Gson gson;
    /**
     * Fare table from database type "2", keyed by source station code and then destination code,
     * with each entry holding "cscFare" and "tokenFare".
     */
    public JSONObject fareTable;
    public boolean loaded;
    public ServerApi networkClient;
    public DatabaseHelper database;
    public String pendingValue, urlTemplate;
    public JSONObject pendingJson;
    public RandomAccessFile randomFile;
    public ImageView backButton;
    public TextView fromStationLabel, toStationLabel, fareValueLabel, tokenFareValueLabel, fareAmount, tokenFareAmount;
    public RelativeLayout fareListLayout;
    public Toolbar toolbar;
    public Button checkFareButton;
    /**
     * Group id that findGroupId returns when no station matches the given code.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Number of fetch threads that have not yet reported back; each callback decrements it, and
     * the screen is rebuilt when it drops to zero or below.
     */
    private final AtomicInteger pendingFetches = new AtomicInteger();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // All of onCreate runs inside one try block, so an exception anywhere, including a
            // missing view, is only logged and leaves the screen partly set up.
            AppUtils.updateLocale(this);
            setContentView(R.layout.activity_fare_calculator);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(UiTexts.menuFare);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Enable full utilization of space even in punch-hole displays
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            //Hooks
            sourceStationInput = findViewById(R.id.auto_complete_text_fare_src_station);
            destStationInput = findViewById(R.id.auto_complete_text_fare_dest_station);
            checkFareButton = findViewById(R.id.btn_check_fare);
            fareAmount = findViewById(R.id.text_fare_amt);
            tokenFareAmount = findViewById(R.id.text_token_fare_amt);
            fareListLayout = findViewById(R.id.cardview_fare_list);
            fromStationLabel = findViewById(R.id.text_fare_check_from_station);
            toStationLabel = findViewById(R.id.text_fare_check_to_station);
            fareValueLabel = findViewById(R.id.text_fare_check_value_label);
            tokenFareValueLabel = findViewById(R.id.text_token_fare_check_value_label);

            fromStationLabel.setText(UiTexts.from);
            toStationLabel.setText(UiTexts.to);
            fareValueLabel.setText(UiTexts.cardFare);
            tokenFareValueLabel.setText(UiTexts.tokenFare);
            checkFareButton.setText(UiTexts.checkFare);

            backButton = findViewById(R.id.imgFareInfoBack);

            gson = new Gson();
            networkClient = new ServerApi(this);
            database = new DatabaseHelper();
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            if (AppUtils.isNetworkAvailable(this)) {
                // The stored modified-on stamps for station data ("1") and fare data ("2") are
                // read first and handed to the fetch threads.
                String modifiedOn = database.getFareListModifiedOn("1");
                String fareModifiedOn = database.getFareListModifiedOn("2");
                // The counter is set before either thread starts; if it were set after, a thread
                // finishing early would decrement it from 0 to -1 and trigger a rebuild before the
                // other type had arrived.
                pendingFetches.set(2);
                synchronized (this) {
                    // Each thread receives the stored stamp, the type id and the file name that
                    // onSuccess later reads from the app files directory.
                    Thread thread = new Thread(new FareFetchRunnable(this, modifiedOn, "1", "station.json"));
                    thread.start();
                }
                synchronized (this) {
                    Thread thread = new Thread(new FareFetchRunnable(this, fareModifiedOn, "2", "farelist.json"));
                    thread.start();
                }
            } else {
                // When offline, the screen is built at once from whatever the database already
                // holds.
                loadFareData("2");
            }
        } catch (Exception e) {
            ErrorLogger.log();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts its work to the UI thread because it touches views and is called from the fetch
     * callbacks as well as from onCreate; any typeId other than "2" does nothing.
     */
    public final void loadFareData(final String typeId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("2".equals(typeId)) {
                    //Data from DB
                    try {
                        stations = new ArrayList<>();
                        // Both stored JSON documents are parsed in full on each call; a parse
                        // failure is only logged, which leaves the check button without a
                        // listener.
                        fareTable = new JSONObject(database.getDataList("2"));
                        JSONArray stationArray = new JSONObject(database.getDataList("1")).getJSONArray("stations");
                        for (int i = 0; i < stationArray.length(); i++) {
                            currentStation = new StationsModel();
                            JSONObject station = stationArray.getJSONObject(i);
                            currentStation = gson.fromJson(station.toString(), StationsModel.class);
                            stations.add(currentStation);
                        }
                        // With no stations, the inputs get no watchers and stationNames is not
                        // rebuilt, so on a first load the button falls through to the
                        // select-stations message.
                        if (stations != null && !stations.isEmpty()) {
                            stationNames = new ArrayList<>();
                            for (StationsModel model : stations) {
                                if (ApplicationClass.sessionManager.getLanguage().equals("en"))
                                    stationNames.add(model.getEnglishName());
                                else
                                    stationNames.add(model.getKannadaName());
                            }
                            sourceStationInput.setText("");
                            sourceStationInput.addTextChangedListener(new FareInputWatcher(FareCalculator.this));
                            destStationInput.setText("");
                            destStationInput.addTextChangedListener(new FareInputWatcherSecond(FareCalculator.this));
                        }
                        checkFareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.hideKeyboard(FareCalculator.this);
                                // toastMessage starts as the select-stations text and is replaced
                                // by whichever check fails; isFailure is cleared only once both
                                // fares are shown.
                                String srcName, srcCode, destName, destCode, toastMessage = UiTexts.selectStations;
                                Boolean isFailure = true;
                                // These checks are skipped when loading produced no stations or
                                // names, so the initial message is kept.
                                if (stations != null && !stations.isEmpty() && stationNames != null && !stationNames.isEmpty()) {
                                    boolean srcExists = false, destExists = false;
                                    srcName = sourceStationInput.getText().toString();
                                    destName = destStationInput.getText().toString();
                                    // The match is exact and case-sensitive against the displayed
                                    // names, so a partially typed name fails here.
                                    for (String sName : stationNames) {
                                        if (srcName.equals(sName)) {
                                            srcExists = true;
                                            break;
                                        }
                                    }
                                    if (srcExists) {
                                        for (String dName : stationNames) {
                                            if (destName.equals(dName)) {
                                                destExists = true;
                                                break;
                                            }
                                        }
                                        if (destExists) {
                                            srcCode = findStationCode(FareCalculator.this, srcName);
                                            destCode = findStationCode(FareCalculator.this, destName);
                                            if (srcCode != null && destCode != null) {
                                                try {
                                                    // Fares are shown only when both stations share a
                                                    // group id; for example, groups 1 and 1 show the
                                                    // fares, while groups 1 and 2 produce the no-fare
                                                    // message.
                                                    if (findGroupId(FareCalculator.this, srcCode) == findGroupId(FareCalculator.this, destCode)) {
                                                        // The lookup walks fareTable[srcCode][destCode]; a
                                                        // missing source, destination or fare key throws a
                                                        // JSON exception, which the catch below handles.
                                                        String Value = fareTable.getJSONObject(srcCode).getJSONObject(destCode).getString("cscFare");
                                                        fareAmount.setText("₹ " + Value);
                                                        tokenFareAmount.setText("₹ " + fareTable.getJSONObject(srcCode).getJSONObject(destCode).getString("tokenFare"));
                                                        fareListLayout.setVisibility(View.VISIBLE);
                                                        isFailure = false;
                                                    } else {
                                                        toastMessage = UiTexts.noFare;
                                                    }
                                                } catch (Exception e) {
                                                    ErrorLogger.log();
                                                    //Error in data, reload
                                                    database.updateFareListModifiedOn("01012019100101", "2");
                                                    toastMessage = UiTexts.somethingWentWrong;
                                                }
                                            } else {
                                                toastMessage = UiTexts.stationNotFound;
                                            }
                                        } else {
                                            toastMessage = UiTexts.invalidDestination;
                                        }
                                    } else {
                                        toastMessage = UiTexts.invalidSource;
                                    }
                                }
                                // The dialog shows the message set by the last failed check.
                                if (isFailure) {
                                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, FareCalculator.this,
                                            toastMessage, UiTexts.ok, UiTexts.close);
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ErrorLogger.log();
                    }
                }
            }
        });
    }

    /**
     * Returns the code of the first station whose name in the session language equals name, or
     * null when none matches; stations must already be loaded.
     */
    public static String findStationCode(FareCalculator fareCalculator, String name) {
        for (int i = 0; i < fareCalculator.stations.size(); i++) {
            if (ApplicationClass.sessionManager.getLanguage().equals("en")) {
                if (fareCalculator.stations.get(i).getEnglishName().equals(name))
                    return fareCalculator.stations.get(i).getStationCode();
            } else {
                if (fareCalculator.stations.get(i).getKannadaName().equals(name))
                    return fareCalculator.stations.get(i).getStationCode();
            }
        }
        return null;
    }

    /**
     * Returns the group id of the first station whose code matches stationCode, or INITIAL_VALUE
     * (0) when none does.
     */
    public static int findGroupId(FareCalculator fareCalculator, String stationCode) {
        int groupId = INITIAL_VALUE;
        for (int i = 0; i < fareCalculator.stations.size(); i++) {
            if (fareCalculator.stations.get(i).getStationCode() == stationCode) {
                groupId = fareCalculator.stations.get(i).getGroupID();
                break;
            }
        }
        return groupId;
    }

    /**
     * Required by ItemSelectionListener; this screen takes no action on it.
     */
    @Override
    public final void onItemSelected2(int position) {
    }

    @Override
    public final void onSuccess(final String modifiedOn, final String typeId, String filName) {
        AppUtils.showProgress(this, UiTexts.loading, false);
        String data = "";
        BufferedReader reader = null;
        try {
            // The downloaded file is read line by line into one string, with each line ending in
            // "\n"; if reading fails, data stays empty and is still passed to updateDataList.
            File file = new File(getFilesDir(), filName);
            reader = new BufferedReader(new FileReader(file));
            String line = "";
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
            data = stringBuilder.toString();
            reader.close();
        } catch (Exception ex) {
            ErrorLogger.log();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                ErrorLogger.log();
            }
        }
        // The stamp is saved and the file deleted only when the database accepts the data, so a
        // rejected update keeps the old stamp and leaves the file in place; for station data,
        // AppUtils.loadStations runs before the stamp is saved.
        if (database.updateDataList(data, typeId)) {
            if ("1".equals(typeId)) {
                AppUtils.loadStations();
            }
            database.updateFareListModifiedOn(modifiedOn, typeId);
            File file1 = new File(getFilesDir(), filName);
            file1.delete();
        }
        // The fare screen is rebuilt once both types have finished, whether or not the update
        // succeeded, so it falls back to the stored data.
        if (pendingFetches.decrementAndGet() <= 0) {
            loadFareData("2");
        }
    }

    /**
     * The given modified-on value is stored even on failure, and the fare screen is still built
     * from the database once both types have finished.
     */
    @Override
    public final void onFailure(final String modifiedOn, final String typeId, String filName) {
        AppUtils.showProgress(this, UiTexts.loading, false);
        database.updateFareListModifiedOn(modifiedOn, typeId);
        if (pendingFetches.decrementAndGet() <= 0) {
            loadFareData("2");
        }
    }
}
