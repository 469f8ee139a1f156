/*
 * Connects an account screen layout to a ProfileViewModel. The public constructor collects the
 * inflated views into a 52-slot array. The private one hands them to the CardListBinding
 * superclass and builds seven click listeners, each tagged with an id from 1 to 7.
 * executeBindings() attaches those listeners to seven row layouts and then runs the included
 * loading layout's bindings. A click comes back through onPositionClick, which sets one field of
 * the current view model to true. mDirtyFlags is the shared state: setters and invalidateAll()
 * write it under the object lock, and executeBindings() reads and clears it under the same lock.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ProfileViewModel;
import com.renvalio.compare.ViewIds;
import com.google.android.material.card.MaterialCardView;

public final class AccountFragmentBinding extends com.renvalio.compare.databinding.CardListBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

    /**
     * Sized to the 52 slots that mapBindings fills. The loading layout is included under the view
     * in slot 1, and its binding goes to slot 9, which the constructor casts to LottieViewBinding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(52);
    /**
     * Maps view ids to slots 10 to 51 of the bindings array. The constructor casts slots such as
     * 14 (card_profile), 34 (offerCount) and 51 (version), so each slot here must match the index
     * it is read from.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Each listener passes its id to onPositionClick. The digit in each mCallback name equals that
     * id, and mclick passes 7.
     */
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback5;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback6;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mclick;

    static {
        INCLUDES.setIncludes(1, new String[]{"cheg_layout_loading"}, new int[]{9},
                new int[]{LayoutIds.cheg_layout_loading});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.card_user, 10);
        VIEWS_WITH_IDS.put(ViewIds.user, 11);
        VIEWS_WITH_IDS.put(ViewIds.name, 12);
        VIEWS_WITH_IDS.put(ViewIds.edit, 13);
        VIEWS_WITH_IDS.put(ViewIds.card_profile, 14);
        VIEWS_WITH_IDS.put(ViewIds.my_account_icon, 15);
        VIEWS_WITH_IDS.put(ViewIds.my_account_arrow, 16);
        VIEWS_WITH_IDS.put(ViewIds.card_rewards, 17);
        VIEWS_WITH_IDS.put(ViewIds.rewards_icon, 18);
        VIEWS_WITH_IDS.put(ViewIds.rewards_arrow, 19);
        VIEWS_WITH_IDS.put(ViewIds.myCard, 20);
        VIEWS_WITH_IDS.put(ViewIds.mycardIcon, 21);
        VIEWS_WITH_IDS.put(ViewIds.my_card_arrow, 22);
        VIEWS_WITH_IDS.put(ViewIds.myOrders, 23);
        VIEWS_WITH_IDS.put(ViewIds.myOrderIcon, 24);
        VIEWS_WITH_IDS.put(ViewIds.myOrderHeading, 25);
        VIEWS_WITH_IDS.put(ViewIds.my_order_arrow, 26);
        VIEWS_WITH_IDS.put(ViewIds.myClaim, 27);
        VIEWS_WITH_IDS.put(ViewIds.myClaimIcon, 28);
        VIEWS_WITH_IDS.put(ViewIds.myClaimHeading, 29);
        VIEWS_WITH_IDS.put(ViewIds.my_claim_arrow, 30);
        VIEWS_WITH_IDS.put(ViewIds.myCloOffers, 31);
        VIEWS_WITH_IDS.put(ViewIds.myCloIcon, 32);
        VIEWS_WITH_IDS.put(ViewIds.textView2, 33);
        VIEWS_WITH_IDS.put(ViewIds.offerCount, 34);
        VIEWS_WITH_IDS.put(ViewIds.my_clo_arrow, 35);
        VIEWS_WITH_IDS.put(ViewIds.wrapper_about, 36);
        VIEWS_WITH_IDS.put(ViewIds.about_us_icon, 37);
        VIEWS_WITH_IDS.put(ViewIds.about_us_arrow, 38);
        VIEWS_WITH_IDS.put(ViewIds.faq_icon, 39);
        VIEWS_WITH_IDS.put(ViewIds.faq_arrow, 40);
        VIEWS_WITH_IDS.put(ViewIds.tc_icon, 41);
        VIEWS_WITH_IDS.put(ViewIds.tc_arrow, 42);
        VIEWS_WITH_IDS.put(ViewIds.privacy_icon, 43);
        VIEWS_WITH_IDS.put(ViewIds.privacy_arrow, 44);
        VIEWS_WITH_IDS.put(ViewIds.feedback_icon, 45);
        VIEWS_WITH_IDS.put(ViewIds.feedback_arrow, 46);
        VIEWS_WITH_IDS.put(ViewIds.contact_us_icon, 47);
        VIEWS_WITH_IDS.put(ViewIds.contact_us_arrow, 48);
        VIEWS_WITH_IDS.put(ViewIds.versionCard, 49);
        VIEWS_WITH_IDS.put(ViewIds.versionIcon, 50);
        VIEWS_WITH_IDS.put(ViewIds.version, 51);
    }

    public AccountFragmentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root and returns the filled 52-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, INCLUDES, VIEWS_WITH_IDS));
    }
    private AccountFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so reordering a cast
        // binds the wrong view to a field. bindings[0] and bindings[1] are not passed on and are
        // handled below.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (MaterialCardView) bindings[14]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (com.renvalio.compare.databinding.LottieViewBinding) bindings[9]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[34]
            , (TextView) bindings[51]
            , (MaterialCardView) bindings[36]
            );
        // Tags are cleared on the seven clickable rows here, and below on the unnamed containers
        // in slots 0 and 1.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.eighthLayout.setTag(null);
        // Registers the included loading layout as a child binding of this one. The null check
        // skips registration when that slot is null.
        ViewDataBinding containingBinding = this.headerInclude;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on root under the data-binding id, so it can be retrieved from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // mclick is attached to secondLayout in executeBindings(), so tapping that row sets
        // profileUpdated.
        mclick = new PositionClickListener(this, 7);
        // Ends construction with the mask set to 0x4, so the first executeBindings() pass attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included loading layout, so its bindings use the same
        // lifecycle owner as this one.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A setter that runs while bindings
            // execute therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets 0x4, so listeners are attached on the first pass and after a full reset,
        // not when the view model changes. This is enough because the callbacks read mViewModel at
        // click time. For example, firstLayout sends id 2 and fifthLayout sends id 1, and both set
        // loading.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.firstLayout.setOnClickListener(mCallback2);
            this.secondLayout.setOnClickListener(mclick);
            this.thirdLayout.setOnClickListener(mCallback3);
            this.fourthLayout.setOnClickListener(mCallback6);
            this.fifthLayout.setOnClickListener(mCallback1);
            this.sixthLayout.setOnClickListener(mCallback5);
            this.eighthLayout.setOnClickListener(mCallback4);
        }
        // Runs on every pass, whatever this mask holds. The include decides from its own flags
        // what to rebind.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if either this mask or the included loading layout has any.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x2 from setViewModel is replaced. No branch
            // tests 0x2, so nothing is lost.
            mDirtyFlags = 0x4L;
        }
        // The include is reset along with this binding. requestRebind() then schedules the pass
        // that consumes the flags.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        // Only onPositionClick reads the view model, and it does so at click time, so a new value
        // takes effect on the next tap without a rebind.
        this.mViewModel = viewModel;
        synchronized(this) {
            // No branch of executeBindings() tests 0x2. The bit only makes hasPendingBindings()
            // return true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceView) {
        // Each id sets one field to true: 1 and 2 set loading, 3 sets successFlag, 4 dataLoaded, 5
        // refreshing, 6 scratchedCardSuccess and 7 profileUpdated. For example, a tap on
        // fourthLayout runs mCallback6 with id 6 and sets scratchedCardSuccess. With no view model
        // set, a tap does nothing.
        switch(sourceView) {
            case 1: {
                // mViewModel is copied to a local once, so the null check and the call use the
                // same reference even if setViewModel runs in between.
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loading.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loading.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.successFlag.setValue(Boolean.TRUE);
                }
                break;
            }
            case 4: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dataLoaded.setValue(Boolean.TRUE);
                }
                break;
            }
            case 5: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.refreshing.setValue(Boolean.TRUE);
                }
                break;
            }
            case 6: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.scratchedCardSuccess.setValue(Boolean.TRUE);
                }
                break;
            }
            case 7: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.profileUpdated.setValue(Boolean.TRUE);
                }
                break;
            }
            // Ids outside 1 to 7 are ignored; the constructor creates listeners only for those
            // seven.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
