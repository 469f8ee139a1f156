/*
 * Provides observers that turn CardFragment LiveData values into view changes. Focus sets the root
 * view's stroke, an applied offer closes the bottom sheet, and a loading flag shows or hides the
 * progress dialog. Mobile number input is passed to the EMI view model, and a nullable error
 * message switches the card layout between normal and error styling. Each getter builds a new
 * Observer on every access, so code that removes an observer must keep the instance it added.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

/**
 * With focus, the stroke gets the configured primary colour along with
 * R.color.one_payu_colorPrimary; without focus, the shorter overload sets the default stroke.
 */
internal val CardFragment.provideRootViewCardNumberObserver: Observer<Boolean>
    get() = Observer { isHasFocus ->
        if (isHasFocus) {
            // Update stroke color for focus state
            ViewUtils.updateStrokeColor(
                requireContext(),
                rootView,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary,
            )
        } else {
            // Update stroke color to default
            ViewUtils.updateStrokeColor(
                requireContext(),
                rootView,
            )
        }
    }

/**
 * A false value does nothing; the sheet is dismissed only on true and only if one exists.
 */
internal val CardFragment.provideOfferUpdateObserver: Observer<Boolean>
    get() = Observer { isOfferApplied ->
        if (isOfferApplied) {
            // Dismiss the bottom sheet if it's not null
            bottomSheetDialog?.dismiss()
        }
    }

internal val CardFragment.provideProgressDialogObserver: Observer<Boolean>
    get() = Observer { isLoading ->
        if (isLoading) {
            ViewUtils.showProgressDialog(context)
        } else {
            ViewUtils.hideProgressDialog()
        }
    }

/**
 * Every emitted text is passed on unchanged; with no EMI view model the input is ignored.
 */
internal val CardFragment.provideMobileNumberUpdateObserver: Observer<String>
    get() = Observer { input ->
        emiViewModel?.onInputChanged(input)
    }

/**
 * A null value means no error: the stroke follows the card number field's focus, and the offer
 * text is reset to payu_offer_s, hidden and coloured payu_color_36b37e.
 */
internal val CardFragment.provideCardViewVisibilityObserver: Observer<String?>
    get() = Observer { errorMessage ->
        if (errorMessage == null) {
            // The focused branch uses requireActivity and the other uses requireContext; both
            // throw if the fragment is not attached.
            if (cardNumberEditText.hasFocus()) {
                ViewUtils.updateStrokeColor(
                    requireActivity(),
                    cardLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary,
                )
            } else {
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    cardLayout,
                )
            }
            offerTextView?.text = resources.getString(R.string.payu_offer_s)
            offerTextView?.visibility = View.GONE
            offerTextView?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.payu_color_36b37e,
                ),
            )
        } else {
            // Update the stroke color of the cardLayout
            ViewUtils.updateStrokeColor(
                requireContext(),
                cardLayout,
                R.color.payu_color_de350b,
            )
            // A non-null message is shown in the offer text view in payu_color_de350b, the same
            // colour resource given to the layout stroke.
            offerTextView?.text = errorMessage
            offerTextView?.visibility = View.VISIBLE
            offerTextView?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.payu_color_de350b,
                ),
            )
        }
    }
