package androidx.appcompat.app;

import android.widget.EditText;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.SearchDelayTask;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

/* The app's shared runnable (the shrinker's name): a_4 selects the action, b is its target and c
 * its argument. */
public final class u implements Runnable {

    public final Object b;
    public final int a_4;
    public final Object c;

    public u(Object target, int i, Object argument) {
        this.b = target;
        this.a_4 = i;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (this.a_4) {
            case 2: {
                // The typing pause is over: filter the stations by what the field holds now.
                SearchDelayTask task = (SearchDelayTask) this.b;
                task.activity.filterStations(((EditText) this.c).getText().toString());
                return;
            }
            case 3:
                // Station list (type 1) or, below, pass list (type 7) of the tickets screen.
                checkListUpdate((AllActiveTicketsFragment) this.b, (String) this.c, "1", "station.json");
                return;
            default:
                checkListUpdate((AllActiveTicketsFragment) this.b, (String) this.c, "7", "passes.json");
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
