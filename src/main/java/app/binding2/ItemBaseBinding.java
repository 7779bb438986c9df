/*
 * Abstract base keeping five views of an item layout for subclasses such as AvatarItemBinding,
 * which picks them from its mapped array. It only stores the references, and passing 0 to
 * ViewDataBinding means no observable local fields are tracked.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @Nullable
    public final TextView textView;
    @NonNull
    public final AIButton button;
    @Nullable
    public final ImageView imageView;
    /**
     * Marked non-null, so a subclass must pass a real RecyclerView from its layout.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TextView nameView;

    public ItemBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @Nullable TextView textView, @NonNull AIButton button, @Nullable ImageView imageView,
        @NonNull RecyclerView recyclerView, @Nullable TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
    }

}
