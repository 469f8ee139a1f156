/*
 * Refreshes a wallet top-up tab when it is selected. The page position is mapped to a fragment tag
 * through the static WalletTopUP.tabAdapter, and the fragment found under that tag has its
 * onResume called so that it reloads its list.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener{
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onPageSelected(int position) {
        WalletPagerAdapter adapter = WalletTopUP.tabAdapter;
        String tag = (String) adapter.fragmentTags.get(position);
        Fragment  fragment = null;
        if (tag != null) {
            fragment = adapter.fragmentManager.findFragmentByTag(tag);
        }
        // If there is no tag for the position, or no fragment yet under that tag, the page is left
        // as it is.
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) { }
}
