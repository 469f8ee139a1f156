/*
 * Shows a list of bank and other payment options and routes the user's picks into the shared
 * payment flow. Options and flags come from the arguments in onCreate. onViewCreated then builds
 * the list adapter and both view models and subscribes to their live data for the life of the
 * view. The adapter reports back through the listener interfaces this class implements: a
 * selection updates order details and branches by payment type, an EMI pick either opens a
 * sub-list or updates the payment state, and offer actions go to the offer and payment view
 * models. Because the adapter is lateinit, refreshLoginSection and removeOffers must not run
 * before onViewCreated.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.nammametro.Activity.MultiActionClickListener
import com.renvalio.compare.PopularSearchOrPayuLambda
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.MandateDetailsSheetListener
import com.payu.ui.view.fragments.wallet.LoaderBottomSheet
import com.payu.ui.viewmodel.BaseOfferViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.OfferViewModelFactory
import com.payu.ui.viewmodel.PaymentViewModel
import org.json.JSONObject

/**
 * Acts as the adapter's listener for bank, offer-detail, offer-apply and item callbacks, so the
 * adapter takes this fragment three times in its constructor.
 */
class NetBankingFragment : Fragment(),
    OnBankAdapterListener,
    OnOfferDetailsListener,
    OfferApplyListener,
    OnNetBankingAdapterListener {

    /**
     * Set to null in onDestroyView so the fragment does not keep the list view after its view is
     * gone.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Local copy of the sections given to the adapter; refreshLoginSection searches it to find the
     * section to remove from the adapter.
     */
    val sections = ArrayList<AdapterViewSections>()
    /**
     * Assigned only in onViewCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var netBankingAdapter: NetBankingAdapter
    var showLoginView = false
    val logTag = NetBankingFragment::class.java.simpleName
    /**
     * Used both to build the offer view model's arguments and, in addNewCard, to find the UPI
     * collect option and check which UPI modes exist.
     */
    var allBanksList: ArrayList<PaymentOption>? = null
    var offersList: ArrayList<PaymentOption>? = null
    var paymentType: PaymentType? = null
    var paymentState: PaymentState? = null
    /**
     * Passed to the offer view model only when an offers list is present.
     */
    var isSkuOffer = false
    var additionalCharge = 0.0
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    var paymentViewModel: PaymentViewModel? = null
    /**
     * Fragment-scoped and built from this fragment's arguments, so each instance of this fragment
     * gets its own.
     */
    var offerViewModel: OfferViewModel? = null
    /**
     * Stored by validateOffer and cleared in onDestroy so it does not outlive the fragment.
     */
    var validateListener: ValidateOfferResultListener? = null

    /**
     * The key-based Bundle.get and the untyped getParcelableArrayList used below are deprecated on
     * newer Android versions.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanksList =
                it.getParcelableArrayList("allBanksList")
            offersList =
                it.getParcelableArrayList("offersList")

            // The safe casts leave these null when the key is missing or holds another type.
            paymentType = it["paymentType"] as? PaymentType
            paymentState = it["paymentState"] as? PaymentState

            // Missing keys fall back to 0.0 and false, so the login section stays hidden unless
            // the caller asks for it.
            additionalCharge = it.getDouble("additionalCharge")
            isSkuOffer = it.getBoolean("isSkuOffer")
            showLoginView = it.getBoolean("showLoginView")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_net_banking, container,
            false
        )
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than onDestroyView because the listener belongs to the
        // fragment, not to its view.
        validateListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A vertical linear layout manager is attached before the adapter is set.
        recyclerView = view.findViewById(R.id.nbRecyclerView)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(requireActivity())
        }

        netBankingAdapter = NetBankingAdapter(
            paymentState,
            this@NetBankingFragment,
            this@NetBankingFragment,
            this@NetBankingFragment
        )

        recyclerView?.adapter = netBankingAdapter

        // The activity scope lets this fragment share payment state and events with the hosting
        // screen.
        paymentViewModel =
            ViewModelProvider(requireActivity())[PaymentViewModel::class.java] ?: throw Exception(
                "Invalid Activity"
            )
        // Runs after the adapter and the payment view model exist, since it calls both.
        refreshLoginSection()
        val args = HashMap<String, Any>()
        // The offer view model is built either from offers, with the SKU flag, or from the state,
        // type and full bank list; the two groups are never sent together.
        if (!offersList.isNullOrEmpty()) {
            offersList?.let {
                args["offersList"] = it
                args["isSkuOffer"] = isSkuOffer
            }
        } else {
            paymentState?.let {
                args["paymentState"] = it
            }
            paymentType?.let {
                args["paymentType"] = it
            }
            allBanksList?.let {
                args["allBanksList"] = it
            }
        }
        offerViewModel =
            ViewModelProvider(
                this,
                OfferViewModelFactory(requireActivity().application, args)
            )[OfferViewModel::class.java]

        // For example, with paymentType NB and isL3Screen false the screen name becomes "L2 NB"; a
        // null paymentType yields "L2 null".
        if (offerViewModel?.isL3Screen == true) {
            paymentViewModel?.screenName?.value = "L3 ${paymentType?.name}"
        } else {
            paymentViewModel?.screenName?.value = "L2 ${paymentType?.name}"
        }

        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated if the view is recreated. Each observer gets this
        // fragment and a small index, and the same observer class is reused across several
        // streams.
        offerViewModel?.offerRemoved?.observe(viewLifecycleOwner, NetBankingObserver(this, 0))
        offerViewModel?.bankList?.observe(viewLifecycleOwner, NetBankingListObserver(this, 0))
        offerViewModel?.paymentTypeUpdate?.observe(viewLifecycleOwner, NetBankingTypeObserver(this, 1))
        offerViewModel?.upiUpdate?.observe(viewLifecycleOwner, NetBankingUpiObserver(this, 1))
        offerViewModel?.bankEvent?.observe(viewLifecycleOwner, NetBankingEventObserver(this, 1))
        offerViewModel?.offerUpdate?.observe(viewLifecycleOwner, NetBankingOfferObserver(this, 1))
        offerViewModel?.offerCard?.observe(viewLifecycleOwner, OfferCardObserver(this, 1))
        offerViewModel?.filteredBankList?.observe(viewLifecycleOwner, NetBankingListObserver(this, 1))
        offerViewModel?.offerList?.observe(viewLifecycleOwner, OfferListObserver(this, 1))
        offerViewModel?.bankSelection?.observe(viewLifecycleOwner, NetBankingObserver(this, 2))
        offerViewModel?.searchProgress?.observe(viewLifecycleOwner, SearchProgressObserver(this, 0))
        offerViewModel?.selectionUpdate?.observe(viewLifecycleOwner, SelectionObserver(this, 0))
        offerViewModel?.sectionsUpdate?.observe(viewLifecycleOwner, SectionsObserver(this, 0))
        offerViewModel?.bankSection?.observe(viewLifecycleOwner, NetBankingSectionObserver(this, 0))
        paymentViewModel?.paymentUpdate?.observe(viewLifecycleOwner, PaymentUpdateObserver(this, 0))
        paymentViewModel?.paymentTypeChange?.observe(viewLifecycleOwner, NetBankingTypeObserver(this, 0))
        offerViewModel?.upiOptionUpdate?.observe(viewLifecycleOwner, NetBankingUpiObserver(this, 0))
        offerViewModel?.offerRemovalToast?.observe(viewLifecycleOwner, NetBankingEventObserver(this, 0))
        offerViewModel?.offerDetails?.observe(viewLifecycleOwner, NetBankingOfferObserver(this, 0))
        offerViewModel?.offerCardVisibility?.observe(viewLifecycleOwner, OfferCardObserver(this, 0))
        offerViewModel?.offerListUpdate?.observe(viewLifecycleOwner, OfferListObserver(this, 0))
        offerViewModel?.validationResult?.observe(viewLifecycleOwner, NetBankingObserver(this, 1))
        offerViewModel?.validationProgress?.observe(viewLifecycleOwner, SearchProgressObserver(this, 1))
        paymentViewModel?.selectionChange?.observe(viewLifecycleOwner, SelectionObserver(this, 1))
        paymentViewModel?.sectionChange?.observe(viewLifecycleOwner, SectionsObserver(this, 1))
        paymentViewModel?.sectionRefresh?.observe(viewLifecycleOwner, NetBankingSectionObserver(this, 1))
        paymentViewModel?.paymentOptionsUpdate?.observe(viewLifecycleOwner, PaymentUpdateObserver(this, 1))
    }

    // Replaces any login section already shown with one for the current mobile number
    fun refreshLoginSection() {
        // Does nothing when the arguments did not enable the login view, so the list never shows a
        // login section in that case.
        if (showLoginView.not()) {
            return
        }
        // Only the first login section found is removed, from both the local list and the adapter,
        // so the two stay in step.
        sections.find { it is AdapterViewSections.LoginSection }?.let {
            sections.remove(it)
            netBankingAdapter.removeSections(it)
        }
        // With no mobile number the old section is still removed and no new one is added.
        paymentViewModel?.getMobileNumber()?.let {
            AdapterViewSections.LoginSection(it).run {
                sections.add(this)
                netBankingAdapter.addSection(this)
            }
        }
    }

    /**
     * Clears the primary or secondary flag according to which list reported the change.
     */
    override fun itemUnSelected(isPrimary: Boolean) {
        if (isPrimary) {
            offerViewModel?.primaryItemSelected = false
        } else {
            offerViewModel?.secondaryItemSelected = false
        }
        val viewModel = offerViewModel
        // Payment details are reset only when neither flag remains set. For example, unselecting
        // the primary item while a secondary one is still selected returns here and keeps the
        // current option.
        if (viewModel == null || viewModel.primaryItemSelected || viewModel.secondaryItemSelected) {
            return
        }

        // The selection is cleared in both view models before the reset, which is told whether
        // this is an e-mandate payment and whether an instant discount is applied.
        viewModel.selectedPaymentOption = null
        paymentViewModel?.updateSelectedPaymentOption(null)
        paymentViewModel?.resetPaymentDetails(
            Utils.isEnachPayment(paymentType),
            null != InternalConfig.selectedOfferInfo?.totalInstantDiscount
        )
    }

    override fun itemSelected(option: PaymentOption, showLoaderFlag: Boolean, isPrimary: Boolean) {
        if (isPrimary) {
            offerViewModel?.primaryItemSelected = true
        } else {
            offerViewModel?.secondaryItemSelected = true
        }

        // Payable amount is the order amount minus any instant discount; for example, 500 with a
        // discount of 50 gives 450.0. It is null when no API layer or parameters exist.
        if (paymentViewModel != null) {
            val payableAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                ?.minus((InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0))

            paymentViewModel?.updateOrderDetails(
                payableAmount = payableAmount,
                convenienceFee = option.additionalCharge ?: 0.0,
                gstPercentage = option.gstPercentageValue ?: 0.0,
                isEnachPayment = Utils.isEnachPayment(option.paymentType),
                showOrderDetails = true
            )
        }
        // The bank code is read from the option's extra parameters, which are passed only if they
        // are a HashMap, and is then turned into text for the comparisons below.
        val bankCode =
            (Utils.getValueFromPaymentOption(
                "bankCode",
                option.otherParams as? HashMap<*, *>
            )
                .toString())

        when (option.paymentType) {
            PaymentType.UPI -> {
                // Only pre-authorised UPI transactions open the mandate-details sheet here; other
                // UPI picks only update the order details above.
                if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true) {
                    val sheetListener =
                        MandateDetailsSheetListener(childFragmentManager, logTag).apply {
                            // The sheet listener gets a proceed action and a click action built
                            // from this fragment, the bank code and the chosen option.
                            proceedListener = MultiActionClickListener(9, this@NetBankingFragment)
                            clickListener =
                                PreAuthClickListener(this@NetBankingFragment, bankCode, option)
                        }
                    val loaderBottomSheet =
                        RoundedCornerBottomSheet.newInstance(
                            R.layout.upi_otm_details_bottom_sheet
                        )
                    loaderBottomSheet.setListener(sheetListener)
                    loaderBottomSheet.show(childFragmentManager, logTag)
                }
            }

            PaymentType.WALLET -> {
                // Only these two wallet codes open the SKU sheet; other wallets do nothing further
                // here.
                if (bankCode == "TWID" || bankCode == "OLAM") {
                    paymentViewModel?.showSkuBottomSheet(showLoaderFlag)
                }
            }

            PaymentType.NB -> {
                // The option is stored first so that the balance fetch below can read it back as
                // the selected option.
                paymentViewModel?.updateSelectedPaymentOption(option)
                // Login counts as available when the first value of the stored user token pair is
                // non-null and non-empty.
                val isLoginAvailable =
                    !Utils.getGlobalVaultStoredUserToken(requireContext()).first.isNullOrEmpty()
                if (isLoginAvailable.not()) {
                    paymentViewModel?.showOlwLoginBottomSheet()
                } else {
                    paymentViewModel?.run {
                        val context = requireContext()
                        BottomSheetLoaderData(context.getString(R.string.payu_loader_processing))
                        // A loader sheet is posted to the shared view model while the balance is
                        // fetched.
                        loaderBottomSheet.value = LoaderBottomSheet()
                        val mobileNumber = getMobileNumber()
                        mobileNumber?.let {
                            // The safe cast gives null when the selected option is not an
                            // OlwPaymentOption, and the extra parameters fall back to an empty
                            // map, so the bank code is read from an empty map in that case.
                            val olwPaymentOption = selectedPaymentOption as? OlwPaymentOption
                            val otherParam =
                                selectedPaymentOption?.otherParams as? HashMap<*, *>
                                    ?: HashMap<Any, Any>()
                            SdkUiInitializer.apiLayer?.fetchBalanceForOlw(
                                olwPaymentOption,
                                mobileNumber,
                                Utils.getBankCodeFromMap(otherParam),
                                PopularSearchOrPayuLambda(this, 1, context)
                            )
                        }
                    }
                }
                // Logged for both branches, so the event records whether the user was already
                // logged in when the item was clicked.
                AnalyticsUtils.logKibanaInfoEvent(
                    requireContext(),
                    "olw_item_click",
                    JSONObject().apply {
                        put(
                            "wallet_name",
                            option.bankName
                        )
                        put("isUserAlreadyLoggedIn", isLoginAvailable)
                    }
                )
            }

            else -> {
            }
        }
    }

    override fun emiSelected(option: PaymentOption, isCardFromNB: Boolean) {
        // Nothing happens unless the option has a sub-list and is an EMIOption.
        if (option.optionList != null) {
            if (option is EMIOption) {
                if (option.isBankOption) {
                    val activity = requireActivity()
                    // When the card came from the bank list, the screen navigates back and pops
                    // the payment stack before the state is updated.
                    if (isCardFromNB) {
                        paymentViewModel?.run {
                            navigateBack.value = true
                            OfferFilterManager.paymentStack.pop()
                        }
                    }
                    val apiLayer = SdkUiInitializer.apiLayer
                    if (apiLayer != null) {
                        // Bank EMI options go straight to a payment model whose flow state carries
                        // this fragment's payment state, with a toolbar built from the option's
                        // extra charge.
                        apiLayer.updatePaymentState(
                            Utils.getPaymentModel(
                                option,
                                PaymentFlowState().apply {
                                    paymentState = this@NetBankingFragment.paymentState
                                }
                            ),
                            ViewUtils.getToolbar(
                                activity.applicationContext,
                                option.additionalCharge
                            )
                        )
                    }
                } else {
                    // Other EMI options open their sub-list; a null list falls back to an empty
                    // one.
                    paymentViewModel?.showPaymentOptionList(option.optionList ?: arrayListOf(), PaymentType.EMI)
                }
            }
        }
    }

    override fun isActivityAlive(): Boolean {
        // requireActivity throws IllegalStateException if the fragment is detached, so this is not
        // a check for attachment.
        return !(requireActivity().isFinishing || requireActivity().isDestroyed)
    }

    override fun clearFocus(focusCallback: (() -> Unit)?) {
        val searchView =
            requireActivity().findViewById<EditText>(R.id.search_src_text)
        // The callback runs only when the search field existed and actually had focus.
        if (searchView?.hasFocus() == true) {
            searchView.clearFocus()
            focusCallback?.invoke()
        }
    }

    override fun getCurrentFocus(): View? {
        return requireActivity().currentFocus
    }

    override fun hideBottomSheet() {
        paymentViewModel?.hideBottomSheetEvent?.value = true
    }

    override fun removeOffer() {
        with(InternalConfig.selectedOfferInfo) {
            // Acts only for an auto-applied offer while no payment option is selected; a null
            // selection flag also fails this check.
            if (this?.isAutoApply == true && InternalConfig.isPaymentOptionSelected == false) {
                // If the user had picked an offer, that offer is restored and the change-offer
                // view shows a loader; otherwise offers are fetched again for the current payment
                // type.
                if (InternalConfig.userSelectedOfferInfo != null) {
                    paymentViewModel?.let {
                        PaymentViewModel.updateUserSelectedOffer()
                    }
                    paymentViewModel?.showChangeOfferView(true)
                } else {
                    paymentViewModel?.showChangeOfferView(false)
                    paymentType?.let {
                        offerViewModel?.fetchOffers(it)
                    }
                }
            }
        }
    }

    override fun removeOffers() {
        // Marks the adapter's offers as changed, drops the user-selected offer and hides the
        // loader in the change-offer view.
        netBankingAdapter.setOfferUpdated(true)
        InternalConfig.userSelectedOfferInfo = null
        paymentViewModel?.showChangeOfferView(false, false)
    }

    override fun updateSelectedOfferForUserSelected() {
        paymentViewModel?.let {
            PaymentViewModel.updateUserSelectedOffer()
        }
    }

    override fun removeOffer(displayToasterOnOfferRemoval: Boolean) {
        offerViewModel?.run {
            // Posting offerRemoved reaches the observer registered in onViewCreated; the toast
            // event holds the inverse of the flag passed in.
            offerRemoved.value = true
            offerRemovalToast.value = Event(displayToasterOnOfferRemoval.not())
        }
    }

    override fun showSnackBar(message: String?, iconUrl: Int?, listener: Int?) {
        // The message and icon go to the host activity's snackbar; the listener argument is not
        // passed on.
        ViewUtils.showSnackBar(message, iconUrl, requireActivity())
    }

    override fun showSkuBottomSheet(show: Boolean) {
        paymentViewModel?.showSkuBottomSheet(show)
    }

    override fun addNewCard() {
        val upiCollectPaymentOption = Utils.getUpiCollectPaymentOption(allBanksList)
        // A null result also fails this check, so the user sees a retry snackbar and nothing else
        // happens.
        if (upiCollectPaymentOption !is UPIOption) {
            ViewUtils.showSnackBar(
                context?.getString(R.string.payu_please_try_another_payment),
                R.drawable.payu_upi,
                requireActivity()
            )
            return
        }
        // If the bank list is null no screen opens, but the click event below is still logged.
        allBanksList?.let { banks ->
            val isUpiAvailable = Utils.isPaymentOptionAvailable(banks, "UPI")
            val isTezOmniAvailable = Utils.isPaymentOptionAvailable(banks, "TEZOMNI")
            val paymentModel = Utils.getPaymentModel(
                upiCollectPaymentOption,
                PaymentFlowState().apply {
                    // Both UPI and TEZOMNI present leads to VpaAndMobileEligibility, UPI alone to
                    // VPAEligibility, and any other case, including TEZOMNI alone, to
                    // MobileEligibility.
                    if (isUpiAvailable && isTezOmniAvailable) {
                        paymentState = PaymentState.VpaAndMobileEligibility
                    } else if (isUpiAvailable) {
                        paymentState = PaymentState.VPAEligibility
                    } else {
                        paymentState = PaymentState.MobileEligibility
                    }
                }
            )
            // The payment model is handed to the new fragment through its arguments and shown with
            // the given tag and UPI type.
            paymentViewModel?.showFragment(
                PaymentButtonFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("paymentModel", paymentModel)
                    }
                },
                "WalletFragment",
                PaymentType.UPI
            )
        }
        AnalyticsUtils.logL2ClickEvents(
            requireContext(),
            PaymentType.UPI,
            "Other"
        )
    }

    override fun showLoginSettings() {
        paymentViewModel?.showLoginSettings()
    }

    override fun updateOffer() {
        paymentViewModel?.updateOffer()
    }

    override fun validateOffer(
        paymentOption: PaymentOption,
        validateOfferResultListener: ValidateOfferResultListener
    ) {
        // The selection is recorded in both view models even when validation is disabled; the
        // listener is kept for later results.
        validateListener = validateOfferResultListener
        offerViewModel?.selectedPaymentOption = paymentOption
        paymentViewModel?.updateSelectedPaymentOption(paymentOption)
        if (offerViewModel != null && BaseOfferViewModel.isOfferValidationEnabled()) {
            offerViewModel?.run {
                // Any previous offer error is cleared before a new validation starts.
                offerError.value = Event(false)
                selectedPaymentOption?.let {
                    // EMI options and SI transactions are never validated here.
                    if (it.paymentType != PaymentType.EMI && !Utils.isSiTxn) {
                        // Progress is shown only when a request is made; with a null category no
                        // request is made.
                        var bankCode: String? =
                            (Utils.getValueFromPaymentOption(
                                "bankCode",
                                it.otherParams as? HashMap<*, *>
                            ).toString())
                        var paymentCategory =
                            Utils.getCategoryForOffer(it.paymentType?.name)
                        // For options that are not UPI this is null, and a null category never
                        // equals "INTENT", so the bank code and category above are kept.
                        val upiOption = it as? UPIOption
                        // UPI intent apps validate offers by app name under the UPI category
                        if (upiOption?.category.equals("INTENT", false)) {
                            bankCode = upiOption?.appName
                            paymentCategory = "UPI"
                        }
                        paymentCategory?.let { category ->
                            validationProgress.value = Event(true)
                            // The offer view model itself is passed as the last argument, together
                            // with the category, bank code and mobile number.
                            SdkUiInitializer.apiLayer?.validateOfferDetails(
                                category,
                                null,
                                bankCode,
                                null,
                                getMobileNumber(),
                                this
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showChangeOfferView(showLoader: Boolean, bypassUserEditsCheck: Boolean) {
        paymentViewModel?.showChangeOfferView(showLoader, bypassUserEditsCheck)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
