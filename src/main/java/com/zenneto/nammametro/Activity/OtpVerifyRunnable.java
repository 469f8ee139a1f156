/*
 * Verifies the OTP typed on EnterOtpFragment and stores the session data returned in the reply.
 * The OTP is read and trimmed into pendingOtp. When its length is right, the verify request is
 * built and its reply parsed into lastResponse while the progress indicator is shown. Both success
 * and failure are then handed back to the fragment's apiClient.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AesHexCipher;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

public final class OtpVerifyRunnable implements Runnable {
   public final EnterOtpFragment fragment;

   public OtpVerifyRunnable(EnterOtpFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      try {
         this.fragment.pendingOtp = this.fragment.otpInput.getText().toString().trim();
         // Only exactly six characters after trimming go ahead; input such as "12345" or "1234567"
         // clears the field and shows the length message instead.
         if (this.fragment.pendingOtp.length() == 6) {
            AppUtils.toggleProgress(this.fragment.getActivity(), UiTexts.loading, true);
            this.fragment.lastResponse = ApplicationClass.jsonParser.parse(this.fragment.apiClient.buildVerifyRequest(this.fragment.pendingOtp));
            AppUtils.toggleProgress(this.fragment.getActivity(), UiTexts.loading, false);
            if (this.fragment.lastResponse.getString("status").equals("OK")) {
               JSONObject data = this.fragment.lastResponse.getJSONObject("data");
               UserPreferences us = ApplicationClass.SessionManager;
               String encryptedValue = data.getString("cKey");
               ApplicationClass.cipherHelper.getClass();
               // The cKey from the reply is encrypted before it is stored under "c_key"; commit
               // writes synchronously, so the value is saved before onVerified runs.
               us.editor.putString("c_key", AesHexCipher.encrypt(encryptedValue));
               us.editor.commit();
               // Name and email are saved only as a pair, so a reply with just one of them updates
               // neither.
               if (data.has("name") && data.has("email")) {
                  ApplicationClass.SessionManager.setUserName(data.getString("name"));
                  ApplicationClass.SessionManager.setUserEmail(data.getString("email"));
               }
               this.fragment.apiClient.onVerified(1, this.fragment.getActivity());
            } else {
               this.fragment.apiClient.onVerifyFailed(this.fragment.getActivity(), this.fragment.lastResponse, 1);
            }
         } else {
            // The text view must be cleared on the UI thread, so the change is posted through
            // runOnUiThread.
            this.fragment.getActivity().runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  fragment.otpInput.setText("");
               }
            });
            // The message is built as enterOtpStart + "6" + enterOtpEnd around the required
            // length.
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this.fragment.getActivity(), UiTexts.enterOtpStart + "6" + UiTexts.enterOtpEnd, UiTexts.ok, UiTexts.close);
         }
      } catch (Exception e) {
         ErrorLogger.log();
         // Hides the progress indicator in case the failure came after it was shown.
         AppUtils.toggleProgress(this.fragment.getActivity(), UiTexts.loading, false);
         AppUtils.showFailure(this.fragment.getActivity(), UiTexts.somethingWentWrong);
      }

   }
}
