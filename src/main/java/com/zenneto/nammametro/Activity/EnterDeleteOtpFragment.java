/*
 * Verifies the six-digit OTP that confirms a profile deletion started in DeleteProfile, and lets
 * the user request a new OTP. onCreate shows the phone number that DeleteProfile saved under
 * user_delete_phone_no, and it wires the resend text and the verify button; onItemSelected2 also
 * calls verifyOtp. Both actions run their request on a new workerThread and share lastResponse. A
 * resend is allowed only once isTimeDiffExceeded(10, ...) holds for the saved
 * last_otp_generated_on timestamp, which each successful resend resets. A successful verify wipes
 * the session preferences and the tickets table, then sets local_language to en.
 */
package com.zenneto.nammametro.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

public class EnterDeleteOtpFragment extends androidx.appcompat.app.AppCompatActivity implements ItemSelectionListener {
    public DatabaseHelper database;
    public ServerApi apiClient;
    public TextView mobileNoView, resendView;
    /**
     * Holds the latest parsed response; the resend and verify threads both write it, so it
     * reflects whichever request finished last.
     */
    public JSONObject lastResponse;
    public com.zenneto.nammametro.Activity.OtpEditText otpInput;
    public static final int DEFAULT_INDEX = 0;
    public String enteredOtp = "";
    public Thread workerThread;

    @Override
    public final void onItemSelected2(int value) {
        verifyOtp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_del_otp);
        AppUtils.updateLocale(this);
        try{
            database = new DatabaseHelper();
            apiClient = new ServerApi(this);
            // decodeValue is applied to the value that DeleteProfile stored with
            // AesHexCipher.encrypt. A null result shows the otpLimit dialog instead of the number.
            String mobile = UserPreferences.decodeValue(ApplicationClass.SessionManager.prefs.getString("user_delete_phone_no", null));

            mobileNoView = findViewById(R.id.text_del_mobile_no);
            resendView = findViewById(R.id.text_resend);
            otpInput = findViewById(R.id.et_del_otp);

            if (mobile != null) {
                mobileNoView.setText(this.getString(R.string.sent_to_reg) + " " + mobile);
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 1, this, UiTexts.otpLimit, UiTexts.ok, UiTexts.close);
            }
            resendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences prefs = ApplicationClass.SessionManager.prefs;
                    // The resend proceeds only once isTimeDiffExceeded(10, ...) holds for the
                    // saved timestamp, and the fallback string is used when none was saved.
                    // Otherwise the click does nothing.
                    if (AppUtils.isTimeDiffExceeded(10, prefs.getString("last_otp_generated_on", "01012020100000"))) {
                        workerThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AppUtils.showProgress(EnterDeleteOtpFragment.this, UiTexts.loading, true);
                                    // The resend request uses getUserPhoneNo(), not the deletion
                                    // phone number shown on screen.
                                    lastResponse = ApplicationClass.JsonParser.parse(apiClient.buildPhoneRequest(ApplicationClass.SessionManager.getUserPhoneNo()));
                                    AppUtils.showProgress(EnterDeleteOtpFragment.this, UiTexts.loading, false);
                                    // An OK response without "data" or "cToken" throws and ends
                                    // in the failure message.
                                    if(lastResponse.getString("status").equals("OK")) {
                                        ApplicationClass.SessionManager.setCToken(lastResponse.getJSONObject("data").getString("cToken"));
                                        // Saving a new timestamp restarts the wait before the next
                                        // resend.
                                        ApplicationClass.SessionManager.editor.putString("last_otp_generated_on", AppUtils.currentDateString(2)).commit();
                                    }else{
                                        // Non-OK responses go to handleErrorResponse with
                                        // DEFAULT_INDEX (0).
                                        apiClient.handleErrorResponse(EnterDeleteOtpFragment.this, lastResponse, DEFAULT_INDEX);
                                    }
                                } catch (Exception e) {
                                    ErrorLogger.logException();
                                    AppUtils.showProgress(EnterDeleteOtpFragment.this, UiTexts.loading, false);
                                    AppUtils.showFailure(EnterDeleteOtpFragment.this, UiTexts.somethingWentWrong);
                                }
                            }
                        });
                        workerThread.start();
                    }
                }
            });
            findViewById(R.id.btn_del_otp_verify).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    verifyOtp();
                }
            });

        } catch (Exception e){
            ErrorLogger.logException();
        }
    }
    public final void verifyOtp(){
        // The network check runs on the calling thread, while the OTP text is read on the worker
        // thread.
        if (AppUtils.isNetworkAvailable(this)) {
            workerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        enteredOtp = otpInput.getText().toString().trim();
                        // Exactly six characters after trimming are required. Otherwise the input
                        // is cleared on the UI thread and a dialog built from enterOtpStart + "6"
                        // + enterOtpEnd is shown.
                        if (enteredOtp.length() == 6) {
                            AppUtils.showProgress(EnterDeleteOtpFragment.this, UiTexts.loading, true);
                            lastResponse = ApplicationClass.JsonParser.parse(apiClient.buildDeleteAccountRequest(enteredOtp));
                            AppUtils.showProgress(EnterDeleteOtpFragment.this, UiTexts.loading, false);
                            if (lastResponse.getString("status").equals("OK")) {
                                // clear() removes every saved preference first, so local_language
                                // has to be written afterwards to leave the app set to en; the
                                // tickets table is deleted between the two steps.
                                ApplicationClass.SessionManager.editor.clear().commit();
                                database.deleteTable("tickets");
                                ApplicationClass.SessionManager.editor.putString("local_language", "en");
                                ApplicationClass.SessionManager.editor.commit();
                                // AppActionRunnable(2) runs on the UI thread only after the data
                                // has been removed.
                                runOnUiThread(new androidx.appcompat.app.AppActionRunnable(2, EnterDeleteOtpFragment.this));
                            } else {
                                Log.d("Exception", "1");
                                // The error is handled with code 1 before splTkn is read. A non-OK
                                // response without a data object throws at getJSONObject and also
                                // ends in the generic failure message.
                                apiClient.handleErrorResponse(EnterDeleteOtpFragment.this, lastResponse, 1);
                                // When present, splTkn replaces the stored session id.
                                if (lastResponse.getJSONObject("data").has("splTkn")) {
                                    ApplicationClass.SessionManager.setSessionId(
                                            lastResponse.getJSONObject("data").getString("splTkn")
                                    );
                                }
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    otpInput.setText("");
                                }
                            });
                            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, EnterDeleteOtpFragment.this, UiTexts.enterOtpStart + "6" + UiTexts.enterOtpEnd, UiTexts.ok, UiTexts.close);
                        }
                    } catch (Exception e) {
                        // Any exception is logged, hides the progress indicator and shows
                        // somethingWentWrong.
                        ErrorLogger.logException();
                        Log.d("Exception","2");
                        AppUtils.showProgress(EnterDeleteOtpFragment.this, UiTexts.loading, false);
                        AppUtils.showFailure(EnterDeleteOtpFragment.this, UiTexts.somethingWentWrong);
                    }
                }
            });
            workerThread.start();
        }else{
            Log.d("Exception","3");
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
        }
    }
}
