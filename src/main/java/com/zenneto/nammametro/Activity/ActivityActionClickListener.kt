/*
 * A single View.OnClickListener whose behaviour is fixed at construction by actionId, with target
 * and argument kept untyped and cast inside onClick to whatever the chosen branch expects. The id
 * and the two objects must therefore be passed as a matching set, or the cast fails at click time
 * rather than when the listener is built. The branches open the app's system settings page, start
 * a runnable before closing a dialog, push a category list fragment, open a profile order link,
 * forward to adapter and view-holder helpers, and send mPIN verify or set requests. Nothing is
 * kept between clicks; all state lives in the passed objects.
 */
package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.CategoryListFragment
import com.renvalio.compare.HomeFragment
import com.renvalio.compare.ProfileFragment
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.profile.CHEGUserProfileResponse
import com.renvalio.compare.utils.LinkNavigator
import com.payu.base.models.MPinAction
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.models.SetMPinData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import org.json.JSONObject

/**
 * target and argument are stored as Any? and read only in onClick, so a null reaching a branch
 * that casts with a non-null 'as' throws there; only branch 2 casts to a nullable type and
 * tolerates null.
 */
class ActivityActionClickListener(
    val target: Any?,
    val actionId: Int,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any actionId outside 0 to 6, negative ones included, falls into the else branch and is
        // treated as a set-mPIN click.
        when (actionId) {
            0 -> {
                val activity = target as PassUserDetails
                val dialog = argument as AlertDialog
                // The dialog is cancelled before the settings screen is launched, so it is not
                // left open over the activity.
                dialog.cancel()
                // Uri.fromParts gives a "package:<packageName>" URI, which points the settings
                // screen at this app's own details page.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.packageName, null)
                )
                // NEW_TASK starts the settings screen in a task of its own rather than on top of
                // this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = target as QrTicketDetailsActivitySingleTicket
                val dialog = argument as androidx.appcompat.app.AlertDialog
                try {
                    // The runnable runs on a new thread; a failure to start it is only logged, and
                    // because cancel sits after the try/catch the dialog closes either way.
                    Thread(androidx.emoji2.text.GeneralActionRunnable(4, activity)).start()
                } catch (e: Exception) {
                    ErrorLogger.logException()
                }
                dialog.cancel()
            }
            // A null FragmentManager makes the safe-call chain stop early, so the branch does
            // nothing.
            2 -> {
                (argument as androidx.fragment.app.FragmentManager?)
                    ?.let { it.beginTransaction() }
                    ?.let { transaction ->
                        val parentContainer = ViewIds.parentContainer
                        // replace removes whatever fragment is in the parent container, and the
                        // simple class name is used as the tag so the fragment can be found by tag
                        // later.
                        transaction.replace(
                            parentContainer,
                            CategoryListFragment.Factory.newInstance(),
                            CategoryListFragment::class.simpleName
                        )
                        // This runs before commit because a FragmentTransaction cannot be changed
                        // once it is committed.
                        com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(CategoryListFragment::class.java, transaction)
                        transaction.commit()
                    }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val profiles = target as List<CHEGUserProfileResponse>
                val fragment = argument as ProfileFragment
                // Only the first profile is read, so an empty list throws
                // IndexOutOfBoundsException; a null or malformed orderHref fails isValidUrl and
                // nothing opens.
                if (URLUtil.isValidUrl(profiles[0].orderHref)) {
                    val parentContainer = ViewIds.parentContainer
                    HomeFragment::class.simpleName
                    val orderHref = profiles[0].orderHref
                    // The literal "tokenvalue" in the link is replaced by the current
                    // ApiClient.accessToken; for example ".../orders?t=tokenvalue" becomes
                    // ".../orders?t=" followed by the token.
                    LinkNavigator.Launcher.openPwaLinkWithDefaults(
                        fragment,
                        "Hyperlink",
                        parentContainer,
                        fragment.requireActivity().supportFragmentManager,
                        0,
                        orderHref?.replace(
                            "tokenvalue",
                            ApiClient.accessToken
                        ),
                        "custom"
                    )
                }
            }
            // Branches 4 and 5 only forward the casts and the clicked view to static helpers on
            // the view-holder classes.
            4 -> SavedOptionsListAdapter.ViewHolder.b(
                target as SavedOptionsListAdapter,
                argument as SavedOptionsListAdapter.ViewHolder,
                view
            )
            5 -> QuickPayBNPLViewHolder.b(target as PaymentOption, argument as QuickPayBNPLViewHolder, view)
            6 -> {
                val fragment = target as com.payu.ui.view.fragments.olw.f
                val data = argument as EnterMPinData
                val i = com.payu.ui.view.fragments.olw.f.N
                val context = fragment.requireContext()
                // The flag picks both the analytics key and which amount fields go into the event.
                val showTopUpAmountConfirmation = data.showTopUpAmountConfirmation
                val logEventKey =
                    if (showTopUpAmountConfirmation) "olw_load_balance_confirmation_proceed_clicked"
                    else "olw_enter_mpin_proceed_clicked"
                val logEventParams = JSONObject()
                logEventParams.put("wallet_name", data.paymentOption.bankName)
                logEventParams.put("mobile", fragment.s?.a())
                if (showTopUpAmountConfirmation) {
                    logEventParams.put("top_up_amount", data.topUpAmountNeeded)
                } else {
                    // On the enter-mPIN path the logged amount is the sum; for example, a balance
                    // of 150 plus a top-up of 50 logs 200.
                    val amount = data.currentBalance + data.topUpAmountNeeded
                    logEventParams.put("amount", amount)
                }
                AnalyticsUtils.logKibanaInfoEvent(context, logEventKey, logEventParams)
                // The keyboard is hidden before any request, and even when fragment.s is null, in
                // which case logging and hiding are all this branch does.
                ViewUtils.hideSoftKeyboard(fragment.requireView())
                val viewModel = fragment.s
                if (viewModel != null) {
                    val activity = fragment.requireActivity()
                    val paymentOption = data.paymentOption
                    // An absent PIN field gives an empty string, so the request is still made with
                    // "" rather than being skipped.
                    val mPin = fragment.u?.text?.toString() ?: ""
                    viewModel.p_3.value = true
                    val category = viewModel.f_3?.category
                    // The verify request goes out only when both the category and
                    // SdkUiInitializer.apiLayer are non-null; otherwise the branch ends after
                    // setting p_3.
                    if (category != null) {
                        val apiLayer = SdkUiInitializer.apiLayer
                        if (apiLayer != null) {
                            @Suppress("UNCHECKED_CAST")
                            val otherParams = viewModel.f_3?.otherParams as? HashMap<String, Any?>
                            // otherParams that are null or not a HashMap fall back to an empty map
                            // before the bank code is looked up.
                            val bankCode = Utils.getBankCodeFromMap(otherParams ?: HashMap())
                            apiLayer.verifyMPin(
                                mPin,
                                category,
                                bankCode,
                                viewModel.a() ?: "",
                                com.payu.ui.viewmodel.e0(viewModel, mPin, activity, paymentOption)
                            )
                        }
                    }
                }
            }
            else -> {
                // The else branch handles set-mPIN clicks, which split on whether the current
                // action is TOKENEXPIRED.
                val fragment = target as com.payu.ui.view.fragments.olw.n
                val data = argument as SetMPinData
                val i = com.payu.ui.view.fragments.olw.n.P
                ViewUtils.hideSoftKeyboard(fragment.requireView())
                // On the TOKENEXPIRED path the existing OlwPaymentOption is updated in place and
                // resubmitted through viewModel.b instead of calling setMPin.
                if (fragment.t?.setMPinAction == MPinAction.TOKENEXPIRED) {
                    val viewModel = fragment.s
                    if (viewModel != null) {
                        val mPin = fragment.E?.text?.toString()
                        val otp = fragment.B?.text?.toString()
                        val token = fragment.t?.paymentOption?.token
                        viewModel.B.value = true
                        // If f_3 is not an OlwPaymentOption, the safe cast gives null and no
                        // update or resubmission happens.
                        val option = viewModel.f_3 as? OlwPaymentOption
                        option?.mPin = mPin
                        // The token and OTP overwrite the option's values only when they are
                        // non-null, while mPin is assigned even when it is null.
                        if (token != null && option != null) {
                            option.token = token
                        }
                        if (otp != null && option != null) {
                            option.otp = otp
                        }
                        if (option != null) {
                            viewModel.b(option)
                        }
                    }
                } else {
                    val viewModel = fragment.s
                    if (viewModel != null) {
                        val mPin = fragment.B?.text?.toString() ?: ""
                        val confirmMPin = fragment.E?.text?.toString() ?: ""
                        val mobileNumber = data.mobileNumber
                        val setMPinAction = fragment.t?.setMPinAction
                        // A null action gives -1; otherwise the enum ordinal is looked up in the
                        // MPinAction switch table to get an index.
                        val actionIndex = if (setMPinAction == null) {
                            -1
                        } else {
                            com.payu.ui.view.fragments.olw.i.`$SwitchMap$com$payu$base$models$MPinAction`[setMPinAction.ordinal]
                        }
                        // Indexes map to the action string: 1 gives "SET", 2 gives "FORGOT", and
                        // -1 or 3 give an empty string, so a null action sends "". Any other index
                        // throws.
                        val action = when (actionIndex) {
                            -1, 3 -> ""
                            1 -> "SET"
                            2 -> "FORGOT"
                            else -> throw com.payu.nfc.exception.b()
                        }
                        val paymentOption = data.paymentOption
                        val postSuccessNavigation = data.postSuccessNavigation
                        val fragmentCallback = com.payu.ui.view.fragments.olw.k(0, fragment)
                        val dataCallback = com.payu.ui.view.fragments.olw.l(data)
                        viewModel.p_3.value = true
                        // The category here comes from data.paymentOption, whereas the verify
                        // branch reads it from viewModel.f_3; a null category means no request.
                        val category = paymentOption.category
                        if (category != null) {
                            val apiLayer = SdkUiInitializer.apiLayer
                            if (apiLayer != null) {
                                @Suppress("UNCHECKED_CAST")
                                val otherParams = viewModel.f_3?.otherParams as? HashMap<String, Any?>
                                // setMPin receives both PIN fields, the mobile number, the bank
                                // code from otherParams (or an empty map), and the action string
                                // chosen above.
                                apiLayer.setMPin(
                                    mPin,
                                    confirmMPin,
                                    mobileNumber,
                                    category,
                                    Utils.getBankCodeFromMap(otherParams ?: HashMap()),
                                    action,
                                    com.payu.ui.viewmodel.x(
                                        viewModel,
                                        fragmentCallback,
                                        paymentOption,
                                        postSuccessNavigation,
                                        dataCallback,
                                        action
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
