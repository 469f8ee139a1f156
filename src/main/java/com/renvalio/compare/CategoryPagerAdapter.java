/*
 * Supplies a ViewPager2 with one GiftCardFragment page per category tab, in list order. The page
 * count follows the list's size. Each page is built on demand from the tab at its position and
 * gets that tab's category id as an int argument.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.giftcard.CHEGCategoryTab;

import java.util.ArrayList;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    /**
     * Stored by reference in the constructor and read on every count and page request, so the
     * adapter keeps no copy of its own.
     */
    public final ArrayList<CHEGCategoryTab> categories;

    public CategoryPagerAdapter(FragmentManager fm, Lifecycle lifecycle, ArrayList<CHEGCategoryTab> categories) {
        super(fm, lifecycle);
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        ArrayList arrayList = this.categories;
        int marker = GiftCardFragment.COMPANION_MARKER;
        Number categoryId = ((CHEGCategoryTab) arrayList.get(i)).getCategoryId();
        Bundle bundle = new Bundle();
        GiftCardFragment giftCardFragment = new GiftCardFragment();
        // A tab with no id gives an empty bundle, so the fragment finds no catId key. A
        // non-integer Number such as 3.7 would become 3 through intValue.
        if (categoryId != null) {
            bundle.putInt("catId", categoryId.intValue());
        }
        giftCardFragment.setArguments(bundle);
        return giftCardFragment;
    }
}
