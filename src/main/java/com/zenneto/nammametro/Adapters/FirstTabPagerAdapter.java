/*
 * Supplies the pass tabs' fragments to a view pager. Position 0 gets a new ActivePassesFragment, 1
 * a RecentPassesFragment, and any later position an OtherPassesFragment. The page count is
 * tabCount as passed in.
 */
package com.zenneto.nammametro.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneto.nammametro.Fragments.ActivePassesFragment;
import com.zenneto.nammametro.Fragments.OtherPassesFragment;
import com.zenneto.nammametro.Fragments.RecentPassesFragment;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;

public final class FirstTabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final int tabCount;
    public final ItemSelectionListener tabListener;

    public FirstTabPagerAdapter(FragmentManager fragmentManager, int tabCount, ItemSelectionListener tabListener) {
        super(fragmentManager);
        this.tabCount=tabCount;
        this.tabListener=tabListener;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ActivePassesFragment();
            case 1:
                return new RecentPassesFragment();
            default:
                return new OtherPassesFragment();
        }
    }
}
