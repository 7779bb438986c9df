/*
 * Turns a list of call records into RecyclerView rows plus one trailing footer. getItemViewType
 * marks the last position as the footer and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills each record row with a name, direction label, time and icons, then
 * attaches click and long-click listeners that receive this adapter and the record.
 */
package app.callrecord;

import ai.braw.aicall.record.CallRecordItem;
import ai.braw.common.base.app.BaseApplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.info.IAiChat;
import app.chat.ChatHelper;
import unnamed.CommonUtilsKt;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Binds call records to CallRecordItemViewHolder rows. View type 0 is a record row. footerViewType
 * gets the footer layout and an ItemViewHolder.
 */
public final class CallRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int footerViewType = 1;
    public List records;
    public CallRecordFragmentListener listener;

    public CallRecordAdapter(ArrayList records) {
        this.records = records;
    }

    @Override
    public final int getItemCount() {
        // One extra position is kept for the footer, so an empty records list still yields a
        // single footer row.
        return this.records.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // With three records, positions 0 to 2 are type 0 and position 3, equal to records.size(),
        // is the footer.
        return i == this.records.size() ? this.footerViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof CallRecordItemViewHolder) {
            // Only record rows reach this cast, and their positions are below records.size(), so
            // get never hits the footer index.
            CallRecordItem recordModel = (CallRecordItem) this.records.get(i);
            CallRecordItemViewHolder viewHolder = (CallRecordItemViewHolder) holder;
            String displayName = recordModel.getRemoteShowName();
            List<Long> mergeCallRecordList = recordModel.getMergeCallRecordList();
            String mergeIds = "";
            // A count suffix appears only when more than one call is merged: three merged ids give
            // "(3)", while null or a single id leave it empty.
            if (mergeCallRecordList != null && mergeCallRecordList.size() > 1) {
                List<Long> n = recordModel.getMergeCallRecordList();
                kotlin.jvm.internal.Intrinsics.checkNotNull(n);
                mergeIds = "(" + n.size() + ")";
            }
            String displayLabel = CommonUtilsKt.joinTwo(displayName, mergeIds);
            viewHolder.nameView.setText(displayLabel);
            // Transcribed records show the transcript icon in place of the info icon.
            int icon = recordModel.getTranscribedRecord() ? R.drawable.icon_call_record_trans : R.drawable.icon_call_record_btn_info;
            viewHolder.infoIcon.setImageResource(icon);
            // The name turns red only when callType is 3 and type is 1; every other combination
            // stays white.
            viewHolder.nameView.setTextColor((recordModel.getCallType() == 3) && (recordModel.getType() == 1) ? BaseApplication.Companion.getInstance().getColor(R.color.color_ffff3b30) : BaseApplication.Companion.getInstance().getColor(R.color.white));
            String numberLabel;
            // Type 1 uses the to3 template with the show name. Type 5 puts the try_call string
            // into from3 in place of a name. Every other type uses from3 with the show name.
            if (recordModel.getType() == 1) {
                numberLabel = BaseApplication.Companion.getInstance().getString(R.string.to3, recordModel.getShowName());
            } else if (recordModel.getType() == 5) {
                Context companion = BaseApplication.Companion.getInstance();
                Object[] objArr = new Object[1];
                BaseApplication.Companion companion2 = BaseApplication.Companion;
                objArr[0] = companion2.getInstance().getString(R.string.try_call);
                numberLabel = companion.getString(R.string.from3, objArr);
            } else {
                numberLabel = BaseApplication.Companion.getInstance().getString(R.string.from3, recordModel.getShowName());
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(numberLabel, "if (recordModel.type == \u2026tShowName()\n            )");
            String forwardNumber = recordModel.getCallForwardNumber();
            // The forwarding text is appended only for a non-empty forward number, formatted in
            // international form.
            if (!(forwardNumber == null || forwardNumber.length() == 0)) {
                Context companion3 = BaseApplication.Companion.getInstance();
                Object[] objArr = new Object[1];
                PhoneNumberUtil formatter = PhoneNumberUtils2.phoneUtil;
                String callForwardNumber = recordModel.getCallForwardNumber();
                objArr[0] = PhoneNumberUtils2.formatInternational(callForwardNumber != null ? callForwardNumber : "", Boolean.TRUE);
                String formatted = CommonUtilsKt.joinTwo(numberLabel, companion3.getString(R.string.forwarding_call_to, objArr));
                numberLabel = formatted;
            }
            viewHolder.numberView.setText(numberLabel);
            // The IAiChat provider is looked up on every bind; first throws NoSuchElementException
            // if no provider is registered.
            ServiceLoader<IAiChat> loader = ServiceLoader.load(IAiChat.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(IAiChat::class.java)");
            Object first = kotlin.collections.CollectionsKt.first(loader);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "load(IAiChat::class.java).first()");
            IAiChat s = (IAiChat) first;
            String str = s.formatMessageTime(recordModel.getTime(), false);
            viewHolder.timeView.setText(str);
            // Types 2 and 5 show the outgoing icon. INVISIBLE keeps its space on other rows, while
            // the note icon below uses GONE and frees it.
            if ((recordModel.getType() == 2) || (recordModel.getType() == 5)) {
                viewHolder.callOutIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.callOutIcon.setVisibility(View.INVISIBLE);
            }
            if (recordModel.hasNotes()) {
                viewHolder.noteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.noteIcon.setVisibility(View.GONE);
            }

            // Each target gets its own CallRecordClickListener, told apart by the last argument: 0
            // for the info icon, 1 for the note icon, 2 for the whole row.
            viewHolder.infoIcon.setOnClickListener(new CallRecordClickListener(this, recordModel, 0));
            viewHolder.noteIcon.setOnClickListener(new CallRecordClickListener(this, recordModel, 1));
            viewHolder.rootLayout.setOnClickListener(new CallRecordClickListener(this, recordModel, 2));
            viewHolder.rootLayout.setOnLongClickListener(new CallRecordLongClickListener(this, recordModel));
        } else if (holder instanceof ItemViewHolder) {
            // The footer row gets only a click listener and shows no record data.
            holder.itemView.setOnClickListener(new CallRecordExplainClickListener(this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // i is the view type returned by getItemViewType, not a position.
        if (i == this.footerViewType) {
            View obj = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.call_record_foot_view_layout, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "itemView");
            return new ItemViewHolder(obj);
        }
        View obj2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.call_record_item, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "itemView");
        return new CallRecordItemViewHolder(obj2);
    }
}
