/*
 * RecyclerView adapter that lists numbers for NumChooseListActivity. Each row shows one
 * NumberRespInfo's number in international format and, when tapped, hands its position to
 * NumberPickClickListener.
 */
package app.number.choose;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.model.NumberRespInfo;
import ai.braw.number.choose.NumChooseListActivity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBaseBinding;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NumberListAdapter extends SimpleAdapter {
	public final NumChooseListActivity activity;
	public final List<NumberRespInfo> items;
	public final boolean flag;

	public NumberListAdapter(List<NumberRespInfo> items, NumChooseListActivity activity, boolean flag) {
		this.items = items;
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public final int getItemCount() {
		// The row count follows the live list, so changes to that list only show after a notify
		// call.
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int position) {
		BaseViewHolder baseViewHolder = (BaseViewHolder) contentHolder;
		Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
		TextView textView = ((TextBaseBinding) baseViewHolder.getBinding()).textView;
		// A null number becomes the string null before formatting.
		String phoneNumber = String.valueOf(this.items.get(position).getPhNum());
		// A new click listener is created on every bind and captures the position at that moment,
		// so rows must be rebound if items move.
		textView.setText(PhoneNumberUtils2.formatInternational(phoneNumber, Boolean.TRUE));
		((TextBaseBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new NumberPickClickListener(position, this));
	}

	@Override
	public final int setViewHolderLayout(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// Every row uses the same layout, whatever the view type.
		return R.layout.numlist_item;
	}

}
