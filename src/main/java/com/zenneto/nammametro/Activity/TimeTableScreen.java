package com.zenneto.nammametro.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Adapters.StationAutoCompleteAdapter;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TimeTableModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/*********************************** TimeTableScreen.java ***************************************************/
/* 1. TimeTableScreen Class shows the Time Table of the Stations and this class inherited from {AppCompatActivity}
 * 2. It contains Ui elements required for showing the Time Table of the Stations
 * 3. Date and Time fields open their pickers through click listeners
 * 4.Consists of from and to station sections where in we should provide the station names.
 * 5. From and To stations are watched while the user enters the station names.
 ********************************************************************************************************************/

public class TimeTableScreen extends AppCompatActivity {


    public Toolbar                 toolbar;
    public ImageView backButton;

    public WebView webView;

    public TextView                        metroDateView;
    public TextView                        metroTimeView;
    public AutoCompleteTextView            fromStationInput;
    public AutoCompleteTextView            toStationInput;
    public Button                          submitButton;


    public ArrayList<StationsModel>        stations;
    public StationAutoCompleteAdapter      stationAdapter;
    public ArrayList<String>               stationNames;

    public Gson                            gson;

    public TimeTableModel                  timeTable;
    public String                          selectedDate;
    public boolean                         isValidated         = false;
    public String                          lastStation;

    public long                            lastClickTime = 0;
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_time_table);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(UiTexts.menuTimetable);
        setSupportActionBar(toolbar);

        // Restyles every TextView child of the toolbar, which includes its title view, so this
        // runs after the title is set.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(16);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // R.drawable.back must be a bitmap drawable; any other type throws ClassCastException
            // here, and this point is outside the try block below.
            Bitmap backArrowIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.back)).getBitmap();
            //Scale it to 20 x 20
            BitmapDrawable backArrowDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(backArrowIcon, 20, 20, true));
            getSupportActionBar().setHomeAsUpIndicator(backArrowDrawable);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        backButton = findViewById(R.id.imgTimeTableBack);
        webView = findViewById(R.id.webview_time_table);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.requestFocusFromTouch();
        webView.setInitialScale(1);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());



        // Only "kn" selects the Kannada page. Every other value, "en" included, loads the default
        // timetable page.
        if (ApplicationClass.sessionManager.getLanguage().equals("kn")) {
            webView.loadUrl(AppUtils.serverUrl("https://transit-app.example/bwi_mobile/timetable_kan"));

        } else {
            webView.loadUrl(AppUtils.serverUrl("https://transit-app.example/bwi_mobile/timetable"));

        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Calendar.getInstance();
        fromStationInput = findViewById(R.id.auto_complete_text_from_station);
        toStationInput = findViewById(R.id.auto_complete_text_to_station);
        metroDateView = findViewById(R.id.metro_date);
        metroTimeView = findViewById(R.id.metro_time);
        submitButton = findViewById(R.id.btn_time_table_submit);


        /********************* here we set the listeners to the views metro date, metro time view.****************/
        metroDateView.setOnClickListener(new DatePickerClickListener(this));
        metroTimeView.setOnClickListener(new TimePickerClickListener(this));
        /*********************************************************************/

        /* here we set the listeners to  the view Submit button*/
        submitButton.setOnClickListener(new TimeTableSearchClickListener(this));
        /* here we implement try catch block to handle the errors which may occurred in the form of exceptions. */
        try {
            // Any failure from here on ends the whole block, so the date and time fields also stay
            // unset after a bad station list.
            gson = new Gson();
            stations = new ArrayList<>();

            /* getting the json array of stations from the stations json object */
            JSONArray stationsArray = new JSONObject(AppUtils.stationsJson.toString()).getJSONArray("stations");
            /*iterating over each and every station in the json array*/
            for (int i = 0; i < stationsArray.length(); i++) {
                /*creating the station model object for storing and fetching the details of each or current station
                 * which is in the iterator */
                StationsModel stationsModel = new StationsModel();
                /*getting the each station as JSON Object*/
                JSONObject jsonObject = stationsArray.getJSONObject(i);
                /*from the json object we are parsing the values to create the stationsModel object*/
                stationsModel = gson.fromJson(jsonObject.toString(), StationsModel.class);
                /*after successful parsing the stationsModel object, we are adding the same into the stations array*/
                stations.add(stationsModel);

            }
            /*here we are validating the station array list, in case array list is having the list of stations then we
             * are proceeding with the next steps*/
            if (stations != null && !stations.isEmpty()) {
                // Names are added in the same order as stations, so index i in both lists refers
                // to the same station.
                stationNames = new ArrayList<>();
                for (StationsModel station : stations) {
                    /*here we checking the current language
                     * if it is English(en) then english station names are collected, else kannada names
                     * */
                    if (ApplicationClass.sessionManager.getLanguage().equals("en")) {
                        stationNames.add(station.getEnglishName());
                    } else {
                        stationNames.add(station.getKannadaName());
                    }
                }

                // The inputs are cleared before the watchers are attached, so clearing them does
                // not fire the watchers.
                fromStationInput.setText("");
                fromStationInput.addTextChangedListener(new TimeTableFilterWatcher(this));
                toStationInput.setText("");
                toStationInput.addTextChangedListener(new TimeTableSearchWatcher(this));
            }/*setting the current date using the currentDateString(int) method in AppUtils class*/
            metroDateView.setText(AppUtils.currentDateString(3));


            /*here we are capture the current time, and we format according to the time view layout*/
            Calendar c = Calendar.getInstance();
            // HOUR_OF_DAY runs from 0 to 23, so the shown time is in 24-hour form.
            String rawHours = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
            String rawMinutes = String.valueOf(c.get(Calendar.MINUTE));
            // Pads single digits, e.g. 9 h 5 min becomes "09:05" rather than "9:5".
            String formattedHours = (rawHours.length() == 1) ? "0" + rawHours : rawHours;
            String formattedMinutes = (rawMinutes.length() == 1) ? "0" + rawMinutes : rawMinutes;

            String currentTime = formattedHours + ":" + formattedMinutes;
            metroTimeView.setText(currentTime);
        } catch (Exception e) {
            // The error is only logged; the screen stays open with whatever was set before the
            // failure.
            ErrorLogger.logError();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /***************************************************************************************/
    /* checks whether the entered station name matches one of the known station names
     * of the given TimeTableScreen, returning true when it does
     */
    /***************************************************************************************/
    public static boolean isKnownStation(TimeTableScreen context, String station) {
        // stationNames is set only when at least one station was parsed; otherwise it is null and
        // this loop throws. Only the stored names are trimmed, so the caller must pass an exact,
        // already trimmed name.
        for (String name : context.stationNames) {
            if (station.equals(name.trim())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns the code of the station whose name in the current language matches, or null when
     * none does. English and Kannada names are trimmed before comparing.
     */
    public static String getStationCodeForName(TimeTableScreen context, String name) {
        for (int i = 0; i < context.stations.size(); i++) {
            if(ApplicationClass.sessionManager.getLanguage().equals("en")) {
                if (context.stations.get(i).getEnglishName().trim().equals(name)) {
                    return context.stations.get(i).getStationCode();
                }
            } else {
                if(context.stations.get(i).getKannadaName().trim().equals(name)) {
                    return context.stations.get(i).getStationCode();
                }
            }
        }
        return null;
    }

}
