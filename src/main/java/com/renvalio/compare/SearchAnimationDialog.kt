package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.SimpleImageBinding

/**
 * Shows a full-screen dialog with an animated loading image. It dismisses itself when the parent
 * fragment's CompareViewModel reports ready.
 */
class SearchAnimationDialog : DialogFragment() {
    lateinit var binding: SimpleImageBinding
    lateinit var viewModel: CompareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, StyleResourceIds.tcDialog)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_search_animation_dialog, container, false
        )
        // The view model is scoped to the parent fragment, so this dialog observes the same
        // instance the parent updates. requireParentFragment throws if the dialog has no parent
        // fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(CompareViewModel::class.java)
        Glide.with(binding.image.context).load(DrawableResources.loading).into(binding.image)
        // Only true dismisses the dialog; false or null keeps it showing. The observer is tied to
        // the fragment's lifecycle, not the view's.
        viewModel.isReady.observe(this) { isReady ->
            if (isReady == true) {
                dismissAllowingStateLoss()
            }
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The size is applied in onStart, once the dialog exists, so both dimensions fill the
        // screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
