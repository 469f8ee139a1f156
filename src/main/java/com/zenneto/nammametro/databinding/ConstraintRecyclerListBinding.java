/*
 * Keeps references to a root ConstraintLayout, an inner content ConstraintLayout and a
 * RecyclerView from one layout. The constructor stores each argument as given; no lookup or check
 * is made here.
 */
package com.zenneto.nammametro.databinding;

public final class ConstraintRecyclerListBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public ConstraintRecyclerListBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout content,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
    }
}
