/*
 * Stores final references to a list screen's views: four ImageViews, top and bottom LinearLayouts,
 * title and subtitle texts, and a TopFadingEdgeRecyclerView. A subclass passes all of them at
 * construction, and the superclass is told there are zero observable local fields, so none are
 * watched.
 */
package app.ui.binding2;

import ai.braw.common.widget.TopFadingEdgeRecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListBaseBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TopFadingEdgeRecyclerView listView;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ImageView imgIcon;

    /**
     * The ImageView parameters imgAdd, imgClose, imgArrow and imgIcon share a type, so a call that
     * swaps any two of them compiles. Callers must keep this exact order.
     */
    public ImageListBaseBinding(Object _bindingComponent, View _root, ImageView imgAdd, ImageView imgClose, ImageView imgArrow, LinearLayout layoutTop, TextView tvTitle, TopFadingEdgeRecyclerView listView, LinearLayout layoutBottom, TextView tvSubtitle, ImageView imgIcon) {
        super(_bindingComponent, _root, 0);
        this.imgAdd = imgAdd;
        this.imgClose = imgClose;
        this.imgArrow = imgArrow;
        this.layoutTop = layoutTop;
        this.tvTitle = tvTitle;
        this.listView = listView;
        this.layoutBottom = layoutBottom;
        this.tvSubtitle = tvSubtitle;
        this.imgIcon = imgIcon;
    }

  }
