/*
 * Routes several single-method callbacks to one target object: activity results, popup menu
 * clicks, tab setup for a TabLayoutMediator, player listener events and a Play services task
 * success. The constructor only stores type and target. Each callback casts target to the class
 * that it needs, so an instance works only for the callbacks that match the object it was built
 * with. A mismatched target fails with ClassCastException when the callback runs, not when the
 * instance is built.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.renvalio.compare.OfferPagerFragment;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.network.model.home.CHEGDeal;
import com.renvalio.compare.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.payu.otpparser.OtpHandler;

import java.util.ArrayList;

/**
 * Dispatches several single-method callbacks; the type passed to the constructor selects the
 * behaviour where one callback serves more than one screen.
 */
public final class CallbackDispatcher
        implements androidx.activity.result.ActivityResultCallback,
                androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
                com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
                com.google.android.exoplayer2.util.ListenerSet.Event,
                com.google.android.gms.tasks.OnSuccessListener {

    /**
     * Selects the branch in onActivityResult and onConfigureTab. The other callbacks ignore it and
     * cast target to one fixed type.
     */
    public final int type;
    /**
     * The object each callback acts on. The callback method decides its expected class, and for
     * two callbacks type decides it too; nothing checks it when the instance is built.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Type 0 completes the purchase only when the result code is RESULT_OK and the
        // "result_key" extra equals "ok". Any other result does nothing.
        switch (type) {
            case 0: {
                QrPassPurchaseActivity qrPassPurchaseActivity = (QrPassPurchaseActivity) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Calling equals on the literal means a missing extra (null) simply fails the
                    // check instead of throwing.
                    if (data != null && "ok".equals(data.getStringExtra("result_key"))) {
                        qrPassPurchaseActivity.completePurchase();
                    }
                }
                return;
            }
            // Any other type expects a TopUpScreen. "payU" and "nammaWallet" start payment. An OK
            // result with data but another mode finishes the screen. A non-OK result or missing
            // data hides the loader on the UI thread.
            default: {
                TopUpScreen topUpScreen = (TopUpScreen) target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) o; // result from PGW module
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // A missing extra gives null, which matches neither mode and falls through
                        // to finish().
                        String paymentMode = data.getStringExtra("PAYMENT_MODE");
                        if ("payU".equals(paymentMode)) {
                            // The mode is stored on the screen before startPayment runs, so
                            // anything startPayment reads from that field already holds the chosen
                            // mode.
                            topUpScreen.paymentMode = "payU";
                            topUpScreen.startPayment();
                            return;
                        }
                        if ("nammaWallet".equals(paymentMode)) {
                            topUpScreen.paymentMode = "nammaWallet";
                            topUpScreen.startPayment();
                            return;
                        }
                        topUpScreen.finish();
                        return;
                    }
                }
                // Reached for a non-OK result code or a null data Intent; the loading runnable is
                // built with kind 0 for this case.
                topUpScreen.runOnUiThread(new LoadingStateRunnable(topUpScreen, 0));
                return;
            }
        }
    }

    /**
     * Type 3 builds a custom tab view for an OfferPagerFragment, and any other type only sets the
     * tab text from a HomeFragment deal. position indexes straight into the list, so the list
     * needs at least position + 1 entries or get throws IndexOutOfBoundsException.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.type) {
            case 3: {
                OfferPagerFragment fragment = (OfferPagerFragment) this.target;
                TextView tabTitle;
                ImageView tabIcon;
                // Inflated with a null parent, so no parent layout params are applied at inflate
                // time.
                View inflate = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.cheg_include_custom_giftcard_tab, null);
                tabTitle = inflate.findViewById(ViewIds.category_name);
                tabTitle.setText(fragment.getCategoryTabs().get(position).getCategoryName());
                tabIcon = inflate.findViewById(ViewIds.category_image);
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(fragment);
                // Glide is bound to the fragment, so the logo load follows that fragment's
                // lifecycle.
                requestManager.load(fragment.getCategoryTabs().get(position).getCategoryCircularLogo()).into(tabIcon);
                tab.setCustomView(inflate);
                // tab.view can be null before the tab is attached; a layout pass is requested only
                // when it exists, so the new custom view gets measured.
                TabLayout.TabView tabView = tab.view;
                if (tabView != null) {
                    tabView.requestLayout();
                }
                return;
            }
            default: {
                ArrayList<CHEGDeal> deals = ((HomeFragment) this.target).getDeals();
                tab.setText(deals.get(position).getCategoryName());
                return;
            }
        }
    }

    /**
     * Sends the player's current playback parameters to one listener; target must be a Player and
     * o a Player.Listener.
     */
    @Override
    public final void invoke(Object o) {
        com.google.android.exoplayer2.Player player = (com.google.android.exoplayer2.Player) this.target;
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) o;
        listener.onPlaybackParametersChanged(player.getPlaybackParameters());
    }

    /**
     * Returns true only for action_cancel. It returns true even when shouldHandleClick says no, so
     * that item is never reported as unhandled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        QrTicketDetailsActivitySingleTicket ticketActivity = (QrTicketDetailsActivitySingleTicket) target;
        int itemId = item.getItemId();

        if (itemId == R.id.action_cancel) {
            if (AppUtils.shouldHandleClick(item.getItemId())) {
                ticketActivity.cancelTicket();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs when the SMS retriever consent task succeeds; the Void result carries nothing. The
     * receiver is created and registered at most once per OtpHandler: while c_3 is non-null, later
     * successes register nothing.
     */
    @Override
    public final void onSuccess(Object s) {
        OtpHandler otpHandler = (OtpHandler) target;
        Void aVoid = (Void) s;
        com.payu.otpparser.a.a("Consent SmsRetriever success");
        if (otpHandler.c_3 == null) {
            otpHandler.c_3 = new com.payu.otpparser.b(otpHandler);
            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            // Only senders holding the SEND permission can reach the receiver. From Android 13
            // (TIRAMISU) an export flag is required, and RECEIVER_EXPORTED lets the Play services
            // broadcast arrive; older releases pass 0.
            otpHandler.a_4.registerReceiver(otpHandler.c_3, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ? android.content.Context.RECEIVER_EXPORTED : 0);
        }
    }
}
