/*
 * Holds a constraint layout root with four image views and two CustomRecyclerView instances
 * through the plain ViewBinding interface rather than data binding, so there are no dirty flags,
 * variables or rebinds. The constructor only stores the views it is given, and getRoot hands back
 * rootLayout for the host to attach.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.CustomRecyclerView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TranslationPageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final CustomRecyclerView recyclerFirst;
    public final ImageView ivThird;
    public final ImageView ivFourth;
    public final CustomRecyclerView recyclerSecond;

    public TranslationPageBinding(ConstraintLayout rootLayout, android.widget.ImageView  ivFirst, android.widget.ImageView  ivSecond, CustomRecyclerView  recyclerFirst, android.widget.ImageView  ivThird, android.widget.ImageView  ivFourth, CustomRecyclerView  recyclerSecond) {
        super();
        this.rootLayout = rootLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.recyclerFirst = recyclerFirst;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.recyclerSecond = recyclerSecond;
    }

    @Override
    public final View getRoot() {
        // The root is the stored constraint layout, so the caller must pass the layout's top view
        // as rootLayout.
        return rootLayout;
    }
}
