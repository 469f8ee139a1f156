package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.CHEGLandingActivity;
import com.renvalio.compare.RenvalioApplication;
import com.renvalio.compare.hd;
import com.renvalio.compare.network.model.home.CHEGUser;
import com.renvalio.compare.q7;
import com.renvalio.compare.ub;
import com.renvalio.compare.ve;

import org.json.JSONObject;

/**
 * Runs one of several actions chosen by type. target and argument are cast to the types each
 * branch expects, so a wrong pairing throws ClassCastException.
 */
public final class AsyncActionRunnable implements Runnable {

    // Selects which action run() performs
    public final int type;

    public final Object target;

    public final Object argument;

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
                int defaultCode = QrTicketDetailsActivitySingleTicket.DEFAULT_CODE;
                qrTicketDetailsActivitySingleTicket.getClass();
                try {
                    // UI work is posted with runOnUiThread, so this branch can run off the main
                    // thread.
                    JSONObject response = ApplicationClass.JsonParser.parse(qrTicketDetailsActivitySingleTicket.apiHelper.request(payload));
                    // If status is not "OK", nothing changes. A missing "data",
                    // "AddedToGoogleWallet" or "jwtToken" key throws and only reports the error.
                    if (response.getString("status").equals("OK")) {
                        JSONObject jSONObject = response.getJSONObject("data");
                        if (jSONObject.has("splTkn")) {
                            ApplicationClass.SessionManager.setSpecialToken(jSONObject.getString("splTkn"));
                        }
                        // "0" means the ticket is not in the wallet yet, so ActionRunnable type 4
                        // runs on the UI thread.
                        if (jSONObject.getString("AddedToGoogleWallet").equals("0")) {
                            qrTicketDetailsActivitySingleTicket.runOnUiThread(new ActionRunnable(4, qrTicketDetailsActivitySingleTicket));
                        }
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
                // A null user shows the ub dialog instead of storing login state.
                if (Manager != null) {
                    activity.G = Manager;
                    activity.K = false;
                    activity.N = Manager.getDefaultUrl();
                    RenvalioApplication.Companion companion = RenvalioApplication.a;
                    (hd.a = androidx.core.app.k.e(companion.applicationContext()).edit()).putBoolean("isLoggedIn", true);
                    SharedPreferences.Editor editor = hd.a;
                    (editor == null ? null : editor).apply();
                    Boolean isNewUser = Manager.isNewUser();
                    // isNewUser is written only when present, so a null leaves any stored value as
                    // it was.
                    if (isNewUser != null) {
                        boolean booleanValue = isNewUser;
                        (hd.a = androidx.core.app.k.e(companion.applicationContext()).edit())
                                .putBoolean("isNewUser", booleanValue);
                        SharedPreferences.Editor newUserEditor = hd.a;
                        (newUserEditor == null ? null : newUserEditor).apply();
                    }
                    androidx.core.util.g.m(LifecycleOwnerKt.getLifecycleScope(activity), null, new ve(activity, null), 3);
                } else {
                    Context appContext = CHEGLandingActivity.O;
                    DialogFragment Builder = new ub();
                    Builder.setStyle(0, q7.DismissDialog);
                    Builder.show(activity.getSupportFragmentManager(), ub.class.getName());
                    activity.I();
                }
                // This runs for both a found and a missing user.
                com.renvalio.compare.utils.w.j(activity.z().A.j_3);
                return;
            case 2:
                com.google.android.exoplayer2.audio.k.a listener = (com.google.android.exoplayer2.audio.k.a) this.target;
                Exception exception = (Exception) this.argument;
                com.google.android.exoplayer2.audio.k renderer = listener.b;
                int sdkInt = com.google.android.exoplayer2.util.e0.a_4;
                renderer.U(exception);
                return;
            case 3:
                com.google.android.exoplayer2.drm.b.d handler = (com.google.android.exoplayer2.drm.b.d) this.target;
                com.google.android.exoplayer2.m0 format = (com.google.android.exoplayer2.m0) this.argument;
                com.google.android.exoplayer2.drm.b owner = handler.this$0;
                // Nothing happens unless p_3 is non-zero and c is false. The result is then stored
                // in b and the handler is added to n.
                if (owner.p_3 != 0 && !handler.c) {
                    Looper looper = owner.t;
                    // getClass() throws NullPointerException here if no looper is set.
                    looper.getClass();
                    handler.b = owner.e(looper, handler.a, format, false);
                    handler.this$0.n.add(handler);
                    return;
                }
                return;
            case 4:
                com.google.android.exoplayer2.mediacodec.g task = (com.google.android.exoplayer2.mediacodec.g) this.target;
                MediaCodec mediaCodec = (MediaCodec) this.argument;
                // l set skips everything. Otherwise k goes down by one under lock a. The codec
                // starts only when k reaches exactly 0, and going below 0 records an
                // IllegalStateException in m.
                synchronized (task.a) {
                    if (!task.l) {
                        long pending = task.k -= 1L;
                        if (pending <= 0L) {
                            if (pending < 0L) {
                                IllegalStateException stateException = new IllegalStateException();
                                synchronized (task.a) {
                                    task.m = stateException;
                                }
                            } else {
                                task.a();
                                if (mediaCodec != null) {
                                    try {
                                        mediaCodec.start();
                                    } catch (IllegalStateException startException) {
                                        // The nested lock on task.a is re-entrant, so taking it
                                        // again here cannot deadlock.
                                        synchronized (task.a) {
                                            task.m = startException;
                                        }
                                    } catch (Exception startException) {
                                        // Other start failures are wrapped, so m always holds an
                                        // IllegalStateException.
                                        IllegalStateException wrapped = new IllegalStateException(startException);
                                        synchronized (task.a) {
                                            task.m = wrapped;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                com.google.android.exoplayer2.util.t monitor = (com.google.android.exoplayer2.util.t) this.target;
                com.google.android.exoplayer2.util.t.a callback = (com.google.android.exoplayer2.util.t.a) this.argument;
                int state;
                // d is read under lock c, then the callback runs outside the lock so it never
                // holds c.
                synchronized (monitor.c) {
                    state = monitor.d;
                }
                callback.a(state);
                return;
        }
    }
}
