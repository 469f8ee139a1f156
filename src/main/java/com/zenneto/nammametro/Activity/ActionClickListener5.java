/*
 * Routes clicks from many unrelated screens through one listener. clickType picks a branch, and
 * target is cast to the type that branch expects, so a listener built with a mismatched pair
 * throws ClassCastException on its first click. The branches toggle two option buttons, start a
 * top-up refresh on a background thread, pop fragment back stacks, open a dropdown, go back or
 * close a screen, dismiss a bottom sheet, and forward clicks to payment SDK objects. Any clickType
 * outside 0 to 8 takes the default branch.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.Utils.AppUtils;
import com.renvalio.compare.contactus.CHEGContactUsActivity;
import com.payu.base.models.PayUBeneficiaryVerificationMode;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.adapters.viewholders.SearchViewHolder;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int clickType;
    /**
     * Cast again on every click, and the type it must have depends on clickType: 0 needs a
     * PaymentOptionsActivity, 2, 3 and 5 need a Fragment, and 8 needs a RoundedCornerBottomSheet.
     */
    public final Object target;

    public ActionClickListener5(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer backStackCount = null;
        com.renvalio.compare.databinding.FormBinding2 shownBinding = null;
        int i = this.clickType;
        switch (i) {
            case 0:
                PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) this.target;
                // Checks the second option and clears the first, so after this click only the
                // second of the pair is checked, whatever their state was before.
                paymentOptionsActivity.secondOptionButton.setChecked(true);
                paymentOptionsActivity.firstOptionButton.setChecked(false);
                return;
            case 1:
                TopUpScreen topUpScreen = (TopUpScreen) this.target;
                ViewPager viewPager = TopUpScreen.topUpPager;
                topUpScreen.getClass();
                // The refresh starts only when AppUtils.shouldHandleClick accepts this view's id;
                // otherwise the click is ignored. TopUpRefreshTask runs on a new Thread, which
                // keeps its work off the UI thread.
                if (AppUtils.shouldHandleClick(view.getId())) {
                    new Thread(new TopUpRefreshTask(topUpScreen)).start();
                    return;
                }
                return;
            case 2:
                androidx.fragment.app.FragmentManager fragmentManager = ((Fragment) this.target).getParentFragmentManager();
                if (fragmentManager != null) {
                    // popBackStackImmediate removes the top entry synchronously before returning;
                    // case 3 does exactly the same.
                    fragmentManager.popBackStackImmediate();
                    return;
                }
                return;
            case 3:
                androidx.fragment.app.FragmentManager fragmentManager2 = ((Fragment) this.target).getParentFragmentManager();
                if (fragmentManager2 != null) {
                    fragmentManager2.popBackStackImmediate();
                    return;
                }
                return;
            case 4:
                com.renvalio.compare.databinding.FormBinding2 binding = ((CHEGContactUsActivity) this.target).binding;
                if (binding != null) {
                    shownBinding = binding;
                }
                shownBinding.topicDropdown.showDropDown();
                return;
            case 5:
                // pop the back stack if it has entries, otherwise close the activity
                Fragment fragment = (Fragment) this.target;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        backStackCount = manager.getBackStackEntryCount();
                    }
                }
                // A detached fragment or a missing manager leaves the count null, and null is
                // treated as 0. For example, a count of 2 pops one entry, a count of 0 finishes
                // the activity, and with no activity nothing happens.
                int intValue = backStackCount != null ? backStackCount : 0;
                androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
                if (intValue > 0) {
                    if (activity2 != null) {
                        androidx.fragment.app.FragmentManager manager2 = activity2.getSupportFragmentManager();
                        if (manager2 != null) {
                            manager2.popBackStackImmediate();
                        }
                    }
                } else if (activity2 != null) {
                    activity2.finish();
                }
                return;
            case 6:
                Bank.t((Bank) this.target, view);
                return;
            case 7:
                SearchViewHolder.b((SearchViewHolder) this.target, view);
                return;
            case 8:
                ((RoundedCornerBottomSheet) this.target).dismiss();
                return;
            default:
                // Reached by every clickType not handled above, including negative values. When
                // the field read from the target is null, the click does nothing.
                com.payu.ui.viewmodel.u viewModel = ((com.payu.ui.view.fragments.t2) this.target).B;
                if (viewModel != null) {
                    viewModel.a(PayUBeneficiaryVerificationMode.DEBIT_CARD, true);
                    return;
                }
                return;
        }
    }
}
