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
    kotlin.jvm.functions.Function1<List<CHEGUserProfileResponse>, kotlin.Unit?> {
    val fragment: ProfileFragment = owner
    public override fun invoke(chegUserProfileResponse: List<CHEGUserProfileResponse>) {
        val binding = fragment.binding
        // The layout is shown even when the list is empty.
        binding.profileLayout.visibility = View.VISIBLE
        if (chegUserProfileResponse.isNotEmpty()) {
            // Only the first entry is read, but the listeners below receive the whole list.
            if (chegUserProfileResponse[0].firstName.isNullOrEmpty()) {
                // The name is hidden when blank and is never re-shown here.
                UiUtils.hideView(binding.userName)
            }
            if (!chegUserProfileResponse[0].orderHref.isNullOrEmpty()) {
                UiUtils.showView(binding.reviewOrder)
                binding.reviewOrder.setOnClickListener(
                    ActivityActionClickListener(chegUserProfileResponse, 3, fragment)
                )
            } else {
                UiUtils.hideView(binding.reviewOrder)
            }
            if (!chegUserProfileResponse[0].claimHref.isNullOrEmpty()) {
                UiUtils.showView(binding.claimCashback)
                binding.claimCashback.setOnClickListener(
                    ClickRouter(chegUserProfileResponse, 2, fragment)
                )
            } else {
                UiUtils.hideView(binding.claimCashback)
            }
        }
        // These five observers are registered on every emission. Each new wrapper is a separate
        // LiveData observer, bound to the view lifecycle and removed only when that view is
        // destroyed.
        fragment.profileViewModel.loadingStatus.observe(
            fragment.getViewLifecycleOwner(),
            ProfileFragment.Function1Wrapper(LoadingObserver(fragment))
        )
        fragment.profileViewModel.updateStatus.observe(
            fragment.getViewLifecycleOwner(),
            ProfileFragment.Function1Wrapper(UpdateObserver(fragment))
        )
        fragment.profileViewModel.fetchStatus.observe(
            fragment.getViewLifecycleOwner(),
            ProfileFragment.Function1Wrapper(FetchObserver(fragment))
        )
        fragment.profileViewModel.successStatus.observe(
            fragment.getViewLifecycleOwner(),
            ProfileFragment.Function1Wrapper(SuccessObserver(fragment))
        )
        fragment.profileViewModel.logoutStatus.observe(
            fragment.getViewLifecycleOwner(),
            ProfileFragment.Function1Wrapper(LogoutObserver(fragment))
        )
        binding.helpButton.setOnClickListener(
            ActionClickListener4(6, fragment)
        )
        binding.termsButton.setOnClickListener(
            MultiActionClickListener(8, fragment)
        )
        binding.backButton.setOnClickListener(
            ClickHandler(7, fragment)
        )
        binding.versionText.setText("1.6.11")
    }
}
