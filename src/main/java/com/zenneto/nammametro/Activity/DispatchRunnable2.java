/*
 * Runs one of several unrelated UI actions, chosen by an integer code given at construction, and
 * casts the stored target to the type that code expects. The code and the target must be paired
 * correctly, because a mismatched pair fails with a ClassCastException when run() executes.
 * Several actions read cached JSON through ApplicationClass.dataStore and choose English or
 * Kannada text from the SessionManager language. Results are written into fields of the target
 * screen, and some of those fields are static and shared across instances. Cases 1 and 3 catch
 * every exception and log it, which leaves the screen as it was.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.app.UiTexts;
import androidx.navigation.fragment.NavHostFragment;

import com.zenneto.nammametro.ActivityTaWallet.TARegistration;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.custombrowser.Bank;
import com.payu.nfc.view.NFCActivity;
import com.payu.ui.model.utils.PayUProgressDialog;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Selects the branch in run(): codes 0 to 10 each have their own case, and any other value
     * falls through to the default branch.
     */
    public final int action;

    /**
     * Receiver of the action; its runtime type must match what the chosen case casts it to.
     */
    public final Object target;

    public DispatchRunnable2(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Code 0 moves the OTP screen's navigation graph on to the user detail screen.
            case 0:
                EnterOtpFragment enterOtpFragment = (EnterOtpFragment) this.target;
                enterOtpFragment.getClass();
                NavHostFragment.findNavController(enterOtpFragment).navigate(R.id.action_EnterOtpFragment_to_UserDetailFragment);
                return;
            case 1:
                PassUserDetails passUserDetails = (PassUserDetails) this.target;
                passUserDetails.getClass();
                try {
                    // A new list is made on each run, so repeated runs leave exactly one model in
                    // it instead of appending more.
                    passUserDetails.passdeatilsArrayList = new ArrayList<>();
                    // Expects stored JSON under key "7" with a "userDropDown" object holding two
                    // arrays; a missing key or bad JSON throws and is handled by the catch below.
                    JSONObject dropDownJson = new JSONObject(ApplicationClass.dataStore.loadJson("7")).getJSONObject("userDropDown");
                    JSONArray englishArray = dropDownJson.getJSONArray("dropDownEng");
                    JSONArray kannadaArray = dropDownJson.getJSONArray("dropDownkan");
                    ArrayList<String> englishList = new ArrayList<>();
                    ArrayList<String> kannadaList = new ArrayList<>();
                    // Each array is copied item by item on its own, so the two lists need not be
                    // the same length.
                    for (int i = 0; i < englishArray.length(); i++) {
                        englishList.add(englishArray.getString(i));
                    }
                    for (int i = 0; i < kannadaArray.length(); i++) {
                        kannadaList.add(kannadaArray.getString(i));
                    }
                    passUserDetails.passesModel.setIdDropDownEng(englishList);
                    passUserDetails.passesModel.setIdDropDownKan(kannadaList);
                    passUserDetails.passdeatilsArrayList.add(passUserDetails.passesModel);
                    // Only the exact code "en" selects English; any other language setting shows
                    // the Kannada entries.
                    if (ApplicationClass.SessionManager.getLocalLanguage().equals("en")) {
                        passUserDetails.category_names = passUserDetails.passesModel.getIdDropDownEng();
                    } else {
                        passUserDetails.category_names = passUserDetails.passesModel.getIdDropDownKan();
                    }
                    // The spinner shows the chosen list using the platform's standard item and
                    // drop-down layouts.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(passUserDetails, android.R.layout.simple_spinner_item, passUserDetails.category_names);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    passUserDetails.idTypeDpdn.setAdapter(arrayAdapter);
                    return;
                } catch (Exception e) {
                    // On failure the spinner keeps whatever adapter it had before.
                    ErrorLogger.log();
                    return;
                }
            case 2:
                // Code 2 builds a non-cancelable info dialog that shows the penalty warning with
                // OK and Cancel buttons.
                QrPassPurchaseActivity qrPassPurchaseActivity = (QrPassPurchaseActivity) this.target;
                ViewGroup viewGroup = qrPassPurchaseActivity.findViewById(android.R.id.content);
                // The content view is passed as parent only so the layout params resolve;
                // attachToRoot is false, so the view goes to the dialog and not to that parent.
                View dialogView = LayoutInflater.from(qrPassPurchaseActivity).inflate(R.layout.sucess_failure_dialog_pass, viewGroup, false);
                TextView positiveButton = dialogView.findViewById(R.id.success_failure_btn_pos);
                positiveButton.setText(R.string.ok);
                TextView negativeButton = dialogView.findViewById(R.id.success_failure_btn_neg);
                negativeButton.setText(R.string.cancel);
                dialogView.findViewById(R.id.success_failure_image).setBackgroundResource(R.drawable.info);
                ((TextView) dialogView.findViewById(R.id.text_message)).setText(R.string.penalty_warn_txt);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(qrPassPurchaseActivity);
                builder.setView(dialogView);
                // Back presses and outside taps do not close the dialog, so only the two buttons
                // can.
                builder.setCancelable(false);
                androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // OK passes the activity and the dialog to ActionDispatchClickListener with action
                // code 0.
                positiveButton.setOnClickListener(new ActionDispatchClickListener(qrPassPurchaseActivity, 0, alertDialog));
                // Cancel is wired to DialogDismissClickListener2 with the same dialog and code 0.
                negativeButton.setOnClickListener(new DialogDismissClickListener2(alertDialog, 0));
                alertDialog.show();
                return;
            case 3:
                // Code 3 rebuilds the static station list and name list on QrTicketsActivity from
                // stored JSON under key "1".
                QrTicketsActivity qrTicketsActivity = (QrTicketsActivity) this.target;
                ArrayList<TicketModel> tickets = QrTicketsActivity.ticketList;
                qrTicketsActivity.getClass();
                try {
                    QrTicketsActivity.stationList = new ArrayList<>();
                    JSONArray stationsArray = new JSONObject(ApplicationClass.dataStore.loadJson("1")).getJSONArray("stations");
                    for (int i = 0; i < stationsArray.length(); i++) {
                        // Each element is parsed with Gson into a StationsModel; after the loop,
                        // currentStation holds the last station parsed.
                        QrTicketsActivity.currentStation = new StationsModel();
                        JSONObject stationJson = stationsArray.getJSONObject(i);
                        StationsModel stationsModel = (StationsModel) QrTicketsActivity.gson.fromJson(stationJson.toString(), StationsModel.class);
                        QrTicketsActivity.currentStation = stationsModel;
                        QrTicketsActivity.stationList.add(stationsModel);
                    }
                    ArrayList<StationsModel> stations = QrTicketsActivity.stationList;
                    // With an empty "stations" array, stationNames keeps its earlier contents and
                    // the adapter is not bound again.
                    if (stations != null && !stations.isEmpty()) {
                        QrTicketsActivity.stationNames = new ArrayList<>();
                        Iterator<StationsModel> it = QrTicketsActivity.stationList.iterator();
                        while (it.hasNext()) {
                            StationsModel station = it.next();
                            // The language is checked for each station: "en" adds the English name
                            // and any other value adds the Kannada name, so indices stay in line
                            // with stationList.
                            if (ApplicationClass.SessionManager.getLocalLanguage().equals("en")) {
                                QrTicketsActivity.stationNames.add(station.getEnglishName());
                            } else {
                                QrTicketsActivity.stationNames.add(station.getKannadaName());
                            }
                        }
                        qrTicketsActivity.bindAdapter(qrTicketsActivity.stationInput);
                    }
                    return;
                } catch (Exception e2) {
                    ErrorLogger.log();
                    return;
                }
            // Code 4 hides the loading progress on the TA registration screen.
            case 4:
                TARegistration registration = (TARegistration) this.target;
                registration.getClass();
                AppUtils.toggleProgress(registration, UiTexts.loading, false);
                return;
            case 5:
                // Code 5 asks the active tickets fragment to load its tickets.
                AllActiveTicketsFragment allActiveTicketsFragment = (AllActiveTicketsFragment) this.target;
                allActiveTicketsFragment.loadTickets();
                return;
            // Codes 6 and 7 hide and show the player control view.
            case 6:
                com.google.android.exoplayer2.ui.StyledPlayerControlView controlView = (com.google.android.exoplayer2.ui.StyledPlayerControlView) this.target;
                int showTimeoutMs = com.google.android.exoplayer2.ui.StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
                controlView.hide();
                return;
            case 7:
                ((com.google.android.exoplayer2.ui.StyledPlayerControlView) this.target).show();
                return;
            case 8:
                // Code 8 works only when B returns a non-empty value for bank.R; that value is
                // then passed to a JavaScript function in the bank's WebView.
                Bank bank = (Bank) this.target;
                String version = Bank.Version;
                bank.getClass();
                try {
                    com.payu.custombrowser.util.a cbUtil = bank.b0_2;
                    Context applicationContext = bank.t_2.getApplicationContext();
                    String keyName = bank.R;
                    cbUtil.getClass();
                    com.payu.custombrowser.util.a.B(applicationContext, keyName);
                    com.payu.custombrowser.util.a cbUtilCheck = bank.b0_2;
                    Context applicationContext2 = bank.t_2.getApplicationContext();
                    String keyName2 = bank.R;
                    cbUtilCheck.getClass();
                    // An empty result skips the page call entirely.
                    if (!com.payu.custombrowser.util.a.B(applicationContext2, keyName2).equals("")) {
                        WebView webView = bank.I;
                        String string = bank.x.getString(bank.getString(com.payu.custombrowser.s.cb_populate_user_id));
                        com.payu.custombrowser.util.a cbUtilLoad = bank.b0_2;
                        Context applicationContext3 = bank.t_2.getApplicationContext();
                        String keyName3 = bank.R;
                        cbUtilLoad.getClass();
                        // Builds a javascript: URL of the form name("value"), where the name is
                        // read from bank.x under the cb_populate_user_id string; for example, name
                        // f and value 42 give javascript:f("42").
                        webView.loadUrl("javascript:" + string + "(\"" + com.payu.custombrowser.util.a.B(applicationContext3, keyName3) + "\")");
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // Exceptions are reported as a "cb_exception" analytics event made of
                    // "getUserId_" plus the message; exceptions with no message produce no event.
                    if (e3.getMessage() != null) {
                        bank.addEventAnalytics("cb_exception", "getUserId_" + e3.getMessage());
                        return;
                    }
                    return;
                }
            case 9:
                // Code 9 runs ActivityActionRunnable 7 on the UI thread now, then posts
                // TaskRunnable 6 to the main looper 2000 ms later.
                NFCActivity nfcActivity = (NFCActivity) this.target;
                int i11 = NFCActivity.y;
                nfcActivity.getClass();
                nfcActivity.runOnUiThread(new androidx.activity.ActivityActionRunnable(7, nfcActivity));
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(6, nfcActivity), 2000);
                return;
            case 10:
                androidx.constraintlayout.core.ButtonManager holder = (androidx.constraintlayout.core.ButtonManager) this.target;
                // Code 10 creates the progress dialog on first use and keeps it on the holder, so
                // later runs show the same instance.
                if (((PayUProgressDialog) holder.progressDialog) == null) {
                    holder.progressDialog = new PayUProgressDialog((androidx.fragment.app.FragmentActivity) holder.activity, null, true, holder);
                }
                Dialog dialog = (PayUProgressDialog) holder.progressDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            // Any other code sets e_3 to a new Event wrapping true.
            default:
                ((com.payu.ui.viewmodel.b0) this.target).e_3.setValue(new Event<>(Boolean.TRUE));
                return;
        }
    }
}
