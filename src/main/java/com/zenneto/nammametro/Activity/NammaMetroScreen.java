/*
 * Metro home screen that shows a grid of menu tiles and a list of recent ticket routes, and sends
 * taps on either one to other screens. onCreate creates the DatabaseHelper (kept in a static
 * field) and a ServerApi, finds the views, and then calls setupHomeMenus and loadRecentTravel,
 * both of which need those views. Each tile holds a numeric code as its key and a drawable id as
 * its value. MainMenuAdapter reports taps through onItemSelected2, which switches on that code.
 * The ticketing tiles need a registered session. If the config_mdfd_on value is NA, they hand off
 * to DeferredActionRunnable on a new thread.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Adapters.MainMenuAdapter;
import com.zenneto.nammametro.Adapters.TicketSuggestionAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.KeyValueModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class NammaMetroScreen extends AppCompatActivity implements ItemSelectionListener, TicketSuggestionAdapter.OnSuggestionClickListener {

    public RecyclerView homeMenusRecycler;
    public RecyclerView recentTravelRecycler;
    public TextView recentTravelTitle;
    /**
     * Static, so each onCreate replaces it and any code reading NammaMetroScreen.database sees the
     * newest helper.
     */
    public static DatabaseHelper database;
    public ServerApi networkManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namma_metro_screen);
        database = new DatabaseHelper();
        networkManager = new ServerApi(this);

        try{
            homeMenusRecycler = findViewById(R.id.recyclerview_home_menus);
            recentTravelRecycler = findViewById(R.id.rvNammaMetroRecentTravel);
            recentTravelTitle = findViewById(R.id.textViewNammaMetroRecentTravelTitle);
            // BackClickListener is given this activity.
            findViewById(R.id.imgNammaMetroBack).setOnClickListener(new BackClickListener(NammaMetroScreen.this));

            setupHomeMenus();
            loadRecentTravel();
        }catch(Exception e){
            ErrorLogger.logError();
        }
    }

    /**
     * Shows recent routes from the database in a vertical list, or hides both the list and its
     * title when the database returns none.
     */
    public final void loadRecentTravel() {
        ArrayList<TicketModel> travels =  database.getRecentTicketRoutes();
        if (travels.size() > 0) {
            TicketSuggestionAdapter adapter = new TicketSuggestionAdapter(travels, NammaMetroScreen.this, false);
            // setHasFixedSize lets the RecyclerView skip re-measuring itself when its items
            // change.
            recentTravelRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NammaMetroScreen.this);
            recentTravelRecycler.setLayoutManager(linearLayoutManager);
            recentTravelRecycler.setAdapter(adapter);
        } else {
            recentTravelRecycler.setVisibility(View.GONE);
            recentTravelTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A suggestion tap opens QrTicketPurchaseActivity; the srcCode and destCode extras carry
     * station names resolved by AppUtils.getStationName, not the raw codes.
     */
    @Override
    public final void onItemClick(TicketModel item) {
        Intent purchase = new Intent(NammaMetroScreen.this, QrTicketPurchaseActivity.class);
        purchase.putExtra("srcCode", AppUtils.getStationName(item.getSrcCode()));
        purchase.putExtra("destCode", AppUtils.getStationName(item.getDestCode()));
        startActivity(purchase);

    }

    /**
     * Tiles are added in display order: top-up, QR ticket, optional QR pass, timetable, map, fare
     * and help. Each key must match a case in onItemSelected2, and each drawable id is stored as a
     * decimal string.
     */
    public final void setupHomeMenus(){
        try{
            ArrayList<KeyValueModel> menuItems = new ArrayList<>();

            KeyValueModel topupMenu = new KeyValueModel();
            topupMenu.setKey(String.valueOf(1));
            topupMenu.setValue(String.valueOf(R.drawable.card_top_up));
            menuItems.add(topupMenu);

            KeyValueModel qrticketMenu = new KeyValueModel();
            qrticketMenu.setKey(String.valueOf(8));
            qrticketMenu.setValue(String.valueOf(R.drawable.qr_ticket));
            menuItems.add(qrticketMenu);

            // The QR pass tile (code 11) is added only when passMenuOptionEnable equals 1; any
            // other value leaves six tiles.
            if(AppConfig.passMenuOptionEnable == 1){
                KeyValueModel qrpassMenu = new KeyValueModel();
                qrpassMenu.setKey(String.valueOf(11));
                qrpassMenu.setValue(String.valueOf(R.drawable.qr_pass_new2));
                menuItems.add(qrpassMenu);
            }

            KeyValueModel timetableMenu = new KeyValueModel();
            timetableMenu.setKey(String.valueOf(2));
            timetableMenu.setValue(String.valueOf(R.drawable.metro_timetable_new));
            menuItems.add(timetableMenu);

            KeyValueModel mapMenu = new KeyValueModel();
            mapMenu.setKey(String.valueOf(3));
            mapMenu.setValue(String.valueOf(R.drawable.map_new));
            menuItems.add(mapMenu);

            KeyValueModel fareCalcMenu = new KeyValueModel();
            fareCalcMenu.setKey(String.valueOf(4));
            fareCalcMenu.setValue(String.valueOf(R.drawable.fare_info));
            menuItems.add(fareCalcMenu);

            KeyValueModel helpMenu = new KeyValueModel();
            helpMenu.setKey(String.valueOf(5));
            helpMenu.setValue(String.valueOf(R.drawable.help_new));
            menuItems.add(helpMenu);

            // The grid's column count comes from AppUtils.getColumnCount for this context.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, AppUtils.getColumnCount(this));
            homeMenusRecycler.setLayoutManager(gridLayoutManager);
            homeMenusRecycler.setAdapter(new MainMenuAdapter(NammaMetroScreen.this, menuItems, this));

        }catch(Exception e){
            ErrorLogger.logError();
        }
    }

    /**
     * Dispatches tile taps by key code, and every case has its own try so one failure is only
     * logged; codes with no case do nothing.
     */
    @Override
    public final void onItemSelected2(int code) {
        try{
            switch(code){
                case 1:{//topup
                    try{
                        // Top-up needs a registered session; otherwise a yes/no registration
                        // question dialog is shown instead.
                        if(ApplicationClass.sessionManager.isRegistered()){
                            startActivity(new Intent(NammaMetroScreen.this, TopUpScreen.class));
                        }else{
                            AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3, this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                        }
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
                case 8:
                case 11:{//ticketing options
                    try{
                        if(ApplicationClass.sessionManager.isRegistered()){
                            // Codes 8 and 11 share this path. If the config value is anything
                            // other than NA (compared ignoring case), the screen opens at once.
                            // NA, which is also the default passed here, sends the request through
                            // DeferredActionRunnable.
                            String mdfdGateIds = database.getConfigValue("config_mdfd_on", "NA");
                            if(!mdfdGateIds.equalsIgnoreCase("NA")){
                                // Code 8 opens QR tickets directly with startActivity, while code
                                // 11 opens the pass screen through AppUtils.launchActivityAsync.
                                if(code == 8){
                                    startActivity(new Intent(NammaMetroScreen.this, QrTicketsActivity.class));
                                }else{//QR Pass
                                    AppUtils.launchActivityAsync(NammaMetroScreen.this, QrPassActivity.class);
                                }
                            }else{
                                try{
                                    // Runs the deferred path on a new thread with the tile code
                                    // and 1. This catch only covers creating or starting the
                                    // thread, not exceptions thrown later inside it.
                                    new Thread(new DeferredActionRunnable(code, 1, NammaMetroScreen.this)).start();
                                }catch(Exception e){
                                    AppUtils.showProgressDialog(NammaMetroScreen.this, UiTexts.loading, false);
                                    AppUtils.showFailure(NammaMetroScreen.this, UiTexts.somethingWentWrong);
                                    ErrorLogger.logError();
                                }
                            }
                        }else{
                            // The locale is refreshed before the registration prompt on this
                            // branch only.
                            AppUtils.updateLocale(NammaMetroScreen.this);
                            AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3, this, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
                        }
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
                case 2:{//timetable
                    try{
                        startActivity(new Intent(this, TimeTableScreen.class));
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
                case 3:{//Metro Map
                    try{
                        startActivity(new Intent(this, MetroMap.class));
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
                case 4:{//fare calculator
                    try{
                        startActivity(new Intent(NammaMetroScreen.this, FareCalculator.class));
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
                case 5:{//customer service
                    try{
                        // Help shows an info dialog whose message joins the helpline and email
                        // labels with fixed contact details, using the ok and no labels for its
                        // buttons.
                        AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE, 0, this, (UiTexts.helpline + "1800-555-01234\n" + UiTexts.email + " - help@transit.example"), UiTexts.ok, UiTexts.no);
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
                case 6:{//support
                    try{
                        startActivity(new Intent(this, SupportScreen.class));
                    }catch(Exception e){
                        ErrorLogger.logError();
                    }
                    break;
                }
            }
        }catch(Exception e){
            ErrorLogger.logError();
        }
    }


    @Override
    public final void onBackPressed() {
        // Calling finish after the default back handling makes sure the activity ends.
        super.onBackPressed();
        finish();
    }
}
