/*
 * Binds a search page whose container at slot 2 includes an error page and a loading layout. Both
 * included bindings are registered as contained, and each gets every invalidate, pending check,
 * lifecycle owner and execute call after this binding's own work. The only variable is a view
 * model, and a click on rootLayout sets its loading state to true. The click reads mViewModel when
 * it happens, so setting a new view model needs no listener rebind.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.HealthViewModel;
import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchPageBinding extends SearchInputBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots. The root is at 0, and slot 1 holds a layout found by its tag rather
        // than by this id map. The include container is at 2, with the error page and loading
        // bindings at 4 and 5 inside it. Id-mapped views fill 3 and 6 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[] {"layout_cheg_error_page", "cheg_layout_loading"}, new int[] {4, 5}, new int[] {LayoutIds.layout_cheg_error_page, LayoutIds.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.no_result_page, 3);
        sViewsWithIds.put(ViewIds.searchContainer, 6);
        sViewsWithIds.put(ViewIds.logo, 7);
        sViewsWithIds.put(ViewIds.toolbarTitle, 8);
        sViewsWithIds.put(ViewIds.rupeeSymbol, 9);
        sViewsWithIds.put(ViewIds.rewardPoints, 10);
        sViewsWithIds.put(ViewIds.frameBanner, 11);
        sViewsWithIds.put(ViewIds.headerBackground, 12);
        sViewsWithIds.put(ViewIds.searchview, 13);
        sViewsWithIds.put(ViewIds.searchItem, 14);
        sViewsWithIds.put(ViewIds.filters, 15);
        sViewsWithIds.put(ViewIds.offers, 16);
    }
    public final PositionClickListener mCallback4;
    /**
     * Dirty bits are 0x4 for the view model and 0x8 for a full invalidate. The starting -1 is
     * replaced by 0x8 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SearchPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieViewBinding) bindings[5]
            , (ErrorPageLayoutBinding) bindings[4]
            , (RecyclerView) bindings[15]
            , (FrameLayout) bindings[11]
            , (View) bindings[12]
            , (View) bindings[3]
            , (RecyclerView) bindings[16]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextInputEditText) bindings[14]
            , (TextInputLayout) bindings[13]
            , (TextView) bindings[8]
            );
        ViewDataBinding headerLayout = this.headerLayout;
        if (headerLayout != null) {
            setContainedBinding(headerLayout);
        }
        ViewDataBinding includedFooter = this.includedFooter;
        if (includedFooter != null) {
            setContainedBinding(includedFooter);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Click listener with id 1. Its clicks land in onPositionClick, which does not look at the
        // id.
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both included bindings are invalidated so a full rebind refreshes them too.
        includedFooter.invalidateAll();
        headerLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HealthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings, so a new view model changes no view.
            // onPositionClick reads the view model directly.
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps both included bindings under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidate. For example, after only setViewModel
        // the flags are 0x4, 0x4 & 0x8 is 0, and the existing listener stays.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback4);
        }
        // The included bindings run after this binding's own views: includedFooter first, then
        // headerLayout.
        executeBindingsOn(includedFooter);
        executeBindingsOn(headerLayout);
    }

    @Override
    public final void onPositionClick(int callbackArg_0) {
        HealthViewModel viewModel = mViewModel;
        // With no view model set, the click does nothing.
        if (viewModel != null) {
            viewModel.loadingState.setValue(Boolean.TRUE);
        }
    }
}
