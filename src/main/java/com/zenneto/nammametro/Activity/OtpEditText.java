/*
 * Edit text for a six-character code that draws one underline per character slot in place of the
 * normal background, and centres each typed character above its line. The constructor converts the
 * dp sizes to pixels using screen density and registers an internal click listener. Listeners set
 * from outside are only stored in mClickListener, and custom selection action modes are refused
 * with an exception.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ActionMode;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenneto.nammametro.R;

public class OtpEditText extends AppCompatEditText {

    public Paint linePaint;
    /**
     * Holds dp until the constructor multiplies it by density; a negative value makes onDraw use
     * gaps as wide as a box.
     */
    public float boxSpacing=24; //fixed spacing between boxes in dp
    /**
     * Overwritten with maxLength in the constructor.
     */
    public float boxCount=6;   // max characters of edittext
    public float textBottomOffset = 8; //basically spacing between bottom edge to bottom of text incl padding

    public int maxLength = 6;  // maximum character in auth code

    public float strokeWidth = 2;//thickness of line;
    /**
     * Holds the listener given from outside; the listener actually registered on the view is
     * OtpEditTextClickListener.
     */
    public OnClickListener mClickListener;


    public OtpEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float multi = metrics.density;

        strokeWidth *= multi;
        // Copies the text paint so the underline keeps its settings but gets its own stroke width
        // and colour.
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(getResources().getColor(R.color.colorPrimaryDark));


        setBackgroundResource(0); //remove the default line below edittext

        boxSpacing *= multi;
        textBottomOffset *= multi;
        boxCount = maxLength;
        // super is called directly because this class's own setOnClickListener only stores the
        // listener.
        super.setOnClickListener( new OtpEditTextClickListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float boxWidth;
        // With non-negative spacing, for example a 600px width, 48px spacing (24dp at density 2)
        // and 6 boxes, the box width is (600 - 48*5)/6 = 60px. With negative spacing, 6 boxes
        // split the width into 11 equal units.
        if (boxSpacing < 0){
            //calculate box width
            boxWidth = availableWidth / (boxCount * 2 - 1);
        } else {
            //calculate box width
            boxWidth = (availableWidth - (boxSpacing * (boxCount - 1))) / boxCount;
        }

        int charLeft = getPaddingLeft();
        int charBottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        // Per-character widths are needed to centre each glyph within its slot.
        float[] textWidth = new float[textLength]; //array hold width of each character in the entered string on edittext
        getPaint().getTextWidths(getText(), 0, textLength, textWidth);

        for (int i = 0; i < boxCount; i++) {
            canvas.drawLine(charLeft, charBottom, charLeft + boxWidth, charBottom, linePaint);

            // Only slots that have a typed character get text; characters beyond boxCount are
            // never drawn.
            if (getText().length() > i) {

                canvas.drawText(text,
                        i,
                        i+1,
                        charLeft + boxWidth/2 - textWidth[i]/2,
                        charBottom - textBottomOffset,
                        getPaint()
                );
            }

            if (boxSpacing < 0){
                charLeft += boxWidth * 2;
            } else {
                charLeft += boxWidth + boxSpacing;
            }

        }
    }


    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        mClickListener = onClickListener;

    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

}
