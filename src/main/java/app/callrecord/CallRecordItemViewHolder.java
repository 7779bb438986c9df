/*
 * Finds the seven row views of a call record item once, in the constructor, and keeps them in
 * final public fields for binding code to read. Each lookup is null-checked before it is stored,
 * so a layout missing one of these ids fails while the holder is built rather than later during a
 * bind.
 */
package app.callrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Caches the row's views once so binding does no lookups. Five are cast to TextView or ImageView,
 * so those ids in call_record_item must keep those types. noteIcon and rootLayout stay plain View
 * because they are only shown, hidden or clicked, and can change type freely.
 */
public final class CallRecordItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView callOutIcon;
    public final TextView numberView;
    public final TextView timeView;
    public final ImageView infoIcon;
    public final View noteIcon;
    public final View rootLayout;

    /**
     * Takes the inflated row view, which the superclass keeps as itemView.
     */
    public CallRecordItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.nameTextView);
        // Throws at once, naming the failed lookup, if nameTextView is absent from the inflated
        // row.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.nameTextView)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.numberTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.numberTextView)");
        this.numberView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.timeTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.timeTextView)");
        this.timeView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.infoIv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.infoIv)");
        this.infoIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.noteIv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.noteIv)");
        // Stored without a cast, so any view type under noteIv is accepted.
        this.noteIcon = findViewById5;
        View findViewById6 = view.findViewById(R.id.rootLL);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.rootLL)");
        this.rootLayout = findViewById6;
        // callOutIv is looked up last. The lookups are independent of each other, so their order
        // only decides which missing id is reported first.
        View findViewById7 = view.findViewById(R.id.callOutIv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.callOutIv)");
        this.callOutIcon = (ImageView) findViewById7;
    }
}
