/*
 * Shows a full-screen, white, untitled dialog that closes itself once the parent fragment's shared
 * GiftCardNotifyViewModel reports busy as true. The dialog and its parent see the same view-model
 * instance because it is scoped to the parent, so the parent only has to update that state and
 * never has to call dismiss itself.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.EmptyBaseBinding

class GiftCardProcessingDialog(): DialogFragment() {


    lateinit var binding:EmptyBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleResourceIds.tcDialog)
        arguments?.let {

        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_giftcard_processing_dialog, container, false, null)
        // requireParentFragment throws if this dialog is not hosted by a fragment, so it must be
        // shown through a parent fragment's child fragment manager.
        val viewModel = ViewModelProvider(requireParentFragment()).get(GiftCardNotifyViewModel::class.java)
        viewModel.busy.observe(this, {
            if(it) {
                // dismissAllowingStateLoss lets the dismissal go through even when the busy update
                // arrives after the host has saved its state.
                dismissAllowingStateLoss()
            }
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart because the dialog and its window exist by then, which
        // makes the sheet fill the screen.
        dialog?.apply { window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog?.run {
            window?.setBackgroundDrawableResource(android.R.color.white)
        }


    }
}
