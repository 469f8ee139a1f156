/*
 * Maps the send-as-gift form's fourteen views and binds no data to them. Twelve are handed to the
 * superclass; the title and the outer email wrapper are read into locals only. executeBindings()
 * just clears the single dirty bit that invalidateAll() sets, so hasPendingBindings() is true only
 * until the first pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SendGiftBinding extends FormBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13 in order, and slot 0 is the root layout. Each input
        // layout sits one slot before its edit text, for example name_wrapper 3 and name 4.
        viewIdMap.put(com.renvalio.compare.ViewIds.sendAsGiftTitle, 1);
        viewIdMap.put(com.renvalio.compare.ViewIds.sendEmailOuterWrapper, 2);
        viewIdMap.put(com.renvalio.compare.ViewIds.name_wrapper, 3);
        viewIdMap.put(com.renvalio.compare.ViewIds.name, 4);
        viewIdMap.put(com.renvalio.compare.ViewIds.email_wrapper, 5);
        viewIdMap.put(com.renvalio.compare.ViewIds.email, 6);
        viewIdMap.put(com.renvalio.compare.ViewIds.send_r_phone_wrapper, 7);
        viewIdMap.put(com.renvalio.compare.ViewIds.send_r_phone, 8);
        viewIdMap.put(com.renvalio.compare.ViewIds.send_r_email_wrapper, 9);
        viewIdMap.put(com.renvalio.compare.ViewIds.send_r_email, 10);
        viewIdMap.put(com.renvalio.compare.ViewIds.send_r_name_wrapper, 11);
        viewIdMap.put(com.renvalio.compare.ViewIds.send_r_name, 12);
        viewIdMap.put(com.renvalio.compare.ViewIds.send, 13);
    }

    public long dataBindingDirtyFlags = -1L;

    public SendGiftBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 14 is the bindings array length, one more than the highest slot, 13.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, viewIdMap));
    }

    private SendGiftBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The order follows the superclass, not the slots. Each edit text comes before its
        // wrapper, as email 6 then email_wrapper 5, and the send button 13 sits between the two
        // groups. A layout change must keep both orders in step.
        super(dataBindingComponent, view
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (MaterialButton) bindings[13]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        final MaterialTextView sendAsGiftTitle = (com.google.android.material.textview.MaterialTextView) bindings[1];
        final ConstraintLayout sendEmailOuterWrapper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dataBindingDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting -1 with a single bit; no setter here adds any others.
            dataBindingDirtyFlags = 1;
        }
        requestRebind();
    }

}
