/*
 * Feeds a ViewPager2 one BestDealOfferFragment per deal and passes the deal itself as a Parcelable
 * argument. Page ids come from each deal's hashCode rather than its position. containsItem checks
 * an id against the current list, so the pager can tell which kept pages still match a deal.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.home.CHEGDeal;

import java.util.ArrayList;
import java.util.List;

public final class DealFragmentAdapter extends FragmentStateAdapter {
    public final List<CHEGDeal> deals;

    /**
     * The raw ArrayList becomes the deal list unchecked. Its elements must be CHEGDeal, because
     * getItemId and createFragment read them as CHEGDeal.
     */
    public DealFragmentAdapter(FragmentManager fm, ArrayList deals, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.deals = deals;
    }

    @Override
    public final int getItemCount() {
        return this.deals.size();
    }

    /** Pages are keyed by their deal, not their position, so a different list of deals gets its own pages. */
    @Override
    public final long getItemId(int i) {
        return this.deals.get(i).hashCode();
    }

    @Override
    public final boolean containsItem(long itemId) {
        // A linear scan: with three deals, an id is compared with up to three hashes. Two deals
        // with equal hashes share one id.
        for (CHEGDeal deal : this.deals) {
            if (deal.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int i) {
        List<CHEGDeal> list = this.deals;
        int marker = BestDealOfferFragment.COMPANION_MARKER;
        CHEGDeal cHEGDeal = list.get(i);
        BestDealOfferFragment bestDealOfferFragment = new BestDealOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(bestDealOfferFragment.dealArgKey, cHEGDeal);
        bestDealOfferFragment.setArguments(bundle);
        return bestDealOfferFragment;
    }
}
