/*
 * Shows payment history records in a list backed by the parent fragment's RewardViewModel.
 * onCreateView shows a loader, sets up the adapter, and observes paymentHistory and hasError. A
 * non-empty list fills the adapter, an empty one shows an empty-state header, and an error shows a
 * footer with a retry button. Each onResume requests the history again and saves a page-view
 * analytics event.
 */
package com.renvalio.compare.rewards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ClickHandler2
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.BestDealViewModel
import com.renvalio.compare.DrawableResources
import com.renvalio.compare.EmptyStateHelper
import com.renvalio.compare.EventName
import com.renvalio.compare.GiftCardDetailDialog
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.PageName2
import com.renvalio.compare.RewardViewModel
import com.renvalio.compare.StringResourceIds
import com.renvalio.compare.TransactionHistoryAdapter
import com.renvalio.compare.databinding.RecyclerPanelBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory
import com.renvalio.compare.utils.showView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class PaymentHistoryFragment : Fragment() {
    lateinit var binding: RecyclerPanelBinding
    lateinit var viewModel: RewardViewModel
    private lateinit var adapter: TransactionHistoryAdapter
    /**
     * One list object is reused for every emission; it is cleared and refilled rather than
     * replaced.
     */
    private lateinit var payments: ArrayList<CHEGPaymentHistory>
    private val emptyView = EmptyStateHelper()

    companion object {
        const val INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_payment_history,
            container,
            false,
            null
        )
        // The parent fragment is the owner, so this fragment shares the parent's RewardViewModel;
        // requireParentFragment throws IllegalStateException when the fragment is not nested in
        // another fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(RewardViewModel::class.java)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // The loading layout stays visible until the first paymentHistory emission or an error
        // hides it.
        binding.loadingLayout.root.visibility = View.VISIBLE
        payments = ArrayList()
        // The lambda opens CHEGMyPaymentHistoryDetailDialog with the record stored under the
        // "payment" key, shown through this fragment's child fragment manager.
        adapter = TransactionHistoryAdapter(BestDealViewModel({ history: CHEGPaymentHistory ->
            CHEGMyPaymentHistoryDetailDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable("payment", history)
                }
            }.show(
                childFragmentManager,
                GiftCardDetailDialog::class.simpleName
            )
        }, 1))
        binding.itemList.adapter = adapter
        viewModel.paymentHistory.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                payments.clear()
                payments.addAll(it)
                // The same payments instance is resubmitted each time, so notifyDataSetChanged
                // forces every row to redraw.
                adapter.submitList(payments)
                adapter.notifyDataSetChanged()
                binding.headerContent.root.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            } else {
                binding.headerContent.root.visibility = View.VISIBLE
                emptyView.setEmptyState(
                    DrawableResources.ic_cheg_no_payment_history,
                    "empty_payment_history",
                    getString(StringResourceIds.cheg_no_transactions_found),
                    null,
                    binding.headerContent.title,
                    binding.headerContent.logo,
                    null
                )
                binding.itemList.visibility = View.GONE
            }
            // Both branches hide the error footer and the loader, so a later successful load
            // clears an earlier error screen.
            binding.footerContent.root.visibility = View.GONE
            com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)
        }
        viewModel.hasError.observe(viewLifecycleOwner) {
            // A false value changes nothing; only true swaps the loader, header and list for the
            // footer with its retry button.
            if (it) {
                com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)
                binding.headerContent.root.visibility = View.GONE
                binding.itemList.visibility = View.GONE
                binding.footerContent.root.visibility = View.VISIBLE
            }
        }
        binding.footerContent.retryButton.setOnClickListener(ClickHandler2(6, this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // History is fetched again on every resume, so the list refreshes when the user returns;
        // the page event is saved here but not uploaded.
        viewModel.getPaymentHistory()
        val page = PageName2.PAYMENT_HISTORY_PAGE.page
        val openedTime = try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents("0", page, openedTime, EventName.EVENT_NAME_PAGE.type, "")
        )
    }

}
