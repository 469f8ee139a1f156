/*
 * Shows a failure screen for a gift card order, with a Lottie animation and two buttons. The
 * arguments give an order id and an optional reference number. When the reference is missing, the
 * fragment observes the view model's order LiveData and starts a load on the IO dispatcher, and it
 * enables the primary button once a non-empty reference arrives. The primary button opens a bottom
 * sheet that carries that reference, while the secondary button and the toolbar home item pop the
 * back stack. Resume and pause adjust the host activity's bars, and each resume records a
 * page-view analytics event.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieCompositionFactory
import com.renvalio.compare.databinding.AnimatedButtonsBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GcFailFragment : Fragment(), View.OnClickListener {
    @JvmField var binding: AnimatedButtonsBinding? = null
    private var viewModel: GiftCardNotifyViewModel? = null
    private var orderId: String = ""
    var refNo: String? = ""
    private var activity: CHEGLandingActivity? = null
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The default argument keeps the result non-null when the key is absent, so the !!
            // holds and orderId becomes empty.
            orderId = it.getString(
                    "orderId",
                    ""
            )!!
            // An absent or empty value sends onCreateView down the loading path instead of
            // enabling the button at once.
            refNo = arguments?.getString("ref_no", "")

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_cheg_gc_fail,
                container, false, null
        )
        // Scoping the view model to this fragment keeps it, and its coroutine scope, alive across
        // view recreation.
        viewModel = ViewModelProvider(this).get(GiftCardNotifyViewModel::class.java)
        // Without a reference number, load the order first to obtain it
        if (refNo != null && refNo!!.isNotEmpty())
            binding?.primaryButton?.isEnabled = true
        else {
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so binding updates only reach a live view.
            viewModel!!.order.observe(viewLifecycleOwner, Observer { order -> orderDetailObserver(order) })
            val giftCardViewModel = viewModel!!
            // Adding the view model's exception handler to the IO context sends load failures to
            // that handler, and viewModelScope cancels the load when the view model is cleared.
            giftCardViewModel.viewModelScope.launch(giftCardViewModel.exceptionHandler + Dispatchers.IO) {
                GiftCardOrderLoader(giftCardViewModel, orderId).load()
            }
        }
        binding?.primaryButton?.setOnClickListener(this)
        binding?.secondaryButton?.setOnClickListener(this)
        binding?.lifecycleOwner = this

        // The host must be a CHEGLandingActivity or this cast throws; onPause and onResume
        // dereference it with !!.
        activity = getActivity() as CHEGLandingActivity?
        fragmentManager = parentFragmentManager
        activity!!.setToolbarTitle("")
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
        // The animation loads asynchronously, and the safe calls skip setting it if the binding
        // has been cleared.
        LottieCompositionFactory.fromAsset(context!!, "cheg_notify_lottie.json").addListener { result ->
            binding?.animation?.setComposition(result)
        }
        return binding!!.root
    }

    override fun onClick(view: View) {
        // Views are matched by identity against the bound buttons.
        if (view === binding?.primaryButton) {
            val notifyBottomSheet = NotifyBottomSheetFragment()
            val bundle = Bundle()
            // Whatever reference is current is forwarded, whether it came from the arguments or
            // the loaded order.
            bundle.putString("ref_no",refNo)
            notifyBottomSheet.arguments = bundle
            notifyBottomSheet.show(childFragmentManager, GiftCardOrderFragment::class.simpleName)
        }
        if (view === binding?.secondaryButton)
            fragmentManager?.popBackStack()
    }

    /**
     * Runs when the order LiveData emits. Only an order with a reference number fills refNo and
     * enables the primary button; a null order or one without the number leaves both unchanged.
     */
    private fun orderDetailObserver(order: ChegGiftCardOrder?) {
        order?.refNo?.takeIf { it.isNotEmpty() }?.let {
            refNo = it
            binding?.primaryButton?.isEnabled = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            fragmentManager?.popBackStack()
        }
        // The super result is returned even after the home item pops the back stack.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hiding the up arrow, app bar and navigation on pause leaves the activity's chrome for
        // the next screen to set.
        activity!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        activity!!.setAppBarVisible(false)
        activity!!.setNavigationVisible(false)
    }

    override fun onResume() {
        super.onResume()

        activity!!.resetToolbar()
        activity!!.invalidateOptionsMenu()
        activity!!.setAppBarVisible(false)
        activity!!.setNavigationVisible(true)

        // Local time is formatted without a zone; if formatting throws, the error is logged and an
        // empty timestamp is sent.
        val timeStamp = try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }

        val renvalioTracker = CHEGEvents(
            "0",
            PageName.GC_FAIL_PAGE.page,
            timeStamp,
            EventName.EVENT_NAME_PAGE.type,
            ""
        )
        // One page event is saved on every resume, so returning to this screen records it again.
        AnalyticsTracker.saveEvent(renvalioTracker)

    }
}
