/*
 * Feeds a ViewPager2 with one StoreListFragment per category tab. The tab's category id is passed
 * as an int argument.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.store.CHEGCategoryTab;

import java.util.ArrayList;

public final class CategoryTabPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<CHEGCategoryTab> categoryTabs;
    public CategoryTabPagerAdapter(
            @NonNull androidx.fragment.app.FragmentManager activity,
            @NonNull Lifecycle lifecycle,
            @NonNull ArrayList<CHEGCategoryTab> categoryTabs
    ) {
        super(activity, lifecycle);
        this.categoryTabs = categoryTabs;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The category id goes under the "store" key. When the id is null, the bundle stays empty
        // and carries no default value.
        Number storeId = categoryTabs.get(position).getCategoryId();
        Fragment fragment = new StoreListFragment();
        Bundle bundle = new Bundle();
        if (storeId != null) {
            // Number.intValue drops any fraction, so a category id of 12.0 is passed as 12.
            bundle.putInt("store", storeId.intValue());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return categoryTabs.size();
    }
}
