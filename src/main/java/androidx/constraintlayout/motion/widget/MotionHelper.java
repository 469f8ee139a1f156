/*
 * Keeps two flags read from layout attributes and a progress value. setting the progress also
 * resolves the helper's referenced ids to views in its parent layout. Resolution caches the views
 * in an array that is reused while the count stays the same.
 */
package androidx.constraintlayout.motion.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.i;

public final class MotionHelper extends androidx.constraintlayout.widget.b implements d.d_2 {
    public boolean i_3;
    public boolean j;
    public float k;
    public View[] l;

    protected MotionHelper() {
        super(null);
    }

    public float getProgress() {
        return this.k;
    }

    @Override
    public final void j(AttributeSet attributeSet) {
        super.j(attributeSet);
        if (attributeSet != null) {
            // The styled attributes are recycled once the loop finishes. Nothing is read when
            // attributeSet is null.
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, i.MotionHelper);
            int indexCount = array.getIndexCount();
            for (int position = 0; position < indexCount; position++) {
                int index = array.getIndex(position);
                if (index == i.MotionHelper_onShow) {
                    // When the attribute is absent, the current field value is kept as the
                    // default.
                    this.i_3 = array.getBoolean(index, this.i_3);
                } else if (index == i.MotionHelper_onHide) {
                    this.j = array.getBoolean(index, this.j);
                }
            }
            array.recycle();
        }
    }

    public void setProgress(float progress) {
        this.k = progress;
        // When b is positive, the first b ids in a_4 are resolved through the parent layout's a_4
        // lookup.
        if (this.b > 0) {
            // The parent must be a ConstraintLayout here, or the cast throws.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] cached = this.g;
            // A new array is made only when none exists yet or its length differs from b. For
            // example, if b changes from 3 to 4, a 4-slot array replaces the old one.
            if (cached == null || cached.length != this.b) {
                this.g = new View[this.b];
            }
            for (int i = 0; i < this.b; i++) {
                int id = this.a_4[i];
                this.g[i] = constraintLayout.a_4.get(id);
            }
            // l and g now refer to the same array.
            this.l = this.g;
            for (int i = 0; i < this.b; i++) {
                View view = this.l[i];
            }
        } else {
            ViewGroup viewGroup = (ViewGroup) getParent();
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                boolean isHelper = viewGroup.getChildAt(i) instanceof MotionHelper;
            }
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
