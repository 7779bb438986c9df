/*
 * View holder for one translation row. It inflates the item layout, looks up its tvContent text
 * view, and wraps that view and the root in a ViewRootHolder kept in binding.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRootHolder;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class TransResultViewHolder extends RecyclerView.ViewHolder {

    public final ViewRootHolder binding;

    public TransResultViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_photo_trans_full_content_item, parent, false));

        View view = this.itemView;
        int id = R.id.tvContent;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(id);
            // A layout without tvContent fails at construction, with the resource name in the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        ViewRootHolder binding = new ViewRootHolder(2, textView, root);

        Intrinsics.checkNotNullParameter(parent, "parent");
        this.binding = binding;
    }
}
