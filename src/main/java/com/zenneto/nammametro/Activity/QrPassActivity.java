/*
 * Runs the passes screen. onCreate builds three tabs over a pager, starts the drop-down loader,
 * checks passes.json when online and starts a silent refresh. Background runnables report back
 * through onSuccess, onFailure and onItemSelected2. updatePasses rebuilds the passes and qr_passes
 * tables and the static passList that the pass list screens read. The static fields keep lists and
 * selections outside any one instance, so values set by one screen stay until something resets
 * them. onActivityResult rebuilds the pager so the tabs show data changed by a child screen.
 */
package com.zenneto.nammametro.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zenneto.nammametro.Adapters.FirstTabPagerAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Interfaces.ResultCallback;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.databinding.FabPagerBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * QR passes: active, recent and other passes in three tabs, read from the local tables, and the
 * button to buy one. On opening, the pass products (passes.json, type 7) and the ID-type lists are
 * brought up to date and the user's passes are fetched (QrBackgroundTaskRunnable kind 0).
 */
public class QrPassActivity extends AppCompatActivity implements ItemSelectionListener, ResultCallback {

    /** Passes of the last list the server sent. */
    public static ArrayList<PassTicketModel> passList = new ArrayList<>();
    /** passList under the name the pass list screens use (the same list, filled in place). */
    public static ArrayList<PassTicketModel> passTickets = passList;
    /** One entry holding the ID-type drop-down lists (PassDropDownLoader). */
    public static ArrayList<PassesModel> passesList = new ArrayList<>();
    /**
     * Static so the background runnables and pass screens can reach the ServerApi. Each onCreate
     * replaces it with one bound to the newest instance.
     */
    public static ServerApi passApi;
    /** Expanded row of the pass lists; -1 when none. */
    public static int expandedPosition = -1;
    /**
     * Starts at -1, like expandedPosition, and keeps its value across instances because it is
     * static.
     */
    public static int expandedOtherPosition = -1;
    /**
     * These three selections also start at -1. Being static, a value set on one screen stays until
     * some code resets it.
     */
    public static int selectedPassPosition = -1;
    public static int selectedSourcePosition = -1;
    public static int selectedDestinationPosition = -1;

    public FabPagerBinding binding;
    public FirstTabPagerAdapter pagerAdapter;
    /**
     * Only selectTab writes this field in this class; swiping the pager does not change it.
     * onActivityResult reads it to bring the same tab back.
     */
    public int selectedTab = 0;
    /** A refresh started with this value shows its errors; the one on opening passes false. */
    public Boolean interactiveFlag = Boolean.TRUE;
    /**
     * Reads the downloaded products file in onSuccess and goes to PassTaskRunnable for the
     * passes.json check.
     */
    public AssetUtils assetHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_qr_pass);
        binding = new FabPagerBinding((ConstraintLayout) findViewById(R.id.qr_pass_root),
                (ExtendedFloatingActionButton) findViewById(R.id.fab), (ImageView) findViewById(R.id.imgQrPassBack),
                (ImageView) findViewById(R.id.imgQrPassRefresh), (TabLayout) findViewById(R.id.tabLayout),
                (Toolbar) findViewById(R.id.toolbar), (ViewPager) findViewById(R.id.viewPager));
        passApi = new ServerApi(this);
        assetHelper = new AssetUtils(this);
        // The configured English title is used when the local language is "en"; any other value
        // gets the Kannada title.
        binding.toolbar.setTitle("en".equals(ApplicationClass.sessionManager.getLocalLanguage()) ? AppConfig.uiPassTitleEng : AppConfig.uiPassTitleKan);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.active_passes));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.recent_passes));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.other_passes));
        // Together with the next line this keeps tabs and pager in step both ways: tapping a tab
        // turns the page, and swiping a page selects the tab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.firstIcon.setOnClickListener(new QrPassBackClickListener(this));
        // The refresh icon passes interactiveFlag, which is TRUE unless changed, so errors from
        // this refresh are shown.
        binding.secondIcon.setOnClickListener(v -> refresh(interactiveFlag));
        binding.toolbar.setOnClickListener(new QrPassTabClickListener(this));
        binding.fab.setText(R.string.buy_pass);
        binding.fab.setOnClickListener(new ActionClickListener7(0, this));
        // Observes the scroll status shared with QrTicketsActivity, with this activity as the
        // lifecycle owner of the observation.
        QrTicketsActivity.scrollStatus.observe(this, new SwitchObserver(0, this));
        // Three pages, matching the three tabs added above.
        pagerAdapter = new FirstTabPagerAdapter(getSupportFragmentManager(), 3, this);
        binding.viewPager.setAdapter(pagerAdapter);

        // Runs every time, online or not, so the ID-type lists are loaded even without a product
        // update.
        new Thread(new PassDropDownLoader()).start();
        if (AppUtils.isNetworkAvailable(this)) {
            // Sends the stored modified-on date of type 7 along. The result of the check comes
            // back through onSuccess or onFailure.
            new Thread(new PassTaskRunnable(0, this, assetHelper, new DatabaseHelper().getFareListModifiedOn("7"))).start();
        }
        // The refresh on opening is silent, so errors from it are not shown.
        refresh(Boolean.FALSE);
    }

    /** Fetches the user's passes off the main thread; the tabs are rebuilt afterwards (l1 kind 2). */
    public final void refresh(Boolean interactive) {
        new Thread(new QrBackgroundTaskRunnable(this, 0, interactive)).start();
    }

    /**
     * Records the position before moving the pager, so a later adapter rebuild can restore it. For
     * example, selectTab(2) stores 2, turns to page 2 and selects the other passes tab. getTabAt
     * returns null for a position with no tab, hence the check.
     */
    public final void selectTab(int position) {
        selectedTab = position;
        binding.viewPager.setCurrentItem(position);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /** Codes 19 and 20 repeat the refresh after a silent re-login (shown and silent). */
    @Override
    public void onItemSelected2(int code) {
        // Code 19 repeats a refresh the user started, with errors shown. Code 20 repeats the
        // silent one.
        if (code == 19) {
            refresh(interactiveFlag);
        } else if (code == 20) {
            refresh(Boolean.FALSE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh adapter is set instead of reusing the old one, so every page is rebuilt from the
        // current tables. This happens for any request and result code, a cancelled child
        // included. selectTab then brings back the tab chosen before.
        pagerAdapter = new FirstTabPagerAdapter(getSupportFragmentManager(), 3, this);
        binding.viewPager.setAdapter(pagerAdapter);
        selectTab(selectedTab);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /** A newer passes.json arrived: it replaces the stored products (datalist row 7). */
    @Override
    public void onSuccess(String modifiedOn, String typeId, String fileName) {
        DatabaseHelper database = new DatabaseHelper();
        // The modified-on date is stored and the download deleted only when the table update
        // succeeds. Otherwise the old date and the file stay as they are.
        if (database.updateDataList(assetHelper.readFile(this, fileName), typeId)) {
            database.updateFareListModifiedOn(modifiedOn, typeId);
            AppUtils.deleteFile(this, fileName);
        }
        // Restarted in both cases, so the drop-down lists reflect whatever products are stored
        // now.
        new Thread(new PassDropDownLoader()).start();
    }

    /** The stored products stay as they were. */
    @Override
    public void onFailure(String modifiedOn, String typeId, String fileName) {
    }

    /**
     * Replaces the stored passes with the server's lists: data.passes holds the passes,
     * data.qr_passes their QR codes (each naming its txnID).
     */
    public static void updatePasses(JSONObject data) {
        // A JSON or database error anywhere below is logged and stops the update there. passList
        // is only replaced at the end, so in that case it keeps its previous contents.
        try {
            DatabaseHelper database = new DatabaseHelper();
            SQLiteDatabase db = (SQLiteDatabase) database.database;
            // The holder's details are given on this device only (165 does not send them): keep them.
            java.util.HashMap<String, String[]> holders = new java.util.HashMap<>();
            // Holder details are read before the table is cleared, keyed by transaction ID. If two
            // rows share an ID, the later one wins.
            try (android.database.Cursor cursor = db.rawQuery("SELECT c_pass_transaction_id, c_pass_user_name, c_pass_user_gender, c_pass_user_id_card_no FROM passes", null)) {
                while (cursor.moveToNext()) {
                    holders.put(cursor.getString(0), new String[]{cursor.getString(1), cursor.getString(2), cursor.getString(3)});
                }
            }
            // Both tables are rebuilt only from this reply, so a pass missing from the reply is
            // gone from the device afterwards.
            db.delete("qr_passes", null, null);
            db.delete("passes", null, null);
            JSONArray passes = data.optJSONArray("passes");
            ArrayList<PassTicketModel> result = new ArrayList<>();
            // A reply without a passes array gives an empty list and leaves the passes table
            // empty.
            for (int i = 0; passes != null && i < passes.length(); i++) {
                PassTicketModel pass = parsePass(passes.getJSONObject(i));
                String[] holder = holders.get(pass.getTransactionId());
                // optString returns "" for a missing key. A pass sent without userName therefore
                // gets the stored name, gender and ID number back. For example, pass T1 stored
                // with a holder and sent without a name keeps that holder.
                if (holder != null && (pass.getUserName() == null || pass.getUserName().isEmpty())) {
                    pass.setUserName(holder[0]);
                    pass.setGender(holder[1]);
                    pass.setUserIdNo(holder[2]);
                }
                result.add(pass);
            }
            // insertPasses is skipped when no pass came back.
            if (!result.isEmpty()) {
                database.insertPasses(result);
            }
            JSONArray qrPasses = data.optJSONArray("qr_passes");
            for (int q = 0; qrPasses != null && q < qrPasses.length(); q++) {
                JSONObject qr = qrPasses.getJSONObject(q);
                ContentValues values = new ContentValues();
                values.put("c_qr_pass_id", qr.optString("qrPassID"));
                values.put("c_qr_pass_transaction_id", qr.optString("txnID"));
                // A missing status defaults to 4 and a missing unitFare to 0. The modified-on time
                // is always now, in date format 2.
                values.put("ti_qr_pass_status", qr.optInt("status", 4));
                values.put("c_qr_pass_data", qr.optString("qrData"));
                values.put("d_qr_pass_unit_fare", qr.optDouble("unitFare", 0));
                values.put("c_qr_pass_used_on", qr.optString("usedOn"));
                values.put("c_qr_pass_modified_on", AppUtils.currentDateString(2));
                db.insert("qr_passes", null, values);
            }
            // The list is cleared and refilled in place, not reassigned, so passTickets, which
            // refers to the same list, sees the new passes.
            passList.clear();
            passList.addAll(result);
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** One pass of the server's list; ti_pass_type is sent as passType (1/4/10 active, 7 used). */
    public static PassTicketModel parsePass(JSONObject json) {
        // Missing keys never throw: optString gives "", optInt gives 0 and optDouble uses the
        // default given. passengerCount defaults to 1. A missing passType becomes 0, which counts
        // neither as active nor as used.
        PassTicketModel pass = new PassTicketModel();
        pass.setTransactionId(json.optString("txnID"));
        pass.setTransactionOn(json.optString("txnDateTime"));
        pass.setTransactionStatus(json.optInt("txnStatus"));
        pass.setTotalFare(json.optDouble("totalFare", 0));
        pass.setUnitFare(json.optDouble("unitFare", 0));
        pass.setPassengerCount(json.optInt("passengerCount", 1));
        pass.setPassengerEnteredCount(json.optInt("passengersEntered"));
        pass.setPassengerExitedCount(json.optInt("passengersExited"));
        pass.setSrcName(json.optString("fromStation"));
        pass.setDestName(json.optString("toStation"));
        pass.setPaymentId(json.optString("paymentID"));
        pass.setPaymentMode(json.optString("paymentMode"));
        pass.setValidFrom(json.optString("validFrom"));
        pass.setValidTill(json.optString("validTill"));
        pass.setPassTicketType(json.optInt("passType"));
        pass.setExpiredTicketCount(json.optInt("expiredCount"));
        pass.setRefundStatus(json.optInt("refundStatus"));
        pass.setCancelledOn(json.optString("cancelledOn"));
        pass.setExpiredOn(json.optString("expiredOn"));
        pass.setUsedOn(json.optString("usedOn"));
        pass.setQrData(json.optString("qrData"));
        pass.setQrSerialNumber(json.optString("qrSerialNumber"));
        pass.setCancelStatus(json.optInt("cancelStatus"));
        pass.setRefundId(json.optString("refundID"));
        pass.setRefundApprovedOn(json.optString("refundApprovedOn"));
        pass.setRefundAmount(json.optDouble("refundAmount", 0));
        pass.setRefundCharges(json.optDouble("refundCharges", 0));
        pass.setRefundedOn(json.optString("refundedOn"));
        pass.setProductId(json.optString("productId"));
        pass.setDuration(json.optString("duration"));
        pass.setUserName(json.optString("userName"));
        pass.setGender(json.optString("gender"));
        pass.setUserIdNo(json.optString("idCardNo"));
        return pass;
    }
}
