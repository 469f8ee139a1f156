/*
 * Runs one of six deferred jobs chosen by type, each casting the target and argument fields to
 * what its case needs. Case 0 asks the activity's apiHelper for ticket data, stores tokens, and
 * uses runOnUiThread for a follow-up UI step. Case 1 finishes a login by writing user flags to the
 * default shared preferences and launching session validation in the activity's lifecycle scope,
 * or shows a disclaimer dialog when no user is given. The remaining cases forward to an ExoPlayer
 * audio dispatcher, a DRM session manager, a MediaCodec start and a network-type listener.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.CHEGLandingActivity;
import com.renvalio.compare.RenvalioApplication;
import com.renvalio.compare.PreferencesHolder;
import com.renvalio.compare.network.model.home.CHEGUser;
import com.renvalio.compare.StyleResourceIds;
import com.renvalio.compare.DisclaimerDialogFragment;
import com.renvalio.compare.ValidateSessionLauncherKt;

import org.json.JSONObject;

public final class AsyncActionRunnable implements Runnable {

    // Selects which action run() performs
    public final int type;

    public final Object target;

    /**
     * The second operand, whose type depends on type: the request payload string in case 0, the
     * activity in case 1, an exception, format, codec or listener in the others.
     */
    public final Object argument;

    /**
     * The parameter order is target, type, argument, unlike BankEventRunnable, whose constructors
     * take type first.
     */
    public AsyncActionRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                QrTicketDetailsActivitySingleTicket qrTicketDetailsActivitySingleTicket = (QrTicketDetailsActivitySingleTicket) this.target;
                String payload = (String) this.argument;
                qrTicketDetailsActivitySingleTicket.getClass();
                try {
                    // Only a status of exactly OK changes anything. A missing data or jwtToken key
                    // throws JSONException, which the catch only reports.
                    JSONObject response = ApplicationClass.JsonParser.parse(qrTicketDetailsActivitySingleTicket.apiHelper.request(payload));
                    if (response.getString("status").equals("OK")) {
                        JSONObject jSONObject = response.getJSONObject("data");
                        // splTkn is optional; when it is present it replaces the session's special
                        // token.
                        if (jSONObject.has("splTkn")) {
                            ApplicationClass.SessionManager.setSpecialToken(jSONObject.getString("splTkn"));
                        }
                        // When AddedToGoogleWallet is the string "0", ActionRunnable code 4 is
                        // queued on the UI thread.
                        if (jSONObject.getString("AddedToGoogleWallet").equals("0")) {
                            qrTicketDetailsActivitySingleTicket.runOnUiThread(new ActionRunnable(4, qrTicketDetailsActivitySingleTicket));
                        }
                        // jwtToken is read after that check, so if it is missing the UI step has
                        // already been queued when the exception is thrown.
                        qrTicketDetailsActivitySingleTicket.jwtToken = jSONObject.getString("jwtToken");
                    }
                    return;
                } catch (Exception exception) {
                    ErrorLogger.report();
                    return;
                }
            case 1:
                CHEGUser Manager = (CHEGUser) this.target;
                CHEGLandingActivity activity = (CHEGLandingActivity) this.argument;
                // A null user skips all preference writes and takes the else branch, which shows
                // the disclaimer instead.
                if (Manager != null) {
                    activity.setUser(Manager);
                    activity.setSdkLiveFlag(false);
                    // A null default URL is stored as the empty string, so the pending URL set
                    // here is never null.
                    activity.setPendingUrl(Manager.getDefaultUrl() != null ? Manager.getDefaultUrl() : "");
                    RenvalioApplication.Companion companion = RenvalioApplication.Companion;
                    (PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(companion.applicationContext()).edit()).putBoolean("isLoggedIn", true);
                    SharedPreferences.Editor editor = PreferencesHolder.editor;
                    (editor == null ? null : editor).apply();
                    Boolean isNewUser = Manager.isNewUser();
                    // isNewUser is a boxed Boolean; when it is null, the stored isNewUser flag
                    // keeps its previous value.
                    if (isNewUser != null) {
                        boolean booleanValue = isNewUser;
                        (PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(companion.applicationContext()).edit())
                                .putBoolean("isNewUser", booleanValue);
                        SharedPreferences.Editor newUserEditor = PreferencesHolder.editor;
                        (newUserEditor == null ? null : newUserEditor).apply();
                    }
                    // Because validation runs in the activity's lifecycle scope, it is cancelled
                    // if that lifecycle is destroyed first.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                        ValidateSessionLauncherKt.click(activity, scope);
                        return kotlin.Unit.INSTANCE;
                    });
                } else {
                    Context appContext = CHEGLandingActivity.Companion.getAppContext();
                    DialogFragment Builder = new DisclaimerDialogFragment();
                    Builder.setStyle(0, StyleResourceIds.DismissDialog);
                    Builder.show(activity.getSupportFragmentManager(), DisclaimerDialogFragment.class.getName());
                    activity.showContentAndHideLoader();
                }
                // This runs on both branches, so the content include is hidden whether or not a
                // user was given.
                com.renvalio.compare.utils.UiUtils.hideView(activity.getBinding().contentInclude.getRoot());
                return;
            case 2:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher listener =
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target;
                Exception exception = (Exception) this.argument;
                int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
                // Forwards the exception held in argument to the dispatcher's audioSinkError.
                listener.audioSinkError(exception);
                return;
            case 3:
                // The session for the format is acquired ahead of playback.
                com.google.android.exoplayer2.drm.DrmSessionManager owner = (com.google.android.exoplayer2.drm.DrmSessionManager) this.target;
                com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) this.argument;
                owner.preacquireSession(null, format);
                return;
            case 4: {
                // The codec starts once its pending flush is over; a failure to start is kept as an
                // IllegalStateException.
                MediaCodec mediaCodec = (MediaCodec) this.argument;
                // The codec is started while holding the target's monitor, so this start cannot
                // overlap other code that locks the same object. A null codec is skipped.
                synchronized (this.target) {
                    if (mediaCodec != null) {
                        try {
                            mediaCodec.start();
                        } catch (IllegalStateException startException) {
                            startException.printStackTrace();
                        } catch (Exception startException) {
                            new IllegalStateException(startException).printStackTrace();
                        }
                    }
                    return;
                }
            }
            default:
                com.google.android.exoplayer2.util.NetworkTypeObserver monitor = (com.google.android.exoplayer2.util.NetworkTypeObserver) this.target;
                com.google.android.exoplayer2.util.NetworkTypeObserver.Listener callback = (com.google.android.exoplayer2.util.NetworkTypeObserver.Listener) this.argument;
                // The type is read first, then the callback runs.
                int state = monitor.getNetworkType();
                callback.onNetworkTypeChanged(state);
                return;
        }
    }
}
