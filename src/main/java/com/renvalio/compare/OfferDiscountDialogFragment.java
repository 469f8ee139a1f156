/*
 * Bottom-sheet dialog listing percentage discount filters. The filter data comes from a view model
 * owned by the parent fragment, so both screens share the same state.
 */
package com.renvalio.compare;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.compare.databinding.RecyclerListBinding3;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class OfferDiscountDialogFragment extends BottomSheetDialogFragment {
    public RecyclerListBinding3 binding;
    public OffersViewModel3 viewModel;
    public DiscountFilterAdapter2 adapter;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = LayoutIds.fragment_cheg_offer_discount_dialog;
        this.binding = (RecyclerListBinding3) DataBindingUtil.inflate(layoutInflater,
                layoutId, container, false, null);
        // Scoping the view model to requireParentFragment() means this dialog must be shown from a
        // fragment; otherwise an IllegalStateException is thrown.
        this.viewModel = new ViewModelProvider(requireParentFragment()).get(OffersViewModel3.class);
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update while
        // the dialog's view is alive.
        binding.setLifecycleOwner(this);
        binding.onBindingReady();
        DiscountFilterAdapter2 discountAdapter = this.adapter = new DiscountFilterAdapter2(new DiscountClickHandler(new CompareCallback(0, this), 3));
        binding.discountList.setAdapter(discountAdapter);
        // submitList diffs the new list in the background and updates the rows when done.
        this.adapter.submitList(viewModel.percentDiscountFilters);
        return binding.getRoot();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // getDialog() or its window can be null, so the window callback is wrapped only
                // when both exist.
                WindowCallbackInterceptor.wrapWindowCallback(window, getActivity());
            }
        }
    }
}
