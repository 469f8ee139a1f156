/*
 * Shows the OTP entry step of a navigation flow: it displays the user's phone number, lets the
 * user resend the OTP, and verifies the OTP by running OtpVerifyRunnable on a new workerThread. A
 * resend is allowed only after the isTimeDiffExceeded(10, ...) check passes. It parses the
 * response into lastResponse and, on OK, saves cToken and a new last_otp_generated_on timestamp.
 * The back image navigates to MobileNoFragment, and onItemSelected2 with value 1 posts
 * DispatchRunnable2(0) to the main looper.
 */
package com.zenneto.nammametro.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.UiTexts;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class EnterOtpFragment extends Fragment implements ItemSelectionListener {

    public ServerApi apiClient;
    public TextView mobileNoView, resendView;
    public JSONObject lastResponse;
    public OtpEditText otpInput;
    public static final int DEFAULT_INDEX = 0;
    public String pendingOtp = "";
    public Thread workerThread;
    public ImageView backImage;

    @Override
    public final void onItemSelected2(int value) {
        // Only value 1 is handled. Posting to the main looper keeps DispatchRunnable2 on the UI
        // thread when this is called from a worker thread.
        switch (value) {
            case 1:
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(0, this));
                break;
        }
    }
    public EnterOtpFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_enter_otp, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{
            AppUtils.updateLocale(getContext());
            new ArrayList<>();
            ApplicationClass.databaseHelper.getWritableDatabase();
            apiClient = new ServerApi(this);
            // A null phone number shows the otpLimit dialog instead of filling mobileNoView.
            String mobile = ApplicationClass.SessionManager.getUserPhoneNo();

            mobileNoView = view.findViewById(R.id.text_mobile_no);
            resendView = view.findViewById(R.id.text_resend);
            otpInput = view.findViewById(R.id.et_otp);
            backImage = view.findViewById(R.id.imgVerifyOtpBack);

            if (mobile != null) {
                // For "kn" the number is placed before otpSentTo with no space; for any other
                // language the text comes first, then a space and the number.
                if ("kn".equals(ApplicationClass.SessionManager.getLocalLanguage())) {
                    mobileNoView.setText(mobile + UiTexts.otpSentTo);
                } else {
                    mobileNoView.setText(UiTexts.otpSentTo + " " + mobile);
                }
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 1, getActivity(), UiTexts.otpLimit, UiTexts.ok, UiTexts.close);
            }
            resendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences prefs = ApplicationClass.SessionManager.prefs;
                    // The resend runs only once isTimeDiffExceeded(10, ...) holds for the saved
                    // last_otp_generated_on, with the fallback string used when none was saved;
                    // earlier clicks do nothing.
                    if (AppUtils.isTimeDiffExceeded(10, prefs.getString("last_otp_generated_on", "01012020100000"))) {
                        workerThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Runs on the worker thread and uses getActivity() for the
                                    // progress indicator and any error dialogs.
                                    AppUtils.showProgress(getActivity(), UiTexts.loading, true);
                                    lastResponse = ApplicationClass.JsonParser.parse(apiClient.buildPhoneRequest(ApplicationClass.SessionManager.getUserPhoneNo()));
                                    AppUtils.showProgress(getActivity(), UiTexts.loading, false);
                                    if(lastResponse.getString("status").equals("OK")) {
                                        // Only an OK response updates cToken. One without "data"
                                        // throws and ends in the failure message.
                                        ApplicationClass.SessionManager.setCToken(lastResponse.getJSONObject("data").getString("cToken"));
                                        // Saving a new timestamp restarts the wait before the next
                                        // resend.
                                        ApplicationClass.SessionManager.editor.putString("last_otp_generated_on", AppUtils.currentDateString(2)).commit();
                                    }else{
                                        // Non-OK responses are passed to handleErrorResponse with
                                        // DEFAULT_INDEX (0).
                                        apiClient.handleErrorResponse(getActivity(), lastResponse, DEFAULT_INDEX);
                                    }
                                } catch (Exception e) {
                                    // Any failure hides the progress indicator, is logged and
                                    // shows somethingWentWrong.
                                    AppUtils.showProgress(getActivity(), UiTexts.loading, false);
                                    ErrorLogger.logException();
                                    AppUtils.showFailure(getActivity(), UiTexts.somethingWentWrong);
                                }
                            }
                        });
                        workerThread.start();
                    }
                }
            });
            view.findViewById(R.id.btn_otp_verify).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Each tap starts a new thread for OtpVerifyRunnable and replaces
                    // workerThread.
                    workerThread = new Thread(new OtpVerifyRunnable(EnterOtpFragment.this));
                    workerThread.start();
                }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes back to MobileNoFragment through the navigation graph action.
                    NavHostFragment.findNavController(EnterOtpFragment.this)
                            .navigate(R.id.action_EnterOtpFragment_to_MobileNoFragment);
                }
            });
        } catch (Exception e){
            // A setup failure is logged, and views wired before the failure keep their listeners.
            ErrorLogger.logException();
        }
    }

}
