/*
 * Lets the user toggle coupon-type filters in a bottom sheet. The filter list and its checked
 * state live in the OffersViewModel3 scoped to the parent fragment, so the sheet and the parent
 * read the same instance. Each tap flips one filter's isChecked, redraws the list and asks the
 * view model to reapply the filters.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ClickDispatcher
import com.renvalio.compare.databinding.TitledRecyclerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet for filtering coupon types.
 * Uses the coupon filters of the parent fragment's OffersViewModel3.
 */
class CouponTypeBottomSheet : BottomSheetDialogFragment() {
    private var binding: TitledRecyclerBinding? = null
    var filterAdapter: CouponTypeFilterAdapter? = null
    var filterViewModel: OffersViewModel3? = null
    
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { WindowCallbackInterceptor.wrapWindowCallback(it, activity) }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resolved before the adapter is built because both the click lambda and submitList read
        // couponFilters from it; requireParentFragment throws if the sheet is not hosted by a
        // fragment.
        filterViewModel = ViewModelProvider(requireParentFragment()).get(OffersViewModel3::class.java)
        
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_coupon_type_bottom_sheet,
            container,
            false,
            null
        )
        
        filterAdapter = CouponTypeFilterAdapter(
            ActionHolder(
                { filterId ->
                    val filter = filterViewModel?.couponFilters?.find { it.id == filterId }!!
                    filter.isChecked = !filter.isChecked
                    filterAdapter?.notifyDataSetChanged()
                    filterViewModel?.applyFilters()
                },
                2
            )
        )

        binding?.recyclerView?.adapter = filterAdapter
        filterAdapter?.submitList(filterViewModel?.couponFilters)

        binding?.title?.setOnClickListener(ClickDispatcher(8, this))
        
        return binding?.root
    }
}
