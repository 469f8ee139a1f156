/*
 * Shows a bottom sheet with a store image and the terms and conditions for a site. It reads
 * store_image_url and site_id from the arguments in onCreate, and onCreateView relies on them. Its
 * GiftCardViewModel2 is scoped to this dialog and is asked for that site's terms each time the
 * view is created. Each emitted list is handed to a new TermsAndConditionsObserver bound to this
 * dialog, and tapping imageView closes the sheet.
 */
package com.renvalio.compare

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ImageListBinding
import com.renvalio.compare.network.model.home.CHEGTermsAndConditions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TermsOfUseDialog(): BottomSheetDialogFragment(), View.OnClickListener {


    lateinit var binding: ImageListBinding
    lateinit var terms:ArrayList<CHEGTermsAndConditions>
    lateinit var  adapter:TermsAndConditionsAdapter
    var storeImageUrl:String? = ""
    var siteId:String? = ""
    lateinit var viewModel:GiftCardViewModel2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleResourceIds.tcDialogWhite)
        arguments?.let {
            // A missing argument leaves the value null. For the image, that skips the Glide load,
            // and for the site id, null is passed on to getTermsAndConditions.
            storeImageUrl = it.getString("store_image_url")
            siteId = it.getString("site_id")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The show listener and the window callback wrapper are attached here because this is
        // where the bottom sheet's Dialog and window are first available.
        bottomSheetDialog.setOnShowListener(SheetShowListener2(this))
        bottomSheetDialog.window?.let {
            WindowCallbackInterceptor.wrapWindowCallback(it, activity)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_terms_of_use, container, false, null)
        // Scoping to this dialog, not to the activity, gives each instance its own terms state.
        viewModel = ViewModelProvider(this).get(GiftCardViewModel2::class.java)
        viewModel.getTermsAndConditions(siteId)
        // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update
        // the views.
        binding.lifecycleOwner = this
        if(!storeImageUrl.isNullOrEmpty()) {
            Glide.with(binding.secondaryImageView.context).load(storeImageUrl).into(binding.secondaryImageView)
        }
        // The list is reset to empty on every view creation, so nothing from a previous view
        // carries over.
        terms = ArrayList()
        viewModel.termsAndConditions.observe(viewLifecycleOwner, object : Observer<List<CHEGTermsAndConditions>> {
            override fun onChanged(it: List<CHEGTermsAndConditions>) {
                TermsAndConditionsObserver(this@TermsOfUseDialog).invoke(it)
            }


        })

        binding.imageView.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // The window callback is wrapped again on each start, in addition to the wrap done in
            // onCreateDialog.
            window?.let { WindowCallbackInterceptor.wrapWindowCallback(it, activity) }
        }


    }

    override fun onClick(view: View?) {
        // Only taps on imageView close the sheet, and the check by reference ignores any other
        // view passed in.
        if(view == binding.imageView) {
            dismissAllowingStateLoss()
        }
    }



    companion object {
        const val requestCode = 0
    }
}
