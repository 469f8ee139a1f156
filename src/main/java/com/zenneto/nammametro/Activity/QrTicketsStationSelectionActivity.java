/*
 * Loads every station once from the station and route tables, merging the rows for each code and
 * collecting their route colours, then shows a filtered and optionally name-sorted part of it in a
 * list. Selection runs in two phases held in selectionMode. Picking a source stores its code in
 * otherSelection, records its group and moves focus to the destination search, which from then on
 * lists only that group. Picking a destination stores its code in selectedStation. The search
 * fields, the sort menu and the initial setup all go through filterStations, which refills
 * shownStations, the list the adapter was built with.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Adapters.StationsAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Picks the source and then the destination station of a QR ticket from the route data (station
 * and route tables). Destinations are limited to the source's group. Returns src_code and
 * dest_code once both are chosen. Extras: src_code, dest_code, selection_type (1 source, 2
 * destination first).
 */
public class QrTicketsStationSelectionActivity extends AppCompatActivity implements StationsAdapter.StationSelectionListener {

    /** The views the screen and its observers use. */
    public static final class Binding {
        public View root;
        public EditText sourceSearch;
        public EditText destinationSearch;
        public View orderByButton;
        public View stationLayout;
        public TextView stationText;
        public View selectedStationLayout;
        public TextView stationNameText;
        public RecyclerView stationList;
    }

    public Binding binding;
    public Context context;
    /** 1 while the source is chosen, 2 while the destination is. */
    public int selectionMode = 1;
    /** 1 keeps the route order, 2 sorts by name. */
    public int sortMode = 1;
    /** Group of the chosen source; destinations must share it. 0 means any. */
    public int groupId = 0;
    public int selectionState = 0;
    /** The chosen source code. */
    public MutableLiveData<String> otherSelection = new MutableLiveData<>();
    /** The chosen destination code. */
    public MutableLiveData<String> selectedStation = new MutableLiveData<>();
    public ArrayList<StationsModel> allStations = new ArrayList<>();
    /**
     * The adapter keeps this exact list object, so filterStations clears and refills it rather
     * than assigning a new list.
     */
    public ArrayList<StationsModel> shownStations = new ArrayList<>();
    public StationsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_qr_tickets_station_selection);
        context = this;
        binding = new Binding();
        binding.root = findViewById(R.id.station_selection_root);
        binding.sourceSearch = findViewById(R.id.edit_source_search);
        binding.destinationSearch = findViewById(R.id.edit_destination_search);
        binding.orderByButton = findViewById(R.id.img_order_by);
        binding.stationLayout = findViewById(R.id.layout_source_station);
        binding.stationText = findViewById(R.id.text_source_station);
        binding.selectedStationLayout = findViewById(R.id.layout_destination_station);
        binding.stationNameText = findViewById(R.id.text_destination_station);
        binding.stationList = findViewById(R.id.rv_stations);
        findViewById(R.id.imgStationSelectionBack).setOnClickListener(v -> onBackPressed());

        allStations = loadStations();
        // The adapter must exist before the first filterStations call, because filterStations
        // writes the adapter's filterMode and selectedStationCode.
        adapter = new StationsAdapter(shownStations, this, this);
        binding.stationList.setLayoutManager(new LinearLayoutManager(this));
        binding.stationList.setAdapter(adapter);

        otherSelection.observe(this, new SwitchObserver(1, this));
        selectedStation.observe(this, new LiveDataObserver(0, this));
        binding.sourceSearch.addTextChangedListener(new StationSearchTextWatcher(this));
        binding.destinationSearch.addTextChangedListener(new StationSearchTextWatcherAlt(this));
        binding.destinationSearch.setOnFocusChangeListener(new StationFocusChangeListener(this));
        binding.sourceSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectionMode = 1;
                filterStations(binding.sourceSearch.getText().toString());
            }
        });
        binding.orderByButton.setOnClickListener(new ActionClickListener2(3, this));

        Intent intent = getIntent();
        String srcCode = intent.getStringExtra("src_code");
        // The destination path needs a non-empty src_code. The source is chosen through the mode 1
        // path, which then switches to mode 2. An unknown code becomes a bare model that carries
        // only the code.
        if (intent.getIntExtra("selection_type", 1) == 2 && srcCode != null && !srcCode.isEmpty()) {
            // The destination is changed: the source stays and the destination list opens.
            onStationSelected(findStation(srcCode));
        } else {
            binding.sourceSearch.requestFocus();
            filterStations("");
        }
    }

    /** One entry per station code, in route order, with the colours of every route it is on. */
    public static ArrayList<StationsModel> loadStations() {
        // LinkedHashMap keeps the first-seen order, and the query's ORDER BY makes that route id
        // and then order number. Example: a code at order 5 on route 1 and at order 3 on route 2
        // becomes one entry with route 1 and order 5, whose names and group come from the route 1
        // row, and which holds both route colours.
        LinkedHashMap<String, StationsModel> stations = new LinkedHashMap<>();
        try {
            Cursor cursor = ((SQLiteDatabase) new DatabaseHelper().database).rawQuery(
                    "SELECT s.c_station_code, s.c_station_name_en, s.c_station_name_kn, s.n_station_order_no, s.n_station_route_id,"
                            + " s.n_station_group_id, r.c_route_color FROM station s LEFT JOIN route r ON r.n_route_id = s.n_station_route_id"
                            + " ORDER BY s.n_station_route_id, s.n_station_order_no", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String code = cursor.getString(0);
                    StationsModel station = stations.get(code);
                    if (station == null) {
                        station = new StationsModel();
                        station.setStationCode(code);
                        station.setEnglishName(cursor.getString(1));
                        station.setKannadaName(cursor.getString(2));
                        station.setStationOrderNo(cursor.getInt(3));
                        station.setStationRouteId(cursor.getInt(4));
                        station.setGroupID(cursor.getInt(5));
                        station.setRouteColor(new ArrayList<>());
                        stations.put(code, station);
                    }
                    // The LEFT JOIN gives a null colour when no route matches, and such a colour
                    // is skipped. A colour already in the list is not added twice.
                    String color = cursor.getString(6);
                    if (color != null && !station.getRouteColor().contains(color)) {
                        station.getRouteColor().add(color);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.logException();
        }
        // If the query or a read throws, the stations gathered up to that point are still
        // returned, and that list may be empty.
        return new ArrayList<>(stations.values());
    }

    /**
     * A linear scan over allStations. A code that is not there gets a new model with only the code
     * and an empty colour list, so callers never receive null.
     */
    public final StationsModel findStation(String code) {
        for (StationsModel station : allStations) {
            if (station.getStationCode().equals(code)) {
                return station;
            }
        }
        StationsModel station = new StationsModel();
        station.setStationCode(code);
        station.setRouteColor(new ArrayList<>());
        return station;
    }

    /**
     * Uses the English name when the stored language is "en" and the Kannada name otherwise. If
     * that name is null, the station code is shown in its place.
     */
    public static String stationName(StationsModel station) {
        String name = "en".equals(ApplicationClass.sessionManager.getLocalLanguage()) ? station.getEnglishName() : station.getKannadaName();
        return name != null ? name : station.getStationCode();
    }

    /**
     * Shows the stations whose name contains query (any case). While the destination is chosen
     * only the source's group is listed, and the source row cannot be picked.
     */
    public final void filterStations(String query) {
        // Trimmed and lowercased with Locale.ROOT. A null or blank query matches every station,
        // because every string contains "".
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayList<StationsModel> result = new ArrayList<>();
        for (StationsModel station : allStations) {
            // A groupId of 0, as before any source is picked, turns the group limit off.
            if (selectionMode == 2 && groupId != 0 && station.getGroupID() != groupId) {
                continue;
            }
            if (stationName(station).toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(station);
            }
        }
        // Sort mode 2 sorts case-insensitively by the name as it is displayed. Mode 1 keeps the
        // route order that loadStations built.
        if (sortMode == 2) {
            Collections.sort(result, (a, b) -> stationName(a).compareToIgnoreCase(stationName(b)));
        }
        shownStations.clear();
        shownStations.addAll(result);
        // The adapter gets the current phase and the source code, which it needs to treat the
        // source row differently while the destination is picked.
        adapter.filterMode = selectionMode;
        adapter.selectedStationCode = otherSelection.getValue();
        adapter.notifyDataSetChanged();
    }

    public void onStationSelected(StationsModel station) {
        if (station == null) {
            return;
        }
        if (selectionMode == 1) {
            // setValue on the main thread calls active observers at once, so they run while
            // groupId is 0 and selectionMode is still 1. The new group and mode are set only after
            // that.
            groupId = 0;
            otherSelection.setValue(station.getStationCode());
            groupId = station.getGroupID();
            binding.sourceSearch.setText(stationName(station));
            selectionMode = 2;
            binding.destinationSearch.requestFocus();
            // Refilters with any destination text already typed, now limited to the source's
            // group.
            filterStations(binding.destinationSearch.getText().toString());
        } else {
            // A later pick in mode 2 replaces the earlier destination code. The source and the
            // mode stay unchanged.
            selectedStation.setValue(station.getStationCode());
        }
    }

    /** Sort menu: alphabetical or route order; StationSearchMenuListener applies the choice. */
    public final void showOrderByPopUp(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.station_order_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new StationSearchMenuListener(this));
        popup.show();
    }

    @Override
    public void onBackPressed() {
        // Both ends chosen: hand them back to the purchase screen.
        if (otherSelection.getValue() != null && selectedStation.getValue() != null) {
            Intent result = new Intent();
            result.putExtra("src_code", otherSelection.getValue());
            result.putExtra("dest_code", selectedStation.getValue());
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        // setResult runs before this call, because super.onBackPressed finishes the activity and
        // the result has to be in place before that happens.
        super.onBackPressed();
    }
}
