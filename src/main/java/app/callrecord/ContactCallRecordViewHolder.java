/*
 * Holds the six views of one call-record row that the adapter fills on each bind. titleView takes
 * the formatted time and rightTextView the duration or canceled label. noteIcon and arrowIcon are
 * shown or hidden together, rootLayout gets the click listener, and bottomLine's visibility
 * depends on the row's position.
 */
package app.callrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.aiphone.secondphonenumber.R;

/**
 * Row holder that ContactCallRecordAdapter creates for item_out_incoming_call_view. Views are looked up
 * once, when the row is built. Each lookup is null-checked, so a layout missing one of these ids
 * fails at creation, not at bind.
 */
public final class ContactCallRecordViewHolder extends RecyclerView.ViewHolder {

    public final ImageView arrowIcon;
    public final View bottomLine;
    public final ImageView noteIcon;
    public final FrameLayout rootLayout;
    public final TextView rightTextView;
    public final TextView titleView;

    public ContactCallRecordViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.rightTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.rightTextView)");
        this.rightTextView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.img_arrow_next);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.img_arrow_next)");
        this.arrowIcon = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.noteIv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.noteIv)");
        this.noteIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.rootLL);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.rootLL)");
        // The root must be a FrameLayout; any other view type under rootLL makes this cast throw
        // ClassCastException while the row is created.
        this.rootLayout = (FrameLayout) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.lineBottomV);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.lineBottomV)");
        // bottomLine is kept as a plain View, so any view type can sit under lineBottomV.
        this.bottomLine = findViewById6;
    }
}
