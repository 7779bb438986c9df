/*
 * Abstract base that keeps the views of a chat screen in public final fields, each set once by the
 * constructor. The constructor's parameter order differs from the field order, so a subclass must
 * match each argument by position, not by field name. The two getters expose the recycler lists
 * under the layout's id names.
 */
package app.ui.binding2;

import ai.braw.common.widget.TopFadingEdgeRecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatBaseBinding3 extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView changeIcon;
    public final RecyclerView localList;
    public final AppCompatTextView bottomLangText;
    public final ImageView micIcon;
    public final ImageView remoteEarIcon;
    public final TopFadingEdgeRecyclerView remoteList;
    public final ImageView soundIcon;
    public final TextView statusText;
    public final ImageView switchIcon;
    public final AppCompatTextView titleText;
    public final TextView roleText;

    public ChatBaseBinding3(Object obj, View view, AppCompatTextView appCompatTextView, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TopFadingEdgeRecyclerView recyclerView, ImageView imageView5, RecyclerView recyclerView2, ImageView imageView6, AppCompatTextView appCompatTextView2, TextView textView2) {
        super(obj, view, 0);
        this.titleText = appCompatTextView;
        this.backIcon = imageView;
        this.statusText = textView;
        this.micIcon = imageView2;
        this.switchIcon = imageView3;
        this.changeIcon = imageView4;
        // This field takes the fading-edge list argument, and ChatScreenBinding passes its
        // localRecycle view here.
        this.remoteList = recyclerView;
        this.remoteEarIcon = imageView5;
        this.localList = recyclerView2;
        this.soundIcon = imageView6;
        this.bottomLangText = appCompatTextView2;
        this.roleText = textView2;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public TopFadingEdgeRecyclerView getLocalRecycle() { return remoteList; }
    public RecyclerView getRemoteRecycle() { return localList; }
}
