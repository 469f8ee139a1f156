/*
 * Bottom sheet with three sort options that shares the parent fragment's TrendingSortViewModel.
 * Tapping an option passes its displayed text to applySort and dismisses the sheet. The current
 * sort is read from the "sort_type" argument in onAttach, which runs before onCreateView, so the
 * option whose text equals it can be coloured blue. onStart hands the dialog window to
 * WindowCallbackInterceptor.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.ThreeTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TrendingSortBottomSheet : BottomSheetDialogFragment(),
    View.OnClickListener {
    private lateinit var binding: ThreeTextBinding
    private lateinit var viewModel: TrendingSortViewModel
    /**
     * Stays empty when no "sort_type" argument is given, so no option is highlighted unless its
     * text is empty.
     */
    private var sortType: String = ""

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { dialogWindow ->
            WindowCallbackInterceptor.wrapWindowCallback(dialogWindow, activity)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the parent fragment, so applySort acts on the parent's instance.
        // requireParentFragment throws IllegalStateException when there is no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(
            TrendingSortViewModel::class.java
        )
        binding = DataBindingUtil.inflate<ThreeTextBinding>(
            layoutInflater,
            LayoutIds.fragment_cheg_trending_sort_bottom_sheet,
            container,
            false,
            null
        )
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.detailText.setOnClickListener(this)

        // An exact string match, so sort_type must equal the label text, case included.
        if (sortType == binding.titleText.text.toString()) {
            binding.titleText.setTextColor(
                context?.let {
                    androidx.core.content.ContextCompat.getColor(it, ColorResourceIds.aactionableBlueColor)
                } ?: 0
            )
        }

        if (sortType == binding.subtitleText.text.toString()) {
            binding.subtitleText.setTextColor(
                context?.let {
                    androidx.core.content.ContextCompat.getColor(it, ColorResourceIds.aactionableBlueColor)
                } ?: 0
            )
        }

        if (sortType == binding.detailText.text.toString()) {
            binding.detailText.setTextColor(
                context?.let {
                    androidx.core.content.ContextCompat.getColor(it, ColorResourceIds.aactionableBlueColor)
                } ?: 0
            )
        }

        return binding.root
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == binding.titleText.id)
                viewModel.applySort(binding.titleText.text.toString())
        }
        if (v != null) {
            if (v.id == binding.subtitleText.id)
                viewModel.applySort(binding.subtitleText.text.toString())
        }
        if (v != null) {
            if (v.id == binding.detailText.id)
                viewModel.applySort(binding.detailText.text.toString())
        }
        // Runs for every click, matched or not. It avoids the exception that dismiss would throw
        // after state is saved.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("sort_type")?.let { sortType = it }
    }

}
