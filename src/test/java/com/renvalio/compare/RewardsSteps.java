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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the rewards and gift-card tests share: open the module as the metro app does, wait, find screens. */
final class RewardsSteps {
    private RewardsSteps() {
    }

    /** Opens the module as the metro app's AppUtils.startRequest does, and waits for the home dashboard. */
    static CHEGLandingActivity openModule(String userId) {
        RenvalioApplication.Companion.launchRenvalio(RuntimeEnvironment.getApplication(), userId, "rw-session-" + userId,
                "{\"Component\":\"RENVALIO\",\"IsEmployee\":\"\",\"Language\":\"en\",\"DeeplinkInfo\":\"\"}");
        CHEGLandingActivity a = Servers.open(Servers.nextStarted());
        waitFor(() -> home(a) != null && home(a).isResumed());
        return a;
    }

    /** Opens the module and, from the home dashboard's wallet card, the rewards screen once it shows the points. */
    static com.renvalio.compare.rewards.MyRewardsFragment openRewards(String userId) {
        return openRewardsFromHome(openModule(userId));
    }

    static com.renvalio.compare.rewards.MyRewardsFragment openRewardsFromHome(CHEGLandingActivity a) {
        HomeFragment home = home(a);
        waitFor(() -> home.binding.titleText.getText().length() > 0);
        home.binding.rootLayout.performClick();
        com.renvalio.compare.rewards.MyRewardsFragment rewards = await(a, com.renvalio.compare.rewards.MyRewardsFragment.class);
        waitFor(() -> rewards.binding.titleView.getText().length() > 0);
        return rewards;
    }

    static HomeFragment home(CHEGLandingActivity a) {
        return (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /** Runs the main looper, with the clock going on, until the condition holds (20 s at most). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resumed fragment of the type anywhere under the manager, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return (T) f;
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T await(CHEGLandingActivity a, Class<T> type) {
        waitFor(() -> find(a.getSupportFragmentManager(), type) != null);
        return find(a.getSupportFragmentManager(), type);
    }

    /** Gives the emulated network internet or takes it away (the module checks it before every call). */
    static void internet(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static boolean shows(View root, String text) {
        return Servers.texts(root).stream().anyMatch(t -> t.contains(text));
    }
}
