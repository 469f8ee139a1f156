/*
 * Abstract base holding a row's title and subtitle text views and its left and right icons, all
 * supplied by a subclass. The constructor takes the two texts before the icons, so callers must
 * follow the parameter order, not the field order.
 */
package com.renvalio.compare.databinding;

public abstract class IconTextBinding extends BaseDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final android.widget.TextView subtitleText;
    public IconTextBinding(Object bindingComponent, android.view.View root_, android.widget.TextView titleText, android.widget.TextView subtitleText, androidx.appcompat.widget.AppCompatImageView leftIcon, androidx.appcompat.widget.AppCompatImageView rightIcon) {
        super(bindingComponent, root_, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
