/*
 * Runs one of two jobs for a ServerApi, chosen by which constructor built it. Type 1 fetches the
 * wallet balance: when the network is up it shows progress, posts serverApi.buildSessionRequest
 * through the shared ApiClient, saves any splTkn value to the session, and writes the balance into
 * the caller's one-element array. Type 1 blocks on the network and so belongs on a background
 * thread, while type 0 inflates views and shows a dialog and so must run on the main thread. Type
 * 0 shows a non-cancelable yes/no dialog built around the given valid-limit text.
 */
package com.zenneto.nammametro.Networks;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.Serializable;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
	public final int taskType;

	public final Context context;

	public final ServerApi target;

	public final Serializable payload;

	/**
	 * The array is the result channel: run stores the parsed balance in element 0, or 0.0 on a
	 * server-reported error, and leaves it unchanged when offline or when an exception occurs.
	 */
	public TaskRunnable(Context context, ServerApi serverApi, double[] walletBalance) {
		this.taskType = 1;
		this.context = context;
		this.target = serverApi;
		this.payload = walletBalance;
	}

	/**
	 * Builds the dialog job; the string is inserted into the ticket_valid_limit message.
	 */
	public TaskRunnable(ServerApi serverApi, Context context, String validLimit) {
		this.taskType = 0;
		this.target = serverApi;
		this.context = context;
		this.payload = validLimit;
	}


	@Override
	public final void run() {
		switch (this.taskType) {
			// Reached for type 1, the only value besides 0 that the constructors set.
			default:
				Context context;
				ServerApi serverApi;
				double[] walletBalance;
				context = this.context;
				serverApi = this.target;
				walletBalance = (double[]) this.payload;

				try {
					if (AppUtils.isNetworkAvailable(context)) {
						AppUtils.showProgress(context, UiTexts.loading, true);

						// Blocks until postJsonWithRetry finishes, including its repeats on
						// errorCode "3"; a null result makes the getString below throw, which the
						// catch turns into the failure message.
						JSONObject balanceResponse = ApplicationClass.apiClient.postJsonWithRetry(serverApi.buildSessionRequest());

						AppUtils.showProgress(context, UiTexts.loading, false);
						// Only status "OK" counts as success; WalletBalance is read as a string
						// and parsed, so a non-numeric value also ends in the catch.
						if (balanceResponse.getString("status").equals("OK")) {
							JSONObject data = balanceResponse.getJSONObject("data");

							AppUtils.showProgress(context, UiTexts.loading, false);
							if (data.has("splTkn")) {
								ApplicationClass.session.saveSplToken(data.getString("splTkn"));
							}
							walletBalance[0] = Double.parseDouble(data.getString("WalletBalance"));
						} else {
							// Server-reported failures go to handleErrorResponse with code 14, and
							// the balance is set to 0.0.
							serverApi.handleErrorResponse(context, balanceResponse, 14);
							walletBalance[0] = 0.0;
						}
					} else {
						// Offline, no request is sent and the array is left as it was; the message
						// is shown through showDialogOnMainThread.
						AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, context, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
					}
				} catch (Exception ex) {
					// Hides the progress indicator opened above before showing the generic failure
					// message.
					ErrorLogger.logError();
					AppUtils.showProgress(context, UiTexts.loading, false);
					AppUtils.showFailure(context, UiTexts.somethingWentWrong);
				}
				break;
			case 0:
				serverApi = this.target;
				context = this.context;
				String validLimit = (String) this.payload;

				// The context must be an Activity or this cast throws; the layout is inflated
				// against the content view for its layout parameters but not attached to it.
				ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_general, root, false);
                TextView no = view.findViewById(R.id.btn_negative),
                        yes = view.findViewById(R.id.btn_positive);
                no.setText(R.string.no);
                yes.setText(R.string.yes);
                TextView text_dialog_title = view.findViewById(R.id.text_dialog_title);
                text_dialog_title.setVisibility(View.GONE);
                TextView text_dialog_description = view.findViewById(R.id.text_dialog_description);
                text_dialog_description.setText(context.getString(R.string.ticket_valid_limit, validLimit));
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setView(view);
                // Not cancelable, so back presses and outside taps leave it open; only the two
                // buttons close or act on it.
                dialogBuilder.setCancelable(false);
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                // No uses DialogClickListener type 0, which cancels the dialog; yes passes
                // serverApi and the dialog to ActionClickListener.
                no.setOnClickListener(new DialogClickListener(dialog, 0));
                yes.setOnClickListener(new ActionClickListener(serverApi, 0, dialog));
                dialog.show();
				break;
		}
	}
}
