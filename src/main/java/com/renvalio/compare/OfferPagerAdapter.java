/*
 * Feeds a ViewPager2 one OfferDetailFragment per offer in the list, in list order.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.home.CHEGLocalOffers;

import java.util.ArrayList;

public final class OfferPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<CHEGLocalOffers> offers;

    public OfferPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList arrayList) {
        super(fragmentManager, lifecycle);
        this.offers = arrayList;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Each page gets its own offer under "deals" and the whole list under "OfferList".
        // FragmentStateAdapter calls this only when it needs a fragment for position i, which must
        // be below getItemCount.
        CHEGLocalOffers offer = this.offers.get(i);
        ArrayList<CHEGLocalOffers> offerList = this.offers;
        Fragment fragment = new OfferDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("deals", offer);
        bundle.putParcelableArrayList("OfferList", offerList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }
}
