/*
 * Binds the name dialog layout, which has no bound variables. The constructor maps eight views,
 * passes six to the superclass in its own argument order, reads the guideline and name wrapper
 * into locals and marks one dirty bit. executeBindings() just clears the bit, so this class only
 * looks views up and never writes them.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NameDialogBinding extends ItemDetailBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Seven ids fill slots 1 to 7; slot 0 is the root layout.
        viewIdMap.put(com.renvalio.compare.ViewIds.title, 1);
        viewIdMap.put(com.renvalio.compare.ViewIds.subTitle, 2);
        viewIdMap.put(com.renvalio.compare.ViewIds.nameWrapper, 3);
        viewIdMap.put(com.renvalio.compare.ViewIds.name, 4);
        viewIdMap.put(com.renvalio.compare.ViewIds.submit, 5);
        viewIdMap.put(com.renvalio.compare.ViewIds.mayBeLater, 6);
        viewIdMap.put(com.renvalio.compare.ViewIds.guideline, 7);
    }

    public long dataBindingDirtyFlags = -1L;

    public NameDialogBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 8 is the bindings array length, so the highest slot read is 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private NameDialogBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass argument order differs from slot order (6, 4, 2, 5, 1, 0); a new view
        // must be added both to the map and to this list.
        super(dataBindingComponent, view
            , (TextView) bindings[6]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        final Guideline guideline = (androidx.constraintlayout.widget.Guideline) bindings[7];
        final TextInputLayout nameWrapper = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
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
            // Bit 1 keeps hasPendingBindings() true until the first executeBindings() clears it.
            dataBindingDirtyFlags = 1;
        }
        requestRebind();
    }

}
