/*
 * Two-page adapter for the rewards pager. Position 0 builds a RewardsFragment that carries the
 * user id, and any other position builds a PaymentHistoryFragment.
 */
package com.renvalio.compare.rewards;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class RewardsPagerAdapter extends FragmentStateAdapter {
    public final String userId;

    public RewardsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String userId) {
        super(fragmentManager, lifecycle);
        this.userId = userId;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Item ids equal positions (see getItemId), so only ids 0 and 1 are valid.
        // FragmentStateAdapter uses this check to decide which saved fragments to keep.
        if (0 <= itemId && itemId < 2) {
            return true;
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position != 0) {
            int index = PaymentHistoryFragment.INDEX;
            PaymentHistoryFragment paymentHistoryFragment = new PaymentHistoryFragment();
            fragment = paymentHistoryFragment;
        } else {
            int zeroValue = RewardsFragment.ZERO_VALUE;
            String userId = this.userId;
            RewardsFragment rewardsFragment = new RewardsFragment();
            Bundle bundle = new Bundle();
            // The user id is passed in the arguments under the key "id". A null userId is stored
            // as null.
            bundle.putString("id", userId);
            rewardsFragment.setArguments(bundle);
            fragment = rewardsFragment;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // This count has to stay in step with the id range accepted by containsItem.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
