/*
 * Shows a bottom-sheet list of vouchers fed from the voucher history in a GiftCardNotifyViewModel
 * shared with the parent fragment, with a search field that filters the list by code or title.
 * Arguments are read on attach, the view and observers are wired in onCreateView, and the history
 * observer refills the list whenever the history changes. When page_type is "gift_card", the sheet
 * also sets the landing activity's toolbar title, restores the gift-cards title on destroy and
 * pops the activity back stack on the home item.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvalio.compare.databinding.SearchBinding
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import com.renvalio.compare.utils.Constants
import com.renvalio.compare.utils.addTextWatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

class GiftCardSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: SearchBinding
    lateinit var viewModel: GiftCardNotifyViewModel
    lateinit var adapter: VoucherAdapter
    var vouchers: ArrayList<CHEGVoucher>? = null
    private var pageType: String? = ""
    var siteId: String? = "0"
    private var landingActivity: CHEGLandingActivity? = null
    private var fragmentManager: FragmentManager? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing keys fall back to "" and "0", so the gift_card branches below run only when that
        // exact page type was passed.
        arguments?.let { bundle ->
            pageType = bundle.getString("page_type", "")
            siteId = bundle.getString("site_id", "0")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the tcDialog
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.tcDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog.window?.let { window ->
            WindowCallbackInterceptor.wrapWindowCallback(window, activity)
        }
        return dialog
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_c_h_e_g_voucher,
            container,
            false
        )
        // Scoping to requireParentFragment shares this view model with the parent fragment, and it
        // throws if the sheet is not hosted inside a fragment.
        viewModel = ViewModelProvider(requireParentFragment())[GiftCardNotifyViewModel::class.java]
        binding.lifecycleOwner = this
        fragmentManager = activity?.supportFragmentManager

        // Clearing the field restores the whole voucherHistory value rather than vouchers. Any
        // other text keeps vouchers whose couponCode or offerTitle contains it, ignoring case, so
        // "ab" matches the code "XAB12".
        binding.searchField.addTextWatcher(fun(text) {
            if (text.isNullOrEmpty()) {
                adapter.submitList(viewModel?.voucherHistory?.value)
            } else {
                adapter.submitList(vouchers?.filter { it.couponCode?.contains(text, true) == true || it.offerTitle?.contains(text, true) == true })
            }
        })

        // vouchers must exist before the search filter and the first submitList below read it.
        vouchers = ArrayList()

        // Unexpired vouchers of the store go into vouchers, which the adapter shows.
        viewModel?.voucherHistory?.observe(viewLifecycleOwner) {
            // LiveData calls this only once the view lifecycle has started, after onCreateView has
            // returned, so adapter is initialized by then. A null history is passed on as an empty
            // list.
            VoucherListHandler(this).invoke(it.orEmpty().toMutableList())
        }

        // Tapping a voucher checks its code for this store and closes the sheet.
        adapter = VoucherAdapter(VoucherClickHandler(ActionLambda(2, this), 1))
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.adapter = adapter
        adapter.submitList(vouchers)

        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.toolbarSection)

        if (pageType == "gift_card") {
            setHasOptionsMenu(true)
            // This cast throws if the host activity is not a CHEGLandingActivity.
            landingActivity = activity as CHEGLandingActivity
            fragmentManager = activity?.supportFragmentManager
            landingActivity?.setToolbarTitle(resources.getString(R.string.CHEG_VOUCHERS))
        }

        return binding.root
    }

    private fun voucherDetails(voucher: CHEGVoucher?) {
        val myDialog = voucher?.let {
            VoucherPurchaseFragment.newInstance(it)
        }
        fragmentManager?.let {
            myDialog?.show(
                it,
                Constants.DialogTag.VOUCHER_IN_APP_BROWSER_TAG
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts back the title that onCreateView replaced for the same page type.
        if (pageType == "gift_card") {
            landingActivity?.setToolbarTitle(resources.getString(R.string.cheg_gift_cards))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // Home pops the activity's back stack, but the result still comes from super.
        if (id == android.R.id.home) {
            (fragmentManager)?.popBackStack()
        }

        return super.onOptionsItemSelected(item)
    }
}
