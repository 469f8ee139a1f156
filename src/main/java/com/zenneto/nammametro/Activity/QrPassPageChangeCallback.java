/*
 * Watches the pass pager. On a forward swipe away from a pass whose status is 4 or 6, it shows a
 * dialog asking whether the previous pass was scanned. Backward swipes, and forward swipes from
 * passes with other statuses, only record the new position. The activity's currentPosition is the
 * shared state: it is read as the page being left, and on every path it is set to the selected
 * page before the superclass is told.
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

public final class QrPassPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final QrPassDetailsActivity activity;

    public QrPassPageChangeCallback(QrPassDetailsActivity activity) {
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
        // currentPosition still holds the page being left, because it is updated only at the end;
        // moving from page 1 to page 2 checks passes.get(1).
        int previousPosition = this.activity.currentPosition;
        if (previousPosition < position) {
            // Both checks read the same pass, since currentPosition equals previousPosition at
            // this point. The dialog is skipped only when that status is neither 4 nor 6.
            if (4 != this.activity.passes.get(previousPosition).getQrPassStatus()) {
                QrPassDetailsActivity qrPassDetailsActivity = this.activity;
                if (6 != qrPassDetailsActivity.passes.get(qrPassDetailsActivity.currentPosition).getQrPassStatus()) {
                    this.activity.currentPosition = position;
                    super.onPageSelected(position);
                    return;
                }
            }
            // Ask whether the previous pass has been scanned before moving on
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
                // Because the dialog is not cancelable, the user has to pick one of its two
                // buttons.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                // The negative button passes the activity and dialog to ActionClickListener code
                // 0; the positive button only cancels the dialog.
                button2.setOnClickListener(new ActionClickListener(compatActivity, 0, create));
                button.setOnClickListener(new DialogCancelClickListener2(create, 0));
                create.show();
            } catch (Exception exception) {
                ErrorLogger.report();
            }
        }
        // This also runs after the dialog is shown, so the page change goes ahead whatever the
        // user answers.
        this.activity.currentPosition = position;
        super.onPageSelected(position);
    }
}
