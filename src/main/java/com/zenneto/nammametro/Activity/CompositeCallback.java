/*
 * Serves three callback interfaces from one object, casting the stored target to whatever the
 * invoked callback needs. For activity results, type 0 reads the chosen payment mode from a
 * successful result and starts payment on QrPassPurchaseActivity; any other type refreshes profile
 * data on ProfileFragment. Scroll changes on a NestedScrollView hide the keyboard in
 * SearchFragment. The ExoPlayer listener event passes the stored track selection parameters to
 * each listener it is invoked for. Only onActivityResult reads the type.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;

import com.renvalio.compare.ProfileFragment;
import com.renvalio.compare.ProfileViewModel;
import com.renvalio.compare.SearchFragment;
import com.renvalio.compare.GetProfileDataCoroutineKt;

// Shared callback for activity results, scroll changes and player events; the type selects the target.
public final class CompositeCallback implements androidx.activity.result.ActivityResultCallback, NestedScrollView.OnScrollChangeListener, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Read only in onActivityResult: 0 for pass purchase, anything else for the profile screen.
     */
    public final int type;
    public final Object target;

    public CompositeCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (type) {
            case 0:
                final QrPassPurchaseActivity purchaseActivity = (QrPassPurchaseActivity) target;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                purchaseActivity.getClass();
                // Cancelled results, results without data and unrecognised modes all leave the
                // activity unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String mode = intent.getStringExtra("PAYMENT_MODE");
                        // Only "payU" and "nammaWallet" are accepted; the match is case-sensitive
                        // and null-safe because the literal is the receiver.
                        if ("payU".equals(mode)) {
                            purchaseActivity.paymentMode = "payU";
                            purchaseActivity.startPayment();
                            return;
                        } else if ("nammaWallet".equals(mode)) {
                            purchaseActivity.paymentMode = "nammaWallet";
                            purchaseActivity.startPayment();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                final ProfileFragment profileFragment = (ProfileFragment) target;
                final androidx.activity.result.ActivityResult result1 = (androidx.activity.result.ActivityResult) obj;
                Intent intent = result1.getData();
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        // Bundle.getInt yields 0 when the key is missing, so such results never
                        // match 100.
                        final int requestCode = extras.getInt("request_code");
                        if (result1.getResultCode() == Activity.RESULT_OK && requestCode == 100) {
                            ProfileViewModel viewModel = profileFragment.profileViewModel;
                            viewModel.getClass();
                            final ProfileViewModel finalViewModel = viewModel;
                            // Launches getProfileData in the view model's scope on the IO
                            // dispatcher, with the view model's exception handler added to the
                            // context. The launch returns at once, so getUserProfileData below
                            // runs without waiting for it.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                                    viewModel.getExceptionHandler().plus(kotlinx.coroutines.Dispatchers.getIO()), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    (scope, continuation) -> GetProfileDataCoroutineKt.getProfileData(finalViewModel, continuation));
                            viewModel.getUserProfileData();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }


    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchFragment searchFragment = (SearchFragment) target;
        // Called on every scroll position change, so the keyboard is hidden as soon as the content
        // moves.
        searchFragment.hideKeyboard();
    }

    @Override
    public final void invoke(Object obj) {
        // In this callback the target holds the parameters to announce, not a screen; every
        // listener receives the same instance.
        com.google.android.exoplayer2.trackselection.TrackSelectionParameters selection = (com.google.android.exoplayer2.trackselection.TrackSelectionParameters) target;
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
        listener.onTrackSelectionParametersChanged(selection);
    }
}
