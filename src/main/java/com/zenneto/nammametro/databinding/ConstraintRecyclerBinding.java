/*
 * Holds the views of a layout whose root ConstraintLayout contains a second ConstraintLayout
 * (content) and a RecyclerView. The constructor only stores the three references without checking
 * them, and getRoot() returns the rootView it was given.
 */
package com.zenneto.nammametro.databinding;

public final class ConstraintRecyclerBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public ConstraintRecyclerBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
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
