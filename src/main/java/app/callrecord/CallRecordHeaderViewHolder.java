/*
 * Holds a header row's time label and a nested RecyclerView for call records, both looked up once
 * when the holder is built. The non-null checks make a layout that lacks tv_format_time or
 * rv_call_record fail at creation rather than at bind.
 */
package app.callrecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.aiphone.secondphonenumber.R;

public final class CallRecordHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView timeView;

    public final RecyclerView recordList;

    public CallRecordHeaderViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.tv_format_time);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_format_time)");
        this.timeView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.rv_call_record);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.rv_call_record)");
        this.recordList = (RecyclerView) findViewById2;
    }
}
