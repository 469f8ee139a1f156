package com.renvalio.compare;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Servers;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helper (module-shop): opens the stores module as the metro app does and reads its store screens. */
final class ShopSteps {

    private ShopSteps() {
    }

    /** Opens the module as the metro app's AppUtils.startRequest does, with a deep link tag string or "". */
    static CHEGLandingActivity open(String userId, String deepLinkInfo) {
        return open(userId, "RENVALIO", deepLinkInfo);
    }

    /** Opens the module for a component of the payload (RENVALIO: the stores; any other: the health hub). */
    static CHEGLandingActivity open(String userId, String component, String deepLinkInfo) {
        String payload;
        try {
            payload = new JSONObject().put("Component", component).put("IsEmployee", "").put("Language", "")
                    .put("DeeplinkInfo", deepLinkInfo).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        RenvalioApplication.Companion.launchRenvalio(RuntimeEnvironment.getApplication(), userId,
                "metro-session-" + userId, payload);
        return Servers.open(Servers.nextStarted());
    }

    /** The module's deep link tag string for a type and id. */
    static String link(String type, String id) {
        return "<click>" + Servers.module.url() + "click?type=" + type + "&id=" + id + "</click><browser>Custom</browser>";
    }

    /** Opens the module at its home dashboard. */
    static CHEGLandingActivity home(String userId) {
        CHEGLandingActivity a = open(userId, "");
        waitFor(a, HomeFragment.class);
        return a;
    }

    /** Opens the search landing from the home's search icon (avatarImage), and returns it. */
    static SearchFragment searchLanding(CHEGLandingActivity a) {
        HomeFragment home = waitFor(a, HomeFragment.class);
        Servers.until(() -> home.getBinding().avatarImage.hasOnClickListeners());
        home.getBinding().avatarImage.performClick();
        return waitFor(a, SearchFragment.class);
    }

    /** Waits until a fragment of the type is added anywhere in the activity (ModuleScreens.waitFor). */
    static <T extends Fragment> T waitFor(CHEGLandingActivity a, Class<T> type) {
        return ModuleScreens.waitFor(a, type);
    }

    /** Every RecyclerView under the view, as "id=count" of its adapter's items. */
    static List<String> lists(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> ad = ((RecyclerView) view).getAdapter();
            String id;
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "?";
            }
            out.add(id + "=" + (ad == null ? "none" : ad.getClass().getSimpleName() + ":" + ad.getItemCount()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row the list shows at the position: its laid-out child, or else a row its adapter makes and binds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) {
            return shown.itemView;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the main looper for a while (only for probing). */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A main-frame navigation to the address, as the WebView hands it to its client. */
    static WebResourceRequest navigation(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
