/*
 * Shows a dialog whose tab strip and ViewPager are linked, and sizes it to 90% of the screen when
 * it starts. onCreate runs before onCreateView and reads giftCardId, which onCreateView then
 * passes to the terms request. Without arguments, the id stays at its default of 0. Tab taps go to
 * TabSelectionListener, while TabLayoutOnPageChangeListener moves the tab indicator when pages
 * change.
 */
package com.renvalio.compare;

import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.renvalio.compare.databinding.TabsBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Dialog with two tabs backed by a ViewPager. The gift card id comes from the "gift_card" argument
 * and is handed to the view model's terms request.
 */
public final class GiftCardTermsDialog extends DialogFragment {
    public static final int Companion;
    public TabsBinding binding;
    public GiftCardNotifyViewModel viewModel;
    public int giftCardId;

    static {
        Companion = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.tcDialogWithPadding);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so an absent id reaches the terms request as 0.
            giftCardId = arguments.getInt("gift_card");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_cheg_gift_card_terms_tab_dialog, container, false, null);
        // Scoping the view model to this dialog keeps it across configuration changes but does not
        // share it with the host screen.
        viewModel = new ViewModelProvider(this).get(GiftCardNotifyViewModel.class);

        // Initialize ViewPager and TabLayout
        TabLayout tabLayout = binding.tabLayout;
        TabLayout.Tab detailTab = tabLayout.newTab();
        detailTab.setText(R.string.cheg_giftCardDetail);
        // Tabs take their positions from the order they are added: detail is 0 and terms is 1.
        tabLayout.addTab(detailTab);
        TabLayout.Tab termsTab = tabLayout.newTab();
        termsTab.setText(R.string.cheg_terms_condition);
        tabLayout.addTab(termsTab);
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Opens on page 1 without animation, which is the terms tab given the order above. The
        // page listener moves the tab indicator to match.
        binding.pager.setCurrentItem(1, false);
        binding.logoImage.setOnClickListener(new com.zenneto.nammametro.Activity.ViewClickRouter(7, this));
        GiftCardNotifyViewModel viewModel = this.viewModel;
        int giftCardId = this.giftCardId;
        // This request runs each time the view is created, so a recreated view fires it again.
        viewModel.getTermsAndConditions(giftCardId);
        setHasOptionsMenu(false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not showing as a dialog, and in that case no
        // sizing is done.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            Point size = new Point();

            // Store dimensions of the screen in `size`
            WindowManager windowManager;
            Display display;
            if (window != null && (windowManager = window.getWindowManager()) != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                display = null;
            }
            if (display != null) {
                // If no display is found, size stays at 0 by 0, and the layout below becomes 0 by
                // 0 too.
                display.getSize(size);
            }

            // Size the dialog to 90% of the screen
            if (window != null) {
                // The cast truncates. For example, a 1080 by 2340 screen gives 972 by 2106.
                window.setLayout((int) (size.x * 0.9), (int) (size.y * 0.9));
            }
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }
    }
}
