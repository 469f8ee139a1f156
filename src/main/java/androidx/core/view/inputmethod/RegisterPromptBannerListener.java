package androidx.core.view.inputmethod;

import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Adapters.BannerAdapter;
import com.zenneto.nammametro.Adapters.BannerItem;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

/* The home screen's banner taps while nobody is signed in: they ask the user
 * to register instead of opening the offer. */
public final class RegisterPromptBannerListener implements BannerAdapter.OnBannerClickListener {

    public final HomeScreen homeScreen;

    public RegisterPromptBannerListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public final void onBannerClick(BannerItem bannerItem) {
        // Value 3 opens the registration when the user agrees, as the other sign-in prompts do.
        AppUtils.showDialogOnMainThread(R.drawable.question, View.VISIBLE, 3, homeScreen, UiTexts.registerPrompt, UiTexts.yes, UiTexts.no);
    }
}
