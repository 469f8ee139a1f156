/*
 * Builds and shows the pending-transactions dialog and, on yes, runs the forced deletion on a
 * thread of its own. forceDelete blocks on the request and shows the progress indicator around it.
 * It then stores any new session token and, when a phone number comes back, stores it encrypted
 * along with the OTP time before opening the OTP screen. Every failure is logged and ends in a
 * generic failure message.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AesHexCipher;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

/**
 * The account has pending transactions (error 33): asks whether to delete it anyway. Yes sends the
 * deletion request again with forcedel=1 and, when the server sends a phone number, opens the
 * deletion OTP screen. A refused request goes to handleErrorResponse with code 4, which
 * DeleteProfile maps back to this confirmation. Runs on the main thread.
 */
public final class DeleteConfirmationRunnable implements Runnable {
    public final DeleteProfile activity;
    public final ItemSelectionListener listener;

    public DeleteConfirmationRunnable(DeleteProfile activity, ItemSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The content root only supplies layout parameters. With attachToRoot false the view
            // stays unattached, so the dialog can take it as its own view.
            ViewGroup root = activity.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_general, root, false);
            TextView positive = dialogView.findViewById(R.id.btn_positive);
            TextView negative = dialogView.findViewById(R.id.btn_negative);
            ((TextView) dialogView.findViewById(R.id.text_dialog_title)).setText(R.string.delete_pending_txn_title);
            ((TextView) dialogView.findViewById(R.id.text_dialog_description)).setText(R.string.delete_pending_txn_description);
            positive.setText(R.string.yes);
            negative.setText(R.string.no);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            // Back presses and outside taps do nothing, so the user has to answer with one of the
            // two buttons.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            negative.setOnClickListener(new DialogCancelClickListener(dialog, 0));
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the thread starts, so it is already gone while
                    // the blocking request runs.
                    dialog.cancel();
                    // The request does network work, so it must not run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            forceDelete();
                        }
                    }).start();
                }
            });
            dialog.show();
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** Runs off the main thread. */
    public void forceDelete() {
        try {
            // Progress is switched on and off from this worker thread, around the blocking parse
            // of the reply.
            AppUtils.showProgress(activity, UiTexts.loading, true);
            JSONObject response = ApplicationClass.JsonParser.parse(activity.apiClient.buildForceDeleteRequest("1"));
            AppUtils.showProgress(activity, UiTexts.loading, false);
            if (response.getString("status").equals("OK")) {
                JSONObject data = response.getJSONObject("data");
                // The server may hand out a new session token with the reply, and later requests
                // need it.
                if (data.has("splTkn")) {
                    ApplicationClass.SessionManager.setSessionId(data.getString("splTkn"));
                }
                if (data.has("phoneNumber")) {
                    // The number is stored encrypted and the OTP time in date format 2. Both are
                    // committed synchronously before the OTP screen opens, so that screen can read
                    // them. An OK reply without a phone number ends here with nothing opened.
                    ApplicationClass.SessionManager.editor.putString("user_delete_phone_no", AesHexCipher.encrypt(data.getString("phoneNumber")));
                    ApplicationClass.SessionManager.editor.putString("last_otp_generated_on", AppUtils.currentDateString(2));
                    ApplicationClass.SessionManager.editor.commit();
                    activity.startActivity(new Intent(activity, EnterDeleteOtpFragment.class));
                }
            } else {
                activity.apiClient.handleErrorResponse(activity, response, 4);
            }
        } catch (Exception e) {
            // A network, parse or missing-key error lands here. The progress set above is hidden
            // again so the screen is not left waiting.
            ErrorLogger.logException();
            AppUtils.showProgress(activity, UiTexts.loading, false);
            AppUtils.showFailure(activity, UiTexts.somethingWentWrong);
        }
    }
}
