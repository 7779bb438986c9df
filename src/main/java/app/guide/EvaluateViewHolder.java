/*
 * View holder for one evaluation row. It inflates the row layout against the parent without
 * attaching it, then looks up four child views and wraps them in a RootBinding2. If any lookup
 * returns null, construction throws a NullPointerException naming the missing view's resource, so
 * a holder with a partial binding is never built.
 */
package app.guide;

import ai.braw.libmessagelist.view.RoundImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RootBinding2;

import com.aiphone.secondphonenumber.R;

public final class EvaluateViewHolder extends RecyclerView.ViewHolder {
    public final RootBinding2 binding;

    public EvaluateViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.guide_s5_evaluate_item, viewGroup, false));
        View view = this.itemView;
        // Tracks the id of the view being looked up, for the error message.
        int i = R.id.content;
        TextView textView = (TextView) view.findViewById(R.id.content);
        if (textView != null) {
            i = R.id.ivHead;
            RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.ivHead);
            if (roundImageView != null) {
                i = R.id.time;
                TextView textView2 = (TextView) view.findViewById(R.id.time);
                if (textView2 != null) {
                    i = R.id.title;
                    TextView textView3 = (TextView) view.findViewById(R.id.title);
                    if (textView3 != null) {
                        // EvaluateAdapter writes content, time and title through primaryView,
                        // secondaryView and tertiaryView, so this argument order has to stay in
                        // step with those fields.
                        this.binding = new RootBinding2((FrameLayout) view, textView, roundImageView, textView2, textView3);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                        return;
                    }
                }
            }
        }
        // i is advanced just before each lookup, so here it still holds the id of the first view
        // that was not found. For example, a missing time view leaves i at R.id.time.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
