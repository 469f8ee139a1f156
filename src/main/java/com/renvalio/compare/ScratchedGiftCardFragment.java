package com.renvalio.compare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.provider.d;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ui.GridSpacingDecoration;

import java.util.ArrayList;

public final class ScratchedGiftCardFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public static final class Factory {
        public static ScratchedGiftCardFragment newInstance(ArrayList giftCards) {
            ScratchedGiftCardFragment fragment = new ScratchedGiftCardFragment();
            Bundle bundle = new Bundle();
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
            d.c = arguments.getParcelableArrayList("gift_card");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d.a_4 = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_scratched_giftcard, container, false, null);
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = null;
        d.d = activity != null ? activity.q() : null;
        d.e = (CHEGLandingActivity) getActivity();
        FragmentActivity activity2 = getActivity();
        if (activity2 != null ) {
            supportFragmentManager = activity2.q();
        }
        d.d = supportFragmentManager;
        setHasOptionsMenu(true);
        CHEGLandingActivity landingActivity = d.e;
        landingActivity.setTitle(getResources().getString(StringResourceIds.CHEG_VOUCHERS));
        d.b = new GiftCardAdapter(new GiftCard(GiftCardClickHandler.INSTANCE, 1));
        RecyclerView recyclerView = d.a_4.listView;
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(2));
        d.a_4.listView.g(new GridSpacingDecoration(42, 2));
        d.a_4.listView.setAdapter(d.b);
        GiftCardAdapter giftCardAdapter = d.b;
        ArrayList arrayList = d.c;
        giftCardAdapter.submitList(arrayList);
        RecyclerView.Adapter adapter = d.b;
        adapter.notifyDataSetChanged();
        return d.a_4.j_3;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fragmentManager = d.d;
            if (fragmentManager != null) {
                fragmentManager.S();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        CHEGLandingActivity landingActivity = d.e;
        landingActivity.resetToolbar();
        CHEGLandingActivity landingActivity2 = d.e;
        landingActivity2.checkViewModel();
        CHEGLandingActivity landingActivity3 = d.e;
        landingActivity3.setNavigationVisible(true);
        CHEGLandingActivity landingActivity4 = d.e;
        landingActivity4.setAppBarVisible(false);
    }
}
