/*
 * Adapter that shows one row per call record in the list it is given. Each row shows the call's
 * clock time and its duration or a canceled label. Note and arrow icons appear when checkedMap
 * marks the record, and a click handler is bound to that record. The list is read by reference on
 * every call, so a caller that changes it must notify the adapter itself.
 */
package app.callrecord;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.common.base.app.BaseApplication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.util.LanguageHelper;

import com.aiphone.secondphonenumber.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class ContactCallRecordAdapter extends RecyclerView.Adapter {

    public final List records;
    public final CallRecordHost listener;
    public final HashMap checkedMap;
    public final SimpleDateFormat timeFormat;

    public ContactCallRecordAdapter(List recordList, CallRecordHost listener, HashMap checkedMap) {
        Intrinsics.checkNotNullParameter(recordList, "recordList");
        this.records = recordList;
        this.listener = listener;
        this.checkedMap = checkedMap;

        // Formats in the user's locale on a 12-hour clock; for example, a call at 14:05 shows as
        // 2:05 PM in an English locale.
        this.timeFormat = new SimpleDateFormat("h:mm a", LanguageHelper.getUserLocale());
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactCallRecordViewHolder holder = (ContactCallRecordViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List recordList = records;
        AICallRecord record = (AICallRecord) recordList.get(position);
        // getData is handed straight to Date, so it is treated as epoch milliseconds.
        String time = this.timeFormat.format(new Date(record.getData()));
        holder.titleView.setText(time);
        int duration = record.getDuration();
        TextView rightTextView = holder.rightTextView;
        // Only a positive duration is printed, as minutes and seconds: 125 seconds becomes 2' 5''.
        // Zero or any negative value shows the call-canceled string instead.
        if (duration != 0 && record.getDuration() >= 0) {
            int seconds = record.getDuration();
            rightTextView.setText(seconds == -1 ? "" : seconds / 60 + "' " + seconds % 60 + "''");
        } else {
            rightTextView.setText(BaseApplication.Companion.getInstance().getString(R.string.call_canceled));
        }
        HashMap checked = this.checkedMap;
        Boolean hasNoteValue;
        if (checked != null) {
            // checkedMap is keyed by record id. A null map, a missing id or a null value all count
            // as false and hide both icons.
            hasNoteValue = (Boolean) checked.get(record.getId());
        } else {
            hasNoteValue = null;
        }
        boolean hasNote = hasNoteValue == null ? false : hasNoteValue.booleanValue();
        ImageView noteIcon = holder.noteIcon;
        ImageView arrowIcon = holder.arrowIcon;
        if (hasNote) {
            noteIcon.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            noteIcon.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
        }
        // A new listener is made on each bind, so a click always carries the record this row shows
        // now, even after the row is recycled.
        CallRecordRowClickListener clickListener = new CallRecordRowClickListener(this, record);
        holder.rootLayout.setOnClickListener(clickListener);
        // The divider is hidden under the last row
        int lineVisibility = position == recordList.size() - 1 ? View.GONE : View.VISIBLE;
        holder.bottomLine.setVisibility(lineVisibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_incoming_call_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ContactCallRecordViewHolder(inflate);
    }
}
