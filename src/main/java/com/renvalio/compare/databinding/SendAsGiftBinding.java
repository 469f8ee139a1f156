/*
 * Binds a form with a title, an email field and a phone field, each inside a TextInputLayout, and
 * a send button, all found by id under a ConstraintLayout root. The edit texts, their layouts, the
 * button and the root go to the superclass, while the title and an outer wrapper are only cast. No
 * data is bound, so executeBindings() just clears the flags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SendAsGiftBinding extends FormInputBinding2 {
    /**
     * Every view except the root is found by id, in slots 1 to 7. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.sendAsGiftTitle, 1);
        sViewsWithIds.put(ViewIds.sendEmailOuterWrapper, 2);
        sViewsWithIds.put(ViewIds.email_wrapper, 3);
        sViewsWithIds.put(ViewIds.email, 4);
        sViewsWithIds.put(ViewIds.phone_wrapper, 5);
        sViewsWithIds.put(ViewIds.phone, 6);
        sViewsWithIds.put(ViewIds.send, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public SendAsGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SendAsGiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each edit text comes before its wrapper: the email at 4 with its layout at 3, then the
        // phone at 6 with its layout at 5, then the button at 7 and the root at 0.
        super(bindingComponent, root, (TextInputEditText) objects[4]
                , (TextInputLayout) objects[3]
                , (TextInputEditText)objects[6]
                , (TextInputLayout)objects[5]
                , (MaterialButton) objects[7]
                , (ConstraintLayout)objects[0]);
        // the title and the outer wrapper are type-checked but not kept
        MaterialTextView titleView = (MaterialTextView) objects[1];
        ConstraintLayout emailOuterWrapper = (ConstraintLayout) objects[2];
        this.mDirtyFlags = -1L;
        // Clears the binding tag the layout put on the root, now that the root has been mapped.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the first pass. executeBindings() simply clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
