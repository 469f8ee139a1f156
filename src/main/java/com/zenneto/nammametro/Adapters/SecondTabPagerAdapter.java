/*
 * Supplies the ticket tabs' fragments to a view pager. Position 0 gets a new
 * ActiveTicketsFragment, 1 a RecentTicketsFragment, and any later position an
 * OtherTicketsFragment. The page count is tabCount as passed in.
 */
package com.zenneto.nammametro.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenneto.nammametro.Fragments.ActiveTicketsFragment;
import com.zenneto.nammametro.Fragments.OtherTicketsFragment;
import com.zenneto.nammametro.Fragments.RecentTicketsFragment;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;

public final class SecondTabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final int tabCount;
    public final ItemSelectionListener tabListener;

    public SecondTabPagerAdapter(FragmentManager fragmentManager, int tabCount, ItemSelectionListener tabListener) {
        super(fragmentManager);
        this.tabCount=tabCount;
        this.tabListener = tabListener;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ActiveTicketsFragment();
            case 1:
                return new RecentTicketsFragment();
            default:
                return new OtherTicketsFragment();
        }
    }
}
