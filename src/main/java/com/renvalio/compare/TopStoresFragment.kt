/*
 * Shows the top stores list. onCreateView inflates the layout, gets StoreViewModel and builds a
 * StoreAdapter2 with three click handlers. It fills that adapter by observing viewModel.stores
 * through StoreListHandler, and it sends logo image clicks to ClickDispatcher.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ClickDispatcher
import com.renvalio.compare.databinding.ListPageBinding
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.ui.LinearSpacingDecoration

class TopStoresFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ListPageBinding
    private lateinit var viewModel: StoreViewModel
    /**
     * Replaced with a new empty list each time the view is created.
     */
    lateinit var stores: ArrayList<CHEGStore>
    /**
     * Set in onCreateView from the activity, and null if the fragment has no activity at that
     * point.
     */
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_top_store, container, false)
        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)
        // Lets data binding expressions in the layout observe LiveData using this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        fragmentManager = activity?.supportFragmentManager
        stores = ArrayList()
        val adapter = StoreAdapter2(
            DiscountClickHandler(StoreClickLambda(this), 1),
            ActionHolder(ClickEventLogger, 0),
            FunctionHolder(HomeStoreClickHandler(this), 1)
        )

        binding.primaryList.addItemDecoration(LinearSpacingDecoration(26, 16))
        binding.primaryList.adapter = adapter
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not leave an old observer running.
        viewModel.stores.observe(viewLifecycleOwner, StoreListHandler(this, adapter))
        binding.logoImage.setOnClickListener(ClickDispatcher(9, this))
        return binding.root
    }

}
