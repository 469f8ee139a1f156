/*
 * Bottom sheet that lists discount filters from the parent fragment's OffersViewModel3 in a
 * recycler view. It must be shown as a child of a fragment: requireParentFragment throws
 * IllegalStateException otherwise, and sharing that view model is how it reaches
 * rupeeDiscountFilters.
 */
package com.renvalio.compare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.compare.databinding.RecyclerContentBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class PriceFilterDialog extends BottomSheetDialogFragment {
    public RecyclerContentBinding binding;
    public OffersViewModel3 viewModel;
    public DiscountFilterAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_cheg_offer_price_filter_dialog, container, false, null);
        // Use requireParentFragment() to access the parent fragment's ViewModel
        viewModel = new ViewModelProvider(requireParentFragment()).get(OffersViewModel3.class);
        // A lifecycle owner lets LiveData used in the layout bindings update the views.
        binding.setLifecycleOwner(this);
        binding.refreshBindings();
        // Row actions go through a FragmentActionLambda bound to this dialog, wrapped in
        // BindingViewModel.
        DiscountFilterAdapter adapter = this.adapter = new DiscountFilterAdapter(
                new BindingViewModel(new FragmentActionLambda(this, 0), 0));
        binding.recyclerView.setAdapter(adapter);
        // ListAdapter ignores a later submit of the same list instance. In-place changes to
        // rupeeDiscountFilters therefore need a new list to redraw.
        this.adapter.submitList(viewModel.rupeeDiscountFilters);
        return binding.getRoot();
    }
}
