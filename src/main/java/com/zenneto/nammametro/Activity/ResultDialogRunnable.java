/*
 * Runs one of four jobs picked by type, reading primary, secondary and extra differently for each.
 * Type 0 shows the QR ticket purchase result dialog, and type 1 fetches a session and stores its
 * id in an AtomicReference. Type 2 and every other value set the Roboto Regular font on a TextView
 * inside an offer fragment. The constructor takes extra first, before type, unlike the field
 * order, so call sites must pass the code or the font style as the first argument.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.FontResourceIds;
import com.renvalio.compare.MyCloOffersFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

// Runs one of several deferred actions, chosen by type.
public final class ResultDialogRunnable implements Runnable {
    public final int type;
    public final Object primary;
    public final Object secondary;
    /**
     * Holds the result code for type 0, the error code for type 1, and the Typeface style for the
     * font jobs.
     */
    public final int extra;

    public ResultDialogRunnable(int extra, int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Typeface typeface = null;
        switch (i) {
            case 0: {
                QrTicketPurchaseActivity qrTicketPurchaseActivity = (QrTicketPurchaseActivity) this.primary;
                String str = (String) this.secondary;
                int resultCode = this.extra;
                // This job creates views and shows a dialog, so for type 0 the runnable must run
                // on the main thread.
                ViewGroup viewGroup = qrTicketPurchaseActivity.findViewById(android.R.id.content);
                View inflate = LayoutInflater.from(qrTicketPurchaseActivity).inflate(R.layout.success_failure_dialog, viewGroup, false);
                ImageView imageView = inflate.findViewById(R.id.success_failure_image);
                TextView textView = inflate.findViewById(R.id.text_message);
                TextView textView2 = inflate.findViewById(R.id.success_failure_btn_pos);
                TextView textView3 = inflate.findViewById(R.id.success_failure_btn_neg);
                textView.setText(str);
                textView2.setText(androidx.core.app.UiTexts.ok);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(qrTicketPurchaseActivity);
                builder.setView(inflate);
                builder.setCancelable(false);
                Dialog create = builder.create();
                // Code 1 gives the allowed image, 3 the failure image and 2 the info image. Any
                // other code leaves the image view without a background.
                if (resultCode == 1) {
                    imageView.setBackgroundResource(R.drawable.allowed);
                } else if (resultCode == 3) {
                    imageView.setBackgroundResource(R.drawable.failure);
                } else if (resultCode == 2) {
                    imageView.setBackgroundResource(R.drawable.info);
                }
                // Only a code-1 result with renvalioOptionEnabled equal to 1 makes the ticket
                // campaign call.
                if (com.zenneto.nammametro.Utils.AppConfig.renvalioOptionEnabled == 1 && resultCode == 1) {
                    String response = com.zenneto.nammametro.Utils.AppUtils.fetchResponse(qrTicketPurchaseActivity);
                    kotlinx.coroutines.CoroutineExceptionHandler renvalioUtils = com.renvalio.compare.utils.RenvalioUtils.exceptionHandler;
                    com.renvalio.compare.utils.RenvalioUtils.getScratchCard("CAMPAIGN_BMRCL_TICKET", qrTicketPurchaseActivity.ticket.getTotalFare(), qrTicketPurchaseActivity.ticket.getTransactionId(), com.zenneto.nammametro.Utils.AppUtils.currentDateString(2), ApplicationClass.sessionManager.getUserId(), response, new ScratchCardResponseListener(qrTicketPurchaseActivity));
                }
                // The OK listener gets the activity, the dialog, the result code and 0. It is
                // attached after the optional campaign call.
                textView2.setOnClickListener(new TicketNavigationClickListener(qrTicketPurchaseActivity, create, resultCode, 0));
                create.show();
                return;
            }
            case 1: {
                AtomicReference atomicReference = (AtomicReference) this.primary;
                Context context = (Context) this.secondary;
                int errorCode = this.extra;
                ProgressDialog progressDialog = com.zenneto.nammametro.Utils.AppUtils.progressDialog;
                try {
                    // getSession returns its JSONObject directly, so this job waits for it on
                    // whatever thread runs the runnable.
                    JSONObject response = ApplicationClass.apiClient.getSession(ApplicationClass.requestHelper.buildSessionRequest());
                    // A missing status key, a missing data object or a null response throws and
                    // lands in the catch, which leaves the reference unchanged.
                    if (response.getString("status").equals("OK")) {
                        JSONObject jSONObject = response.getJSONObject("data");
                        // splTkn is optional and is saved only when present, even if the session
                        // id is rejected just after.
                        if (jSONObject.has("splTkn")) {
                            ApplicationClass.sessionManager.setSpecialToken(jSONObject.getString("splTkn"));
                        }
                        // An empty sessionId or "0" leaves the reference untouched. For example,
                        // {"status":"OK","data":{"sessionId":"0"}} stores nothing, so callers
                        // still see their previous value.
                        if ("".equals(jSONObject.getString("sessionId")) || jSONObject.getString("sessionId").equals("0")) {
                            return;
                        }
                        atomicReference.set(jSONObject.getString("sessionId"));
                        return;
                    }
                    // A non-OK status is passed to handleErrorResponse together with the context
                    // and the error code from extra.
                    ApplicationClass.requestHelper.handleErrorResponse(context, response, errorCode);
                    return;
                } catch (Exception e) {
                    ErrorLogger.logError();
                    return;
                }
            }
            case 2: {
                View targetView = (View) this.primary;
                Fragment fragment = (com.renvalio.compare.OfferPagerFragment) this.secondary;
                int style = this.extra;
                TextView textView = (TextView) targetView;
                Context context = fragment.getContext();
                // When the fragment is detached, its context is null and the typeface passed is
                // null. TextView then falls back to the default font in the requested style, so
                // style 1 gives the default bold.
                textView.setTypeface(context != null ? androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.roboto_regular) : typeface, style);
                return;
            }
            default: {
                View targetView = (View) this.primary;
                Fragment fragment = (MyCloOffersFragment) this.secondary;
                int style = this.extra;
                TextView textView = (TextView) targetView;
                Context context = fragment.getContext();
                // Same as type 2 but for MyCloOffersFragment. targetView must be a TextView, or
                // the cast throws.
                textView.setTypeface(context != null ? androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.roboto_regular) : typeface, style);
                return;
            }
        }
    }
}
