/*
 * Reacts to a user-profile list by showing or hiding rows in ProfileFragment's binding and wiring
 * their click listeners. Only the first entry of the list is read, and an empty list skips those
 * rows but still runs the rest. Each call also makes sure the fragment's ProfileViewModel LiveData
 * are observed for the current view lifecycle owner, tracked in observedOwner. It then reattaches
 * the fixed listeners for the remaining rows.
 */
package com.renvalio.compare

import android.view.View
import com.zenneto.nammametro.Activity.ActivityActionClickListener
import com.zenneto.nammametro.Activity.ActionClickListener4
import com.zenneto.nammametro.Activity.MultiActionClickListener
import com.zenneto.nammametro.Activity.ClickHandler
import com.zenneto.nammametro.Adapters.ClickRouter
import com.renvalio.compare.network.model.profile.CHEGUserProfileResponse
import com.renvalio.compare.utils.UiUtils

internal class UserProfileObserver(owner: ProfileFragment) :
    (List<CHEGUserProfileResponse>) -> Unit {
    val fragment: ProfileFragment = owner
    /**
     * Holds the view lifecycle owner the observers were last registered with; it is null until the
     * first call.
     */
    private var observedOwner: Any? = null
    public override fun invoke(chegUserProfileResponse: List<CHEGUserProfileResponse>) {
        val binding = fragment.binding
        binding.ninthLayout.visibility = View.VISIBLE
        if (chegUserProfileResponse.isNotEmpty()) {
            // This only hides the name view for a null or empty first name; nothing in this method
            // shows it again.
            if (chegUserProfileResponse[0].firstName.isNullOrEmpty()) {
                UiUtils.hideView(binding.ninthLayout.findViewById<View>(ViewIds.name))
            }
            if (!chegUserProfileResponse[0].orderHref.isNullOrEmpty()) {
                UiUtils.showView(binding.thirteenthLayout)
                // The listener receives the whole response list plus a fixed integer code, as do
                // the other listeners below.
                binding.thirteenthLayout.setOnClickListener(
                    ActivityActionClickListener(chegUserProfileResponse, 3, fragment)
                )
            } else {
                UiUtils.hideView(binding.thirteenthLayout)
            }
            if (!chegUserProfileResponse[0].claimHref.isNullOrEmpty()) {
                UiUtils.showView(binding.eleventhLayout)
                binding.eleventhLayout.setOnClickListener(
                    ClickRouter(chegUserProfileResponse, 2, fragment)
                )
            } else {
                UiUtils.hideView(binding.eleventhLayout)
            }
        }
        // These five observers are registered once per view lifecycle. Each new wrapper is a separate
        // LiveData observer, bound to the view lifecycle and removed only when that view is
        // destroyed.
        val viewOwner = fragment.getViewLifecycleOwner()
        // Reference comparison: a recreated view yields a new owner, so the observers are added
        // again for it, while repeated calls on the same view skip this block.
        if (observedOwner !== viewOwner) {
            observedOwner = viewOwner
            fragment.profileViewModel.loading.observe(
                viewOwner,
                FunctionObserver(AboutUsClickHandler(fragment))
            )
            fragment.profileViewModel.dataLoaded.observe(
                viewOwner,
                FunctionObserver(TermsConsentCallback(fragment))
            )
            fragment.profileViewModel.refreshing.observe(
                viewOwner,
                FunctionObserver(PrivacyPolicyClickHandler(fragment))
            )
            fragment.profileViewModel.scratchedCardSuccess.observe(
                viewOwner,
                FunctionObserver(ProfileClickHandler(fragment))
            )
            fragment.profileViewModel.profileUpdated.observe(
                viewOwner,
                FunctionObserver(ContactUsClickHandler(fragment))
            )
            fragment.profileViewModel.successFlag.observe(
                viewOwner,
                FunctionObserver(FaqClickHandler(fragment))
            )
        }
        // setOnClickListener replaces any earlier listener, so repeated emissions do not stack
        // these.
        binding.seventhLayout.setOnClickListener(
            ActionClickListener4(7, fragment)
        )
        binding.tenthLayout.setOnClickListener(
            MultiActionClickListener(6, fragment)
        )
        binding.twelfthLayout.setOnClickListener(
            ClickHandler(8, fragment)
        )
        binding.subtitleView.setText("1.6.11")
    }
}
