package androidx.appcompat.app;

import android.widget.EditText;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.SearchDelayTask;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

/* The app's shared runnable: type selects the action, target is what it
 * acts on and argument its argument. */
public final class ListActionRunnable implements Runnable {

    public final Object target;
    public final int type;
    public final Object argument;

    public ListActionRunnable(Object target, int type, Object argument) {
        this.target = target;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2: {
                // The typing pause is over: filter the stations by what the field holds now.
                ((SearchDelayTask) this.target).activity.filterStations(((EditText) this.argument).getText().toString());
                return;
            }
            case 3:
                // Station list (list type 1) or, below, pass list (list type 7) of the tickets screen.
                checkListUpdate((AllActiveTicketsFragment) this.target, (String) this.argument, "1", "station.json");
                return;
            default:
                checkListUpdate((AllActiveTicketsFragment) this.target, (String) this.argument, "7", "passes.json");
        }
    }

    /**
     * Asks the server (113) whether the list has changed since modifiedOn; a newer one is
     * downloaded and stored through the fragment's callbacks, otherwise the tickets are shown from
     * what is stored. Runs off the main thread.
     */
    public static void checkListUpdate(AllActiveTicketsFragment fragment, String modifiedOn, String type, String fileName) {
        try {
            AppUtils.showProgress(fragment.hostActivity, UiTexts.loading, true);
            JSONObject response = ApplicationClass.JsonParser.postJsonWithRetry(
                    fragment.networkClient.buildConfigRequest(modifiedOn, type));
            AppUtils.showProgress(fragment.hostActivity, UiTexts.loading, false);
            if (response != null && response.getString("status").equals("OK")) {
                fragment.dataHelper.checkForUpdate(response.getJSONObject("data").getString("modified_on"), type,
                        fileName, fragment.hostActivity);
            } else {
                fragment.refreshTickets();
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.showProgress(fragment.hostActivity, UiTexts.loading, false);
            fragment.refreshTickets();
        }
    }
}
