/*
 * Watches the ticket pager. On a forward swipe away from a ticket whose status is 4 or 6, it
 * raises a non-cancelable dialog asking whether the previous ticket was scanned. Other swipes only
 * update the position. currentPosition on the activity marks the ticket being left until the end
 * of onPageSelected, where both paths set it to the new page before the superclass is called.
 */
package com.zenneto.nammametro.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.logs.ErrorLogger;

public final class QrTicketPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final QrTicketDetailsActivity activity;

    public QrTicketPageChangeCallback(QrTicketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        // This still holds the page being left; going from ticket 0 to ticket 1 checks
        // tickets.get(0).
        int previousPosition = this.activity.currentPosition;
        if (previousPosition < position) {
            // Both conditions look up the same ticket, because currentPosition has not changed
            // yet. Any status other than 4 or 6 returns early without a dialog.
            if (4 != this.activity.tickets.get(previousPosition).getQrTicketStatus()) {
                QrTicketDetailsActivity qrTicketDetailsActivity = this.activity;
                if (6 != qrTicketDetailsActivity.tickets.get(qrTicketDetailsActivity.currentPosition).getQrTicketStatus()) {
                    this.activity.currentPosition = position;
                    super.onPageSelected(position);
                    return;
                }
            }
            // Ask whether the previous ticket has been scanned before moving on
            AppCompatActivity compatActivity = this.activity;
            compatActivity.getClass();
            try {
                ViewGroup viewGroup = compatActivity.findViewById(android.R.id.content);
                View inflate = LayoutInflater.from(compatActivity).inflate(R.layout.dialog_general, viewGroup, false);
                Button button = inflate.findViewById(R.id.btn_positive);
                Button button2 = inflate.findViewById(R.id.btn_negative);
                TextView textView = inflate.findViewById(R.id.text_dialog_title);
                TextView textView2 = inflate.findViewById(R.id.text_dialog_description);
                textView.setText(R.string.ticket_scanned);
                textView2.setText(R.string.have_you_scanned_previous_ticket);
                AlertDialog.Builder builder = new AlertDialog.Builder(compatActivity);
                builder.setView(inflate);
                // Because it is not cancelable, the dialog stays open until a button is pressed.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                // The negative button goes to ConfirmDialogClickListener code 1 with the activity
                // and dialog; the positive button just cancels.
                button2.setOnClickListener(new ConfirmDialogClickListener(compatActivity, 1, create));
                button.setOnClickListener(new DialogCancelClickListener(create, 0));
                create.show();
            } catch (Exception exception) {
                ErrorLogger.report();
            }
        }
        // The dialog does not hold the pager back: the position is recorded and the page change
        // completes while the dialog is still showing.
        this.activity.currentPosition = position;
        super.onPageSelected(position);
    }
}
