/*
 * Pages through the offers of one type, taken from a list passed in its arguments, and opens at a
 * given index. onCreate filters the list by the type argument. onCreateView hands the filtered
 * list to OfferPagerAdapter, sets the start page and registers a PageChangeCallback bound to this
 * fragment. While resumed it shows the host CHEGLandingActivity's app bar and navigation, and
 * onDestroy hides both.
 */
package com.renvalio.compare;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewpager2.widget.ViewPager2;
import com.renvalio.compare.databinding.ViewPagerBinding;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;

import java.util.ArrayList;
import java.util.Collection;

public final class OfferPagerFragment2 extends Fragment {
    public static final int NONE;

    public static final class Placeholder {
    }

    public ArrayList<CHEGLocalOffers> offers;
    public CHEGLandingActivity landingActivity;
    public ViewPagerBinding binding;
    public int position;
    public final Handler handler = new Handler();
    public String offerType = "story";

    static {
        NONE = 0;
        new Placeholder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.offerType = arguments.getString("type", "story");
            ArrayList arrayList = new ArrayList();
            Iterable arrayList2 = arguments.getParcelableArrayList("OfferList");
            Collection arrayList3 = new ArrayList();
            for (Object obj : arrayList2) {
                String type = ((CHEGLocalOffers) obj).getType();
                // An offer is kept when its trimmed type equals offerType ignoring case. " Story "
                // matches the default "story", while an offer with a null type never matches.
                if (kotlin.text.StringsKt.equals(type != null ? type.trim() : null, this.offerType, true)) {
                    arrayList3.add(obj);
                }
            }
            this.offers = (ArrayList) arrayList3;
            // getInt yields 0 when position is absent; with no arguments at all, offers stays null
            // and position stays 0.
            this.position = arguments.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_clo_offer_pager, container, false, null);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager();
        }
        // The host activity must be a CHEGLandingActivity or this cast throws; onResume and
        // onDestroy rely on the reference stored here.
        this.landingActivity = (CHEGLandingActivity) getActivity();
        androidx.fragment.app.FragmentActivity requiredActivity = requireActivity();
        // Fetched through the activity's ViewModelProvider, so every fragment of that activity
        // gets the same WebViewModel instance.
        WebViewModel webViewModel = new ViewModelProvider(requiredActivity).get(WebViewModel.class);
        webViewModel.triggerRefresh();
        OfferPagerAdapter offerPagerAdapter = new OfferPagerAdapter(getChildFragmentManager(), getLifecycle(), this.offers != null ? this.offers : null);
        this.binding.viewPager.setAdapter(offerPagerAdapter);
        this.binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter is set first so the pager has pages to move to; ViewPager2 clamps an
        // out-of-range position into the valid page range.
        this.binding.viewPager.setCurrentItem(this.position);
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.landingActivity.setAppBarVisible(false);
        this.landingActivity.setNavigationVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.landingActivity.setAppBarVisible(true);
        this.landingActivity.setNavigationVisible(true);
    }
}
