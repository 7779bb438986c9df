/*
 * Inflates the intent row layout and wraps its root and its required tvIntent text view in a
 * ViewRootHolder for adapters to read.
 */
package ai.braw.businesshours;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRootHolder;

import com.aiphone.secondphonenumber.R;

public final class IntentViewHolder extends RecyclerView.ViewHolder {

    public final ViewRootHolder binding;

    public IntentViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_speak_area_intent_item, parent, false));
    }

    private IntentViewHolder(View rootView) {
        // The layout's root must be a RelativeLayout, or this cast throws.
        super((RelativeLayout) rootView);
        int i = R.id.tvIntent;
        TextView textView = (TextView) rootView.findViewById(i);
        // Fails at creation, naming the missing resource id, rather than later on first use.
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ViewRootHolder(0, textView, (RelativeLayout) rootView);
    }
}
