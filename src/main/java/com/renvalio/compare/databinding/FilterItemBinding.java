package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.clo.CHEGCloFilter;

/**
 * Binds one filter row. A click on rootLayout reaches onPositionClick through clickHandler.
 */
public final class FilterItemBinding extends ItemBaseBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;
    public final PositionClickListener clickHandler;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.checkImage, 3);
    }


    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0, rootLayout at 1, the title at 2 and the check image at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 4, null, VIEW_ID_MAP));
    }

    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[1], (TextView) objArr[2]);
        // View not kept as a field; the cast still checks its type
        ImageView checkImage = (ImageView) objArr[3];
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is passed to the listener. It is assigned before invalidateAll() because executeBindings() attaches this
        // listener.
        clickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onPositionClick(int i) {
        MediaDecoderHelper.requireNullImageView(this.imageView);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = null;
        // A null contentLayout leaves str null, so the title is set to null. A value of another
        // type throws ClassCastException.
        CHEGCloFilter filter = (CHEGCloFilter) (Object) this.contentLayout;
        // Mask 5 covers values 1 and 4. After invalidateAll() the flags are 4, and 5 & 4 = 4, so the title is
        // written and the listener attached. A pass with only value 1 writes the title and leaves
        // the listener alone.
        long j2 = 5L & j;
        if(j2 != 0 && filter != null) {
            str = filter.getFilterValue();
        }
        if((j & 4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if(j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 is the reset value, so the next executeBindings() both writes the title and attaches the click
            // listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
