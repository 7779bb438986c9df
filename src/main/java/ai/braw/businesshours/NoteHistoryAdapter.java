/*
 * Serves two lists, chosen by which constructor is used. Mode 0 shows the view model's call notes
 * in item_note rows, each with its time, its text and a delete tap. Mode 1 shows a
 * ChargeHistoryMonth's items in layout_balance_use_item_c rows, each with its title, time, type
 * and a negative amount. mode and source are set once, and each override switches on mode and
 * casts source to match.
 */
package ai.braw.businesshours;

import ai.braw.aicall.db.AICallNote;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.model.ChargeHistoryItem;
import ai.braw.common.model.ChargeHistoryMonth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;
import datetime.TimeStringsKt;
import app.ui.binding3.ProductInfoBinding;

import com.aiphone.secondphonenumber.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class NoteHistoryAdapter extends SimpleAdapter {

        public final int mode;
        /**
         * Holds a CallAiViewModel in mode 0 and a ChargeHistoryMonth in mode 1; the casts rely on
         * that pairing.
         */
        public final Object source;

    public NoteHistoryAdapter(CallAiViewModel viewModel) {
        this.mode = 0;
        this.source = viewModel;
    }

    public NoteHistoryAdapter(ChargeHistoryMonth item) {
        this.mode = 1;
        this.source = item;
    }

    public final void bindItem(int position, BaseViewHolder holder) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The note list is fetched from the view model on each call instead of being
                // copied, so the count and the bound rows follow that list.
                Object obj = ((CallAiViewModel) this.source).getChatHistory().get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "viewModel.noteList[position]");
                AICallNote aICallNote = (AICallNote) obj;
                ((ImageTextBinding) holder.getBinding()).subtitleText.setText(TimeStringsKt.toTimeString(aICallNote.getData()));
                ((ImageTextBinding) holder.getBinding()).titleText.setText(aICallNote.getNote());
                ((ImageTextBinding) holder.getBinding()).imageView.setOnClickListener(new NoteDeleteClickListener(this, aICallNote));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Charge rows hide the divider on the first row rather than the last.
                if (position == 0) {
                    ((ProductInfoBinding) holder.getBinding()).divider.setVisibility(View.GONE);
                } else {
                    ((ProductInfoBinding) holder.getBinding()).divider.setVisibility(View.VISIBLE);
                }
                Object obj = ((ChargeHistoryMonth)this.source).getItems().get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "item.items[position]");
                ChargeHistoryItem chargeHistoryItem = (ChargeHistoryItem) obj;
                ((ProductInfoBinding) holder.getBinding()).priceText.setText(chargeHistoryItem.getTitle());
                ((ProductInfoBinding) holder.getBinding()).pricePerWeekText.setText(chargeHistoryItem.getTimeStr());
                ((ProductInfoBinding) holder.getBinding()).descText.setText(chargeHistoryItem.getTypeStr());
                TextView textView = ((ProductInfoBinding) holder.getBinding()).titleText;
                // Formats to two decimals in the default locale, so 3.5 becomes "3.50" and is
                // shown as "-3.50".
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{chargeHistoryItem.getChargeAmount()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView.setText("-" + format);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the same list that bindItem reads for the current mode.
        switch (this.mode) {
            case 0: {
                return ((CallAiViewModel) this.source).getChatHistory().size();
            }
            default: {
                return ((ChargeHistoryMonth) this.source).getItems().size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i) {
        // Both branches do the same thing; the per-mode work happens inside bindItem.
        switch (this.mode) {
            default: {
                this.bindItem(i, (BaseViewHolder) contentHolder);
                break;
            }
            case 0: {
                this.bindItem(i, (BaseViewHolder) contentHolder);
                break;
            }
        }
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int n) {
        // The layout comes from the mode, so each row type gets the binding class that bindItem
        // casts to.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.item_note;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.layout_balance_use_item_c;
            }
        }
    }
}
