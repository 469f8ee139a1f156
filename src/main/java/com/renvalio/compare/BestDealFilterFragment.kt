/*
 * Full-screen dialog fragment that lists best-deal filter types in a secondary list and filters in
 * a primary list. It shares a view model with its parent fragment. The lists are created fresh in
 * onCreateView and handed to the adapters, then kept in step by observers of the view model's
 * LiveData, whose callbacks receive this fragment. The companion recount sets each type's count
 * from the selected filters in allFilters and refreshes the type list.
 */
package com.renvalio.compare

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvalio.compare.databinding.ButtonsListBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.network.model.bestdeal.BestDealFilter
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType

class BestDealFilterFragment : DialogFragment() {
    var binding: ButtonsListBinding? = null
    lateinit var viewModel: BestDealViewModel2

    /**
     * allFilters feeds the per-type counts, selectedFilters backs the primary list and filterTypes
     * backs the secondary list.
     */
    var allFilters: ArrayList<BestDealFilter> = ArrayList()
    var selectedFilters: ArrayList<BestDealFilter> = ArrayList()
    var filterTypes: ArrayList<CHEGBestDealFilterType> = ArrayList()
    lateinit var typeAdapter: BestDealFilterAdapter2

    lateinit var filterAdapter: BestDealFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments
    }

    /**
     * The dialog is built on the host activity with the fragment's theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BestDealFilterDialog(requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_cheg_best_deal_filter,
            container, false
        )
        // Scoping to the parent fragment gives this dialog and its parent one shared view model
        // instance. requireParentFragment throws if the dialog is not hosted inside a fragment.
        viewModel = ViewModelProvider(requireParentFragment())[BestDealViewModel2::class.java]
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)

        // The lists are recreated on every view creation, before the adapters receive them, so
        // nothing carries over from a previous view.
        allFilters = ArrayList()
        selectedFilters = ArrayList()
        filterTypes = ArrayList()
        typeAdapter = BestDealFilterAdapter2(
            VoucherClickHandler(
                UiUpdateLambda(3, this), 2
            )
        )
        binding?.secondaryList?.adapter = typeAdapter
        // ListAdapter ignores a later submit of this same instance, so in-place changes need
        // notifyDataSetChanged, as the recount does.
        typeAdapter?.submitList(filterTypes)

        filterAdapter = BestDealFilterAdapter(
            BestDealViewModel(
                BestDealFilterHandler(this, 1), 3
            )
        )
        binding?.primaryList?.adapter = filterAdapter
        filterAdapter?.submitList(selectedFilters)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel!!.resultsVisible
            .observe(
                viewLifecycleOwner,
                Observer(BestDealFilterHandler(this, 0))
            )
        viewModel!!.dismissed
            .observe(viewLifecycleOwner, Observer<Boolean> { DispatchLambda(2, this)(it) })
        viewModel!!.emptyState
            .observe(viewLifecycleOwner, FunctionObserver(CallbackDispatcher(2, this)))
        viewModel!!.filterTypes
            .observe(viewLifecycleOwner, Observer<Any?> { FragmentActionLambda(this, 2)(it) })
        viewModel!!.filters
            .observe(viewLifecycleOwner, FunctionObserver(ListResultHandler(this, 3)))

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen with a transparent background, so only the layout's own
        // drawing shows.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This runs in onStart, when the dialog and its window already exist.
        dialog?.window?.let { window ->
            WindowCallbackInterceptor.wrapWindowCallback(window, this.activity)
        }
    }

    /**
     * Dialog whose back press just dismisses it.
     */
    class BestDealFilterDialog(context: FragmentActivity, theme: Int) :
        Dialog(context, theme) {
        override fun onBackPressed() {
            this.dismiss()
        }

    }

    companion object {
        /** Recounts the selected filters of every filter type. */
        @JvmStatic
        fun updateFilterCounts(fragment: BestDealFilterFragment) {
            // For each type index i, the count is the number of filters in allFilters that are
            // selected and whose filterType equals that type's filterName. For example, three
            // selected filters, two of type "Brand", give the "Brand" row a count of 2. With no
            // types the loop does nothing, but the adapter still refreshes.
            fragment.filterTypes?.size?.let { index ->
                for (i in 0..<index) {
                    val count = fragment.allFilters
                        .orEmpty()
                        .filter {
                            it.isSelected
                                    && it.filterType == fragment.filterTypes!![i].filterName
                        }
                        .size
                    fragment.filterTypes!![i].count = count
                }
            }
            fragment.typeAdapter?.notifyDataSetChanged()
        }
    }
}
