/*
 * Stand-in for net.cachapa:expandablelayout's ExpandableLayout (the library is not served): a
 * FrameLayout that shows its children expanded or collapsed, at once or animated, with the members
 * the app calls.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    /** Told of every change of the expansion; state is one of {@link State}. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /** The shrunk form of the listener the app's view holders implement: the state only. */
    public interface b {
        void a(int state);
    }

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    private static final int DURATION = 300;

    private float expansion;
    private int state = State.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = expand ? 1f : 0f;
        if (target == expansion) {
            return;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        final int moving = expand ? State.EXPANDING : State.COLLAPSING;
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue(), moving));
        animator.start();
    }

    /** The name the app's shrunk code calls setExpanded by. */
    public void a(boolean expand, boolean animate) {
        setExpanded(expand, animate);
    }

    private void setExpansion(float value) {
        setExpansion(value, value > expansion ? State.EXPANDING : State.COLLAPSING);
    }

    private void setExpansion(float value, int moving) {
        expansion = value;
        state = value == 0f ? State.COLLAPSED : value == 1f ? State.EXPANDED : moving;
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
