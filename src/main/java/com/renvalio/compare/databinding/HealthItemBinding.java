/*
 * Abstract binding for a health item with a title and a shapeable logo image, with public fields
 * for a health model and a view model that match its two abstract setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.network.model.health.CHEGHealth;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HealthItemBinding extends BaseDataBinding {

  /**
   * Assigned 0 in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  public final TextView titleText;
  public final ShapeableImageView logoImage;

  public BindingViewModel viewModel;

  public CHEGHealth health;

  static {
      DEFAULT_VALUE = 0;
  }

    /**
     * Passes 0 as the superclass's third argument; both views are stored as given.
     */
    public HealthItemBinding(final Object Component, final View Root, final TextView titleText,
                             final ShapeableImageView logoImage) {
        super(Component, Root, 0);
        this.titleText = titleText;
        this.logoImage = logoImage;
    }

    public abstract void setHealth(final CHEGHealth Health);

    public abstract void setViewModel(final BindingViewModel ViewModel);
}
