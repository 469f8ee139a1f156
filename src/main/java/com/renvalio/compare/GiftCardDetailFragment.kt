package com.renvalio.compare

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.SingleTextBinding2

/**
 * The details page of the gift-card terms dialog (TabPagerAdapter page 0, beside
 * GiftCardTermsFragment): the card's description from the dialog's GiftCardNotifyViewModel.
 */
class GiftCardDetailFragment : Fragment() {

    lateinit var binding: SingleTextBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_gift_card_detail, container, false, null)
        val viewModel = ViewModelProvider(requireParentFragment()).get(GiftCardNotifyViewModel::class.java)
        // Only the first description is shown; the card text, else the general description (HTML).
        viewModel.descriptions.observe(viewLifecycleOwner) {
            val description = it.firstOrNull() ?: return@observe
            val text = description.cardDescription ?: description.description ?: description.offerDescription
            binding.descriptionText.text = Html.fromHtml(text.orEmpty())
        }
        return binding.root
    }

    companion object {
        /** Read by TabPagerAdapter when it builds the page; it has no other use. */
        const val COMPANION_MARKER = 0
    }
}
