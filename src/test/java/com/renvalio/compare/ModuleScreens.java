package com.renvalio.compare;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneto.nammametro.Servers;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper (module-home): opens the stores module as the metro app does and finds its screens. */
final class ModuleScreens {

    private ModuleScreens() {
    }

    /**
     * Starts the stand-ins and gives the emulated network the internet capability, which the
     * module's AuthInterceptor asks for before every call (Robolectric's default network lacks it).
     */
    static void start() {
        Servers.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The payload the metro app's AppUtils.startRequest builds, with a deep link tag string or "". */
    static String payload(String deepLinkInfo) {
        try {
            return new JSONObject().put("Component", "RENVALIO").put("IsEmployee", "").put("Language", "en")
                    .put("DeeplinkInfo", deepLinkInfo).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the module for the user (launchRenvalio, as the metro app does) and starts its landing screen. */
    static CHEGLandingActivity open(String userId, String sessionId, String deepLinkInfo) {
        RenvalioApplication.Companion.launchRenvalio(RuntimeEnvironment.getApplication(), userId, sessionId,
                payload(deepLinkInfo));
        return Servers.open(Servers.nextStarted());
    }

    /** Opens the module at its home dashboard and waits for it. */
    static CHEGLandingActivity home(String userId) {
        CHEGLandingActivity a = open(userId, "metro-session-" + userId, "");
        waitFor(a, HomeFragment.class);
        return a;
    }

    /** A deep link tag string as the module's server writes them, under the module server's root. */
    static String deepLink(String type, String id) {
        String root = Servers.module.url();
        return "<click>" + root + "click?type=" + type + "&id=" + id + "</click>"
                + "<clicktrack>" + root + "Tracker/clicks?deeplink=" + type + "-" + id + "</clicktrack>"
                + "<browser>Custom</browser><redirectURL></redirectURL>";
    }

    /** Waits until a fragment of the type is added anywhere in the activity, and returns it. */
    static <T extends Fragment> T waitFor(CHEGLandingActivity a, Class<T> type) {
        Object[] found = new Object[1];
        try {
            Servers.until(() -> (found[0] = find(a.getSupportFragmentManager(), type)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + "; fragments " + fragments(a)
                    + "; texts " + texts(a), e);
        }
        return type.cast(found[0]);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        List<T> all = findAll(fm, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every added fragment of the type under the manager, nested ones included, outer ones first. */
    static <T extends Fragment> List<T> findAll(FragmentManager fm, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found.add(type.cast(f));
            }
            if (f.isAdded()) {
                found.addAll(findAll(f.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    static List<String> fragments(CHEGLandingActivity a) {
        List<String> names = new ArrayList<>();
        collect(a.getSupportFragmentManager(), names);
        return names;
    }

    private static void collect(FragmentManager fm, List<String> names) {
        for (Fragment f : fm.getFragments()) {
            names.add(f.getClass().getSimpleName());
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), names);
            }
        }
    }

    /** The texts the screen shows, after a layout pass at phone size (lists bind their rows when laid out). */
    static List<String> texts(CHEGLandingActivity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        return Servers.texts(root);
    }

    /** Waits until the screen shows every text, and fails with what it shows otherwise. */
    static void waitForTexts(CHEGLandingActivity a, String... wanted) {
        waitForTexts(a, a.getWindow().getDecorView(), wanted);
    }

    /** Waits until the view (a screen's own view, not the screens under it) shows every text, after a layout pass. */
    static void waitForTexts(CHEGLandingActivity a, View view, String... wanted) {
        try {
            Servers.until(() -> {
                texts(a);
                String all = String.join("\n", Servers.texts(view));
                for (String w : wanted) {
                    if (!all.contains(w)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("texts " + Servers.texts(view) + "; fragments " + fragments(a), e);
        }
    }

    /** Lets the main looper's clock run forward (delayed posts such as the session-expiry close). */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The intent of the next activity the app starts, or null when none was started. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
