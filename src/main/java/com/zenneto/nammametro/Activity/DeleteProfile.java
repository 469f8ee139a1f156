/*
 * Lets the user pick a reason for deleting their profile and submits a force-delete request that
 * leads to the OTP screen. onCreate sets up the toolbar and message; when online, it starts
 * ActionRunnable(0) on a background thread and wires the proceed button to submitDeletion.
 * populateReasonSpinner fills the spinner for the current language through loadOptions, which also
 * saves an encrypted map of option keys. submitDeletion needs reasonSpinner and apiClient to exist
 * first. It saves the reason and remarks to the session preferences and, on an OK response with a
 * phone number, stores the number and a timestamp that EnterDeleteOtpFragment reads.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.AesHexCipher;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteProfile extends androidx.appcompat.app.AppCompatActivity implements ItemSelectionListener {

    /**
     * Display strings for the spinner, filled by loadOptions from the matching JSON array; only
     * the list for the current language is used.
     */
    public ArrayList englishReasons;
    public ArrayList kannadaReasons;
    public JSONArray kannadaReasonsJson, englishReasonsJson;


    public Button proceedButton;

    /**
     * Static, so it outlives a single activity instance; the spinner listener in
     * populateReasonSpinner assigns it and onDestroy clears it.
     */
    public static EditText otherReasonField;
    public ImageView backImage;
    public TextView deleteMessageView;
    public ServerApi apiClient;
    /**
     * Written by both the spinner listener and submitDeletion; the background submit thread reads
     * it after submitDeletion sets it.
     */
    public int selectedReasonIndex;
    public TextInputLayout otherReasonLayout;
    public Spinner reasonSpinner;

    public Toolbar toolbar;

    HashMap<String, String> forceDeletionResponseMap = new HashMap<>();
    HashMap<String, String> requestDeletionResponseMap = new HashMap<>();

    /**
     * Appends every value of every object in langJson to langArray and records its key at the same
     * running position m, so optMap[m] holds the key of the m-th value added in this call. For
     * example, [{"a":"X"},{"b":"Y"}] adds X and Y and stores the keys as "[a, b]" in
     * Arrays.toString format, encrypted under optionMap. Any exception is logged and swallowed,
     * which leaves langArray holding whatever was added before the failure.
     */
    public static void loadOptions(JSONArray langJson, List langArray) {
        try{
            String[] optMap = new String[langJson.length()];
            int m = 0;
            for (int i = 0; i < langJson.length(); i++) {
                JSONObject obj = langJson.getJSONObject(i);
                String key = null;
                for (Iterator<?> keys = obj.keys(); keys.hasNext(); ++m) {
                    key = keys.next().toString();
                    langArray.add(new String(obj.getString(key).getBytes("UTF-8"), "UTF-8"));

                    optMap[m] = key;
                }
            }
            // commit writes synchronously, so the key map is saved before populateReasonSpinner
            // builds its adapter.
            ApplicationClass.SessionManager.editor.putString("optionMap", AesHexCipher.encrypt(Arrays.toString(optMap)));
            ApplicationClass.SessionManager.editor.commit();
        } catch (Exception e){
            ErrorLogger.logException();
        }
    }
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration config = newBase.getResources().getConfiguration();
        config.fontScale = 1.0f;
        Context context = newBase.createConfigurationContext(config);
        super.attachBaseContext(context);
    }

    @Override
    public final void onItemSelected2(int position) {
        switch (position) {
            case 3:
                submitDeletion();
                break;
            case 4:
                new Handler(Looper.getMainLooper()).post(new DeleteConfirmationRunnable(this, this));
                break;
        }
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onDestroy() {
        // Clears the static field only when its context is this activity, so a newer instance's
        // field is not wiped when an older one is destroyed.
        if (otherReasonField != null && otherReasonField.getContext() == this) {
            otherReasonField = null;
        }
        super.onDestroy();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_delete_profle);

        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(UiTexts.deleteProfile);
        this.setSupportActionBar(this.toolbar);

        /* Defining title and making it custom */
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every TextView child of the toolbar is set to 16sp in white.
            View v = toolbar.getChildAt(i);
            if (v instanceof TextView) {
                TextView title = (TextView) v;
                title.setTextSize(16.0f);
                title.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The back drawable is scaled to 20x20 pixels before it becomes the up indicator; the
            // cast expects R.drawable.back to be a bitmap.
            Bitmap bitmap = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.back)).getBitmap();
            BitmapDrawable ob = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 20, 20, true));
            getSupportActionBar().setHomeAsUpIndicator(ob);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        proceedButton = findViewById(R.id.proceedDelete);
        deleteMessageView = findViewById(R.id.delete_msg);
        // The renvalio flag takes precedence over the pass menu flag when both are 1.
        if (AppConfig.renvalioOptionEnabled == 1) {
            deleteMessageView.setText(getString(R.string.delete_initial) + getString(R.string.reward_delete));
        } else if (AppConfig.passMenuOptionEnable == 1){
            deleteMessageView.setText(getString(R.string.delete_with_pass));
        }else{
            deleteMessageView.setText(getString(R.string.delete_initial));
        }
        backImage = findViewById(R.id.imgDeleteProfileBack);
        try {
            // Offline, only the no-internet dialog is shown: the loading thread is not started and
            // neither the back image nor the proceed button gets a listener.
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.showProgress(this, UiTexts.loading, true);
                // apiClient must exist before the proceed button can call submitDeletion, which
                // uses it on its worker thread.
                apiClient = new ServerApi(this);
                try{
                    // ActionRunnable(0) runs off the main thread; a failure to start it is logged
                    // and the rest of setup still runs.
                    Thread loadingThread = new Thread(new ActionRunnable(0, this));
                    loadingThread.start();
                } catch (Exception e){
                    ErrorLogger.logException();
                }

                backImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                proceedButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // submitDeletion runs only when AppUtils.shouldHandleClickId returns true
                        // for the button's id.
                        if (AppUtils.shouldHandleClickId(view.getId())) {
                            submitDeletion();
                        }
                    }
                });
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            }
        }catch (Exception e){
            ErrorLogger.logException();
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it closes the screen like the back
        // key.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public final void submitDeletion() {
        // reasonSpinner is assigned only in populateReasonSpinner, which must have run before
        // this.
        selectedReasonIndex = reasonSpinner.getSelectedItemPosition();
        // The reason index is saved here and saved again on the worker thread below.
        ApplicationClass.SessionManager.editor.putString("user_delete_reason", AesHexCipher.encrypt(String.valueOf(selectedReasonIndex)));
        ApplicationClass.SessionManager.editor.commit();

        // otherReasonField is static and is set on the first spinner selection. Its text is read
        // only while the field is visible, so a hidden field sends empty remarks.
        final String remarks = (otherReasonField != null && otherReasonField.getVisibility() == View.VISIBLE)
                ? otherReasonField.getText().toString().trim() : "";
        if (AppUtils.isNetworkAvailable(this)) {
            // Remarks may only hold letters, digits, whitespace, commas, dots and Kannada characters
            if (Pattern.matches("[a-zA-Z0-9,\\s.\u0c80-\u0cff]*", remarks) && (otherReasonField != null)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ApplicationClass.SessionManager.editor.putString("user_delete_reason", AesHexCipher.encrypt(String.valueOf(selectedReasonIndex)));
                        ApplicationClass.SessionManager.editor.commit();
                        ApplicationClass.SessionManager.editor.putString("del_remarks", AesHexCipher.encrypt(remarks));
                        ApplicationClass.SessionManager.editor.commit();
                        try {
                            AppUtils.showProgress(DeleteProfile.this, UiTexts.loading, true);
                            // The request is built with the argument "0". The progress indicator
                            // is hidden before the status is checked, so every branch below runs
                            // with it dismissed.
                            JSONObject jsonResponse = ApplicationClass.JsonParser.parse(apiClient.buildForceDeleteRequest("0"));
                            AppUtils.showProgress(DeleteProfile.this, UiTexts.loading, false);
                            if (jsonResponse.getString("status").equals("OK")) {
                                JSONObject responseData = jsonResponse.getJSONObject("data");
                                // An OK response without phoneNumber does nothing further.
                                if (responseData.has("phoneNumber")) {
                                    String mobile = responseData.getString("phoneNumber");
                                    ApplicationClass.SessionManager.editor.putString("user_delete_phone_no", AesHexCipher.encrypt(mobile));
                                    // This timestamp starts the resend wait that
                                    // EnterDeleteOtpFragment checks with isTimeDiffExceeded(10,
                                    // ...).
                                    ApplicationClass.SessionManager.editor.putString("last_otp_generated_on", AppUtils.currentDateString(2));
                                    ApplicationClass.SessionManager.editor.commit();
                                    // The returned splTkn is saved as the session id before moving
                                    // to the OTP screen.
                                    ApplicationClass.SessionManager.setSessionId(responseData.getString("splTkn"));
                                    startActivity(new Intent(DeleteProfile.this, EnterDeleteOtpFragment.class));
                                }
                            } else if (jsonResponse.getString("status").equals("KO") && jsonResponse.getString("errorCode").equals("33")) {
                                ApplicationClass.SessionManager.setSessionId(jsonResponse.getJSONObject("data").getString("splTkn"));
                                new Handler(Looper.getMainLooper()).post(new DeleteConfirmationRunnable(DeleteProfile.this, DeleteProfile.this));
                            } else {
                                // Every other response goes to handleErrorResponse with code 3.
                                apiClient.handleErrorResponse(DeleteProfile.this, jsonResponse, 3);
                            }
                        } catch (Exception e){
                            // Any parse or network failure is logged and the progress indicator
                            // hidden, with no further message.
                            ErrorLogger.logException();
                            AppUtils.showProgress(DeleteProfile.this, UiTexts.loading, false);
                        }
                    }
                }).start();
            } else {
                // Shown when the remarks contain a character the pattern does not allow.
                otherReasonField.setError(UiTexts.enterReason);
                otherReasonField.requestFocus();
            }
        }else{
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
        }
    }
    /**
     * Uses the Kannada reasons when the session language is "kn" and English otherwise, filling
     * that list through loadOptions, which also stores optionMap. The list and JSON array for the
     * chosen language must be non-null.
     */
    public final void populateReasonSpinner() {
        ArrayAdapter<Object> adapter;
        if (ApplicationClass.SessionManager.getLocalLanguage().equals("kn")) {
            loadOptions(kannadaReasonsJson, kannadaReasons);
            adapter = new ArrayAdapter<>(DeleteProfile.this, R.layout.custom_spinner_text_view, kannadaReasons);
        } else {
            loadOptions(englishReasonsJson, englishReasons);
            adapter = new ArrayAdapter<>(DeleteProfile.this, R.layout.custom_spinner_text_view, englishReasons);
        }
        adapter.setDropDownViewResource(R.layout.custom_spinner_text_view);

        reasonSpinner = findViewById(R.id.bodyWidthSpinner);
        final ArrayAdapter finalAdapter = adapter;
        // The adapter and listener are set through runOnUiThread, so this method can be called
        // from a worker thread.
        runOnUiThread(new Runnable() {
            public void run() {
                reasonSpinner.setAdapter(finalAdapter);
                reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The reason field and its layout are looked up on every selection; this
                        // is where the static otherReasonField gets its value.
                        otherReasonLayout = findViewById(R.id.otherTextFieldLayout);
                        otherReasonField = findViewById(R.id.otherTextField);
                        int BODY_WIDTH = i;
                        selectedReasonIndex = i;
                        // Only the last item shows the free-text field: with five reasons,
                        // position 4 shows it and positions 0 to 3 hide it.
                        if (BODY_WIDTH == reasonSpinner.getAdapter().getCount() - 1) {
                            otherReasonLayout.setVisibility(View.VISIBLE);
                            otherReasonField.setVisibility(View.VISIBLE);
                        } else {
                            otherReasonLayout.setVisibility(View.GONE);
                            otherReasonField.setVisibility(View.GONE);

                            // When the field is hidden, the soft keyboard is closed if any view
                            // still has focus.
                            View view1 = DeleteProfile.this.getCurrentFocus();
                            if (view1 != null) {
                                InputMethodManager imm = (InputMethodManager) DeleteProfile.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }
}
