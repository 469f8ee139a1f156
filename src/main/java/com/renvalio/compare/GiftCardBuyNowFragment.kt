/*
 * Shows a gift card purchase screen: the user picks a denomination from chips, may pay part with
 * reward balance or a coupon, and sees the payable total with fees and cashback. Arguments read in
 * onCreate decide whether onViewCreated fetches card details first or calls setupViews at once;
 * when details arrive, the giftCards observer replaces giftCard and runs setupViews. setupViews
 * builds sendRequest and the chips, and a chosen amount flows through updateSelectedAmount into
 * updateAmounts, which writes the computed figures into both the views and sendRequest.custom. A
 * five-minute countdown restarts on each resume, stops on pause and pops the fragment when it
 * ends, while navigateToOrderComplete leaves the screen after an order.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.CoordinatorScreenBinding2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.Custom
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import com.renvalio.compare.utils.UiUtils
import com.zenneto.nammametro.Activity.PaymentActionClickListener
import com.zenneto.nammametro.Activity.ViewClickRouter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The fragment is also its own click listener: onClick tells apart the details, coupon-removal and
 * offer-toggle views registered in onViewCreated.
 */
class GiftCardBuyNowFragment : Fragment(), View.OnClickListener {

    lateinit var sharedViewModel: PaymentViewModel
    /**
     * Reward points available to pay with; updateAmounts floors it, so a balance of 250.7 can
     * cover at most 250.
     */
    var rewardBalance : Double = 0.0
    /**
     * Campaign discount kept between updateAmounts runs and sent as the request's discountAmount;
     * the coupon discount is never added into it.
     */
    var discountAmount: Double = 0.0
    /**
     * Fee added to the total in the last updateAmounts run; zero when the card waives its fee.
     */
    private var processingFeeAmount : Double = 0.0
    /**
     * When true, onViewCreated fetches card details before building the page instead of calling
     * setupViews directly.
     */
    private var isApiNeeded = false
    /**
     * Card id from newInstanceById; 0 when the argument is absent, which skips the fetch by id.
     */
    private var giftCardId :Int = 0
    /**
     * updateAmounts applies voucher only while this is true; the storeHoursText click clears it
     * and removes the coupon discount.
     */
    var couponApplied :Boolean = false
    /**
     * Coupon whose discountType, discountValue and maxDiscountAmount updateAmounts reads.
     */
    var voucher = CHEGVoucher()

    companion object Factory {
        /** Flags for loadHtml: the legacy HTML mode. */
        const val DEFAULT_VALUE = 0

        // With isApiNeeded true, onViewCreated refreshes the card through getGiftCardDetails using
        // its productId, skipped when that id is 0.
        fun newInstance(giftCard: GiftCard?, isApiNeeded: Boolean) =
            GiftCardBuyNowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("gift_card", giftCard)
                    putBoolean("is_api_needed", isApiNeeded)
                }
            }

        // Always asks for a fetch; a null id writes no key, so giftCardId reads back as 0 and
        // nothing is fetched by id.
        fun newInstanceById(id: Int?) =
            GiftCardBuyNowFragment().apply {
                arguments = Bundle().apply {
                    if (id != null) {
                        putInt("id", id)
                    }
                    putBoolean("is_api_needed", true)
                }
            }
    }

    /**
     * Created and started in onCreate, started again in onResume and cancelled in onPause and
     * onDestroy.
     */
    var countDownTimer : CountDownTimer? =null
    lateinit var binding: CoordinatorScreenBinding2
    lateinit var viewModel: GiftCardNotifyViewModel
    @JvmField
    var giftCard: GiftCard? = null
    /**
     * Built in setupViews; updateSelectedAmount and updateAmounts fill its amount, reward, fee and
     * payable fields, so updateAmounts must not run before setupViews.
     */
    var sendRequest: SendGiftCardRequest? = null
    var rootView: View? = null
    var chipGroup: ChipGroup? = null
    /**
     * Host activity, cast in onCreateView; the toolbar and navigation calls need the host to be a
     * CHEGLandingActivity.
     */
    private var activity: CHEGLandingActivity? = null
    /**
     * Stored so the countdown's onFinish and navigateToOrderComplete can pop the back stack.
     */
    var parentManager : FragmentManager?= null
    /**
     * Empty until assigned; navigateToOrderComplete passes it to the order screen.
     */
    var orderId:String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    /**
     * Adds the gift card menu, which appears only because onViewCreated calls
     * setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gift_card, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_gift_card_buy_now,
            container,
            false,
        )

        // viewModel is scoped to this fragment, while sharedViewModel comes from the activity, so
        // its state outlives this fragment and is reachable from the activity's other fragments.
        viewModel = ViewModelProvider(this).get(GiftCardNotifyViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)

        // Setting the lifecycle owner lets LiveData used in layout bindings update the views;
        // executePendingBindings applies them now rather than on the next frame.
        with(binding!!) {
            lifecycleOwner = this@GiftCardBuyNowFragment
            executePendingBindings()
        }

        activity = getActivity() as CHEGLandingActivity?
        parentManager = parentFragmentManager
        activity!!.setToolbarTitle(resources.getString(R.string.buy_voucher))
        UiUtils.hideView(binding!!.notifyLayout)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing keys fall back to Bundle defaults: a null card, false for is_api_needed and 0
        // for id.
        arguments?.let {
            giftCard = it.getParcelable("gift_card")
        }

        arguments?.let {
            isApiNeeded = it.getBoolean("is_api_needed")
        }

        arguments?.let {
            giftCardId = it.getInt("id")
        }


        // Five-minute window (300000 ms, ticking each second): onTick shows what is left as mm:ss,
        // so 125000 ms reads 02:05; onFinish hides the footer and pops this fragment, tagged by
        // its simple class name, together with every entry above it.
        countDownTimer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                binding!!.footerLayout.footerView.text = String.format("%02d:%02d", minutes, remainingSeconds)
            }

            override fun onFinish() {
                UiUtils.hideView(binding!!.footerLayout.footerLayout)
                parentManager?.popBackStack(GiftCardBuyNowFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }.start()
    }

    /**
     * Fills the page from giftCard and must run before any amount update, because it creates
     * sendRequest; it can run again when a fresh card arrives.
     */
    fun setupViews() {

        viewModel.getOffers(giftCard?.siteId)
        UiUtils.showView(binding!!.actionButton)
        val productImageUrl = giftCard?.logowithoutbg
        Glide.with(binding!!.productImage.context).load(productImageUrl).into(binding!!.productImage)
        val bgColor = giftCard?.bgColour
        if (bgColor!=null && bgColor.isNotEmpty()) {
            // Accepts the colour with or without a leading '#', so 1A2B3C and #1A2B3C both become
            // #1A2B3C; parseColor throws on text it cannot read.
            val colorCode = "#${giftCard?.bgColour?.replace("#", "")}"
            val color = Color.parseColor(colorCode)
            binding!!.imageCard.setCardBackgroundColor(color)
        }

        // Shares only the product name as plain text through the system chooser.
        binding!!.shareImage.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, giftCard?.productName)
            startActivity(Intent.createChooser(shareIntent, null))
        }

        val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
        val s_images = giftCard?.s_Images
        val expiry = giftCard?.expiry
        val clientName = "EXAMPLECLIENT"
        val userId = dbHelper.getCheggUserId()
        val productName = giftCard?.productName
        val productSKU = giftCard?.productSKU
        val productId = giftCard?.productId
        val terms_and_conditions_url = giftCard?.termsLink
        val deviceModel = "Android"

        // Amount starts at 0 and the receiver fields empty; updateSelectedAmount later writes the
        // chosen denomination into amount.
        val custom = Custom(receiverName = "",
            receiverEmail = "",
            amount = 0L,
            s_Images = s_images,
            productSKU = productSKU,
            productId = productId,
            productName = productName,
            deviceModel = deviceModel,
            bulkUpload = true,
            terms_and_conditions_url = terms_and_conditions_url,
            clientName = clientName,
            expiry = expiry,
            userId = userId,
            giftMessage = ""
        )

        sendRequest = SendGiftCardRequest(custom)
        // An empty list means no denomination chips; a null list, which the cast below can
        // produce, is handled the same way.
        var denominationsList : ArrayList<Int>? = ArrayList()

        // Without a denominations string, a range card offers its min and max as chips; when both
        // truncate to the same integer the list stays empty.
        if (giftCard?.denominations.isNullOrEmpty()) {

            if (giftCard?.minPrice?.toInt() != giftCard?.maxPrice?.toInt()) {
                giftCard?.minPrice?.let { denominationsList?.add(it.toInt()) }
                giftCard?.maxPrice?.let { denominationsList?.add(it.toInt()) }
            }
        } else if (!giftCard?.denominations!!.split(",").contains("null")) {
            // Parses lists such as "100, 500,2000" and keeps only prices within
            // minPrice..maxPrice, so a range of 200 to 1000 leaves just 500; a non-numeric entry
            // makes toInt throw, and a list containing "null" skips parsing and stays empty.
            denominationsList = giftCard?.denominations
                ?.replace(", ", ",", true)
                ?.split(",")
                ?.map { it.toInt() }
                ?.filter { price ->
                    (price >= giftCard!!.minPrice!!.toInt()) && (price <= giftCard!!.maxPrice!!.toInt())
                } as? ArrayList<Int>

        }

        // Chip Group
        chipGroup = binding.chipGroup
        // Clearing first keeps a repeated setupViews from stacking duplicate chips.
        binding!!.chipGroup.removeAllViews()
        binding!!.chipGroup.invalidate()
        if (denominationsList != null && denominationsList.isNotEmpty()) {
            for (price in denominationsList) {

                // One choice-style chip per denomination; its text is the rupee symbol plus the
                // formatted price, which the listeners below parse back into a number.
                val chip = Chip(context, null)
                val chipDrawable = ChipDrawable.createFromAttributes(
                    requireContext(), null, 0,
                    R.style.Widget_MaterialComponents_Chip_Choice
                )
                chip.setChipDrawable(chipDrawable);
                chip.text = "${resources.getString(R.string.cheg_rupee_symbol)}${UiUtils.formatPrice(price)}"
                chip.isClickable = true
                chip.isFocusable = true
                chip.setChipStrokeColorResource(R.color.chegSecondaryText)
                chip.chipStrokeWidth = 1F
                chip.isCheckedIconVisible = false
                chip.setChipBackgroundColorResource(R.color.chegBgLight)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.chegSecondaryText))
                binding!!.chipGroup.addView(chip)
            }
        }
        // Cards whose priceType is not SLAB also get an Other chip; its text does not parse as a
        // number, so checking it leaves the amount unchanged through the checked listener.
        if (giftCard?.priceType != "SLAB") {
            val chip = Chip(context, null)
            val chipDrawable = ChipDrawable.createFromAttributes(
                requireContext(), null, 0,
                R.style.Widget_MaterialComponents_Chip_Choice
            )
            chip.setChipDrawable(chipDrawable);
            chip.text = resources.getString(R.string.cheg_other)
            chip.isCloseIconVisible = false
            chip.setChipStrokeColorResource(R.color.chegSecondaryText)
            chip.chipStrokeWidth = 1F
            chip.isCheckedIconVisible = false
            chip.setChipBackgroundColorResource(R.color.chegBgLight)
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.chegSecondaryText))
            chip.setOnClickListener(PaymentActionClickListener(3, this))

            binding!!.chipGroup.addView(chip)
        }
        // Turns the checked chip's text back into an amount by dropping the rupee symbol and
        // commas; no checked chip, or the Other chip, gives null, which updateSelectedAmount
        // ignores.
        binding!!.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedChip = group.findViewById<Chip>(checkedId)
            val selectedAmount = selectedChip?.text.toString()
                .replace(resources.getString(R.string.cheg_rupee_symbol), "")
                .replace(",", "")
                .toDoubleOrNull()

            updateSelectedAmount(selectedAmount)
        }
        // Without denominations the amount is 0; otherwise a preset choosenAmount is preselected,
        // and a missing or zero one falls back to the maxPrice chip.
        if (denominationsList == null || denominationsList.isEmpty()) {
            updateSelectedAmount(0.0)
        } else {
            if (giftCard?.choosenAmount != null) {
                if (giftCard?.choosenAmount == 0) {
                    selectChip(giftCard?.maxPrice?.toInt())
                } else {
                    selectChip(giftCard?.choosenAmount?.toInt())
                    // Sets the amount directly as well, converting through text, so 500 becomes
                    // 500.0.
                    updateSelectedAmount(giftCard?.choosenAmount.toString().toDouble())
                }
            } else {
                selectChip(giftCard?.maxPrice?.toInt())
            }
        }
        viewModel.count.observe(viewLifecycleOwner, LiveDataObserverWrapper(GiftCardPriceSelectAction(this) as (Any?) -> Unit))


        // Toggling reward use recomputes every total.
        binding!!.notifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            updateAmounts()
        }

        binding!!.actionButton.setOnClickListener(ViewClickRouter(9, this))


    }

    /** Java callers read giftCard both as a field and through this getter. */
    fun getGiftCard(): GiftCard? = giftCard

    /** The name ListResultHandler uses for [updateAmounts]. */
    fun updateAmount() = updateAmounts()

    /** Shows a gift card's terms or redeem steps, given as HTML, in the page's detail text; [flags] go to HtmlCompat. */
    fun loadHtml(html: String?, flags: Int) {
        // A null html shows as empty text.
        binding.footerLayout.detailView.text = androidx.core.text.HtmlCompat.fromHtml(html ?: "", flags)
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectedAmount(selectedAmount: Number?) {
        if (selectedAmount != null) {

            binding!!.amountText.text = "₹ ${UiUtils.formatPrice(selectedAmount)}"
            binding!!.nameText.text = resources.getString(R.string.cheg_rupee_symbol) + UiUtils.formatPrice(selectedAmount)

            sendRequest?.custom?.amount = selectedAmount.toLong()

            updateAmounts()
        }
    }

    /**
     * Checks each chip whose text, without rupee symbol and commas, equals amount as text; if a
     * chip reads 1,000 it becomes 1000 and matches 1000, while a null amount reads "null" and
     * matches nothing.
     */
    private fun selectChip(amount: Int?) {
        val chipCount = binding!!.chipGroup.childCount
        for (i in 0 until chipCount) {
            val chip = binding!!.chipGroup.getChildAt(i) as Chip
            val chipText = chip.text.toString()
                .replace(resources.getString(R.string.cheg_rupee_symbol), "")
                .replace(",", "")

            if (chipText == amount.toString()) {
                chip.isChecked = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(activity!!) {
            resetToolbar()
            invalidateOptionsMenu()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationVisible(true)
        }
        // Logs a page-view event stamped with local time to the millisecond; if formatting throws,
        // the event goes out with an empty time.
        val page = PageName.BUY_NOW_PAGE.page
        val eventTime = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        val type = EventName.EVENT_NAME_PAGE.type
        AnalyticsTracker.saveEvent(CHEGEvents("0", page, eventTime, type, ""))


        // start() begins the full five minutes again, so each resume gives a fresh window after
        // onPause cancelled the previous one.
        countDownTimer?.start()
        // Refreshes the reward balance each time the page returns.
        viewModel!!.getRewardBalance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are tied to the view lifecycle, so they stop with the view and are
        // registered again if it is recreated.
        sharedViewModel.showDialog.observe(viewLifecycleOwner, LiveDataObserverWrapper(CallbackDispatcher(4, this)))
        sharedViewModel.showProgress.observe(viewLifecycleOwner, LiveDataObserverWrapper(BooleanResultHandler(this, 0) as (Any?) -> Unit))
        // Only the first card of a result is used; an empty or null list leaves the page as it is,
        // header still showing.
        viewModel.giftCards.observe(viewLifecycleOwner, LiveDataObserverWrapper {
            (it as List<GiftCard>?)?.firstOrNull()?.let { card ->
                giftCard = card
                com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.headerLayout)
                UiUtils.showView(binding.divider)
                UiUtils.showView(binding.bottomLayout)
                setupViews()
            }
        })
        viewModel.errorFlag.observe(viewLifecycleOwner, LiveDataObserverWrapper(GiftCardObserver(this, 0)))
        viewModel.amount.observe(viewLifecycleOwner, LiveDataObserverWrapper(RewardBalanceObserver(this) as (Any?) -> Unit))
        viewModel.ready.observe(viewLifecycleOwner, LiveDataObserverWrapper(PlaceOrderAction(this) as (Any?) -> Unit))
        viewModel.vouchers.observe(viewLifecycleOwner, LiveDataObserverWrapper(ListResultHandler(this, 8)))

        // While fetching, the header shows and the price sections stay hidden until the giftCards
        // observer reveals them; a nonzero productId and a nonzero giftCardId can each start a
        // fetch.
        if (isApiNeeded) {
            com.google.android.gms.common.wrappers.ViewHelpers.show(binding!!.headerLayout)
            UiUtils.hideView(binding!!.divider)
            UiUtils.hideView(binding!!.bottomLayout)
            if (giftCard?.productId !=0) {
                giftCard?.productId?.let {
                    viewModel!!.getGiftCardDetails(it)
                }
            }
            if(giftCardId !=0) {
                viewModel!!.getGiftCardDetails(giftCardId)
            }
        } else {
            setupViews()
        }
        setHasOptionsMenu(true)
        // onClick compares the clicked view against these three by identity.
        binding!!.detailsLayout.setOnClickListener(this)
        binding!!.storeHoursText.setOnClickListener(this)
        binding!!.offerLayout.setOnClickListener(this)

    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()

    }

    override fun onDetach() {
        super.onDetach()

    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        // Hides navigation again, undoing the setNavigationVisible(true) from onResume.
        activity!!.setNavigationVisible(false)
    }


    /**
     * Returns true for every item, so any menu event is consumed, not only the home button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity!!.onBackPressed()

            }
        }
        return true
    }

    override fun onClick(view: View) {

        // Opens the details sheet with the site id as text; a missing siteId is sent as the text
        // "null".
        if (view == binding!!.detailsLayout) {
            val siteId: String = giftCard?.siteId.toString()
            val offerBottomSheetFragment = GiftCardSheetFragment()
            val bundle = Bundle()
            bundle.putString("site_id", siteId)
            offerBottomSheetFragment.arguments = bundle
            val fm = childFragmentManager
            offerBottomSheetFragment.show(fm, offerBottomSheetFragment.tag)
        }


        // Removes the applied coupon: restores the apply-coupon prompt, shows the report and share
        // texts, leaves this link hidden, clears couponApplied and recomputes.
        if (view == binding!!.storeHoursText) {
            UiUtils.showView(binding!!.storeHoursText)
            binding!!.discountAmountText.text = resources.getString(R.string.cheg_apply_coupon_code)
            binding!!.discountAmountText.setTextColor(
                resources.getColor(
                    R.color.chegPrimaryText
                )
            )
            UiUtils.showView(binding!!.reportText)
            UiUtils.showView(binding!!.shareText)
            UiUtils.hideView(binding!!.storeHoursText)
            couponApplied = false
            updateAmounts()
        }

        // Toggles the details section against the price text; on opening, the scroll is posted so
        // it runs after layout and reaches the new bottom.
        if (view == binding!!.offerLayout) {
            if (binding!!.contentLayout.visibility == View.VISIBLE) {
                UiUtils.hideView(binding!!.contentLayout)
                UiUtils.showView(binding!!.priceText)
            } else {
                UiUtils.showView(binding!!.contentLayout)
                UiUtils.makeInvisible(binding!!.priceText)
                binding!!.scrollView.post {
                    binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }

    }

    /**
     * Updates the transaction details including reward balance, discounts, processing fees, and total amount.
     * This method recalculates and updates various UI elements to reflect the current transaction state.
     */

    @SuppressLint("SetTextI18n")
    fun updateAmounts() {

        // Needs setupViews to have built sendRequest, otherwise the !! throws. The worked case
        // below starts from an amount of 1000.
        val siteAmount: Double = sendRequest?.custom?.amount?.toDouble()!!
        val roundedRewardBalance = Math.floor(rewardBalance)

        // Apply Coupon Code
        val offerDiscountApplied = couponApplied
        val discountType = voucher.discountType
        val discountValue = voucher.discountValue
        val maxValue = voucher.maxDiscountAmount

        // Site Details
        val processingFee = giftCard?.processingFee
        val enableProcessingFee = giftCard?.enableProcessingFee
        val cashBackDiscType = giftCard?.cashBackDiscType;

        val offerRedemptionRate = giftCard?.offerValue
        val discountAmount = giftCard?.discountAmount;
        val rewardCashBackDiscountType = giftCard?.discountType
        val applyRewardEnabled = binding!!.notifySwitch.isChecked;
        var rewardCashback = 0.0

        var discountValueAmount = 0.0

        // A flat campaign discount of 100 on 1000 gives 100 and a total of 900; a flat discount
        // above the amount is capped at the amount, and a percentage of 10 also gives 100.
        if (rewardCashBackDiscountType?.lowercase() == "flat" || rewardCashBackDiscountType?.lowercase() == "rs") {
            // Campaign discount is flat - reward
            this.discountAmount = if (siteAmount > discountAmount!!) discountAmount else siteAmount
        } else if (rewardCashBackDiscountType?.lowercase() == "percentage" || rewardCashBackDiscountType == "%") {
            // Campaign discount is Percentage - reward
            this.discountAmount = (discountAmount!! * siteAmount) / 100
        }
        // Any other discount type keeps the previously computed campaign discount
        var totalAmount = Math.max(0.0, siteAmount - this.discountAmount)


        // With the switch on and a balance of 250, the request pays 250 from rewards and 650
        // remains; a balance of 2000 pays the whole 900 and leaves 0.
        if (applyRewardEnabled) {
            if (totalAmount > roundedRewardBalance) {
                // Payable amount exceeds the reward balance
                sendRequest?.custom?.rewardPayBalance = roundedRewardBalance;
            } else {
                // Reward balance covers the payable amount
                sendRequest?.custom?.rewardPayBalance = totalAmount;
            }
            // Adjust the payable amount by subtracting the reward payment
            totalAmount = Math.max(0.0, totalAmount - roundedRewardBalance)
            binding!!.offerText.text =
                "-₹ ${sendRequest?.custom?.rewardPayBalance?.let { UiUtils.formatPrice(it) }}"

        } else {
            binding!!.offerText.text = "-₹0"
            sendRequest?.custom?.rewardPayBalance = 0.0
        }

        binding!!.titleText.text = "₹0"

        // Apply coupon or other discounts
        if (offerDiscountApplied) {
            // The coupon works on what is left after rewards: 10 % capped at 50 on 650 takes 50,
            // leaving 600; flat matches in any case, but rs only in lower case.
            when {
                (discountType?.lowercase() == "flat" || discountType == "rs") -> {
                    totalAmount = Math.max(0.0, totalAmount - discountValue)
                    discountValueAmount = discountValue
                }

                (discountType?.lowercase() == "percentage" || discountType == "%") -> {
                    val percentageDiscount = (discountValue / 100) * totalAmount
                    totalAmount = Math.max(
                        0.0, totalAmount - Math.min(
                            percentageDiscount, maxValue
                        )
                    )
                    discountValueAmount = Math.min(percentageDiscount, maxValue)
                }

                else -> {
                    discountValueAmount = 0.0
                }
            }
        }


        // Coupon discount and campaign discount are shown separately.
        binding!!.titleText.text = "-₹" + UiUtils.formatPrice(discountValueAmount)
        binding!!.brandText.text = "-₹" + UiUtils.formatPrice(this.discountAmount)

        // Cashback uses the total after rewards and coupon but before fees, so 5 % of 600 gives
        // 30; a type of "0" also counts as percentage, flat gives offerValue itself, and any other
        // type gives none.
        if (cashBackDiscType?.lowercase() == "flat" || cashBackDiscType?.lowercase() == "rs") {
            rewardCashback = offerRedemptionRate!!

        } else if(cashBackDiscType?.lowercase() == "percentage" || cashBackDiscType == "%" || cashBackDiscType?.lowercase() == "0") {
            rewardCashback  = (offerRedemptionRate!! / 100) * totalAmount

        } else {
            rewardCashback = 0.0
        }

        // Add processing fees
        if (enableProcessingFee == true) {
            // The fee is a percentage of the discounted total: 2 % of 600 adds 12, giving 612. A
            // null enableProcessingFee counts as disabled.
            binding!!.storeNameText.text = "₹" + UiUtils.formatPrice((processingFee!! * totalAmount) / 100)
            processingFeeAmount = (processingFee * totalAmount) / 100
            totalAmount += (processingFee * totalAmount) / 100
            UiUtils.hideView(binding!!.processingFeeStrikeText)
        } else {
            // When disabled, the fee that would apply is shown struck through and nothing is
            // charged; processingFee must still be non-null here or the !! throws.
            binding!!.storeNameText.text = "Waived"
            UiUtils.showView(binding!!.processingFeeStrikeText)
            binding!!.processingFeeStrikeText.text = "₹" + UiUtils.formatPrice((processingFee!! * totalAmount) / 100)
            binding!!.processingFeeStrikeText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            processingFeeAmount = 0.0
        }

        // The coupon part reaches the request only through payableAmount, since discountAmount
        // holds the campaign discount alone.
        sendRequest?.custom?.payableAmount = totalAmount
        sendRequest?.custom?.processingFee = processingFeeAmount
        sendRequest?.custom?.discountAmount = this.discountAmount
        // Two decimals with a '.' separator in any locale, so the text parses back as a Double.
        val twoDecimals = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // DecimalFormat rounds half-even to two places, so 99.999 is sent as 100.0.
        sendRequest?.custom?.razorpayAmount = BigDecimal(totalAmount).stripTrailingZeros().let {
            twoDecimals.format(it).toDouble()
        }

        // Share of the face value saved: 1000 down to 612 is 38.8 %. Above 1 % the footer shows a
        // percentage; between 0 and 1 % it shows the rupee saving, so 1000 down to 995 shows about
        // ₹5 off.
        val voucherDiscPercent = (siteAmount - totalAmount) * 100 / siteAmount
        val voucherDisc = if (voucherDiscPercent > 0) twoDecimals.format(voucherDiscPercent) else "0"

        if (voucherDisc.toDouble() > 0) {
            UiUtils.showView(binding!!.footerLayout.subtitleView)
            if (voucherDisc.toDouble() > 1) {
                binding!!.footerLayout.subtitleView.text =
                    "${((siteAmount - totalAmount) * 100 / siteAmount).let { if (it > 0) UiUtils.formatPrice(it) else "0" }} % off"
            } else {
                binding!!.footerLayout.subtitleView.text =
                    "₹${
                        (((((siteAmount - totalAmount) * 100 / siteAmount) / 100) * siteAmount).let {
                            if (it > 0) UiUtils.formatPrice(
                                it
                            ) else "0"
                        })
                    } off"
            }
        } else {
            UiUtils.hideView(binding!!.footerLayout.subtitleView)
        }

        // Original amount, struck through
        binding!!.footerLayout.titleView.text =
            "₹" + sendRequest?.custom?.amount?.let { UiUtils.formatPrice(it) }
        binding!!.footerLayout.titleView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding!!.footerLayout.valueView.text = "₹" + UiUtils.formatPrice(totalAmount)

        // Cashback is rounded up for display, so 12.3 shows as 13 Rewards; zero hides the cashback
        // row.
        if (rewardCashback == 0.0) {
            UiUtils.hideView(binding!!.footerLayout.wrapperLayout)
        } else {
            binding!!.footerLayout.detailView.text =
                "${kotlin.math.ceil(rewardCashback).let { UiUtils.formatPrice(it) }} Rewards"
            UiUtils.showView(binding!!.footerLayout.wrapperLayout)
        }

        // The payable total is shown in two places.
        binding!!.subtitleText.text =
            "₹" + UiUtils.formatPrice(totalAmount)
        binding!!.priceText.text =
            "₹" + UiUtils.formatPrice(totalAmount)
    }

    /**
     * Only the exact lower-case text complete counts as success: this fragment and everything
     * above it are popped, and the order screen replaces parentContainer with the stored orderId;
     * any other response pops just the top back-stack entry.
     */
    fun navigateToOrderComplete(response: String) {
        val isOrderComplete = response.equals("complete", ignoreCase = false)
        if (isOrderComplete) {
            parentManager?.popBackStack(GiftCardBuyNowFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            viewModel.setBusy()
            val transaction = parentManager?.beginTransaction()

            if (transaction != null) {
                val fragment: Fragment = GiftCardOrderFragment()
                fragment.arguments = Bundle().apply {
                    putString("orderId", orderId)
                    putParcelable("complete", null)
                }
                transaction.replace(
                    R.id.parentContainer, fragment,
                    GiftCardOrderFragment::class.simpleName
                )
            }
            transaction?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardOrderFragment::class.java, it) }
            transaction?.commit()
        } else {
            viewModel.setBusy()
            parentManager?.popBackStack()
        }

    }
}
