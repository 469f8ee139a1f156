/*
 * Runs one of three UI jobs chosen by type: a success dialog after an OTP step, a refresh of a
 * ticket's QR image with the current time embedded, or routing a custom-browser page name to the
 * matching step of the Bank payment screen. The four-argument constructor serves types 0 and 1 and
 * stores a Context as argument. The three-argument constructor always selects type 2, which
 * reaches the default branch with a data string as argument. Failures are mostly caught in place:
 * logged, reported, or answered with a move to HomeScreen.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.zxing.WriterException;
import com.payu.custombrowser.Bank;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BankEventRunnable implements Runnable {
    // Selects which action run() performs
    public final int type;

    public final Object target;

    /**
     * Holds a Context when built by the four-argument constructor or a data string when built by
     * the Bank one; each case casts it accordingly.
     */
    public final Object argument;

    /**
     * The dialog text in case 0, the QR template in case 1, and the page name in the Bank branch.
     */
    public final String message;

    /**
     * Pass only 0 or 1 here. The Bank branch casts argument to String, so it needs the
     * three-argument constructor.
     */
    public BankEventRunnable(int type, Context context, Object target, String message) {
        this.type = type;
        this.target = target;
        this.argument = context;
        this.message = message;
    }

    public BankEventRunnable(Bank bank, String message, String argument) {
        this.type = 2;
        this.target = bank;
        this.message = message;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final EnterDeleteOtpFragment enterDeleteOtpFragment = (EnterDeleteOtpFragment) this.target;
                // The activity provides both the content root the layout is inflated against and
                // the context for the builder.
                final Activity activity = (Activity) this.argument;
                String text = this.message;
                enterDeleteOtpFragment.getClass();
                try {
                    ViewGroup viewGroup = activity.findViewById(android.R.id.content);
                    LayoutInflater from = LayoutInflater.from(activity);
                    View inflate = from.inflate(R.layout.success_failure_dialog, viewGroup, false);
                    ImageView imageView = inflate.findViewById(R.id.success_failure_image);
                    TextView textView = inflate.findViewById(R.id.text_message);
                    TextView textView2 = inflate.findViewById(R.id.success_failure_btn_pos);
                    TextView textView3 = inflate.findViewById(R.id.success_failure_btn_neg);
                    textView.setText(text);
                    textView2.setText(androidx.core.app.UiTexts.ok);
                    // Only the positive button is shown; the negative one is removed from the
                    // layout.
                    textView2.setVisibility(View.VISIBLE);
                    textView3.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(inflate);
                    // Because the dialog is not cancelable, back presses and outside taps leave it
                    // open. The OK button closes it through ActionClickListener2 code 0.
                    builder.setCancelable(false);
                    final AlertDialog create = builder.create();
                    imageView.setBackgroundResource(R.drawable.allowed);
                    create.show();
                    textView2.setOnClickListener(new ActionClickListener2(0, create));
                    new Handler(Looper.getMainLooper()).postDelayed(new CleanupRunnable(0, create), 2000L);
                    // The listener is attached after show, but it still catches later dismissals,
                    // such as the OK click, and hands the fragment and activity to
                    // EnterDeleteOtpDismissListener.
                    create.setOnDismissListener(new EnterDeleteOtpDismissListener(enterDeleteOtpFragment, activity));
                    return;
                } catch (Exception exception) {
                    // If the dialog cannot be built, the user is sent to HomeScreen and this
                    // activity is finished, so the flow does not stall.
                    Log.d("Exception", "4");
                    ErrorLogger.report();
                    Intent intent = new Intent(activity, HomeScreen.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 1:
                TicketRefreshTask ticketRefreshTask = (TicketRefreshTask) this.target;
                Context context = (Context) this.argument;
                String template = this.message;
                ticketRefreshTask.getClass();
                try {
                    QrTicketDetailsActivitySingleTicket qrTicketDetailsActivitySingleTicket = ticketRefreshTask.ticket;
                    ProgressDialog progressDialog = AppUtils.progressDialog;
                    // The <currentTime> placeholder becomes Unix seconds in uppercase hex
                    // (1700000000 s gives 6553F100), so each refresh yields a different QR code.
                    qrTicketDetailsActivitySingleTicket.qrBitmap = AppUtils.generateQrCode(context, template.replace("<currentTime>", Long.toHexString(System.currentTimeMillis() / 1000L).toUpperCase()));
                    QrTicketDetailsActivitySingleTicket ticketActivity = ticketRefreshTask.ticket;
                    // The bitmap is stored on the activity first, so the field and qrImage show
                    // the same code. Only WriterException is caught here.
                    ticketActivity.binding.qrImage.setImageBitmap(ticketActivity.qrBitmap);
                    return;
                } catch (WriterException writerException) {
                    writerException.printStackTrace();
                    return;
                }
            default:
                Bank bank = (Bank) this.target;
                String pageName = this.message;
                String data = (String) this.argument;
                String version = Bank.Version;
                bank.getClass();
                try {
                    // Page names are compared against custom-browser string resources in order,
                    // and the first match wins. A name that matches none of them, other than the
                    // register-option page, logs an arrival event with -1.
                    if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_error))) {
                        // Error and parse-error pages both pass the name to the fragment only
                        // while it is added, then call onBankError on the bank either way.
                        Fragment bottomSheet = bank.z;
                        if (bottomSheet != null && bottomSheet.isAdded()) {
                            bank.z.onBankError(pageName);
                        }
                        bank.onBankError();
                    } else if (pageName.equals("parse error")) {
                        Fragment bottomSheet = bank.z;
                        if (bottomSheet != null && bottomSheet.isAdded()) {
                            bank.z.onBankError(pageName);
                        }
                        bank.onBankError();
                    } else if (pageName.contentEquals("loading") && !bank.p0 && bank.u0) {
                        bank.onHelpAvailable();
                        View view = bank.a0_2;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    } else if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_choose))) {
                        bank.x();
                        bank.N = 2;
                        bank.u0 = true;
                        View view = bank.a0_2;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        Fragment bottomSheet = bank.z;
                        // The fragment is shown under the tag CbBottomSheet and given the data
                        // only if it is not yet added, so a repeated choose page does not call
                        // chooseFasterAction again.
                        if (bottomSheet != null && !bottomSheet.isAdded()) {
                            bank.z.showNow(bank.getActivity().getSupportFragmentManager(), "CbBottomSheet");
                            bank.z.chooseFasterAction(data);
                        }
                    } else if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_incorrect_OTP_2))) {
                        bank.pageType = pageName;
                        bank.x();
                        bank.u0 = true;
                        // When expanded, the fragment is added if needed and told about the wrong
                        // OTP; otherwise it is left alone and the bank is updated directly.
                        if (bank.isCbBottomSheetExpanded) {
                            Fragment bottomSheet = bank.z;
                            if (bottomSheet != null) {
                                if (!bottomSheet.isAdded()) {
                                    bank.z.showNow(bank.getActivity().getSupportFragmentManager(), "CbBottomSheet");
                                }
                                bank.z.incorrectOtp(data);
                            }
                        } else {
                            bank.u = 1;
                            bank.p();
                            bank.m0 = 0L;
                        }
                    } else if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_retry_otp))) {
                        bank.u0 = true;
                        if (bank.isCbBottomSheetExpanded) {
                            Fragment bottomSheet = bank.z;
                            if (bottomSheet != null) {
                                if (!bottomSheet.isAdded()) {
                                    bank.z.showNow(bank.getActivity().getSupportFragmentManager(), "CbBottomSheet");
                                }
                                bank.z.retryOtp(data);
                                Context applicationContext = bank.getActivity().getApplicationContext();
                                String analyticsKey = Bank.f1;
                                // The last value is whole seconds since Bank.j1, truncated: 5999
                                // ms elapsed gives "5".
                                com.payu.custombrowser.util.a.l(applicationContext, "Custom Browser Resend", analyticsKey,
                                        "CB Resend", Bank.h1, Bank.g1, analyticsKey, "",
                                        String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()
                                        - Bank.j1)));
                            }
                        } else {
                            bank.u = 1;
                            bank.p();
                            bank.m0 = 0L;
                        }
                    } else if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_enter_pin))) {
                        bank.pageType = "PIN Page";
                        bank.x();
                        View view = bank.Z;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        bank.p0 = true;
                        bank.t0 = Boolean.TRUE;
                        // The PIN page closes through dismissCb rather than showing the fragment.
                        bank.dismissCb();
                    } else if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_enter_otp))) {
                        bank.pageType = pageName;
                        bank.u0 = true;
                        // The data is stored before the check below, so it is kept even when the
                        // fragment step is skipped.
                        bank.v0 = data;
                        if (!bank.y0) {
                            bank.x();
                            bank.q();
                            Fragment bottomSheet = bank.z;
                            if (bottomSheet != null) {
                                if (!bottomSheet.isAdded()) {
                                    Context applicationContext = bank.getActivity().getApplicationContext();
                                    String analyticsKey = Bank.f1;
                                    // The loaded event fires only when the fragment is first
                                    // added. Its last value is the current time in seconds, not an
                                    // elapsed time.
                                    com.payu.custombrowser.util.a.l(applicationContext, "Custom Browser Loaded", analyticsKey,
                                            "CB Loaded", Bank.h1, Bank.g1, analyticsKey, Bank.i1,
                                            String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
                                    bank.z.showNow(bank.getActivity().getSupportFragmentManager(), "CbBottomSheet");
                                }
                                bank.z.enterOtp(data);
                            }
                        }
                    } else if (pageName.equals(bank.getString(com.payu.custombrowser.s.cb_incorrect_pin))) {
                        bank.pageType = "Choose Screen";
                        bank.x();
                        try {
                            // data must be JSON here. A parse failure or a non-boolean otp entry
                            // is caught below and logged with the cb_incorrect_pin_ prefix.
                            JSONObject jSONObject = new JSONObject(data);
                            int otpKey = com.payu.custombrowser.s.cb_otp;
                            if (jSONObject.has(bank.getString(otpKey)) && jSONObject.getBoolean(bank.getString(otpKey))) {
                                bank.u0 = true;
                                Fragment bottomSheet = bank.z;
                                if (bottomSheet != null && !bottomSheet.isAdded()) {
                                    bank.z.showNow(bank.getActivity().getSupportFragmentManager(), "CbBottomSheet");
                                    bank.z.chooseFasterAction(data);
                                }
                            }
                        } catch (Exception pinException) {
                            // Only exceptions that carry a message are logged; one with a null
                            // message passes silently. The outer catch does the same.
                            if (pinException.getMessage() != null) {
                                bank.addEventAnalytics("cb_exception", "cb_incorrect_pin_" + pinException.getMessage());
                            }
                        }
                    } else if (!pageName.equals(bank.getString(com.payu.custombrowser.s.cb_register_option))) {
                        bank.addEventAnalytics("arrival", "-1");
                    }
                } catch (Exception bankException) {
                    if (bankException.getMessage() != null) {
                        bank.addEventAnalytics("cb_exception", "convertToNative_" + bankException.getMessage());
                    }
                }
                // After any branch, including a caught exception, a non-empty pageType logs an
                // arrival event; a null or empty pageType logs nothing.
                String currentPageType = bank.pageType;
                if (currentPageType != null && !currentPageType.equalsIgnoreCase("")) {
                    bank.addEventAnalytics("arrival", "-1");
                    return;
                }
                return;
        }
    }
}
