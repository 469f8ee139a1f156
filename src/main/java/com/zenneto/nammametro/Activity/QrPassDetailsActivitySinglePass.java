/*
 * Shows one QR pass. The pass and its QR codes are read from the local tables by transaction ID;
 * with more than one code the screen forwards to the pager screen and finishes. Otherwise it fills
 * in the details. For an active pass that is not in the wallet, a timer running from onResume to
 * onPause posts a QR redraw to the main thread. The wallet state is loaded off the main thread.
 * Cancelling goes from the cancelPass dialog to requestCancel, which updates the passes row; code
 * 18 repeats it after a re-login.
 */
package com.zenneto.nammametro.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.QrPassModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * One QR pass: the QR redrawn every qr_pass_update_seconds (QrRefreshTask), holder and validity,
 * a zoom view, the menu (FAQ, terms, cancel) and the add-to-wallet state when the config allows
 * it. A pass with several QR codes is shown by QrPassDetailsActivity. Extras: pass_tran_id,
 * pass_type.
 */
public class QrPassDetailsActivitySinglePass extends AppCompatActivity implements ItemSelectionListener {

    /** The views the screen and its helpers use. */
    public static final class Binding {
        public ImageView backImage;
        public ImageView menuImage;
        public ImageView qrImage;
        public Button addToWalletButton;
        public TextView errorText;
        public View passDetailsLayout;
        public TextView validityText;
        public TextView passNameText;
        public TextView holderNameText;
        public TextView idCardText;
        public TextView fareText;
        public TextView transactionIdText;
    }

    /** Redraws the pass QR on the main thread (MultiActionRunnable kind 0). */
    public static final class QrRefreshTask extends TimerTask {
        public final QrPassDetailsActivitySinglePass activity;
        public final Context context;
        /**
         * QR data taken when the timer was scheduled; every tick redraws from this same value.
         */
        public final String template;

        public QrRefreshTask(QrPassDetailsActivitySinglePass activity, Context context, String template) {
            this.activity = activity;
            this.context = context;
            this.template = template;
        }

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread and views may only be touched on the main
            // thread, so each tick posts the redraw to the main looper.
            new Handler(Looper.getMainLooper()).post(new MultiActionRunnable(0, this, context, template));
        }
    }

    public Binding binding;
    public PassTicketModel passModel;
    public ArrayList<QrPassModel> qrPasses;
    public DatabaseHelper database;
    public ServerApi apiHelper;
    public Bitmap qrBitmap;
    /**
     * Non-null only between a start in onResume and the next onPause, which cancels it and clears
     * it.
     */
    public Timer qrTimer;
    public MenuItem cancelItem;
    /** 0 not in the wallet, 1 moved to the wallet (the QR is then shown there only). */
    public int walletState = 0;
    /**
     * Set to true only after a successful wallet-state reply.
     */
    public boolean isPassLoaded = false;
    /** The pass's wallet token (147), handed to AppUtils.addToGooglePay. */
    public String walletPass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        database = new DatabaseHelper();
        apiHelper = new ServerApi(this);
        String transactionId = getIntent().getStringExtra("pass_tran_id");
        passModel = database.getPassTicket(transactionId);
        qrPasses = database.getQrPasses(transactionId);
        // With more than one QR code the extras are copied to the pager screen, and finish
        // followed by return skips all setup below. binding then stays null, and onResume checks
        // for that.
        if (qrPasses != null && qrPasses.size() > 1) {
            Intent pager = new Intent(this, QrPassDetailsActivity.class);
            pager.putExtras(getIntent());
            startActivity(pager);
            finish();
            return;
        }
        setContentView(R.layout.activity_qr_pass_details_single);
        binding = new Binding();
        binding.backImage = findViewById(R.id.imgPassDetailsBack);
        binding.menuImage = findViewById(R.id.imgPassDetailsMenu);
        binding.qrImage = findViewById(R.id.img_qr_code);
        binding.addToWalletButton = findViewById(R.id.btn_add_to_wallet);
        binding.errorText = findViewById(R.id.text_error);
        binding.passDetailsLayout = findViewById(R.id.layout_pass_details);
        binding.validityText = findViewById(R.id.text_validity);
        binding.passNameText = findViewById(R.id.text_pass_name);
        binding.holderNameText = findViewById(R.id.text_holder_name);
        binding.idCardText = findViewById(R.id.text_id_card);
        binding.fareText = findViewById(R.id.text_fare);
        binding.transactionIdText = findViewById(R.id.text_transaction_id);

        binding.passNameText.setText(AppUtils.getProductName(passModel.getProductId()));
        binding.holderNameText.setText(passModel.getUserName());
        binding.idCardText.setText(passModel.getUserIdNo());
        binding.fareText.setText("₹ " + passModel.getTotalFare());
        binding.transactionIdText.setText(passModel.getTransactionId());
        // validTill is converted between the patterns yyyyMMddHHmmss and dd-MM-yyyy HH:mm:ss
        // before it is put into the string.
        binding.validityText.setText(getString(R.string.valid_till, AppUtils.formatDateWithLocale(passModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        // Both views start hidden; nothing in onCreate shows them again.
        binding.errorText.setVisibility(View.GONE);
        binding.addToWalletButton.setVisibility(View.GONE);
        binding.backImage.setOnClickListener(new BackClickListener3(this));
        binding.menuImage.setOnClickListener(new PassMenuClickListener(this));
        binding.qrImage.setOnClickListener(new DispatchClickListener(1, this));
        binding.addToWalletButton.setOnClickListener(new ClickDispatcher(0, this));
        // Asks the server only for an active pass, with the config flag at "1" and a network
        // available. Otherwise walletState stays 0.
        if (isActive() && "1".equals(AppConfig.addToGoogleWalletPass) && AppUtils.isNetworkAvailable(this)) {
            new Thread(this::loadWalletState).start();
        }
    }

    /** Active passes (types 1, 4 and 10) show a live QR and can be cancelled. */
    public final boolean isActive() {
        int type = passModel.getPassTicketType();
        // For example, type 7 (used) gives false, so no live QR timer is started and the pass is
        // not treated as cancellable.
        return type == 1 || type == 4 || type == 10;
    }

    public final String qrTemplate() {
        String data = passModel.getQrData();
        // Falls back to the first QR row when the pass has no QR data of its own. The result can
        // still be null or empty, and onResume then starts no timer.
        if ((data == null || data.isEmpty()) && qrPasses != null && !qrPasses.isEmpty()) {
            data = qrPasses.get(0).getQrPassData();
        }
        return data;
    }

    /** Asks the server whether the pass is in the wallet (147); l1 kind 3 then shows the state. */
    public final void loadWalletState() {
        try {
            // Blocks, which is why onCreate runs this on its own thread. Any status other than OK
            // changes nothing.
            JSONObject response = ApplicationClass.jsonParser.postJsonWithRetry(apiHelper.buildDeviceTxnRequest(passModel.getTransactionId()));
            if (response.getString("status").equals("OK")) {
                JSONObject data = response.getJSONObject("data");
                if (data.has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(data.getString("splTkn"));
                }
                // The flag must be exactly "1" to count as in the wallet; any other value, or no
                // value, gives 0.
                walletState = "1".equals(data.optString("AddedToGoogleWallet")) ? 1 : 0;
                walletPass = data.optString("jwtToken");
                isPassLoaded = true;
                // The fields are set on the worker thread, and the view update is then posted to
                // the main thread.
                runOnUiThread(new androidx.appcompat.widget.PostedActionRunnable(3, this));
            }
        } catch (Exception e) {
            ErrorLogger.report();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String template = qrTemplate();
        // The first tick runs at once and then repeats every qrPassUpdateSeconds × 1000 ms, so 30
        // gives 30000 ms. The 1000L makes the product a long. Every onResume starts a new timer,
        // which onPause cancels.
        if (binding != null && isActive() && walletState == 0 && template != null && !template.isEmpty()) {
            qrTimer = new Timer();
            qrTimer.schedule(new QrRefreshTask(this, this, template), 0L, AppConfig.qrPassUpdateSeconds * 1000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (qrTimer != null) {
            qrTimer.cancel();
            // Cleared so the next onResume starts a new timer instead of reusing a cancelled one.
            qrTimer = null;
        }
    }

    /** Asks for confirmation; yes starts the cancel request off the main thread. */
    public final void cancelPass() {
        try {
            ViewGroup root = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_general, root, false);
            TextView positive = dialogView.findViewById(R.id.btn_positive);
            TextView negative = dialogView.findViewById(R.id.btn_negative);
            positive.setText(R.string.btn_confirm);
            negative.setText(R.string.cancel);
            ((TextView) dialogView.findViewById(R.id.text_dialog_title)).setText(R.string.cancel_pass);
            ((TextView) dialogView.findViewById(R.id.text_dialog_description)).setText(R.string.cancel_pass_desc);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            // Back presses and outside taps do nothing; one of the two buttons must be used.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            negative.setOnClickListener(new DialogCancelClickListener(dialog, 1));
            positive.setOnClickListener(new MultiClickListener(this, 0, dialog));
            dialog.show();
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    /** Sends the pass cancel request (blocking). On success the pass becomes a cancelled one. */
    public final void requestCancel() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // Without a network the dialog is posted to the main thread and the method returns
            // before any progress is shown.
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            return;
        }
        try {
            AppUtils.showProgress(this, UiTexts.loading, true);
            // Blocks until the reply comes, so callers run this off the main thread, as
            // onItemSelected2 does.
            JSONObject response = ApplicationClass.jsonParser.postJsonWithRetry(apiHelper.buildTxnQueryRequest(passModel.getTransactionId()));
            AppUtils.showProgress(this, UiTexts.loading, false);
            if (response.getString("status").equals("OK")) {
                JSONObject data = response.getJSONObject("data");
                if (data.has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(data.getString("splTkn"));
                }
                ContentValues values = new ContentValues();
                // A refundStatus of 3 gives type 5. Any other value, including a missing one
                // (default 0), gives 9.
                int type = data.optInt("refundStatus", 0) == 3 ? 5 : 9;
                values.put("ti_pass_type", type);
                values.put("ti_pass_cancel_status", 1);
                // The reply's cancelledOn is used when present; otherwise the current time in date
                // format 11.
                values.put("c_pass_cancelled_on", data.optString("cancelledOn", AppUtils.currentDateString(11)));
                values.put("c_pass_refund_id", data.optString("refundID"));
                values.put("d_pass_refund_amount", data.optDouble("refundAmount", 0));
                values.put("d_pass_refund_charges", data.optDouble("refundCharges", 0));
                values.put("ti_pass_refund_status", data.optInt("refundStatus", 1));
                values.put("c_pass_modified_on", AppUtils.currentDateString(2));
                ((SQLiteDatabase) database.database).update("passes", values, "c_pass_transaction_id = ?", new String[]{passModel.getTransactionId()});
                // The model in memory changes too, so isActive turns false and the next onResume
                // starts no QR timer.
                passModel.setPassTicketType(type);
                // The refund text built from the reply and the cancelled message are shown on the
                // main thread through PassTaskRunnable kind 1.
                runOnUiThread(new PassTaskRunnable(1, this, QrTicketDetailsActivitySingleTicket.refundText(data), getString(R.string.pass_cancelled)));
            } else {
                // With code 18, a refused request comes back to onItemSelected2 after a silent
                // re-login.
                apiHelper.handleErrorResponse(this, response, 18);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            // Failures are logged, the progress is hidden and a generic failure message is shown.
            AppUtils.showProgress(this, UiTexts.loading, false);
            AppUtils.showFailure(this, UiTexts.somethingWentWrong);
        }
    }

    /** Code 18 repeats the cancel after a silent re-login. */
    @Override
    public void onItemSelected2(int code) {
        if (code == 18) {
            // requestCancel blocks on the network, so it runs on a new thread.
            new Thread(this::requestCancel).start();
        }
    }

    @Override
    public void onBackPressed() {
        // A caller that started this screen for a result gets RESULT_OK whether or not the pass
        // was cancelled.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
