/*
 * Supplies one OffersListFragment per CHEGCategoryTab to a ViewPager2, so the page count equals
 * the list size and page n shows category n.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.offers.CHEGCategoryTab;

import java.util.ArrayList;

public final class OffersPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<CHEGCategoryTab> categories;

    public OffersPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<CHEGCategoryTab> categories) {
        super(fragmentManager, lifecycle);
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Integer categoryId = categories.get(position).getCategoryId();
        OffersListFragment fragment = new OffersListFragment();
        Bundle bundle = new Bundle();
        // A tab without a category id yields a fragment with an empty bundle. In that case the
        // "offers" key is absent rather than holding a default value.
        if (categoryId != null) {
            bundle.putInt("offers", categoryId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
