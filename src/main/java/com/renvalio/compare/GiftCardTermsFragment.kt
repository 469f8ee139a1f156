/*
 * Shows a gift card's terms and its redemption description, rendered from HTML, in a fragment that
 * shares GiftCardNotifyViewModel with its parent fragment. Only the first description in the
 * observed list is used. Each time the fragment resumes, it records a page-view event with the
 * current local timestamp through AnalyticsTracker, so coming back to this page logs a new view.
 */
package com.renvalio.compare

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.TwoTextBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardTermsFragment : Fragment() {

    lateinit var binding:TwoTextBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_gift_card_terms, container, false, null)
        val viewModel = ViewModelProvider(requireParentFragment()).get(GiftCardNotifyViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, which keeps
        // the callback from writing into a binding for a view that no longer exists.
        viewModel.descriptions.observe(viewLifecycleOwner, {
            // An empty list leaves whatever text is already displayed, and when there are several
            // descriptions only the first is shown.
            if(it.isNotEmpty()) {
                val description = it[0]
                binding.subtitleText.text = Html.fromHtml(description.termsAndCondition)
                binding.titleText.text = Html.fromHtml(description.redeemDescription)
            }

        })
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        val page = PageName2.GIFTCARD_TC_PAGE.page
        // The timestamp is formatted with millisecond precision in the device's time zone. If
        // formatting throws, the error is logged and the event is sent with an empty time.
        val time = try {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            df.isLenient = true
            df.format(Date())
        } catch (e:Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        val event = EventName.EVENT_NAME_PAGE.type
        val data = ""
        val pageViewEvent = CHEGEvents("0", page, time, event, data)
        // The event is built and saved on every resume, not once per fragment, so returning from
        // another screen records another page view.
        AnalyticsTracker.saveEvent(pageViewEvent)
    }
    companion object {
        const val defaultType = 0
        const val COMPANION_MARKER = 0
    }
}
