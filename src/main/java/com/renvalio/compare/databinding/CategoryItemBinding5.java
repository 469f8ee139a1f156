/*
 * Abstract binding for a category row that keeps its icon, title and arrow views and leaves the
 * click-handler, category and store setters to a subclass. The m-prefixed fields hold the values
 * those setters receive, while the view fields are fixed at construction.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.SuggestionClickHandler;
import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.network.model.home.CHEGCategory;

public abstract class CategoryItemBinding5 extends BaseDataBinding {
    public static final int NO_FLAGS = 0;
    public final ImageView arrow;
    public SuggestionClickHandler mClickHandler;
    public final ImageView icon;
    public CHEGCategory mCategory;
    public VoucherClickHandler mStore;
    public final TextView title;

    /**
     * Parameter order differs from field order: the first ImageView becomes icon, the second
     * becomes arrow, and the TextView becomes title.
     */
    public CategoryItemBinding5(View view, ImageView imageView, ImageView imageView2, TextView textView, Object obj) {
        super(obj, view, 0);
        this.icon = imageView;
        this.title = textView;
        this.arrow = imageView2;
    }

    public abstract void setClickHandler(SuggestionClickHandler suggestionClickHandler);

    public abstract void setCategory(CHEGCategory category);

    public abstract void setStore(VoucherClickHandler voucherClickHandler);
}
