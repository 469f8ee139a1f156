/*
 * Collects a mobile number, checks it on the device, and on a background thread sends it to the
 * server to request an OTP. onCreateView applies the locale before inflating the layout, and
 * onViewCreated wires up the back button and the get-OTP button. When the reply's status is OK,
 * the encrypted number, the cToken and the request time go into the shared session preferences.
 * Then, on the main thread, a toast is shown and the hosting RegisterScreen moves to OTP entry.
 * Other replies go to the server API's error handler, and exceptions close the progress dialog and
 * show a failure message.
 */
package com.zenneto.nammametro.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.UiTexts;
import androidx.fragment.app.Fragment;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AesHexCipher;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class MobileNoVerifyFragment extends Fragment {

    public EditText phoneInput;
    public Button getOtpButton;
    /**
     * Last parsed server reply, written by the request thread.
     */
    public JSONObject response;
    /**
     * Trimmed input captured on each click and read by the request thread.
     */
    public String phoneNumber;
    public ImageView backButton;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // AppUtils.updateLocale runs on the context before inflation, so whatever it changes
        // already applies to the inflated layout.
        AppUtils.updateLocale(getContext());

        return inflater.inflate(R.layout.fragment_first, container, false);
    }
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            phoneInput = view.findViewById(R.id.edit_mobile_number);
            backButton = view.findViewById(R.id.imgVerifyMobileBack);
            getOtpButton = view.findViewById(R.id.btn_get_otp);

            // Back closes the whole hosting activity, not just this fragment.
            backButton.setOnClickListener(view1 -> requireActivity().finish());

            getOtpButton.setOnClickListener(v -> {
                Log.i("OnClick", "Button Click");
                // Connectivity is checked first; without it only the no-internet dialog appears
                // and the input is not read.
                if(AppUtils.isNetworkAvailable(requireActivity())){
                    phoneNumber = phoneInput.getText().toString().trim();
                    if(phoneNumber != null && !phoneNumber.isEmpty()){
                        // ten characters that are all digits
                        if(Pattern.matches("[0-9]+", phoneNumber) && phoneNumber.length() > 9 && phoneNumber.length() <= 10){
                            // The network call runs off the main thread, so the progress dialog
                            // and failure calls below are made from this worker thread.
                            Thread thread = new Thread(() -> {
                                try {
                                    AppUtils.showProgressDialog(getActivity(), UiTexts.loading, true);
                                    // The request built from the number is sent and parsed into a
                                    // JSONObject; with org.json a missing status key throws and
                                    // falls into the catch below.
                                    response = ApplicationClass.jsonParser.parse(ApplicationClass.serverApi.buildPhoneRequest(phoneNumber));
                                    AppUtils.showProgressDialog(getActivity(), UiTexts.loading, false);
                                    if(response.getString("status").equals("OK")){
                                        UserPreferences preferences = ApplicationClass.sessionManager;
                                        SharedPreferences.Editor editor = preferences.editor;
                                        // The number is stored through AesHexCipher.encrypt rather
                                        // than as typed.
                                        editor.putString("user_phone_no", AesHexCipher.encrypt(phoneNumber));
                                        preferences.editor.commit();
                                        // cToken is read from the reply's data object; if data or
                                        // cToken is absent this throws and the generic failure is
                                        // shown.
                                        ApplicationClass.sessionManager.setCToken(response.getJSONObject("data").getString("cToken"));
                                        // Records when this OTP was requested, using the string
                                        // from AppUtils.currentDateString, with its own commit.
                                        editor.putString("last_otp_generated_on", AppUtils.currentDateString(2)).commit();
                                        //Run on Main UI
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // The toast and the switch to OTP entry touch the UI, so
                                        // they are posted to the main looper; the cast requires
                                        // the host activity to be RegisterScreen.
                                        handler.post((Runnable) () -> {
                                            Toast.makeText(getActivity(), UiTexts.requestSubmitted , Toast.LENGTH_SHORT).show();
                                            ((RegisterScreen)requireActivity()).load_Otp_Blank();
                                        });
                                    }else{
                                        // Any status other than OK is handed to the server API's
                                        // error handler with 0.
                                        ApplicationClass.serverApi.handleErrorResponse(getActivity(), response, 0);
                                    }
                                } catch (Exception e) {
                                    // Closes the dialog in case the exception came after it was
                                    // opened.
                                    AppUtils.showProgressDialog(getActivity(), UiTexts.loading, false);
                                    ErrorLogger.logError();
                                    AppUtils.showFailure(getActivity(), UiTexts.somethingWentWrong);
                                }

                            });
                            thread.start();
                        }else{
                            // Input is non-empty but not exactly ten digits.
                            phoneInput.setError(UiTexts.invalidMobile);
                            phoneInput.requestFocus();
                        }
                    }else{
                        // Empty or whitespace-only input, since the text was trimmed before the
                        // check.
                        phoneInput.setError(UiTexts.enterMobile);
                        phoneInput.requestFocus();
                    }
                }else{
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, getActivity(), UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                }
            });
        }catch(Exception e){
            // A failure while wiring views is only logged; listeners after the failing step are
            // left unattached.
            ErrorLogger.logError();
        }
    }
}
