/*
 * Binding for a dialog layout with a message area and a proceed button, which it locates by id
 * rather than filling from data. The constructor maps six views, passes two of them to the
 * superclass and marks a full rebind.
 */
package com.renvalio.compare.databinding;

/**
 * Has no bound variables, so bit 0 is the only flag and executeBindings() just clears it.
 */
public final class DialogMessageBinding extends ButtonBarBinding {
    /**
     * Maps the wrapper, message wrapper, title, body and proceed button ids to slots 1 to 5; slot
     * 0 is the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // bit 0: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.renvalio.compare.ViewIds.wrapper, 1);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.messageWrapper, 2);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.msgTitle, 3);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.msgBody, 4);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.proceed_button, 5);
    }

    public DialogMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 is the message wrapper LinearLayout and slot 5 the proceed button; the root only
        // has its tag cleared.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[2], (com.google.android.material.button.MaterialButton) bindings[5]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings() pass, and again after
        // each invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
