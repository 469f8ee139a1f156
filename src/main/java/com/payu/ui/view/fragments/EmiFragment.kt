/*
 * Hosts an installment (EMI) payment screen whose layout and helper objects are chosen by the
 * PaymentState passed in the fragment arguments. onCreate reads the EMI option list and that
 * state. onCreateView then creates a fragment-scoped CardTenureViewModel seeded with both values
 * and fetches the activity-scoped PaymentViewModel. It inflates one of five layouts, binds handler
 * objects to the inflated views, and registers LiveData observers tied to the view lifecycle.
 * Clicks and the save-card switch write values into the two view models, and the observers turn
 * those values back into view changes, including the bottom sheet whose content getInflatedView
 * fills in.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.animation.keyframe.g
import com.zenneto.nammametro.Activity.ActionClickListener4
import com.zenneto.nammametro.Activity.ActionClickListener7
import com.zenneto.nammametro.Activity.ChangeObserver
import com.zenneto.nammametro.Activity.ClickHandler2
import com.zenneto.nammametro.Activity.DispatchClickListener
import com.zenneto.nammametro.Activity.LiveDataObserver
import com.zenneto.nammametro.Activity.LiveDataObserver2
import com.zenneto.nammametro.Activity.PaymentActionClickListener
import com.zenneto.nammametro.Activity.StateChangeObserver
import com.zenneto.nammametro.Activity.SwitchObserver
import com.zenneto.nammametro.Activity.ValueChangeObserver
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentState
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.otpassist.ExpiryValueObserver
import com.payu.otpassist.TenureTextObserver
import com.payu.otpassist.VerifyIconObserver
import com.payu.otpassist.VerifyViewStateObserver
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.view.fragments.handlers.ActionObserver
import com.payu.ui.view.fragments.handlers.AmountErrorObserver
import com.payu.ui.view.fragments.handlers.CardFieldsListener
import com.payu.ui.view.fragments.handlers.CardNumberTenureHandler
import com.payu.ui.view.fragments.handlers.CardTenureHandler
import com.payu.ui.view.fragments.handlers.EmiBottomSheetHandler
import com.payu.ui.view.fragments.handlers.ErrorMessageObserver
import com.payu.ui.view.fragments.handlers.ErrorStateObserver
import com.payu.ui.view.fragments.handlers.FocusValidationObserver
import com.payu.ui.view.fragments.handlers.MobileVerifyHandler
import com.payu.ui.view.fragments.handlers.OfferHandler
import com.payu.ui.view.fragments.handlers.OfferViewObserver
import com.payu.ui.view.fragments.handlers.PanFocusHandler
import com.payu.ui.view.fragments.handlers.PanStatusObserver
import com.payu.ui.view.fragments.handlers.StrokeToggleObserver
import com.payu.ui.view.fragments.handlers.StrokeVisibilityObserver
import com.payu.ui.view.fragments.handlers.ViewResultObserver
import com.payu.ui.view.fragments.handlers.ViewVisibilityObserver
import com.payu.ui.viewmodel.CardTenureViewModel
import com.payu.ui.viewmodel.OfferViewModelFactory
import com.payu.ui.viewmodel.PaymentViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its own click listener, bottom sheet callback and checkbox listener, so every listener
 * set with this@EmiFragment lands in onClick, getInflatedView/handleBottomSheetClose or
 * onCheckedChanged.
 */
class EmiFragment : Fragment(), View.OnClickListener, EmiBottomSheetHandler,
    RoundedCornerBottomSheet.OnBottomSheetListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Main pay button (R.id.btnPay) from the inflated layout; its clicks are handled in onClick.
     */
    var payButton: Button? = null
    /**
     * Created in onCreateView and stays null until then, which is why every use goes through a
     * safe call.
     */
    var viewModel: CardTenureViewModel? = null
    var mobileVerifyHandler: MobileVerifyHandler? = null
    /**
     * Set only in the three states whose layouts contain tvVerifyError; its c reference is cleared
     * in onDestroyView.
     */
    var verifyController: g? = null
    var panVerifyHandler: PanFocusHandler? = null
    var emiIcon: ImageView? = null
    var footerEmiName: TextView? = null
    /**
     * Starts as an empty list, but onCreate replaces it with the argument value, which is null
     * when the "emiList" key is absent.
     */
    var emiList: ArrayList<EMIOption>? = arrayListOf()
    var installmentList: ArrayList<EMIOption>? = arrayListOf()
    /**
     * Built on the first bottom sheet inflation and reused on later ones, with setList refreshing
     * its data.
     */
    var tenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Closed through handleBottomSheetClose; the shown code never assigns it.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var emiSummary: ConstraintLayout? = null
    var emiSummaryProcessingFee: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    var emiSummaryProcessingFeeTitle: TextView? = null
    var transparentView: View? = null
    var addCardScrollView: NestedScrollView? = null
    var addCardLayout: ConstraintLayout? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var saveCardSwitchLayout: ConstraintLayout? = null
    var savedCardNudgeIcon: ImageView? = null
    /**
     * Button inside the save-card nudge bottom sheet, looked up again on every getInflatedView
     * call.
     */
    var payNowButton: Button? = null
    var continueWithoutSavingText: TextView? = null
    var switchSaveCard: CheckBox? = null
    /**
     * Read by getInflatedView: true turns the sheet's button into a plain back action and hides
     * the continue-without-saving text; false offers save-and-pay plus that text.
     */
    var backMode: Boolean = false
    var selectedEmi: EMIOption? = null
    /**
     * Bound only for the CARD_NUMBER_PAYMENT and CARD_MOBILE_PAYMENT layouts; when null, its
     * observer block in onCreateView is skipped.
     */
    var cardTenureHandler: CardTenureHandler? = null
    /**
     * Bound in every state except MOBILE_PAN_PAYMENT, with a true flag only for
     * CARDNO_TENURE_PAYMENT.
     */
    var cardNumberTenureHandler: CardNumberTenureHandler? = null
    /**
     * Created in onCreate rather than onCreateView, so the same instance is rebound to the views
     * of each newly inflated layout.
     */
    var emiSummaryHandler: CardFieldsListener? = null
    var offerHandler: OfferHandler? = null
    /**
     * Obtained with the activity as owner, so it is the same instance other fragments of that
     * activity get from ViewModelProvider.
     */
    var sharedViewModel: PaymentViewModel? = null
    var summaryTitleLayout: RelativeLayout? = null
    var summaryTitle: TextView? = null
    /**
     * Selects the layout in onCreateView; if it is null or not one of the five handled states,
     * onCreateView returns no view.
     */
    var paymentState: PaymentState? = null

    companion object {
        const val initialIndex = 0
    }

    /**
     * Runs before onCreateView, so the handlers and the argument values are ready when the view
     * model factory and the layouts need them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emiSummaryHandler = CardFieldsListener(requireActivity())
        offerHandler = OfferHandler(this@EmiFragment)

        val args = arguments
        if (args != null) {
            emiList = args.getParcelableArrayList("emiList")
            // The safe cast yields null when the key is missing or holds another type, which leads
            // to the null-view branch of onCreateView.
            paymentState = args["paymentState"] as? PaymentState
        }
    }

    override fun bottomSheetAttach() {
    }

    /**
     * Applies the layout security setting from the SDK config as soon as the fragment is attached;
     * if the API layer or its config is missing, the setting defaults to false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val layoutSecurityStatus =
            SdkUiInitializer.apiLayer?.config?.isProtectedScreen ?: false
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), layoutSecurityStatus)
    }

    override fun bottomSheetDetach() {
    }

    /**
     * Turns layout security off on detach, so the host activity does not keep the setting after
     * this screen is gone.
     */
    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }

    /**
     * Drops the verify controller's c reference before the view goes away; this runs on every view
     * teardown, not only when the fragment is destroyed.
     */
    override fun onDestroyView() {
        verifyController?.c = null
        super.onDestroyView()
    }

    /**
     * Dismisses the sheet if there is one; with no sheet it does nothing.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    /**
     * Fills the inflated bottom sheet view. The tenure list is set up only when emiList has
     * entries, but the nudge buttons are always looked up and styled, so both kinds of sheet
     * layout go through this one method.
     */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {

        if (!emiList.isNullOrEmpty()) {
            val tenuresRecyclerView = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            val closeIcon = view.findViewById<ImageView>(R.id.ivCloseIcon)
            closeIcon?.setOnClickListener(ClickHandler2(9, this));
            tenuresRecyclerView?.layoutManager = LinearLayoutManager(context)
            // Keeping one adapter across inflations keeps its EmiOptionCallback and only swaps the
            // list, e.g. a second opening with three options calls setList instead of building a
            // new adapter.
            if (tenuresAdapter == null) {
                tenuresAdapter = EmiTenuresAdapter(emiList, EmiOptionCallback(this@EmiFragment))
            } else {
                tenuresAdapter?.setList(emiList)
            }
            tenuresRecyclerView?.adapter = tenuresAdapter
        }

        payNowButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view.findViewById(R.id.tvContinueWithoutSaving)


        // Passes the configured primary color together with a fallback color resource, so the
        // button is colored even when no primary color is configured.
        ViewUtils.updateBackgroundColor(
            requireContext(),
            payNowButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            payNowButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // The click listener wrappers receive the fragment together with an integer; which
        // listener is attached depends only on backMode at the moment of inflation.
        if (backMode) {
            payNowButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingText?.visibility = View.GONE
            payNowButton?.setOnClickListener(PaymentActionClickListener(8, this));
        } else {
            payNowButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            payNowButton?.setOnClickListener(DispatchClickListener(10, this));
            continueWithoutSavingText?.setOnClickListener(ActionClickListener7(8, this));
        }

    }

    /**
     * Shows a snack bar for the new state and stores the choice on the view model's payment
     * option. It fires for any change of the switch, so it runs again whenever the switch state
     * changes.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Only the save-card switch is handled; changes from any other button are ignored.
        when (buttonView?.id) {
            R.id.switchSaveCard -> {
                if (!isChecked) {
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_this_card_will_not_be_saved),
                        R.drawable.payu_cards_placeholder,
                        activity
                    )
                } else {
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_this_card_will_be_saved),
                        R.drawable.payu_cards_placeholder,
                        activity
                    )
                }
                // The same flag is written again from the switch in onClick just before paying, so
                // both paths leave the payment option matching the switch.
                viewModel?.offerPaymentOption?.setShouldSaveCard(isChecked)

            }
        }
    }


    /**
     * Builds the view for the current PaymentState, binds handlers to it, and then registers the
     * observers. Those observers use viewLifecycleOwner, so each call starts with a fresh set tied
     * to the new view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fails fast with an exception when the fragment has no activity, because both view models
        // and the layout security calls need one.
        val fragmentActivity = activity ?: throw Exception("Invalid Activity")
        val payuPaymentViewModel = ViewModelProvider(fragmentActivity).get(
            PaymentViewModel::class.java
        )

        sharedViewModel = payuPaymentViewModel
        // Seeds the factory with the same two values read in onCreate, under the same keys as the
        // arguments.
        val bundle = HashMap<String, Any?>()

        bundle["emiList"] = emiList
        bundle["paymentState"] = paymentState

        // Scoped to this fragment: ViewModelProvider returns the existing instance if one is
        // already stored for this owner, and in that case the factory and the seed map are not
        // used again.
        viewModel = ViewModelProvider(
            this@EmiFragment,
            OfferViewModelFactory(requireActivity().application, bundle)
        )
            .get(CardTenureViewModel::class.java)

        // Each state binds its own set of helpers: CARD_NUMBER_PAYMENT uses card number and card
        // tenure; CARD_NUMBER_MOBILE_NUMBER_PAYMENT uses card number, mobile verify and the verify
        // controller; CARD_MOBILE_PAYMENT uses all of these; MOBILE_PAN_PAYMENT uses mobile
        // verify, the verify controller and PAN; CARDNO_TENURE_PAYMENT uses card number only.
        val rootView: View? = when (paymentState) {
            PaymentState.CARD_NUMBER_PAYMENT -> {
                val cardNumberTenureLayout =
                    inflater.inflate(R.layout.fragment_card_tenure, container, false)
                // The handler is built from a non-null view model and bound to the new layout; the
                // false flag differs from the true flag used for CARDNO_TENURE_PAYMENT.
                cardNumberTenureHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.CardNumberTenureHandler(it) }?.apply {
                        bind(cardNumberTenureLayout, false)
                    }
                cardTenureHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.CardTenureHandler(it) }?.apply {
                        bind(
                            cardNumberTenureLayout
                        )
                    }
                cardNumberTenureLayout

            }

            PaymentState.CARD_NUMBER_MOBILE_NUMBER_PAYMENT -> {
                val cardNumberMobileNumberTenureLayout =
                    inflater.inflate(R.layout.fragment_cardnum_mobile_tenure, container, false)

                cardNumberTenureHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.CardNumberTenureHandler(it) }?.apply {
                        bind(cardNumberMobileNumberTenureLayout, false)
                    }
                mobileVerifyHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.MobileVerifyHandler(it) }?.apply {
                        bind(cardNumberMobileNumberTenureLayout)
                    }
                // The error text and its container are assigned first, and a is then called with
                // the view lifecycle owner.
                verifyController = viewModel?.let { g(it) }?.apply {
                    a_4 = cardNumberMobileNumberTenureLayout.findViewById(R.id.tvVerifyError)
                    b =
                        cardNumberMobileNumberTenureLayout.findViewById(R.id.layoutVerifyError)
                }
                verifyController?.a(viewLifecycleOwner)

                cardNumberMobileNumberTenureLayout

            }

            PaymentState.CARD_MOBILE_PAYMENT -> {
                val cardMobileNumberTenureLayout =
                    inflater.inflate(R.layout.fragment_card_mobile_tenure, container, false)

                cardNumberTenureHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.CardNumberTenureHandler(it) }?.apply {
                        bind(cardMobileNumberTenureLayout, false)
                    }
                // Same verify controller setup as the previous state, here before the mobile
                // verify handler is bound; this state also binds CardTenureHandler.
                verifyController = viewModel?.let { g(it) }?.apply {
                    a_4 = cardMobileNumberTenureLayout.findViewById(R.id.tvVerifyError)
                    b =
                        cardMobileNumberTenureLayout.findViewById(R.id.layoutVerifyError)
                }
                verifyController?.a(viewLifecycleOwner)
                mobileVerifyHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.MobileVerifyHandler(it) }?.apply {
                        bind(cardMobileNumberTenureLayout)
                    }
                cardTenureHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.CardTenureHandler(it) }?.apply {
                        bind(
                            cardMobileNumberTenureLayout
                        )
                    }
                cardMobileNumberTenureLayout

            }

            // No card handlers are created here, so cardNumberTenureHandler and cardTenureHandler
            // stay null and their observer blocks below are skipped.
            PaymentState.MOBILE_PAN_PAYMENT -> {
                val mobileNumberPanTenureLayout =
                    inflater.inflate(R.layout.fragment_mobile_pan_tenure, container, false)

                verifyController = viewModel?.let { g(it) }?.apply {
                    a_4 = mobileNumberPanTenureLayout.findViewById(R.id.tvVerifyError)
                    b =
                        mobileNumberPanTenureLayout.findViewById(R.id.layoutVerifyError)
                }
                verifyController?.a(viewLifecycleOwner)
                mobileVerifyHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.MobileVerifyHandler(it) }?.apply {
                        bind(mobileNumberPanTenureLayout)
                    }

                // Receives the view model even when it is null; the PAN observers further down
                // check handler.viewModel for null before observing.
                panVerifyHandler = PanFocusHandler(viewModel).apply {
                    panNumberEditText = mobileNumberPanTenureLayout.findViewById<EditText>(R.id.etPanNumber)
                    panNumberInput = mobileNumberPanTenureLayout.findViewById<EditText>(R.id.etPanNumber)
                    panNumberLabel = mobileNumberPanTenureLayout.findViewById(R.id.tvPanNumberLabel)
                    val panEditText = panNumberEditText
                    if (panEditText != null) {
                        // The watcher is created only when the PAN field exists in the layout; the
                        // handler itself is passed in as its callback.
                        panTextWatcher = CardTextWatcher(panEditText, 6, '\u0000', this)
                    }
                    panEditText?.addTextChangedListener(panTextWatcher)
                    panErrorText = mobileNumberPanTenureLayout.findViewById(R.id.tvErrorPan)
                }
                mobileNumberPanTenureLayout

            }

            // Only the card number handler is bound, and it is the one state that passes true to
            // bind.
            PaymentState.CARDNO_TENURE_PAYMENT -> {
                val cardNumberTenureLayout =
                    inflater.inflate(R.layout.fragment_cardnum_tenure, container, false)
                cardNumberTenureHandler =
                    viewModel?.let { com.payu.ui.view.fragments.handlers.CardNumberTenureHandler(it) }?.apply {
                        bind(cardNumberTenureLayout, true)
                    }
                cardNumberTenureLayout

            }

            else -> null

        }
        // All lookups below run only when a layout was inflated; for an unhandled state, every
        // view field keeps its earlier value.
        rootView?.let {
            // Gives the offer handler its toolbar and text views, and routes the remove-offer and
            // offer-details clicks through listeners built on the handler.
            offerHandler?.run {
                removeOfferToolbar = it.findViewById(R.id.removeOfferToolbar)
                offerTitleView = it.findViewById(R.id.tvOfferTitle)
                offerDetailsView = it.findViewById(R.id.tvOfferDetails)
                offerDiscView = it.findViewById(R.id.tvOfferDisc)
                it.findViewById<TextView>(R.id.tvRemoveOfferButton)?.setOnClickListener(
                    ActionClickListener4(14, this@run)
                )
                offerDetailsView?.setOnClickListener(ClickHandler2(8, this@run))
            }
            emiSummaryHandler?.run {
                // Captured before the assignments because, inside run, an unqualified viewModel
                // refers to the handler's own property rather than the fragment's.
                val localViewModel = this@EmiFragment.viewModel
                titleView = it.findViewById(R.id.tvTotalAmountDisplay)
                cardContainer = it.findViewById(R.id.rlEmiTenuresLayout)
                expiryContainer = it.findViewById(R.id.rlEmiInstallment)
                errorView = it.findViewById(R.id.tvEmiInterest)
                installmentView = it.findViewById(R.id.tvSelectInstallment)
                cvvView = it.findViewById(R.id.tvSelectEmiInstallment)
                headerView = it.findViewById(R.id.tvNoCostEmi)
                subHeaderView = it.findViewById(R.id.tvEmiCashBackText)
                // The installment container passes both clicks and focus changes to the summary
                // handler, which implements both listener types.
                expiryContainer?.setOnClickListener(this@run)
                viewModel = localViewModel
                expiryContainer?.onFocusChangeListener = this@run
            }

            summaryTitleLayout = it.findViewById(R.id.tv_si_summary_title_layout)
            summaryTitle = it.findViewById(R.id.tv_si_summary_title)

            emiIcon = it.findViewById(R.id.ivEmiIcon)
            footerEmiName = it.findViewById(R.id.tvFooterEmiName)
            emiSummary = it.findViewById(R.id.emiSummary)
            emiSummaryProcessingFee = it.findViewById(R.id.emiSummaryProcessingFee)
            // Both summary containers contain a view with the same tv_emi_summary_title id, so
            // each lookup is scoped to its own container to get two different views.
            emiSummaryTitle = emiSummary?.findViewById(R.id.tv_emi_summary_title)
            emiSummaryProcessingFeeTitle = emiSummaryProcessingFee?.findViewById(R.id.tv_emi_summary_title)
            it.findViewById<TextView>(R.id.tvOfferDetails)
            it.findViewById<TextView>(R.id.tvOfferTitle)
            payButton = it.findViewById(R.id.btnPay)
            transparentView = it.findViewById(R.id.transparentView)
            addCardScrollView = it.findViewById(R.id.scrollViewAddCard)
            addCardLayout = it.findViewById(R.id.llAddCard)
            switchSaveCard = it.findViewById(R.id.switchSaveCard)
            // Pay button, overlay and nudge icon all go to onClick, and the save-card switch goes
            // to onCheckedChanged.
            payButton?.setOnClickListener(this@EmiFragment)
            transparentView?.setOnClickListener(this@EmiFragment)
            savedCardNudgeIcon = it.findViewById(R.id.ivSavedCardNudge)
            saveCardSwitchLayout = it.findViewById(R.id.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this@EmiFragment)
            switchSaveCard?.setOnCheckedChangeListener(this@EmiFragment)

            ViewUtils.updateBackgroundColor(
                requireContext(),
                payButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )

            ViewUtils.updateButtonTextColor(
                payButton,
                SdkUiInitializer.apiLayer?.config?.baseTextColor
            )
        }




        // Each observer gets the fragment and an integer. Many properties come in pairs: a general
        // one and a CardNumber one, such as currentScreen and currentScreenCardNumber.
        viewModel?.cardAdded?.observe(
            viewLifecycleOwner,
            EmiFragmentObserver2(0, this@EmiFragment)
        )

        viewModel?.storedCardsRequest?.observe(
            viewLifecycleOwner,
            TextObserver(0, this@EmiFragment)
        )

        viewModel?.showSaveCardNudge?.observe(
            viewLifecycleOwner, EmiRequestObserver(1, this@EmiFragment)
        )

        viewModel?.nudgeImageUrl?.observe(
            viewLifecycleOwner, ImageObserver2(1, this@EmiFragment)
        )

        viewModel?.nudgePopupTitle?.observe(
            viewLifecycleOwner, TextObserver(1, this@EmiFragment)
        )

        viewModel?.payNowLottieURL?.observe(
            viewLifecycleOwner, EmiOptionsObserver(1, this@EmiFragment)
        )

        viewModel?.currentScreen?.observe(
            viewLifecycleOwner, EmiFragmentObserver2(2, this@EmiFragment)
        )

        // showProgressBar is observed twice, once by a loading dialog observer and once by a
        // bottom sheet observer, so every value reaches both.
        viewModel?.showProgressBar?.observe(
            viewLifecycleOwner, LoadingDialogObserver(2, this@EmiFragment)
        )

        viewModel?.showProgressBar?.observe(
            viewLifecycleOwner, BottomSheetObserver2(2, this@EmiFragment)
        )

        viewModel?.currentOfferString?.observe(
            viewLifecycleOwner, OfferProgressObserver(2, this@EmiFragment)
        )

        viewModel?.expiryShowProgressBar?.observe(viewLifecycleOwner, LoadingDialogObserver(0, this@EmiFragment))

        viewModel?.showBottomSheet?.observe(
            viewLifecycleOwner, BottomSheetObserver2(0, this@EmiFragment)
        )

        viewModel?.offerDisplayString?.observe(
            viewLifecycleOwner, OfferProgressObserver(0, this@EmiFragment)
        )


        // The shared view model is activity-scoped, so an offer selected in another fragment of
        // the same activity arrives here.
        sharedViewModel?.selectedOffer?.observe(viewLifecycleOwner, EmiOfferObserver(0, this@EmiFragment))

        // showEmiView on the shared view model also gets an OfferViewObserver further down, so a
        // change reaches two observers.
        sharedViewModel?.showEmiView?.observe(
            viewLifecycleOwner, OfferSelectionObserver(0, this@EmiFragment)
        )

        viewModel?.showOfferView?.observe(
            viewLifecycleOwner, OfferChangeObserver(0, this@EmiFragment)
        )

        viewModel?.onButtonStates?.observe(
            viewLifecycleOwner, EmiObserver(0, this@EmiFragment)
        )

        viewModel?.emiCalculationRequest?.observe(
            viewLifecycleOwner, EmiCalculationObserver(0, this@EmiFragment)
        )

        viewModel?.saveCardNudgeState?.observe(
            viewLifecycleOwner, EmiRequestObserver(0, this@EmiFragment)
        )

        viewModel?.nudgeImage?.observe(
            viewLifecycleOwner, ImageObserver2(0, this@EmiFragment)
        )

        viewModel?.nudgeHeader?.observe(
            viewLifecycleOwner, EmiOptionsObserver(0, this@EmiFragment)
        )

        viewModel?.currentScreenCardNumber?.observe(
            viewLifecycleOwner, EmiFragmentObserver2(1, this@EmiFragment)
        )

        viewModel?.showProgressBarCardNumber?.observe(
            viewLifecycleOwner, LoadingDialogObserver(1, this@EmiFragment)
        )

        viewModel?.showBottomSheetCardNumber?.observe(
            viewLifecycleOwner, BottomSheetObserver2(1, this@EmiFragment)
        )

        viewModel?.currentOfferStringCardNumber?.observe(
            viewLifecycleOwner, OfferProgressObserver(1, this@EmiFragment)
        )

        viewModel?.selectedOfferFromNudge?.observe(viewLifecycleOwner, EmiOfferObserver(1, this@EmiFragment))

        viewModel?.showEmiViewCardNumber?.observe(
            viewLifecycleOwner, OfferSelectionObserver(1, this@EmiFragment)
        )

        viewModel?.showOfferViewCardNumber?.observe(
            viewLifecycleOwner, OfferChangeObserver(1, this@EmiFragment)
        )

        viewModel?.onButtonStatesCardNumber?.observe(
            viewLifecycleOwner, EmiObserver(1, this@EmiFragment)
        )

        viewModel?.emiCalculationRequestCardNumber?.observe(
            viewLifecycleOwner, EmiCalculationObserver(1, this@EmiFragment)
        )

        // These observers take the view lifecycle as their owner, so they are removed with the
        // view and registered again in the next onCreateView.
        cardTenureHandler?.also { handler ->
            val hostActivity = requireActivity()
            val viewOwner = viewLifecycleOwner
            // handler.viewModel is used without a safe call here, unlike PanFocusHandler's view
            // model, which is checked for null.
            handler.viewModel.run {
                validationCheckProvider.observe(viewOwner, FocusValidationObserver(hostActivity, handler, 0))
                getEmiInterestErrorProvider.observe(viewOwner, ErrorMessageObserver(hostActivity, handler))
                getExpiryValueMapProvider.observe(
                    viewOwner,
                    ExpiryValueObserver(4, handler)
                )
                cardNumberNumericalValueProvider.observe(viewOwner, ValueChangeObserver(6, handler))
                removeSubventionInfoDisplayProvider.observe(viewOwner, StateChangeObserver(7, handler))
                bankNameStrokeProvider.observe(viewOwner, StrokeToggleObserver(hostActivity, handler, 1))
                getSubventionColourProvider.observe(viewOwner, StrokeVisibilityObserver(hostActivity, handler))
                // This observer only returns the value it receives and updates no view.
                showSubventionDisabledDialogProvider.observe(viewOwner, Observer<Boolean> { it })
                switchTintStateProvider.observe(
                    viewOwner,
                    ErrorStateObserver(hostActivity, 1, handler)
                )
                expiryErrorVisibilityProvider.observe(viewOwner, ViewResultObserver(hostActivity, handler))
                onEmiInformationUpdateProvider.observe(viewOwner, ActionObserver())
            }
        }


        // Observers below are bound to the view lifecycle, so they are removed with the view and
        // registered again in the next onCreateView.
        viewModel?.let { offerViewModel ->
            cardNumberTenureHandler?.also { handler ->
                requireContext().also { context ->

                    handler.viewModel.run {

                        // All observers in this block use the fragment's view lifecycle owner,
                        // qualified with this@EmiFragment because the receiver inside run is the
                        // handler's view model.
                        removeInstallmentDisplayViewVisibilityProvider.observe(
                            this@EmiFragment.viewLifecycleOwner, LiveDataObserver(5, handler)
                        )

                        installmentErrorStateProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            AmountErrorObserver(handler, context)
                        )

                        installmentDisplayTextProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            ValueChangeObserver(5, handler)
                        )

                        loseSubventionProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            StateChangeObserver(6, handler)
                        )

                        bankNameDisplayProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            StrokeToggleObserver(context, handler, 0)
                        )

                        showSubventionDisabledDialogProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            LiveDataObserver2(4, handler)
                        )

                        tenureDisplayTextProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            TenureTextObserver(3, handler)
                        )

                        tenureErrorStateProvider.observe(
                            this@EmiFragment.viewLifecycleOwner,
                            ErrorStateObserver(handler, 0, context)
                        )

                    }

                }
            }
            // The providers here are nullable, so each registration is skipped when its provider
            // is null. selectedEmiProvider, schemeCodeProvider and
            // removeOfferToolbarDisplayProvider each get two observers.
            emiSummaryHandler?.also { handler ->
                requireContext().also { context ->
                    offerViewModel.removeOfferToolbarDisplayProvider?.observe(
                        viewLifecycleOwner, OfferToolbarObserver(1, handler)
                    )
                    offerViewModel.emiButtonBarrierProvider?.observe(
                        viewLifecycleOwner, FocusValidationObserver(context, handler, 1)
                    )
                    offerViewModel.schemeCodeProvider?.observe(
                        viewLifecycleOwner, SwitchObserver(6, handler)
                    )
                    offerViewModel.selectedEmiProvider?.observe(
                        viewLifecycleOwner, LiveDataObserver(6, handler)
                    )
                    offerViewModel.emiDetailsProvider?.observe(
                        viewLifecycleOwner, ExpiryValueObserver(5, handler)
                    )
                    // payNowLottieURL is also observed by the fragment itself above, so a new
                    // value reaches both.
                    offerViewModel.payNowLottieURL?.observe(
                        viewLifecycleOwner, ValueChangeObserver(7, handler)
                    )
                    offerViewModel.emiTenureStateProvider?.observe(
                        viewLifecycleOwner, StateChangeObserver(8, handler)
                    )
                    offerViewModel.selectedEmiProvider?.observe(
                        viewLifecycleOwner, ChangeObserver(5, handler)
                    )
                    offerViewModel.schemeCodeProvider?.observe(
                        viewLifecycleOwner, LiveDataObserver2(6, handler)
                    )
                    offerViewModel.removeOfferToolbarDisplayProvider?.observe(
                        viewLifecycleOwner, TenureTextObserver(4, handler)
                    )
                    offerViewModel.cancelOfferNudgeDisplayProvider?.observe(
                        viewLifecycleOwner, ViewVisibilityObserver(handler, context)
                    )
                    offerViewModel.cvvNumericalValueProvider?.observe(
                        viewLifecycleOwner, VerifyIconObserver(3, handler)
                    )
                }
            }

            // Connects the shared showEmiView flag to the offer handler, so a change made in the
            // shared view model reaches the offer views of this screen.
            sharedViewModel?.also { payuPaymentViewModel ->
                offerHandler?.also { handler ->
                    requireContext().also { context ->
                        payuPaymentViewModel.showEmiView.observe(
                            viewLifecycleOwner,
                            OfferViewObserver(handler, context)
                        )
                    }
                }
            }




        }

        // Registered only when a mobile verify handler exists, which happens in the three mobile
        // states.
        mobileVerifyHandler?.also { handler ->
            requireContext().also { context ->
                handler.viewModel.updateVerifyIconVisibilityProvider.observe(
                    viewLifecycleOwner, VerifyIconObserver(2, handler)
                )
                handler.viewModel.updateVerifyViewStateProvider.observe(
                    viewLifecycleOwner, VerifyViewStateObserver(5, handler)
                )
            }
        }
        // Each PAN provider is observed only if both the handler's view model and that provider
        // are non-null.
        panVerifyHandler?.also { handler ->
            requireContext().also { context ->
                handler.viewModel?.also {
                    val liveData = it.verifyNumberViewVisibilityProvider
                    liveData?.observe(
                        viewLifecycleOwner, ChangeObserver(4, handler)
                    )
                }
                handler.viewModel?.also {
                    val liveData = it.panStringDataProvider
                    liveData?.observe(
                        viewLifecycleOwner, LiveDataObserver2(5, handler)
                    )
                }
                handler.viewModel?.also {
                    val liveData = it.imageURLProvider
                    liveData?.observe(
                        viewLifecycleOwner,
                        PanStatusObserver(handler, context)
                    )
                }
            }
        }

        // Null for any PaymentState not handled above.
        return rootView

    }

    /**
     * Routes clicks on the pay button, nudge icon, overlay and the two offer views; other ids are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // MultipleClickHandler.isSafeOnClickListener must allow the click; otherwise the pay
            // click does nothing.
            R.id.btnPay -> if (MultipleClickHandler.isSafeOnClickListener()) {

                ViewUtils.hideSoftKeyboard(requireActivity())
                // Copies the switch state into the payment option before the nudge check, so the
                // check below and any later payment read the same value.
                switchSaveCard?.let {
                    viewModel?.offerPaymentOption?.setShouldSaveCard(it.isChecked)
                }
                // Card is not being saved: show the save card nudge instead of paying
                if (saveCardSwitchLayout?.visibility == View.VISIBLE && switchSaveCard?.isChecked == false) {
                    // The nudge opens with onButtonStatesCardNumber set to false. Tapping the
                    // nudge icon opens the same sheet with true, so observers can tell the two
                    // entry points apart.
                    viewModel?.apply {
                        showEmiViewCardNumber.value = true
                        onButtonStatesCardNumber.value = false
                        currentScreen.value = R.layout.save_card_nudge_bottomsheet
                    }
                    // Returns before validateFields, so no payment is started while the nudge is
                    // shown. For example, with a visible switch layout and an unchecked switch,
                    // only the sheet opens.
                    return
                }
                // Validation runs only when the card is being saved or the switch layout is
                // hidden; layout security is then turned off.
                viewModel?.validateFields()
                CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)

            }

            R.id.ivSavedCardNudge -> {
                viewModel?.apply {
                    showEmiViewCardNumber.value = true
                    onButtonStatesCardNumber.value = true
                    currentScreen.value = R.layout.save_card_nudge_bottomsheet
                }
            }

            // Tapping the overlay hides the card number bottom sheet and signals an EMI
            // information update.
            R.id.transparentView -> {
                viewModel?.apply {
                    showBottomSheetCardNumber.value = false
                    onEmiInformationUpdateProvider.value = true
                }
            }

            // Runs only when MultipleClickHandler allows the click. It hides the change-offer
            // view, removes the offer, and then asks for the final EMI amount with false.
            R.id.tvRemoveOfferButton -> {
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    sharedViewModel?.showChangeOfferView(false)
                    viewModel?.removeOffer()
                    viewModel?.getEmiFinalAmount(false)
                }
            }

            // Asks the shared view model to show the offer view; there is no click guard here.
            R.id.tvOfferDetails -> {
                sharedViewModel?.showOfferView(true)
            }
        }
    }

}
