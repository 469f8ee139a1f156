/*
 * Abstract base that holds seven text views of a content layout for a subclass to bind, and gives
 * the superclass 0 as its third argument. Each final field takes the like-named parameter, so a
 * caller must follow the parameter order, not the declaration order.
 */
package com.renvalio.compare.databinding;

public abstract class ContentTextBinding extends BaseDataBinding {
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView captionText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView priceText;
    public ContentTextBinding(Object bindingComponent, android.view.View root_, android.widget.TextView descriptionText, android.widget.TextView footerText, android.widget.TextView captionText, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView labelText, android.widget.TextView priceText) {
        super(bindingComponent, root_, 0);
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.priceText = priceText;
    }
}
