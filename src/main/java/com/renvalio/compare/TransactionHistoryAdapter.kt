/*
 * Shows payment history entries as rows through a ListAdapter that diffs with
 * PaymentHistoryDiffCallback, passing each row the BestDealViewModel given to the constructor.
 * Rows come from one view holder type, which binds the entry and then overrides some fields by
 * hand. A transaction type of "d" or "c", in any case, picks the debit or credit icon, a signed
 * amount and a red or green colour.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.PaymentItemBinding
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory
import com.renvalio.compare.utils.formatPrice

class TransactionHistoryAdapter(private val listener: BestDealViewModel) :
    ListAdapter<CHEGPaymentHistory, RecyclerView.ViewHolder>(PaymentHistoryDiffCallback()) {

    class TransactionHistoryViewHolder(val binding: PaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any?, viewModel: BestDealViewModel?) {
            // The item must be a non-null CHEGPaymentHistory; anything else throws on this cast.
            binding.paymentHistory = item as CHEGPaymentHistory
            binding.viewModel = viewModel
            // Runs pending layout expressions now, so that the values set by hand below are not
            // replaced by them on the next frame.
            binding.executePendingBindings()
            // A null or empty comment shows a dash placeholder as the name.
            if (binding.paymentHistory!!.comments.isNullOrEmpty()) {
                binding.nameText.text = "- -"
            }
            // "d" marks a debit, "c" a credit
            if (binding.paymentHistory!!.transactionType?.lowercase() == "d") {
                binding.statusIcon.setImageResource(R.drawable.cheg_ic_debit)
                // With a null amount, only the sign is shown.
                binding.amountText.text =
                    "- ${binding.paymentHistory!!.amount?.let { formatPrice(it.toDouble()) } ?: ""}"
                binding.amountText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        binding.amountText.context,
                        R.color.chegRed
                    )
                )
            } else if (binding.paymentHistory!!.transactionType?.lowercase() == "c") {
                binding.statusIcon.setImageResource(R.drawable.cheg_ic_credit)
                binding.amountText.text =
                    "+ ${binding.paymentHistory!!.amount?.let { formatPrice(it.toDouble()) }}"
                binding.amountText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        binding.amountText.context,
                        R.color.chegGreen
                    )
                )
            }
            binding.dateText.text = binding.paymentHistory!!.orderDate

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates TransactionHistoryViewHolder, so every holder matches
        // this branch.
        when (holder.javaClass) {
            TransactionHistoryViewHolder::class.java -> {
                (holder as TransactionHistoryViewHolder).bind(getItem(position), listener)
            }

        }
    }

    /**
     * viewType is not used, since there is a single row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionHistoryViewHolder(
            PaymentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
