/*
 * Holds a card's views for two layout shapes, each filled by its own constructor; neither
 * constructor does any binding work.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class TextCardBinding extends BaseDataBinding {


    public final TextView firstText;

    public final TextView secondText;



    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * Not final and set only by the second constructor, so it stays null when the first one builds
     * the card.
     */
    public ShapeableImageView image;

    /**
     * Typed View so it can hold either a text view or the animation view passed to the second
     * constructor.
     */
    public final View fifthText;


    public TextCardBinding(final Object dataBindingComponent, final View root
        , final TextView firstText
        , final TextView secondText

        , final TextView thirdText
        , final TextView fourthText
        , final TextView fifthText

    ) {
        super(dataBindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;

        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;

    }

    /**
     * Parameter order differs from the first constructor. The animation view comes third and the
     * image sits between the third and fourth texts, so callers must follow this order.
     */
    public TextCardBinding(final Object dataBindingComponent, final View root
            , final TextView firstText
            , final TextView secondText
            , final LottieAnimationView fifthText
            , final TextView thirdText, final ShapeableImageView image
            , final TextView fourthText
    ) {
        super(dataBindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthText = fifthText;
        this.thirdText = thirdText;
        this.image = image;
        this.fourthText = fourthText;

    }

}
