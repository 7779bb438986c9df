/*
 * Holds a search screen's clear icon, two text views, result list and input field, each stored
 * once by the constructor so the screen can read them as typed fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final ImageView clearImage;
    public final TextView cancelText;
    public final RecyclerView conversationList;
    public final EditText searchEditText;
    public final TextView noInfoText;

    public SearchBaseBinding(Object _bindingComponent, View _root,
 ImageView clearImage,  TextView cancelText,  RecyclerView conversationList,  EditText searchEditText,  TextView noInfoText) {
        // Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.clearImage = clearImage;
        this.cancelText = cancelText;
        this.conversationList = conversationList;
        this.searchEditText = searchEditText;
        this.noInfoText = noInfoText;
    }
}
