/*
 * Builds and shows a non-cancelable result dialog with the given message and a success or failure
 * image, then calls checkRechargeStatus once, either when OK is pressed or after 3000 ms. The
 * timeout runnable and its handler are stored on the screen so the button can cancel it.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.R;

/**
 * Runnable that shows the top-up success/failure result dialog and calls
 * {@link TopUpScreen#checkRechargeStatus()} after confirmation or a 3 second timeout.
 */
public final class TopUpResultDialogRunnable implements Runnable {
    public final TopUpScreen screen;
    public final String message;
    public final boolean success;

    public TopUpResultDialogRunnable(TopUpScreen screen, String message, boolean success) {
        this.screen = screen;
        this.message = message;
        this.success = success;
    }

    @Override
    public final void run() {
        final Dialog dialog = new Dialog(this.screen);
        // Window.FEATURE_NO_TITLE must be requested before setContentView or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.success_failure_dialog);
        // Back presses and outside touches cannot close it, leaving only the button or the
        // timeout.
        dialog.setCancelable(false);

        ImageView imageView = dialog.findViewById(R.id.success_failure_image);
        TextView messageView = dialog.findViewById(R.id.text_message);
        TextView positiveButton = dialog.findViewById(R.id.success_failure_btn_pos);
        TextView negativeButton = dialog.findViewById(R.id.success_failure_btn_neg);

        messageView.setText(this.message);

        positiveButton.setText(androidx.core.app.UiTexts.ok);
        // Only the positive button shows.
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.GONE);

        if (this.success) {
            imageView.setBackgroundResource(R.drawable.allowed);
        } else {
            imageView.setBackgroundResource(R.drawable.failure);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Removing the pending timeout keeps checkRechargeStatus from running a second
                // time after the button.
                if (screen.handler != null && screen.pendingRunnable != null) {
                    screen.handler.removeCallbacks(screen.pendingRunnable);
                }
                dialog.cancel();
                screen.checkRechargeStatus();
            }
        });

        // new Handler() binds to the current thread's looper, so run must execute on a looper
        // thread such as the main thread; it also replaces any handler left from an earlier
        // dialog.
        screen.handler = new Handler();
        screen.pendingRunnable = new Runnable() {
            @Override
            public final void run() {
                // If the timeout fires first the dialog is gone, so the button cannot trigger a
                // second check.
                dialog.cancel();
                ViewPager viewPager = TopUpScreen.topUpPager;
                screen.checkRechargeStatus();
            }
        };
        screen.handler.postDelayed(screen.pendingRunnable, 3000L);
        dialog.show();
    }
}
