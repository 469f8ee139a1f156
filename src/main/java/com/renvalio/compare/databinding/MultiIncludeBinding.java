/*
 * Holds three included layout bindings as final fields: the header slot holds a LottieViewBinding,
 * the footer an ErrorPageLayoutBinding and the empty-state slot a HeaderBinding.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MultiIncludeBinding extends BaseDataBinding {

  public final LottieViewBinding headerLayout;

  public final ErrorPageLayoutBinding footerLayout;

  public final HeaderBinding emptyStateLayout;

  public MultiIncludeBinding(Object _bindingComponent, View _root,
      LottieViewBinding headerLayout, ErrorPageLayoutBinding footerLayout,
      HeaderBinding emptyStateLayout) {
    super(_bindingComponent, _root, 3);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyStateLayout = emptyStateLayout;
  }
}
