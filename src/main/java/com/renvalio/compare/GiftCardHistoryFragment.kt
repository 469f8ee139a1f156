/*
 * Shows the user's gift card history as a list. The view inflates with a loading layout visible.
 * An observer on the view model's history LiveData then shows either the cards or an empty-state
 * layout, and a coroutine started afterwards loads the data. The adapter gets three click
 * handlers, each holding this fragment; pressing home pops the activity's back stack, and every
 * resume records a page-view analytics event.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvalio.compare.databinding.ShopCouponsBindingBase
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class GiftCardHistoryFragment : Fragment() {
    lateinit var binding: ShopCouponsBindingBase
    private lateinit var giftCardViewModel: GiftCardViewModel2
    lateinit var adapter: GiftCardHistoryAdapter
    lateinit var giftCards: ArrayList<CHEGGiftCardHistory>
    private var landingActivity : CHEGLandingActivity? = null
    private  var fragmentManager: FragmentManager?=null
    var historyTracker: EmptyStateHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_cheg_gift_card_history, container, false, null
        )

        giftCardViewModel = ViewModelProvider(this).get(GiftCardViewModel2::class.java)

        val shopCouponsViewModel2 = ViewModelProvider(this).get(GiftCardNotifyViewModel::class.java)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // The host must be a CHEGLandingActivity: the cast throws for any other activity, and the
        // !! below throws if the fragment is not attached.
        landingActivity = (activity as CHEGLandingActivity?)
        fragmentManager = activity?.supportFragmentManager
        landingActivity!!.setToolbarTitle(resources.getString(R.string.my_vouchers))
        setHasOptionsMenu(true)
        historyTracker = EmptyStateHelper()


        // Starts empty so the list renders with no rows until history arrives; the same empty list
        // is resubmitted when the result is null or empty.
        giftCards = ArrayList()
        adapter =
            GiftCardHistoryAdapter(BestDealViewModel(GiftCardHistoryHandler(this), 0),
                TrendingCategoryHandler(GiftCardBuyClickCallback(this@GiftCardHistoryFragment), 0),
                DiscountClickHandler(com.renvalio.compare.CardHistoryClickHandler(this@GiftCardHistoryFragment), 0))

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.submitList(giftCards)



        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout)

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; an exception
        // while updating views is printed and swallowed after the loading layout is already
        // hidden.
        giftCardViewModel.giftCardHistory.observe(viewLifecycleOwner, { cardsList ->
            try {
                com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)
                if (cardsList.isNullOrEmpty()) {
                    adapter.submitList(giftCards)
                    adapter.notifyDataSetChanged()
                    UiUtils.showView(binding.emptyResultLayout.root)
                    // Fills the empty-state title, subtitle and logo with the no-result image and
                    // text, passing empty_gift_card_history as its key.
                    historyTracker?.setEmptyState(DrawableResources.ic_cheg_no_result, "empty_gift_card_history",
                        getString(StringResourceIds.cheg_no_result), binding.emptyResultLayout.subtitle,
                        binding.emptyResultLayout.title, binding.emptyResultLayout.logo, fragmentManager)
                } else {
                    binding.emptyResultLayout.root.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter.submitList(cardsList)
                    adapter.notifyDataSetChanged()
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        })

        // Launched only after the observer is registered, on the IO dispatcher with the view
        // model's exception handler; the job lives in viewModelScope, so it is cancelled when the
        // view model is cleared, not when the view is.
        giftCardViewModel.let { viewModel2 ->
            viewModel2.viewModelScope.launch(viewModel2.exceptionHandler + Dispatchers.IO) {
                getMyCardList(viewModel2)
            }
        }

        return binding.root
    }




    /**
     * Home pops the activity's back stack, and the call still falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                fragmentManager?.popBackStack()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        val pageName = PageName.MY_CARDS_PAGE.page

        // Stays empty if formatting throws, so the event is still saved with a blank timestamp.
        var currentTimeStamp = ""
        try {
            // Local time to the millisecond with no zone offset; Locale.ENGLISH keeps the digits
            // ASCII whatever the device locale.
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            formatter.setLenient(true)
            currentTimeStamp = formatter.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        val eventName = EventName.EVENT_NAME_PAGE.type

        AnalyticsTracker.saveEvent(
            CHEGEvents(
                "0",
                pageName,
                currentTimeStamp,
                eventName,
                ""
            )
        )

    }

}
