/*
 * Runs one of six tasks chosen by taskType, reading its inputs from three Object slots through
 * casts. Type 0 fetches wallet statements for a date range. It does network I/O, fills
 * TAWalletStatements.transactions and hands UI changes to runOnUiThread. Type 1 draws a QR code
 * from a mobile number. Types 2 to 4 forward player, streaming and payment-image events, and any
 * other type passes two response strings to the checkout view model.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Adapters.WalletTimerTask;
import com.zenneto.nammametro.Adapters.TransactionItem;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.rtsp.m;
import com.google.android.exoplayer2.source.rtsp.o;
import com.google.zxing.WriterException;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageParam;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.b0;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Types 0 to 4 have their own case. Any other value takes the default checkout branch.
     */
    public final int taskType;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable(int taskType, Object firstArg, Object secondArg, Object thirdArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        }

    /**
     * Fixes the type at 1 and stores the number in secondArg and the context in thirdArg. Those
     * are the slots case 1 reads, even though the parameters come in the opposite order.
     */
    public TaskRunnable(final WalletTimerTask walletTimerTask, Context context, String userMobileNumbers) {
        taskType = 1;
        firstArg = walletTimerTask;
        thirdArg = context;
        secondArg = userMobileNumbers;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0 -> {
                TAWalletStatements statements = (TAWalletStatements) firstArg;

                String fromDate = (String) secondArg;
                String toDate = (String) thirdArg;

                try {
                    // Without a network, only the no-internet dialog is shown and no request is
                    // made.
                    if (AppUtils.isNetworkAvailable(statements)) {
                        AppUtils.setProgressVisible(statements, UiTexts.loading, true);
                        // The progress indicator stays up for the whole request, including its
                        // retries. The catch block hides it if anything throws.
                        JSONObject jsonObject = ApplicationClass.jsonParser.postJsonWithRetry(statements.networkClient.buildTxnHistoryRequest(fromDate, toDate));
                        AppUtils.setProgressVisible(statements, UiTexts.loading, false);
                        // Any status other than "OK" goes to the network client's error handler
                        // with code 1.
                        if (jsonObject.getString("status").equals("OK")) {
                            JSONObject dataMsg = jsonObject.getJSONObject("data");
                            // The token is saved whenever it is present, even if the statement
                            // turns out empty.
                            if (dataMsg.has("splTkn"))
                                ApplicationClass.sessionManager.saveSplToken(dataMsg.getString("splTkn"));
                            JSONObject statementObj = dataMsg.getJSONObject("WalletStatement");
                            if (statementObj.has("Statement")) {
                                JSONArray transactionArray = statementObj.getJSONArray("Statement");
                                // A fresh list replaces the old one on every successful reply. An
                                // empty result therefore leaves an empty list, not the previous
                                // entries.
                                statements.transactions = new ArrayList<>();
                                if (transactionArray.length() > 0) {
                                    for (int i = 0; i < transactionArray.length(); i++) {
                                        JSONObject transactionObj = transactionArray.getJSONObject(i);
                                        String date = transactionObj.optString("Date", "N/A");
                                        // For a Date such as "<day>T10:15:30.123", the time is
                                        // "10:15:30". A value with no "T", including the default
                                        // "N/A", gives "N/A". A time part shorter than eight
                                        // characters throws and ends in the catch block.
                                        String time = date.split("T").length > 1 ?
                                                date.split("T")[1].substring(0, 8)
                                                : "N/A";
                                        String amount = transactionObj.optString("Amount", "0.00");
                                        String TrxnStatus = transactionObj.optString(("TrxnStatus"), "Unknown");
                                        String txnType = transactionObj.optString("TrxnType", "Unknown");
                                        String feeOrPdt = transactionObj.optString("TrxnDesc", "N/A");
                                        String transactionID = "N/A";
                                        String proDuct;
                                        // The description holds the product and the transaction id, split by '/', ':' or '-'
                                        if (feeOrPdt.contains("/")) {
                                            // '/' is checked before ':' and '-'. "TOPUP / 12345"
                                            // gives product "TOPUP" and id "12345", "A-B/C" gives
                                            // product "A-B", and "X-Y-Z" keeps only "Y" as the id.
                                            String[] parts = feeOrPdt.split("/");
                                            proDuct = parts[0].trim();
                                            if (parts.length > 1) transactionID = parts[1].trim();
                                        } else if (feeOrPdt.contains(":")) {
                                            String[] parts = feeOrPdt.split(":");
                                            proDuct = parts[0].trim();
                                            if (parts.length > 1) transactionID = parts[1].trim();
                                        } else if (feeOrPdt.contains("-")) {
                                            String[] parts = feeOrPdt.split("-");
                                            proDuct = parts[0].trim();
                                            if (parts.length > 1) transactionID = parts[1].trim();
                                        } else {
                                            proDuct = feeOrPdt.trim();
                                        }
                                        // The date keeps only the part before "T". The product is
                                        // shown with " :" appended, for example "TOPUP :".
                                        statements.transactions.add(new TransactionItem(date.split("T")[0], time, proDuct + " :", amount, transactionID, txnType, TrxnStatus));
                                    }

                                    // The UI update is posted once, after every entry has been
                                    // added.
                                    statements.runOnUiThread(new androidx.activity.ScreenActionRunnable(8, statements));
                                } else {
                                    // An empty Statement array and a missing Statement key lead to
                                    // the same UI update and not-found message.
                                    statements.runOnUiThread(new com.zenneto.nammametro.Activity.ActionRunnable(7, statements));
                                    AppUtils.showFailure(statements, statements.activity.getString(R.string.err_txns_not_fount));
                                }
                            } else {
                                statements.runOnUiThread(new com.zenneto.nammametro.Activity.ActionRunnable(7, statements));
                                AppUtils.showFailure(statements, statements.activity.getString(R.string.err_txns_not_fount));
                            }
                        } else
                            statements.networkClient.handleErrorResponse(statements, jsonObject, 1);
                    } else
                        AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, statements, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                } catch (Exception e) {
                    // Any parse or network failure is logged, the progress indicator is hidden and
                    // a failure message is shown. The list keeps whatever was added before the failure.
                    ErrorLogger.logException();
                    AppUtils.setProgressVisible(statements, UiTexts.loading, false);
                    AppUtils.showFailure(statements, UiTexts.somethingWentWrong);
                }
                return;
            }
            case 1 -> {
                final WalletTimerTask walletTimerTask = (WalletTimerTask) firstArg;
                Context context = (Context) thirdArg;
                final String userMobileNumber = (String) secondArg;
                try {
                    // The QR content is the mobile number followed by
                    // AppUtils.currentDateString(11), so the code changes whenever that string
                    // does. On WriterException the view keeps its previous image.
                    Bitmap bitmap = AppUtils.generateQrCode(context, userMobileNumber + AppUtils.currentDateString(11));
                    walletTimerTask.listener.qrCodeView.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            case 2 -> {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) firstArg;

                Format format = (Format) secondArg;
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation buffer = (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) thirdArg;
                int i = com.google.android.exoplayer2.util.Util.SDK_INT;
                // Forwards the new input format and its decoder reuse evaluation to the
                // dispatcher's listeners.
                eventDispatcher.inputFormatChanged(format, buffer);
                return;
            }
            case 3 -> {
                com.google.android.exoplayer2.source.rtsp.c setupCallback = (com.google.android.exoplayer2.source.rtsp.c) firstArg;

                String supportedSetup = (String) secondArg;
                com.google.android.exoplayer2.source.rtsp.b rtspResponse = (com.google.android.exoplayer2.source.rtsp.b) thirdArg;
                m.c periodListener = (m.c) setupCallback.c;
                // The setup string is stored first. Track info from the response, when present, is
                // recorded under the response's track id and t is set. i() runs in both cases.
                periodListener.c = supportedSetup;
                o.a trackInfo = rtspResponse.h();
                if (trackInfo != null) {
                    com.google.android.exoplayer2.source.rtsp.j rtspClient = periodListener.this$0.d;
                    int trackId = rtspResponse.c();
                    rtspClient.i.c_3.put(trackId, trackInfo);
                    periodListener.this$0.t = true;
                }
                periodListener.this$0.i();
                return;
            }
            case 4 -> {
                ImageParam imageParam = (ImageParam) firstArg;
                PayUbizApiLayer payUbizApiLayer = (PayUbizApiLayer) secondArg;
                OnFetchImageListener onFetchImageListener = (OnFetchImageListener) thirdArg;
                // Delegates to the static PayUbizApiLayer.a with the image parameters, the layer
                // and the listener.
                PayUbizApiLayer.a(imageParam, payUbizApiLayer, onFetchImageListener);
                return;
            }
            default -> {
                CheckoutActivity activity = (CheckoutActivity) firstArg;
                String merchantResponse = (String) secondArg;
                String payuResponse = (String) thirdArg;
                b0 paymentViewmodel = activity.x_2;
                // When the activity has no view model, both responses are dropped.
                if (paymentViewmodel != null) {
                    paymentViewmodel.x(merchantResponse, payuResponse);
                }
                return;
            }
        }
    }
}
