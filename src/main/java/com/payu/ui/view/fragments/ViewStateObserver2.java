/*
 * Observer for PaymentButtonFragment LiveData. Mode 0 shows or hides the status image. Mode 1
 * shows the posted string in the info text, or hides that text when the string is null or empty.
 * Any other mode, on a true value, reveals the TPV section, sets its summary text and fills its
 * horizontal recycler with the view model's TPV tiles.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.HorizontalTilesAdapter;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public final class ViewStateObserver2 implements Observer {
    // Selects which LiveData value this observer handles
    public final int mode;
    public final PaymentButtonFragment fragment;

    public ViewStateObserver2(PaymentButtonFragment paymentButtonFragment, int i) {
        this.mode = i;
        this.fragment = paymentButtonFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        PaymentButtonFragment fragment = this.fragment;
        // Visibility starts as GONE (8) and becomes VISIBLE (0) only for true; for example, false
        // gives 8. A null image view returns before anything is set.
        int visibility = 8;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                int initTrigger = PaymentButtonFragment.initTrigger;
                ImageView imageView = fragment.statusImage;
                if (it.booleanValue()) {
                    if (imageView == null) {
                        return;
                    }
                    visibility = 0;
                } else if (imageView == null) {
                    return;
                }
                imageView.setVisibility(visibility);
                return;
            }
            case 1: {
                String it2 = (String) obj;
                boolean isEmpty;
                // Null and "" both hide the info text. The hidden view keeps its old text until a
                // non-empty string replaces it.
                if (it2 != null) {
                    int initTrigger = PaymentButtonFragment.initTrigger;
                    isEmpty = it2.length() == 0;
                } else {
                    isEmpty = true;
                }
                if (isEmpty) {
                    View view = fragment.infoText;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                } else {
                    View view2 = fragment.infoText;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    TextView textView = fragment.infoText;
                    if (textView != null) {
                        textView.setText(it2);
                    }
                }
                return;
            }
            default: {
                Boolean it3 = (Boolean) obj;
                int initTrigger = PaymentButtonFragment.initTrigger;
                // A false value does nothing, so the TPV section is never hidden from here.
                if (it3.booleanValue()) {
                    PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                    // A missing view model or a null tile list falls back to an empty list, so the
                    // recycler still gets an adapter, just with no tiles.
                    ArrayList tiles = paymentViewModel != null ? paymentViewModel.getTpvTiles() : null;
                    if (tiles == null) {
                        tiles = new ArrayList();
                    }
                    View view3 = fragment.tpvLayout;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    TextView textView2 = fragment.tpvSummaryText;
                    if (textView2 != null) {
                        textView2.setText(fragment.requireContext().getString(StringResources.payu_tpv_info_summary));
                    }
                    RecyclerView recyclerView = fragment.tpvTilesRecycler;
                    if (recyclerView != null) {
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not
                        // reversed. Both the layout manager and the adapter are replaced on every
                        // true value.
                        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 0, false));
                    }
                    HorizontalTilesAdapter horizontalTilesAdapter = new HorizontalTilesAdapter(tiles);
                    RecyclerView recyclerView2 = fragment.tpvTilesRecycler;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(horizontalTilesAdapter);
                    }
                }
                return;
            }
        }
    }
}
