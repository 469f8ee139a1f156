/*
 * Sheet variant keeping a root ConstraintLayout, an inner content ConstraintLayout and a
 * RecyclerView in final fields. The constructor assigns each argument as passed, null included,
 * with no checking.
 */
package com.zenneto.nammametro.databinding;

public final class ConstraintRecyclerSheetBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public ConstraintRecyclerSheetBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout content,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
    }
}
