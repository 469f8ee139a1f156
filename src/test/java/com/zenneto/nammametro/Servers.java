package com.zenneto.nammametro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.payu.checkoutpro.PayUCheckoutPro;

import metroserver.MetroServer;
import moduleserver.ModuleServer;

/** Test helper: the stand-in servers, started once a run, with the app's server settings pointed at them. */
public final class Servers {
    public static MetroServer metro;
    public static ModuleServer module;

    private Servers() {
    }

    public static synchronized void start() {
        try {
            if (metro == null) {
                metro = MetroServer.start(0);
                module = ModuleServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Each Robolectric sandbox has its own copy of this class and its servers, while the properties are the
        // JVM's: point the app at this sandbox's servers each time.
        System.setProperty("metro.server", metro.url());
        System.setProperty("renvalio.server", module.url());
    }

    /** Runs the main looper until the condition holds; the app's other threads post their results to it. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts, and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names, as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A gateway that reports the payment made, after sending the metro server its notice, as a gateway's server would. */
    public static PayUCheckoutPro.Gateway paid() {
        return (activity, params, config, hashes, listener) -> {
            try {
                metro.notifyPaid(params.getTransactionId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            listener.onPaymentSuccess(PayUCheckoutPro.result(params, "success", ""));
        };
    }

    /** The dialog shown last that is still up (progress dialogs aside); null when none. */
    public static Dialog latestDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && !(dialogs.get(i) instanceof ProgressDialog)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The message (text_message) of that dialog; null when none. */
    public static String message() {
        Dialog dialog = latestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.text_message);
        return text == null ? null : text.getText().toString();
    }
}
