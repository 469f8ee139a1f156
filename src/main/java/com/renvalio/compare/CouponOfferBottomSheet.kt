/*
 * Bottom-sheet dialog that lists the coupons of one store offer passed in the "reward_coupons"
 * argument. The offer is read in onAttach, so it is set before onCreateView builds the list, saves
 * a store page-view analytics event and filters the coupons. The dialog's window callback is
 * wrapped through WindowCallbackInterceptor both when the dialog is created and on every start.
 */
package com.renvalio.compare

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvalio.compare.databinding.CouponsDialogBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponOfferBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: CouponsDialogBaseBinding
    var storeOffers: CHEGStoreOffers? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // This may stay null. In that case the event gets a null site id and the list is
            // submitted as null.
            storeOffers = it.getParcelable("reward_coupons")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResourceIds.tcDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener())
        dialog.window?.also { WindowCallbackInterceptor.wrapWindowCallback(it, activity) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_coupon_offer_bottomsheet,
            container,
            false,
            null
        )

        // Taps on coupons do nothing here, and the only action is the close icon below.
        val couponAdapter = CouponAdapter(CouponAdapter.CouponClickAction { })
        binding.couponsRecycler.adapter = couponAdapter

        binding.iconView.setOnClickListener { dismiss() }

        AnalyticsTracker.saveEvent(
            CHEGEvents(
                storeOffers?.siteId,
                PageName.PERFORMANCE_PAGE.page,
                try {
                    // The timestamp uses the device's default time zone and carries no zone
                    // suffix.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    sdf.isLenient = true
                    sdf.format(Date())
                } catch (e:Exception){
                    Log.e("Exception", e.toString())
                    ""
                },
                EventName.EVENT_NAME_PAGE.type,
                PageName.STORE.page,
            )
        )
        // Only coupons whose promoLink equals the offer's own promoLink are shown. When that
        // promoLink is null, coupons with a null promoLink match.
        couponAdapter.submitList(storeOffers?.couponData?.filter {
            it.promoLink == storeOffers?.promoLink
        })

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { WindowCallbackInterceptor.wrapWindowCallback(it, activity) }
    }

    companion object {
        /** Read by DialogShowListener when the sheet shows; it has no other use. */
        const val COMPANION_MARKER = 0
    }
}
