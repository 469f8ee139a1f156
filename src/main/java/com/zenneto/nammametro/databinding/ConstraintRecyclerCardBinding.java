/*
 * Card variant of the same layout shape: a root ConstraintLayout, an inner content
 * ConstraintLayout and a RecyclerView. Each reference is stored as given, null included, and
 * getRoot() hands back the root for attaching to a parent.
 */
package com.zenneto.nammametro.databinding;

public final class ConstraintRecyclerCardBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public ConstraintRecyclerCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout content,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
