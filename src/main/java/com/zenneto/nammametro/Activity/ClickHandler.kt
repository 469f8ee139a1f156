package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.ae
import com.renvalio.compare.ak
import com.renvalio.compare.b9
import com.renvalio.compare.bd
import com.renvalio.compare.bk
import com.renvalio.compare.ck
import com.renvalio.compare.dk
import com.renvalio.compare.h1
import com.renvalio.compare.h3
import com.renvalio.compare.j6
import com.renvalio.compare.ja
import com.renvalio.compare.m7
import com.renvalio.compare.mf
import com.renvalio.compare.oj
import com.renvalio.compare.q7
import com.renvalio.compare.ub
import com.renvalio.compare.vd
import com.renvalio.compare.zj
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shared click listener; branch selects which action is run on target.
class ClickHandler(branch: Int,target: Any?):View.OnClickListener {
    @JvmField val branch =branch
    @JvmField val target=target
    /**
     * Every branch casts target without checks, so a branch paired with the wrong target type
     * throws ClassCastException on click.
     */
    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                (target as AlertDialog).cancel()
            }
            // Only the LiveData is updated here. Its observer stores the date on the ticket and
            // refreshes the label.
            1 -> {(target as QrTicketPurchaseActivity).travelDateLiveData.setValue(
                AppUtils.formatDate(Date(),2)) }
            2 -> {(target as Dialog).dismiss() }
            3 ->{
                val fragment =(target as h1)
                // B is reassigned on every click. The same value is substituted into the href,
                // passed to j and passed to v, so all three agree.
                fragment.B = com.renvalio.compare.utils.j.a.h()
                var hrefVal = fragment.s?.href
                // Replacement is case-sensitive, so only the exact tokens "uuidcheg" and "bankid"
                // change. A null href stays null and is passed on as null.
                hrefVal = hrefVal?.replace("uuidcheg", fragment.B, false)
                hrefVal = hrefVal?.replace("bankid", "ACMERAIL", false)
                fragment.j(fragment.s, fragment.B, hrefVal)
                com.renvalio.compare.utils.w.v(
                    m7.parentContainer,
                    fragment.v,
                    true,
                    fragment.B,
                    hrefVal
                )
                // A null s or siteID becomes the string "null", not an empty string.
                val mSource2Mix: String = fragment.s?.siteID.toString()
                var clickEventId2: String = ck.STORE_OFFER_PAGE.page
                val clickAction2: String = com.renvalio.compare.utils.j.a.f()
                val type: String = ak.EVENT_NAME_CLICK.type
                var pageName1: String = bk.OFFER_TITLE.page
                dk.c(
                    CHEGEvents(
                        mSource2Mix, clickEventId2, clickAction2, type, pageName1 )
                )
            }
            4 -> {
                (target as j6).dismissAllowingStateLoss()
            }
            5 ->{ val fragment = (target as b9)
                val searchDialog = h3()
                // Style 0 is DialogFragment.STYLE_NORMAL. Only the theme is customised.
                searchDialog.setStyle(
                    0,
                    q7.DismissDialog
                )
                // The class name is used as the fragment tag, so the dialog can be looked up under
                // that name.
                searchDialog.show(
                    fragment.childFragmentManager,
                    h3::class.java.name
                )
                fragment.t.s.setValue(false)
                fragment.s.x.j_3.setVisibility(View.GONE)
                fragment.s.F.setVisibility(View.VISIBLE)
                fragment.t.j(fragment.x, null)
            }
            6 ->{
                (target as ja).v?.S()
            }
            7 ->{(target as ub).activity?.finish()
            }
            8 -> {
                (target as bd).u?.let {
                    val fragmentTransaction = androidx.fragment.app.a(it)
                    val offersFragment = oj()
                    offersFragment.arguments = Bundle()
                    fragmentTransaction.e(
                        m7.parentContainer,
                        offersFragment, oj::class.simpleName
                    )
                    com.bumptech.glide.load.data.mediastore.a.f(oj::class.java, fragmentTransaction)
                    fragmentTransaction.g()
                }
                }
            9 -> {val fragment = (target as vd)
                val clickEventId: String = zj.SEE_ALL.id
                var pageName: String = ck.HOME_PAGE.page
                // A formatting failure sends the event with an empty timestamp instead of aborting
                // the click. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                val timeStamp = try {
                    val formatter: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    formatter.setLenient(true)
                    val now = Date()
                    formatter.format(now)
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                val type: String = ak.EVENT_NAME_CLICK.type
                val pageName1: String = bk.CLO.page
                dk.c(
                    CHEGEvents(
                        clickEventId, pageName, timeStamp, type, pageName1
                    )
                )
                // The click event is logged even when v is null and no navigation follows.
                fragment.v?.let {
                    val fragmentTransaction = androidx.fragment.app.a(it)
                    val offersFragment = oj()
                    offersFragment.arguments = Bundle()
                    fragmentTransaction.e(
                        m7.parentContainer,
                        offersFragment, oj::class.simpleName
                    )
                    com.bumptech.glide.load.data.mediastore.a.f(oj::class.java, fragmentTransaction)
                    fragmentTransaction.g()
                }
            }
            10-> {val fragment =(target as mf)
                val strInput: String = fragment.s.w.text.toString().trim()
                // Input that is empty or only whitespace starts nothing.
                if (strInput.isNotEmpty()) {
                    val viewModel = fragment.t
                    val inputText = fragment.s.w.text.toString()
                    androidx.core.util.g.m(
                        viewModel.viewModelScope,
                        viewModel.l_2.plus(kotlinx.coroutines.l0.b_3),
                        ae(viewModel, inputText, null),
                        2
                    )
                }
            }
            11->  {(target as com.google.android.exoplayer2.ui.u.f).let {
                    val controlView = it.`this$0`
                    // Positions 0 and 1 select the two options. Any other position only dismisses
                    // k0_2.
                    if(it.getAdapterPosition()==0) {controlView.e(controlView.j0)}
                    else if(it.getAdapterPosition()==1){controlView.e(controlView.o0)}
                    else{ controlView.k0_2.dismiss()}
                }}
            else ->(target as com.payu.ui.view.fragments.n1).j(false)
        }
    }

}
