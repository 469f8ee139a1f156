/*
 * Shows one scratch card, passed in the arguments, in a bottom sheet. The user scratches it to
 * reveal a reward, and a tap on the revealed area is then routed by the card's type. onCreate
 * reads the card, and onCreateView binds the views, picks image or Lottie rendering and wires the
 * scratch listeners. A reveal or a scratch-view tap runs logScratchClick, which swaps the views,
 * posts the scratched state through the parent fragment's view model, schedules an auto-dismiss
 * and logs a click event. onStart sizes the sheet and logs a page event, and onDestroy cancels the
 * pending dismiss and asks the parent's view model to refresh.
 */
package com.renvalio.compare.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.EventName
import com.renvalio.compare.FunctionObserver
import com.renvalio.compare.GiftCardResultHandler
import com.renvalio.compare.GiftCardScratchCardViewModel
import com.renvalio.compare.LottieResultListener2
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.R
import com.renvalio.compare.ScratchCardViewModel
import com.renvalio.compare.postScratchedCardCoroutine
import com.renvalio.compare.CHEGShoppingTripsViewModel
import com.renvalio.compare.WindowCallbackInterceptor
import com.renvalio.compare.databinding.ScratchCardBinding2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScratchCardBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

	/**
	 * Set in onCreateView; every listener and lifecycle method dereferences it with !!, so none
	 * may run before the view is created.
	 */
	var binding: ScratchCardBinding2? = null
	/**
	 * Read from the "scratchCard" argument; when absent, the views get null text and no type
	 * branch matches.
	 */
	var scratchCard: CHEGScratchCard? = null
	/**
	 * Obtained from the parent fragment's ViewModelProvider, so it is the parent's instance, not
	 * one owned by this sheet.
	 */
	var scratchCardViewModel: CHEGShoppingTripsViewModel? = null
	var activityFragmentManager: FragmentManager? = null
	val handler = Handler(Looper.getMainLooper())
	/**
	 * Kept so onDestroy can remove the delayed dismiss posted by logScratchClick.
	 */
	var dismissRunnable: Runnable? = null
	/**
	 * Scoped to this sheet; its giftCards result is observed in onCreateView.
	 */
	var rewardViewModel: GiftCardScratchCardViewModel? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
	}

	/**
	 * The card type is compared case-insensitively against "brand", "giftcards" and "points"; any
	 * other type makes a bottom-container tap do nothing.
	 */
	override fun onClick(view: View?) {

		if (view == binding!!.bottomContainer) {
			if (scratchCard?.type?.lowercase(Locale.ROOT).equals("brand".lowercase(Locale.ROOT), false)) {
				if (isAdded && parentFragmentManager != null) {
					// This sheet is dismissed first, then RewardBottomSheet is shown on the same
					// parent fragment manager, with the card id under "id".
					dismissAllowingStateLoss()
					val id = scratchCard?.id
					val bottomSheet = RewardBottomSheet()
					val bundle = Bundle()
					bundle.putString("id", id)
					bottomSheet.arguments = bundle
					bottomSheet.show(parentFragmentManager, RewardBottomSheet::class.simpleName)
				}
			}

			if (scratchCard?.type?.lowercase(Locale.ROOT).equals("giftcards".lowercase(Locale.ROOT), false)) {
				// The gift card result arrives asynchronously through the giftCards observer
				// registered in onCreateView.
				rewardViewModel!!.fetchGiftCardDetail(scratchCard?.typeInfo.toString())
			}

			if (scratchCard?.type?.lowercase(Locale.ROOT).equals("points".lowercase(Locale.ROOT), false)) {
				dismissAllowingStateLoss()
			}

		} else if (view == binding!!.closeButton) {
			dismissAllowingStateLoss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// DEFAULT_STYLE is 0, which matches DialogFragment.STYLE_NORMAL, so only the theme
		// changes.
		setStyle(DEFAULT_STYLE, R.style.tcDialogWithPadding)
		val args = arguments
		if (args != null) {
			scratchCard = args.getParcelable("scratchCard")
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.setOnShowListener(BottomSheetShowListener(this))
		// The window callback is wrapped here and again in onStart.
		dialog.window?.let { window ->
			WindowCallbackInterceptor.wrapWindowCallback(window, activity)
		}
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_scratch_card_bottom_sheet, container, false, null)
		val activity = activity
		activityFragmentManager = activity?.supportFragmentManager
		binding!!.bottomContainer.setOnClickListener(this)
		binding!!.closeButton.setOnClickListener(this)
		// Both this view model and ScratchCardViewModel come from requireParentFragment(), which
		// throws when the sheet has no parent fragment.
		scratchCardViewModel = ViewModelProvider(requireParentFragment()).get(CHEGShoppingTripsViewModel::class.java)
		rewardViewModel = ViewModelProvider(this).get(GiftCardScratchCardViewModel :: class.java)
		val viewModel = ViewModelProvider(requireParentFragment()).get(ScratchCardViewModel::class.java)
		// A plain tap on the scratch view takes the same path as a full reveal.
		binding!!.scratchView.setOnScratchClickListener { logScratchClick() }
		val expiryDate = scratchCard?.endDate
		// The title shows formattedExpiryDate only when endDate is non-empty; otherwise it keeps
		// the layout's text.
		if (!expiryDate.isNullOrEmpty()) {
			binding!!.titleView.text = scratchCard?.formattedExpiryDate
		}
		// A coupon that is an image URL goes to Glide; anything else is loaded as a Lottie URL,
		// and the async result is handed to LottieResultListener2 with this fragment.
		if (UiUtils.isImageUrl(scratchCard?.couponImage)) {
			UiUtils.showView(binding!!.image)
			UiUtils.makeInvisible(binding!!.animationView)
			Glide.with(binding!!.image.context)
				.load(scratchCard?.couponImage)
				.into(binding!!.image)
		} else {
			com.airbnb.lottie.LottieCompositionFactory.fromUrl(context, scratchCard?.couponImage).addListener { LottieResultListener2(this, 1).onResult(it) }
			UiUtils.makeInvisible(binding!!.image)
			UiUtils.showView(binding!!.animationView)
		}
		binding!!.subtitleView.text = scratchCard?.offerTitle
		binding!!.footerView.text = scratchCard?.description
		// A supplied cover is used as an image or a Lottie animation; without one, the overlay
		// colour is chosen by card type, and an unknown type gets no default overlay.
		if (!scratchCard?.coverImage.isNullOrEmpty()) {
			if (UiUtils.isImageUrl(scratchCard?.coverImage)) {
				binding!!.scratchView.setImageContent(scratchCard?.coverImage)
			} else {
				binding!!.scratchView.setLottieAnimation(scratchCard?.coverImage)
			}
		} else {
			if (scratchCard?.type?.lowercase(Locale.ROOT).equals("brand".lowercase(Locale.ROOT), false)) {
				binding!!.scratchView.defaultOverlay = R.drawable.cheg_scratchcard_orange
				binding!!.scratchView.initScratch()
			}

			if (scratchCard?.type?.lowercase(Locale.ROOT).equals("giftcards".lowercase(Locale.ROOT), false)) {
				binding!!.scratchView.defaultOverlay = R.drawable.cheg_scratchcard_green
				binding!!.scratchView.initScratch()
			}

			if (scratchCard?.type?.lowercase(Locale.ROOT).equals("points".lowercase(Locale.ROOT), false)) {
				binding!!.scratchView.defaultOverlay = R.drawable.cheg_scratchcard_rupee
				binding!!.scratchView.initScratch()
			}
			binding!!.scratchView.invalidate()
		}
		binding!!.scratchView.setRevealListener(object : CHEGScratchView.RevealListener {
			override fun onRevealed(scratchCardView: CHEGScratchView?) {
				logScratchClick();
			}

			override fun onRevealPercentChangedListener(scratchCardView: CHEGScratchView, percent: Float) {
				// Once percent reaches 0.6, the rest is revealed at once instead of making the
				// user scratch it all.
				if (percent >= 0.6) {
					Log.d(javaClass.simpleName, "Revealed")
					scratchCardView.reveal();
				}
			}
		})


		// The observer uses the fragment itself as lifecycle owner, so it stays active until the
		// fragment is destroyed.
		rewardViewModel!!.giftCards.observe(this, FunctionObserver(GiftCardResultHandler(this)))


		return binding!!.root
	}

	/**
	 * Hides the title and scratch layer, shows the reward container, persists the scratch, and
	 * closes the sheet after 3000 ms.
	 */
	fun logScratchClick() {
		UiUtils.hideView(binding!!.titleView)
		UiUtils.hideView(binding!!.scratchView)
		UiUtils.showView(binding!!.bottomContainer)
		scratchCard?.id?.let { id ->
			val viewModel = scratchCardViewModel!!
			// The post runs in the view model's scope on Dispatchers.IO, so it outlives this
			// sheet's dismissal; failures go to the view model's exceptionHandler.
			viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
				viewModel.postScratchedCardCoroutine(id)
			}
		}
		val runnable = Runnable { this.dismissAllowingStateLoss() }
		dismissRunnable = runnable
		handler.postDelayed(runnable, 3000);
		val id = scratchCard?.id
		val page = PageName2.SCRATCHCARD_BOTTOM_SHEET.page
		// Local time with milliseconds and no zone; on a formatting exception the event is saved
		// with an empty date.
		val date = try {
			val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
			format.isLenient = true
			format.format(Date())
		} catch (e: Exception) {
			Log.e("Exception", e.toString())
			""
		}
		// Click event carrying the card id, this sheet's page name and the scratch-card page.
		AnalyticsTracker.saveEvent(CHEGEvents(id,
				page, date, EventName.EVENT_NAME_CLICK.type, PageName.SCRATCHCARD.page))
	}


	override fun onDestroy() {
		super.onDestroy()
		// Stops the delayed dismiss from firing after the fragment is gone.
		dismissRunnable?.let { handler.removeCallbacks(it) }
		// Refreshes the parent's data so the scratched state can show there.
		scratchCardViewModel!!.refresh()
		dismissAllowingStateLoss()
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.let { window ->
			WindowCallbackInterceptor.wrapWindowCallback(window, activity)
		}
		// BottomSheetDialogFragment creates a BottomSheetDialog, which is why this cast and the !!
		// below hold.
		val bottomSheetDialog = dialog as BottomSheetDialog?
		val behavior: BottomSheetBehavior<FrameLayout> = bottomSheetDialog!!.behavior
		val displayMetrics = DisplayMetrics()
		(context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
		val height = displayMetrics.heightPixels
		// Peek height is 85% of the screen height, for example 2000 px * 85 / 100 = 1700 px.
		behavior.peekHeight = height * 85 / 100
		val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
		// The sheet container fills the height, so it can expand past the peek height.
		bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

		val page = PageName2.SCRATCHCARD_BOTTOM_SHEET.page
		val date = try {
			val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
			format.isLenient = true
			format.format(Date())
		} catch (e: Exception) {
			Log.e("Exception", e.toString())
			""
		}
		// Page-view event, with "0" as the id and an empty last field.
		AnalyticsTracker.saveEvent(CHEGEvents("0",
				page, date, EventName.EVENT_NAME_PAGE.type, ""))
	}

	companion object {
		const val DEFAULT_STYLE = 0
	}
}
