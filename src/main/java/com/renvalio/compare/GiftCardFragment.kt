/*
 * Shows the gift cards of one category, whose id arrives in the catId argument, in a two-column
 * grid. Its view model is taken from the parent fragment, so tabs under the same parent share one
 * GiftCardListViewModel. Changes to topGiftCards reach CompareCallback, which reads this
 * fragment's giftCards, adapter and catId.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.renvalio.compare.databinding.ListFooterBinding
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.ui.GridSpacingDecoration

class GiftCardFragment : Fragment() {
    private lateinit var adapter1: GiftCardAdapter2
    /**
     * Created empty in onCreateView; the giftCards accessor throws if read before that.
     */
    private var giftCardsList: ArrayList<GiftCard>? = null
    var fragmentManager1: FragmentManager? = null
    lateinit var binding: ListFooterBinding

    var viewModel1: GiftCardListViewModel? = null

    /**
     * Stays 0 when the fragment has no arguments; Bundle.getInt also gives 0 when catId is
     * missing.
     */
    private var requestedId = DEFAULT_INT

    // The names CompareCallback (kind 3, the cards of this tab's category) uses.
    val giftCards: ArrayList<GiftCard> get() = giftCardsList!!
    val adapter: GiftCardAdapter2 get() = adapter1
    val catId: Int get() = requestedId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestedId = it.getInt("catId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, LayoutIds.fragment_cheg_giftcard, container, false, null
        )
        // Scoped to the parent fragment rather than this one, so the model outlives a single tab's
        // view.
        viewModel1 = ViewModelProvider(requireParentFragment()).get(GiftCardListViewModel::class.java)
        binding.lifecycleOwner = this
        fragmentManager1 = activity?.supportFragmentManager

        binding.footerView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        giftCardsList = ArrayList()
        binding.recyclerView.addOnScrollListener(InfiniteScrollListener(this))

        adapter1 = GiftCardAdapter2(CallbackHolder(GiftCardClickHandler4(this), 1))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The decoration's second argument matches the layout manager's span count of 2; change
        // both together.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                42,
                2
            )
        )
        binding.recyclerView.adapter = adapter1//recycler adapter
        adapter1.submitList(giftCardsList)
        adapter1.notifyDataSetChanged()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on the next onCreateView.
        viewModel1?.topGiftCards?.observe(
            viewLifecycleOwner,
            FunctionObserver(CompareCallback(3, this))
        )
        return binding.root
    }

    companion object {
        const val DEFAULT_INT = 0
        const val COMPANION_MARKER = 0
    }
}
