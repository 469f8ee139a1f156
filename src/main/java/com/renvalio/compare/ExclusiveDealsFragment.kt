/*
 * Shows a list of offers and can open a pager of offers on top of itself. onCreateView inflates
 * the layout, obtains an OffersViewModel from SingleViewModelFactory and binds a RecyclerView to
 * LocalOffersAdapter2, which starts from an empty list. Updates arrive through the rewardOffers
 * observer, and button, item and offer clicks are routed to handler objects that hold this
 * fragment. openOfferList adds OfferPagerFragment2 using the fragment manager captured in
 * onCreateView, so that method only works after the view has been created.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ClickHandler
import com.renvalio.compare.databinding.ListContentBinding
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.ui.LinearSpacingDecoration
import java.util.ArrayList

class ExclusiveDealsFragment : Fragment() {

    var viewModel: OffersViewModel? = null
    var offers: ArrayList<CHEGLocalOffers>? = null
    /**
     * Set in onCreateView from the host activity; while it is null, openOfferList builds no
     * transaction and does nothing.
     */
    var activityFragmentManager: FragmentManager?= null
    var offerType:String = "custom"
    var adapter: LocalOffersAdapter2?=null
    var binding: ListContentBinding? = null

    var selectedOffer: CHEGLocalOffers?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself;
        // the result is cast to ListContentBinding, so a layout generating any other binding type
        // throws ClassCastException here.
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.fragment_cheg_exclusive_deals,
                container,
                false
            ) as ListContentBinding
        val factory = SingleViewModelFactory(0)
        // Scoped to this fragment, so the provider hands back the same OffersViewModel across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, factory)[OffersViewModel::class.java]
        binding?.let {
            // Required for LiveData expressions in the layout to refresh the bound views.
            it.lifecycleOwner = this
        }
        activityFragmentManager = activity?.getSupportFragmentManager()
        // A new empty list on every view creation, so the adapter shows nothing until the observer
        // delivers offers.
        offers = ArrayList<CHEGLocalOffers>()
        adapter = LocalOffersAdapter2(IndexedFunction(OffersClickHandler(this), 6), BestDealViewModel(LocalOfferClickListener(this), 4))
        binding?.recyclerView?.addItemDecoration(LinearSpacingDecoration(16,16))
        binding?.recyclerView?.setAdapter(adapter)
        adapter!!.submitList(offers!!)
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed and is
        // not added twice on recreation; if rewardOffers is null, no observer is registered.
        viewModel!!.rewardOffers?.observe(
            viewLifecycleOwner,
            Observer(LocalOffersHandler(this))
        )
        binding?.actionButton?.setOnClickListener(ClickHandler(9,this))
        return binding?.root
    }

    companion object {
        @JvmStatic
        fun openOfferList(fragment: ExclusiveDealsFragment, index: Int, offerArray: ArrayList<CHEGLocalOffers?>?, offerType:String) {
            val mf: FragmentManager? = fragment.activityFragmentManager
            var fragmentTransaction: FragmentTransaction? = null
            if (mf != null) {
                fragmentTransaction = mf.beginTransaction()
            }
            if (fragmentTransaction != null) {
                fragmentTransaction.add(
                    ViewIds.parentContainer,
                    OfferPagerFragment2().apply {
                        arguments = Bundle().apply {
                            putInt("position", index)
                            putParcelableArrayList("OfferList", offerArray)
                            putString("type", offerType)
                        }
                    },OfferPagerFragment2::class.simpleName
                )
            }
            if (fragmentTransaction != null) {
                // The transaction is handed to OffersAndAnalyticsRepository.addToBackStack
                // together with the pager class before it is committed.
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(OfferPagerFragment2::class.java, fragmentTransaction)
            }
            if (fragmentTransaction != null) {
                // commit is asynchronous, and it throws IllegalStateException if the activity has
                // already saved its state.
                fragmentTransaction.commit()
            }
        }
    }

}
