package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.PassDropDownLoader;
import com.zenneto.nammametro.Activity.PassUserDetails;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Activity.DispatchRunnable2;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

/* The app's shared runnable; type selects which action runs against target. */
public final class AppActionRunnable implements Runnable {

    public final int type;
    /** Target of the action; each case casts it to its own type. */
    public final Object target;

    public AppActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2: {
                // The account is deleted: start again from the home screen, with nothing behind it.
                Activity activity = (Activity) this.target;
                Intent intent = new Intent(activity, HomeScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 4: {
                // The pass list check is over: fill the ID types from the stored pass data.
                PassUserDetails activity = (PassUserDetails) this.target;
                new PassDropDownLoader().run();
                new DispatchRunnable2(1, activity).run();
                return;
            }
            case 7:
                checkTicketPayment((QrTicketPurchaseActivity) this.target);
                return;
            case 8:
                AppUtils.toggleProgress((Activity) this.target, UiTexts.loading, false);
                return;
            case 9: {
                // Passes are shown too: check the pass list for a newer file (off the main thread).
                new Thread(new ListActionRunnable(this.target, 4, ApplicationClass.dbHelper.getFareListModifiedOn("7"))).start();
                return;
            }
            default: {
                // The payment screen stopped waiting: its progress dialog goes away.
                android.app.Dialog dialog = (android.app.Dialog) ((androidx.constraintlayout.core.ButtonManager) this.target).progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Asks the server how the ticket payment ended and reports it on the purchase screen: 10 paid,
     * 2 pending, 3 failed (the ticket row is then marked failed). Runs off the main thread.
     */
    public static void checkTicketPayment(QrTicketPurchaseActivity activity) {
        try {
            AppUtils.toggleProgress(activity, UiTexts.loading, true);
            JSONObject response = ApplicationClass.JsonParser.postJsonWithRetry(
                    activity.networkService.getTransactionStatus(activity.ticket.getTransactionId()));
            AppUtils.toggleProgress(activity, UiTexts.loading, false);
            if (response.getString("status").equals("OK")) {
                JSONObject data = response.getJSONObject("data");
                if (data.has("splTkn")) {
                    ApplicationClass.sessionManager.saveSplToken(data.getString("splTkn"));
                }
                int txnStatus = data.getInt("txnStatus");
                if (txnStatus == 10) {
                    activity.postToMainThread(1, UiTexts.paymentSuccess);
                } else if (txnStatus == 2) {
                    activity.postToMainThread(2, UiTexts.requestSubmitted + "\n" + UiTexts.checkStatusLater);
                } else if (txnStatus == 3) {
                    activity.ticket.setTransactionStatus(2);
                    activity.ticket.setTicketType(2);
                    ApplicationClass.database.updateTicket(activity.ticket);
                    activity.postToMainThread(3, UiTexts.paymentFailed);
                }
            } else {
                // Code 16 makes the screen ask again after a re-login.
                activity.networkService.handleErrorResponse(activity, response, 16);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.toggleProgress(activity, UiTexts.loading, false);
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, activity, UiTexts.somethingWentWrong, UiTexts.ok, UiTexts.close);
        }
    }
}
