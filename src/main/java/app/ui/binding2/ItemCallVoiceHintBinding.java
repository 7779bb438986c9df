/*
 * Holds typed references to a ConstraintLayout root and five child views so callers can reach them
 * as fields. The constructor only stores what it is given, and getRoot returns that same root.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.CreateNewNumberView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_all_number_popup (the inbox number popup), built by AllNumberPopup from
 * the views it looks up.
 */
public final class ItemCallVoiceHintBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AIButton btnNumberManage;
    public final CreateNewNumberView clCreateNewNumberContainer;
    public final ImageView ivCopy;
    public final LinearLayout llAllNumberContainer;
    public final TextView tvAllNumber;

    /**
     * The views arrive already resolved. No lookup, cast or null check happens here, so a null
     * argument is stored as null.
     */
    public ItemCallVoiceHintBinding(ConstraintLayout rootView, AIButton btnNumberManage,
            CreateNewNumberView clCreateNewNumberContainer, ImageView ivCopy,
            LinearLayout llAllNumberContainer, TextView tvAllNumber) {
        this.rootView = rootView;
        this.btnNumberManage = btnNumberManage;
        this.clCreateNewNumberContainer = clCreateNewNumberContainer;
        this.ivCopy = ivCopy;
        this.llAllNumberContainer = llAllNumberContainer;
        this.tvAllNumber = tvAllNumber;
    }

    @Override
    public View getRoot() {
        // Returns the rootView passed to the constructor, unchanged.
        return rootView;
    }
}
