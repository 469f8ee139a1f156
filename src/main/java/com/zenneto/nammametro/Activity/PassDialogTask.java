/*
 * Runs one of two UI jobs, chosen by mode, and index means something different in each. Mode 0
 * builds and shows a non-cancelable yes/no dialog on a QrPassPurchaseActivity, where index 1 picks
 * the pending-transaction text and index 2 a travel-date message. Any other mode treats data as a
 * BannerFragment2 and index as a banner position, and sends an impression event for that banner
 * only while the fragment is resumed. The dialog branch touches views, so it must run on the main
 * thread.
 */
package com.zenneto.nammametro.Activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.renvalio.compare.BannerFragment2;
import com.renvalio.compare.AnalyticsTracker;
import com.renvalio.compare.EventName;
import com.renvalio.compare.PageName;
import com.renvalio.compare.PageName2;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.banner.CHEGBanner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PassDialogTask implements Runnable {
    public final int mode;
    public final Object data;
    public final int index;

    /**
     * The constructor takes index, mode, data, which is not the field order. Swapping the first
     * two integers silently picks the wrong branch.
     */
    public PassDialogTask(int index, int mode, Object data) {
        this.mode = mode;
        this.data = data;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                QrPassPurchaseActivity this_0 = (QrPassPurchaseActivity) data;
                int type_id = index;
                // The dialog is inflated against the content root with attachToRoot false. The
                // root's layout params apply, but the view is not added to the activity.
                ViewGroup viewGroup = this_0.findViewById(android.R.id.content);
                View dialogView1 = LayoutInflater.from(this_0).inflate(R.layout.dialog_general, viewGroup, false);
                TextView positiveButton, negativeButton, dialogTitle, dialogDescription;

                positiveButton = dialogView1.findViewById(R.id.btn_positive);
                negativeButton = dialogView1.findViewById(R.id.btn_negative);
                // The buttons are relabelled to no and yes, whatever text the layout has.
                negativeButton.setText(R.string.no);
                positiveButton.setText(R.string.yes);
                dialogTitle = dialogView1.findViewById(R.id.text_dialog_title);
                dialogDescription = dialogView1.findViewById(R.id.text_dialog_description);

                // Any other index leaves the title and description as inflated.
                if (type_id == 1) {
                    dialogTitle.setText(R.string.pending_pass_transaction_title);
                    dialogDescription.setText(R.string.pending_pass_transaction_description);
                } else if (type_id == 2) {
                    dialogTitle.setVisibility(View.GONE);
                    // The travel date is reformatted between the two patterns and put into the
                    // description, and the title is hidden for this variant.
                    String dynamicText = this_0.getString(R.string.future_pass_transaction_description,
                            AppUtils.formatDateWithLocale(this_0.passModel.getDateOfTravel(), "dd-MM-yyyy", "ddMMyyyyHHmmss"));
                    dialogDescription.setText(dynamicText);
                }

                AlertDialog.Builder confirmDialogBuilder;
                confirmDialogBuilder = new AlertDialog.Builder(this_0);
                confirmDialogBuilder.setView(dialogView1);
                // Non-cancelable, so only the two buttons close the dialog.
                confirmDialogBuilder.setCancelable(false);
                AlertDialog dialogg = confirmDialogBuilder.create();
                dialogg.show();
                negativeButton.setOnClickListener(new DialogCancelListener2(dialogg, 0));
                // The positive listener gets type_id, so the confirm action can depend on the
                // variant that was shown.
                positiveButton.setOnClickListener(new DialogButtonClickListener(type_id, 0, this_0, dialogg));

                dialogg.show();

                break;

            default:
                BannerFragment2 this_ = (BannerFragment2) data;
                List list = this_.banners;
                // Counts an impression only when the fragment is resumed, so a post that runs
                // after pause adds no event.
                if (this_.isResumed()) {
                    // index must be a valid position in banners, or list.get throws
                    // IndexOutOfBoundsException. The banner id becomes the event's first field.
                    String bannerId = String.valueOf(((CHEGBanner) list.get(index)).getId());
                    String screenName = PageName2.HOME_PAGE.getPage();
                    String currentTime = "";
                    try {
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                        df.setLenient(true);
                        currentTime = df.format(new Date());
                    } catch (Exception exc) {
                        Log.e("Exception", String.valueOf(exc));
                    }

                    // Marked as an impression type, not a click, with the announcement banner as
                    // its element.
                    String eventName = EventName.EVENT_NAME_IMP.getType();
                    String elementName = PageName.ANNOUNCEMENT_BANNER.getPage();
                    CHEGEvents analyticsEvent = new CHEGEvents(
                            bannerId,
                            screenName,
                            currentTime,
                            eventName,
                            elementName,
                            "",
                            "",
                            "",
                            com.renvalio.compare.RenvalioApplication.appToken
                    );
                    // Unlike the click listeners, which call saveEvent, this uses sendEvent and
                    // also passes the fragment.
                    AnalyticsTracker.sendEvent(this_, analyticsEvent);
                }
    }}}
