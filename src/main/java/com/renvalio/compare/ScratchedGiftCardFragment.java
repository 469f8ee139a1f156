/*
 * Shows a two-column grid of gift cards passed in its arguments under "gift_card".
 * Factory.newInstance builds the fragment, onCreate reads the list, and onCreateView inflates the
 * layout, sets the host's toolbar title and fills the adapter. The host must be a
 * CHEGLandingActivity, because the fragment drives its toolbar, navigation and app bar and hands
 * card clicks to a handler that holds the activity's fragment manager.
 */
package com.renvalio.compare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.RecyclerBaseBinding;
import com.renvalio.compare.ui.GridSpacingDecoration;

import java.util.ArrayList;

public final class ScratchedGiftCardFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    // The screen's state: the cards to show, their binding and adapter, the activity and its
    // fragment manager.
    private ArrayList giftCards;
    private RecyclerBaseBinding binding;
    private GiftCardAdapter adapter;
    private FragmentManager fragmentManager;
    private CHEGLandingActivity landingActivity;

    public static final class Factory {
        public static ScratchedGiftCardFragment newInstance(ArrayList giftCards) {
            ScratchedGiftCardFragment fragment = new ScratchedGiftCardFragment();
            Bundle bundle = new Bundle();
            // The framework keeps arguments across recreation, so the list reaches onCreate again.
            bundle.putParcelableArrayList("gift_card", giftCards);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the list stays null, and submitting null shows an empty grid.
            giftCards = arguments.getParcelableArrayList("gift_card");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_scratched_giftcard, container, false, null);
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = null;
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        // The cast fails with ClassCastException under any other activity; onResume also relies on
        // this field.
        landingActivity = (CHEGLandingActivity) getActivity();
        FragmentActivity activity2 = getActivity();
        if (activity2 != null ) {
            supportFragmentManager = activity2.getSupportFragmentManager();
        }
        // Ends up as the activity's support fragment manager, or null when no activity is
        // attached.
        fragmentManager = supportFragmentManager;
        setHasOptionsMenu(true);
        this.landingActivity.setToolbarTitle(getResources().getString(StringResourceIds.CHEG_VOUCHERS));
        adapter = new GiftCardAdapter(new ActionWrapper(new GiftCardClickHandler2(fragmentManager), 1));
        RecyclerView recyclerView = binding.listView;
        getContext();
        // The spacing decoration is given the same span count of 2, so the two must change
        // together.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.listView.addItemDecoration(new GridSpacingDecoration(42, 2));
        binding.listView.setAdapter(adapter);
        adapter.submitList(giftCards);
        // Forces every visible card to rebind, not just the rows the diff finds changed.
        adapter.notifyDataSetChanged();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fragmentManager = this.fragmentManager;
            if (fragmentManager != null) {
                // Home pops the back stack only when a manager exists, then still passes the item
                // on to the superclass.
                fragmentManager.popBackStack();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        CHEGLandingActivity landingActivity = this.landingActivity;
        // Runs each time the fragment returns to the foreground, so the toolbar reset, the shown
        // navigation and the hidden app bar are reapplied after other screens change them.
        landingActivity.resetToolbar();
        this.landingActivity.checkViewModel();
        this.landingActivity.setNavigationVisible(true);
        this.landingActivity.setAppBarVisible(false);
    }
}
