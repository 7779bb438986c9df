/*
 * Shows call transcripts in a RecyclerView, newest first at index 0. addOrUpdateTranscript either
 * replaces a matching entry in place or inserts the transcript at the top and then calls callback.
 * getItemViewType picks a layout from the transcript type, getViewHolder builds that layout's
 * binding, and onBindViewHolder fills whichever binding class it got.
 */
package app.livekit.ui;

import ai.braw.aicall.ui.video.LivekitVideoViewModel;
import ai.braw.businesshours.ItemChangedTask;
import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.speech.AICallTranscript;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.binding.AICallTranscriptBaseBinding;
import app.binding.TranscriptBaseBinding;
import app.dialog.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscriptAdapter extends BaseAdapter {
	/**
	 * Called after each insertion, not after an in-place update; it may be null.
	 */
	public Function0 callback;
	/**
	 * Main-looper handler that receives the change notices for updated items.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final ArrayList items = new ArrayList();

	public TranscriptAdapter(LivekitVideoViewModel viewModel) {
		super();
		Intrinsics.checkNotNullParameter(viewModel, "viewModel");
	}

	/**
	 * Logs the incoming transcript's id, result id, text and translation, then scans items for a
	 * match.
	 */
	public static void addOrUpdateTranscript(TranscriptAdapter adapter, AICallTranscript transcript) {
		adapter.getClass();
		Intrinsics.checkNotNullParameter(transcript, "newItem");
		char[] tags = LogTags.chars;
		Object[] os = new Object[1];
		long id = transcript.getId();
		String resultId = transcript.getResultId();
		String text = transcript.getText();
		String translate = transcript.getTranslate();
		os[0] = TextUtils2.appendFour(
				new StringBuilder("remoteResultId_setOrAddItem==>id:").append(id)
						.append(" ## resultId:")
						.append(resultId),
				" ## text:",
				text,
				" ## translate:",
				translate);
		Logger2.logObjects(os);
		ArrayList items = adapter.items;
		Iterator iterator = items.iterator();

		// An existing item matches by result id and type, or by id when it has no result id
		int i = 0;
		while (iterator.hasNext()) {
			int i1 = i + 1;
			AICallTranscript transcript1 = (AICallTranscript) iterator.next();
			// Example: an item with resultId "r1" and type 1 matches a new "r1" of type 1 but not
			// one of type 2. An item with an empty resultId and id 7 matches any new item with id
			// 7.
			if (transcript1.getResultId().length() > 0 && Intrinsics.areEqual(transcript1.getResultId(), transcript.getResultId()) && transcript1.getType() == transcript.getType()
					|| transcript1.getResultId().length() == 0 && transcript1.getId() == transcript.getId()) {
				// Marks the transcript as an update, puts it at the same index and posts the
				// change notice to the main thread, then stops.
				transcript.setAdd(false);
				items.set(i, transcript);
				adapter.handler.post(new ItemChangedTask(i, adapter));
				return;
			}

			i = i1;
		}

		// No match: marks the transcript as new and puts it at the top.
		transcript.setAdd(true);
		items.add(0, transcript);
		adapter.notifyItemInserted(0);
		int itemCount = items.size();
		// Rebinds the former top item, now at position 1, only when there was one.
		if (itemCount > 1) {
			adapter.notifyItemChanged(1);
		}

		Function0 callback = adapter.callback;
		if (callback != null) {
			callback.invoke();
		}
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		ArrayList items = this.items;
		// Type 2 uses the left layout, type 1 the right layout, and any other type the generic
		// one; the layout id doubles as the view type.
		if (((AICallTranscript) items.get(position)).getType() == 2) {
			return R.layout.item_video_call_recognize_l;
		} else {
			return ((AICallTranscript) items.get(position)).getType() == 1
					? R.layout.item_video_call_recognize_r
					: R.layout.item_call_recognize;
		}

	}

	@Override
	public final BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
			return new BaseViewHolder(this.getDataBinding(parent, viewType));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int position) {
		BaseViewHolder holder = (BaseViewHolder) contentHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		Object o = this.items.get(position);
		Intrinsics.checkNotNullExpressionValue(o, "infoList[position]");
		AICallTranscript transcript = (AICallTranscript) o;
		ViewDataBinding binding = holder.getBinding();
		// Sets the text and the transcript variable on whichever of the two binding types was
		// inflated; any other binding is left as it is.
		if (binding instanceof AICallTranscriptBaseBinding) {
			AICallTranscriptBaseBinding aiCallBinding = (AICallTranscriptBaseBinding) binding;
			aiCallBinding.originalText.setText(transcript.getText());
			aiCallBinding.setTranscript(transcript);
		} else if (binding instanceof TranscriptBaseBinding) {
			TranscriptBaseBinding transcriptBinding = (TranscriptBaseBinding) binding;
			transcriptBinding.textView.setText(transcript.getText());
			transcriptBinding.setTranscript(transcript);
		}
	}

}
