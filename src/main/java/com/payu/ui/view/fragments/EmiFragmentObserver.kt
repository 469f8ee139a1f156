/*
 * Updates a card fragment's EMI section from one of five streams, picked by the key given at
 * construction. Key 0 recolours the card container's border on focus change, 1 shows a rounded
 * bottom sheet for a status code, and 2 fades an overlay view in or out. Key 3 shows and resets or
 * hides the installment picker, and any other key shows or hides an error message. All changes go
 * to the fragment's own views and fields.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

 internal class EmiFragmentObserver(val owner: CardFragment, val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (key) {
            0 -> {
                val isFocused = value as Boolean
                owner?.apply {
                    val requestCode = CardFragment.requestCode
                    if (isFocused) {
                        var primaryColor: String? = null
                        // primaryColor stays null when the API layer or its config is missing; the
                        // colour resource is passed alongside it.
                        SdkUiInitializer.apiLayer?.config?.let { primaryColor = it.primaryColor }
                        ViewUtils.updateStrokeColor(
                            requireContext(), owner?.cardContainer, primaryColor, R.color.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(
                            requireContext(), owner.cardContainer
                        )
                    }
                }
            }

            1 -> {
                val status = value as Int
                owner?.apply {
                    val requestCode = CardFragment.requestCode

                    // Checking activity for null first keeps requireActivity from throwing when
                    // the fragment is detached.
                    if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        // The new sheet is stored on the fragment, which is then registered as the
                        // sheet's listener.
                        owner.bottomSheet = RoundedCornerBottomSheet.newInstance(status)
                        owner.bottomSheet?.show(requireActivity().supportFragmentManager, owner.bottomSheet?.tag)
                        owner.bottomSheet?.setListener(this@EmiFragmentObserver.owner)
                    }
                }
            }

            2 -> {
                val isVisible = value as Boolean
                owner?.apply {
                    val requestCode = CardFragment.requestCode
                    fadeView?.let { fade ->
                        if (isVisible) {
                            fade.visibility = View.VISIBLE
                            val fadeAnimation = AlphaAnimation(0f, 1f)
                            fadeAnimation.interpolator = DecelerateInterpolator()
                            fadeAnimation.duration = animationDuration
                            fade.animation = fadeAnimation
                        } else {
                            // Fade-out starts only when the overlay is showing and no fade-out is
                            // running, so a repeated false value does not restart the animation
                            // midway.
                            if (fade.visibility == View.VISIBLE && !owner.isFadingOut) {
                                isFadingOut = true
                                val fadeAnimation = AlphaAnimation(1f, 0f)
                                fadeAnimation.interpolator = AccelerateInterpolator()
                                fadeAnimation.duration = animationDuration
                                fade.animation = fadeAnimation
                                // The fragment is handed to AnimationEndListener, so whatever
                                // follows the fade-out is handled there.
                                fadeAnimation.setAnimationListener(AnimationEndListener(owner))
                            }
                        }
                    }
                }
            }

            3 -> {
                val isVisible = value as Boolean
                owner?.apply {
                    val requestCode = CardFragment.requestCode
                    // Showing the picker resets it: position -1 clears the adapter's selection,
                    // the prompt and its grey colour come back, and the total is blanked.
                    if (isVisible) {
                        installmentLayout?.visibility = View.VISIBLE
                        installmentAdapter?.setSelectedPosition(-1)
                        selectInstallmentText?.text = requireContext().getText(R.string.payu_select_installment)
                        selectInstallmentText?.setTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.payu_color_8f9dbd)
                        )
                        owner.installmentTotalText?.text = null
                    } else {
                        installmentLayout?.visibility = View.GONE
                    }
                }
            }

            else -> {
                // A non-null message shows the container with that text; null hides the container
                // and leaves the old text in place.
                val error = value as String?
                if (error != null) {
                    owner?.emiMessageContainer?.visibility = View.VISIBLE
                    owner?.emiMessageText?.text = error
                } else {
                    owner?.emiMessageContainer?.visibility = View.GONE
                }
            }
        }
    }
}
