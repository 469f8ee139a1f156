/*
 * Binds a contact form screen whose only data-bound part is an included toolbar layout; the form
 * fields, icons and submit button go to the base class as plain view references. The constructor
 * maps 24 views, registers the toolbar as a contained binding, tags the root with this binding and
 * requests a first bind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to toolbarLayout as well. That keeps the toolbar rebound, reported and
 * lifecycle-scoped together with this screen.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class ContactUsBindingImpl extends FormBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included-layout table spans all 24 slots. setIncludes(1, ...) places the toolbar
        // layout, inflated from LayoutIds.cheg_tool_bar, at slot 2 under the view at slot 1, the
        // collapsing toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"cheg_tool_bar"},
            new int[] {2},
            new int[] {LayoutIds.cheg_tool_bar});
        // Each id maps to a fixed slot of the bindings array, and the constructor casts that slot
        // to the widget type the base class expects. A slot number and its cast therefore have to
        // change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 3);
        sViewsWithIds.put(ViewIds.guideline, 4);
        sViewsWithIds.put(ViewIds.logo, 5);
        sViewsWithIds.put(ViewIds.callIcon, 6);
        sViewsWithIds.put(ViewIds.phoneNumber, 7);
        sViewsWithIds.put(ViewIds.mailIcon, 8);
        sViewsWithIds.put(ViewIds.emailId, 9);
        sViewsWithIds.put(ViewIds.cardWriteUs, 10);
        sViewsWithIds.put(ViewIds.topics_wrapper, 11);
        sViewsWithIds.put(ViewIds.topics, 12);
        sViewsWithIds.put(ViewIds.name_wrapper, 13);
        sViewsWithIds.put(ViewIds.name, 14);
        sViewsWithIds.put(ViewIds.email_wrapper, 15);
        sViewsWithIds.put(ViewIds.email, 16);
        sViewsWithIds.put(ViewIds.phone_wrapper, 17);
        sViewsWithIds.put(ViewIds.phone, 18);
        sViewsWithIds.put(ViewIds.summary_wrapper, 19);
        sViewsWithIds.put(ViewIds.summary, 20);
        sViewsWithIds.put(ViewIds.message_wrapper, 21);
        sViewsWithIds.put(ViewIds.message, 22);
        sViewsWithIds.put(ViewIds.submit, 23);
    }

    public ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 must match the size of sIncludes and cover the highest slot used, 23, the submit
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. For example,
        // slot 6, the call icon, goes first and slot 0, the root coordinator layout, goes last.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (com.renvalio.compare.databinding.ToolbarBaseBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Links the included toolbar binding to this one as its container.
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        ((com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]).setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets this binding to its full-rebind bit, then invalidates the toolbar so both
                // are rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending for the whole screen, even when this
        // binding's own flags are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on, so the toolbar observes with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read because no view of this screen is bound to an
        // expression; only the toolbar has work to do.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings now, inside this pass.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
