/*
 * Dispatches work over eight branches. Type 0 fills the top-up screen's balance and limit labels.
 * Type 1 builds and posts a push notification that opens SplashScreen. Type 2 forwards a DRM
 * keys-loaded event. Types 3 and 4 hand a fragment to a PayU transaction listener. Type 5 finishes
 * a custom-browser task and passes its response on. Type 6 reads a downloaded text file line by
 * line into ResourceCache.cache. Any other type stores a response string and relaunches the
 * current activity. WalletBalanceFetcher posts type 0 to the UI thread only after it has assigned
 * the three fields that branch reads.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.models.i0;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Runs one of several unrelated tasks chosen by type. Each case casts target and argument to
 * the types it expects, so wrong types throw ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Types 0 to 6 each have their own case. Every other value falls to the default branch, which
     * casts target to com.payu.otpassist.viewmodel.g.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, type, argument, which differs from the field order. Callers
     * such as WalletBalanceFetcher pass new MultiTaskRunnable(walletTopUp, 0, context).
     */
    public MultiTaskRunnable(Object target, int type, Object argument){
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                final WalletTopUP walletTopUp = (WalletTopUP) target;
                Context context = (Context) argument;
                // walletBalance is the string stored by WalletBalanceFetcher, shown exactly as the
                // server sent it.
                walletTopUp.walletBalanceLabel.setText(walletTopUp.walletBalance);

                // The label is the resource text, a space, then the raw limit string. A limit of
                // "2000" gives "<resource text> 2000".
                walletTopUp.maxRechargeLabel.setText(String.format(context.getString(R.string.max_rec_amount)+" "+walletTopUp.fundingLimit));

                // maxRechargeAmount is the funding limit parsed as a double. With a limit of 50
                // and a configured minimum of 100, the label is hidden. Nothing in this branch
                // makes it visible again.
                if(walletTopUp.maxRechargeAmount< AppConfig.taMinAmountWallet){
                    walletTopUp.maxRechargeLabel.setVisibility(View.GONE);
                  }
                break;
            }
            case 1: {
                final MyFirebaseMessagingService firebaseMessagingService = (MyFirebaseMessagingService) target;
                RemoteMessage remoteMessage = (RemoteMessage) argument;
                // Stays 0 unless the data carries an "id". Since notify replaces a notification
                // with the same id, messages without an id overwrite each other.
                int notificationId = 0;
                final Intent intent = new Intent(firebaseMessagingService.getApplicationContext(), SplashScreen.class);
                // This branch reads the title and body from the notification payload, so the
                // message must carry one.
                intent.putExtra("notificationTitle", remoteMessage.getNotification().getTitle());
                intent.putExtra("notificationBody", remoteMessage.getNotification().getBody());
                // The data pairs are copied after the title and body. A data key named
                // "notificationTitle" or "notificationBody" would therefore overwrite those
                // extras.
                for (final Map.Entry entry : remoteMessage.getData().entrySet()) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
                // When the message has no id of its own, the "message_id" extra of its intent form
                // is used instead.
                String messageId = remoteMessage.getMessageId();
                if (messageId == null) {
                    messageId = remoteMessage.toIntent().getStringExtra("message_id");
                }
                intent.putExtra("google.message_id", messageId);
                // If SplashScreen is already in the task, CLEAR_TOP closes the activities above it
                // instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Made immutable as Android 12 and later require. Since the request code is always
                // 0, each new message's extras replace those in an earlier pending intent.
                final PendingIntent activity = PendingIntent.getActivity(firebaseMessagingService.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(firebaseMessagingService.getApplicationContext(), "Default");
                builder.setSmallIcon(R.drawable.ic_metro_logo_new);
                builder.setContentTitle(remoteMessage.getNotification().getTitle());
                builder.setContentText(remoteMessage.getNotification().getBody());
                builder.setAutoCancel(true);
                builder.setContentIntent(activity);
                final NotificationManager notificationManager = (NotificationManager) firebaseMessagingService.getSystemService(Context.NOTIFICATION_SERVICE);
                // The id "Default" must match the builder's channel id. Re-creating an existing
                // channel does not change its importance.
                final NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                // The "id" value goes through Integer.parseInt, so a non-numeric id throws before
                // notify and no notification is posted.
                if (remoteMessage.getData().getOrDefault("id", null) != null) {
                    notificationId =
                        Integer.parseInt((String) remoteMessage.getData().getOrDefault("id", null));
                }
                notificationManager.notify(notificationId, builder.build());
                return;
            }
            case 2: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher drmEvent = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.target;
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) argument).onDrmKeysLoaded(drmEvent.windowIndex, drmEvent.mediaPeriodId);
                return;
            }
            case 3: {
                // first holds the API layer holder and second holds a Handler. Either may be null,
                // and each is checked separately.
                androidx.viewpager2.widget.ValueTriple stateHolder = (androidx.viewpager2.widget.ValueTriple) this.target;
                Fragment fragment = (Fragment) this.argument;

                com.airbnb.lottie.model.animatable.ApiLayerHolder apiLayerHolder = (com.airbnb.lottie.model.animatable.ApiLayerHolder) stateHolder.first;
                if (apiLayerHolder != null) {
                    BaseTransactionListener baseTransactionListener = ((PayUbizApiLayer) apiLayerHolder.apiLayer).getBaseTransactionListener$one_payu_biz_sdk_wrapper_android_release();
                    if (baseTransactionListener != null) {
                        // The fragment is handed on before the handler's looper is stopped below.
                        baseTransactionListener.loadNextState(fragment);
                    }
                }
                Handler handler = (Handler) stateHolder.second;
                if (handler != null) {
                    Looper looper = handler.getLooper();
                    if (looper != null) {
                        // quitSafely lets messages that are already due run, then ends the
                        // looper's loop, so no later messages are delivered on it.
                        looper.quitSafely();
                    }
                }
                return;
            }
            case 4: {
                i0 payuModel = (i0) target;
                Fragment fragment = (Fragment) argument;
                BaseTransactionListener baseTransactionListener = payuModel.i;
                // When the model holds no listener, the fragment is not passed anywhere.
                if (baseTransactionListener != null) {
                    baseTransactionListener.loadNextState(fragment);
                    return;
                }
                return;
            }
            case 5: {
                com.payu.custombrowser.util.c browserTask = (com.payu.custombrowser.util.c) this.target;
                String response = (String) this.argument;
                // The task is marked FINISHED before the log line and the callback, so the status
                // already reads finished when the callback runs.
                browserTask.a_4 = com.payu.custombrowser.util.g.b.FINISHED;
                // The logged text is "Class Name: ", the canonical class name, then "Res " and the
                // response, with no separator before "Res".
                com.payu.custombrowser.util.d.h(new StringBuilder("Class Name: ")
                        .append(com.payu.custombrowser.util.c.class.getCanonicalName()).append("Res ")
                        .append(response).toString());
                browserTask.h.onCustomBrowserAsyncTaskResponse(response, browserTask.i);
                return;
            } case 6: {
                com.payu.nfc.tasks.a instance = (com.payu.nfc.tasks.a) this.target;
                // The status becomes FINISHED whether or not a file arrived or the parse succeeds.
                instance.b_3 = com.payu.nfc.tasks.base.c.a.FINISHED;
                File file = (File) this.argument;
                // Parsing needs both a downloaded file and a set j_3. Otherwise control goes to
                // the else branch.
                if (file != null && instance.j_3 != null) {
                    // instance.k.a() runs first on both paths, before any parsing or status
                    // change.
                    instance.k.a();
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository smartCardListDownloader = (com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository) instance.j_3;
                    smartCardListDownloader.getClass();
                    // The shared status is set to SUCCESS before reading, and is changed only by
                    // the null check after the loop.
                    com.payu.nfc.d.a_4 = com.payu.nfc.utils.d.SUCCESS;
                    FileInputStream fileInputStream = null;
                    InputStreamReader inputStreamReader = null;
                    BufferedReader bufferedReader = null;
                    // Key of the entry the following tab-indented lines belong to
                    String currentKey = null;
                    try {
                        fileInputStream = new FileInputStream(file);
                        inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
                        bufferedReader = new BufferedReader(inputStreamReader);
                        // '#' lines, blank lines and lines containing "http" are skipped.
                        // Tab-indented lines are added under currentKey. A line starting with "3"
                        // starts a new key, and any other line is logged without changing
                        // currentKey.
                        while (true) {
                            String str = bufferedReader.readLine();
                            if (str != null) {
                                if ((!str.startsWith("#") && str.trim().length() != 0) && !str.contains("http")) {
                                    if (str.startsWith("\t") && currentKey != null) {
                                        com.payu.nfc.utils.ResourceCache.cache.put(currentKey, str.replace("\t", "").trim());
                                    } else {
                                        if (str.startsWith("3")) {
                                            // A key line is upper-cased, stripped of all
                                            // whitespace and loses a trailing "9000". For example,
                                            // "3f 00 90 00" becomes "3F009000", then "3F00".
                                            currentKey = org.apache.commons.lang3.StringUtils.deleteWhitespace(str.toUpperCase()).replaceAll("9000$", "");
                                        } else {
                                            com.payu.nfc.utils.ResourceCache.logger.debug(str);
                                        }
                                    }
                                }
                            } else {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        // The readers are still closed by the finally block before the wrapped
                        // exception leaves run().
                        throw new RuntimeException(e);
                    } finally {
                        // closeQuietly ignores null and any error while closing, so it is fine if
                        // opening failed partway through. The outer reader is closed first.
                        org.apache.commons.io.IOUtils.closeQuietly(bufferedReader);
                        org.apache.commons.io.IOUtils.closeQuietly(inputStreamReader);
                        org.apache.commons.io.IOUtils.closeQuietly(fileInputStream);
                    }

                    // The status set to SUCCESS above becomes FAILED when the card list is null
                    // after reading.
                    if (com.payu.nfc.utils.ResourceCache.cache == null) {
                        com.payu.nfc.d.a_4 = com.payu.nfc.utils.d.FAILED;
                    }
                    return;
                } else {
                    // Without a file, the status becomes FAILED only when j_3 is set. Without j_3,
                    // the shared status is left untouched.
                    instance.k.a();

                    if (instance.j_3 != null) {
                        com.payu.nfc.d.a_4 = com.payu.nfc.utils.d.FAILED;
                    }
                }
                return;
            }
            default:
                // Stores the response, then relaunches the activity's own class. With
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP an existing top instance
                // receives it through onNewIntent.
                com.payu.otpassist.viewmodel.g target = (com.payu.otpassist.viewmodel.g) this.target;
                String s = (String) this.argument;
                // The response is stored before the activity check, so it is kept even when no
                // activity is attached.
                target.h0 = s;
                FragmentActivity activity = target.n0;

                if (activity != null) {
                    // The intent targets the activity's own runtime class. SINGLE_TOP stops a
                    // duplicate from being created when that activity is on top.
                    final Intent intent2 = new Intent(activity, activity.getClass());
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra("response", s);
                    // n0 is read again before starting the activity, and nothing is started if it
                    // is null.
                    FragmentActivity fragmentActivity2 = target.n0;

                    if (fragmentActivity2 != null) {
                        fragmentActivity2.startActivity(intent2);
                    }
                }
        }

    }
}
