/*
 * Shows the user's CLO offers as three tabs (all coupons, activated and redeemed) over a ViewPager
 * whose pages come from RewardsPagerAdapter. Tab taps go to TabSelectListener, and page swipes
 * move the tab indicator through TabLayoutOnPageChangeListener. The host must be a
 * CHEGLandingActivity: onCreateView stores it and sets the toolbar title. That stored activity is
 * later used for the back action and to hide the app bar on each resume.
 */
package com.renvalio.compare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.compare.databinding.TabPagerBaseBinding;
import com.google.android.material.tabs.TabLayout;

public final class MyCloOffersFragment extends Fragment {
    public TabPagerBaseBinding binding;
    public CHEGLandingActivity landingActivity;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        LayoutInflater layoutInflater2 = getLayoutInflater();
        int layout_cheg_my_clo_offer_pager2 = LayoutIds.fragment_cheg_my_clo_offer_pager;

        // attachToParent is false; the fragment manager adds the returned root to the container.
        this.binding = DataBindingUtil.inflate(layoutInflater2, layout_cheg_my_clo_offer_pager2, viewGroup, false, null);

        SingleViewModelFactory VMfactory = new SingleViewModelFactory(0);

        SingleViewModelFactory viewModelFactory = VMfactory;

        OffersViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(OffersViewModel.class);

        // Ties layout expressions to this fragment's lifecycle, so LiveData values update the
        // views only while it is active.
        this.binding.setLifecycleOwner(this);

        this.binding.bindVariables();
        // Throws ClassCastException if another activity hosts this fragment. onOptionsItemSelected
        // and onResume use this field without a null check.
        this.landingActivity = (CHEGLandingActivity) getActivity();
        FragmentActivity activity = getActivity();

        if (activity != null) {
            activity.getSupportFragmentManager();
        }


        this.landingActivity.setToolbarTitle(getResources().getString(StringResourceIds.cheg_my_clo));
        // Needed for onOptionsItemSelected to receive the toolbar's home button.
        setHasOptionsMenu(true);
        TabLayout tabLayout = this.binding.tabLayout;
        int n = StringResourceIds.cheg_clo_all_coupons;
        // Tabs are added in this order, so tab indexes 0, 1 and 2 are all coupons, activated and
        // redeemed.
        tabLayout.addTab(tabLayout.newTab().setText(n));

        n = StringResourceIds.cheg_clo_activated;
        tabLayout.addTab(tabLayout.newTab().setText(n));

        n = StringResourceIds.cheg_clo_redeemed;
        tabLayout.addTab(tabLayout.newTab().setText(n));

        this.binding.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));

        FragmentManager childFragmentManager = getChildFragmentManager();
        RewardsPagerAdapter startClosePager = new RewardsPagerAdapter(childFragmentManager);

        this.binding.pager.setAdapter(startClosePager);

        TabPagerBaseBinding bindingForIndicator = this.binding;

        bindingForIndicator.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bindingForIndicator.tabLayout));
        this.binding.pager.setCurrentItem(0);
        this.binding.pager.setCurrentItem(0, true);
        return this.binding.getRoot();
    }



    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers the activity's back handling. The item is still passed to
        // super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.landingActivity.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    public void onResume() {
        super.onResume();

        this.landingActivity.setAppBarVisible(false);
    }
}
