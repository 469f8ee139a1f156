/*
 * Renders the first description from a GiftCardNotifyViewModel scoped to the parent fragment.
 * Because the view model comes from the parent, it is the same instance that the parent and any
 * sibling asking the same owner use. The text is rendered again on each emission for as long as
 * the fragment's view exists.
 */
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
 * Shows the first gift card description as HTML, using the GiftCardNotifyViewModel held by the parent
 * fragment.
 */
class CheckoutFragment : Fragment() {
    lateinit var binding: SingleTextBinding2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before observing, because the observer writes into it.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_gift_card_detail,
            container,
            false
        )
        val viewModel = ViewModelProvider(requireParentFragment())[GiftCardNotifyViewModel::class.java]
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // binding is not touched after that.
        viewModel.descriptions.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                val desp = list.first()
                binding.descriptionText.text = Html.fromHtml(desp.description)
            }
        }
        return binding.root
    }

    companion object {

        private const val initialValue = 0


    }
}
