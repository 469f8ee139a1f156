/* Stand-in for the payment gateway SDK's custom browser screen (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import org.json.JSONObject;

/**
 * Fragment whose methods, apart from dismissCb, have empty bodies, so calling them shows nothing
 * and changes no state; callers set and read its public fields directly.
 */
public class Bank extends Fragment {
    public static String Version = "7.15.2";
    public static String f1;
    public static String g1;
    public static String h1;
    public static String i1;
    public static long j1;
    public CbBottomSheet z;
    public com.payu.custombrowser.util.a b0_2 = new com.payu.custombrowser.util.a();
    public Activity t_2;
    public String R;
    public WebView I;
    public android.os.Bundle x = new android.os.Bundle();
    public View a0_2;
    public View Z;
    public String pageType;
    public String v0;
    public Boolean t0;
    public boolean p0;
    public boolean u0;
    public boolean y0;
    public boolean isCbBottomSheetExpanded;
    public int N;
    public int u;
    public long m0;

    /** Hides the page's progress. */
    public void x() {
    }

    public void p() {
    }

    public void q() {
    }

    public void onBankError() {
    }

    public void onHelpAvailable() {
    }

    /**
     * Only an attached sheet is dismissed, so calling this with no sheet shown does nothing.
     */
    public void dismissCb() {
        if (z != null && z.isAdded()) {
            z.dismiss();
        }
    }

    public void addEventAnalytics(String key, String value) {
    }

    /** The bottom sheet that helps with the bank's OTP and PIN pages. */
    public static class CbBottomSheet extends BottomSheetDialogFragment {
        public void onBankError(String message) {
        }

        public void chooseFasterAction(String data) {
        }

        public void incorrectOtp(String data) {
        }

        public void retryOtp(String data) {
        }

        public void enterOtp(String data) {
        }
    }

    public android.app.Dialog M;
    public boolean backwardJourneyStarted;
    public int snoozeCount;
    public int snoozeCountBackwardJourney;

    public void dismissSnoozeWindow() {
    }

    /** Retries the page after a snooze. */
    public static void r(Bank bank) {
    }

    public static void s(Bank bank, View view) {
    }

    public static void t(Bank bank, View view) {
    }
}
