/*
 * Abstract base for a result row binding. It holds five views supplied through its constructor and
 * declares setters for two variables, a CHEGResult item and a
 * SimilarSearchAdapter.ResultClickHandler, whose binding logic lives in a concrete subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.SimilarSearchAdapter;
import com.renvalio.compare.network.model.search.CHEGResult;
import com.google.android.material.button.MaterialButton;

public abstract class ResultItemBinding extends BaseDataBinding {

    /**
     * This is a blank final, assigned 0 exactly once in the static block below, and nothing else
     * in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    // Variables
    public CHEGResult item;
    public SimilarSearchAdapter.ResultClickHandler itemHandler;

    public final TextView labelText;
    public final ImageView logoView;
    public final TextView priceText;
    public final MaterialButton actionButton;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

  public ResultItemBinding(Object bindingComponent, View root, TextView labelText, ImageView logoView, TextView priceText, MaterialButton actionButton, TextView subtitleText) {
    super(bindingComponent, root, 0);
    this.labelText = labelText;
    this.logoView = logoView;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(CHEGResult item);

  public abstract void setItemHandler(SimilarSearchAdapter.ResultClickHandler itemHandler);
}
