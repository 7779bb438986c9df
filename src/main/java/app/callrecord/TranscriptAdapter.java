/*
 * Shows transcribed call records as RecyclerView rows of two kinds: group title rows and record
 * cards. getItemViewType picks a layout id per item, getViewHolder builds a data-binding holder
 * from that id, and onBindViewHolder fills whichever binding it gets. Record cards get a click
 * listener carrying the adapter, position and item. They also get a display name, time, a one-line
 * transcript preview, a note count and a background that shows the card's place in its group.
 */
package app.callrecord;

import ai.braw.aicall.model.TranscribedDataModel;
import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.info.IAiChat;
import app.binding.StatusCardBinding;
import app.binding.TitleOnlyBinding;
import app.chat.ChatHelper;
import app.callbacks2.KeypadResources;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.ServiceLoader;

public final class TranscriptAdapter extends BaseAdapter {
    /**
     * Backing list for every row; entries with callType -1 render as group titles, all others as
     * cards.
     */
    public final ArrayList items = new ArrayList();
    public final kotlin.jvm.functions.Function3 listener;

    public TranscriptAdapter(kotlin.jvm.functions.Function3 listener) {
        this.listener = listener;
    }

    @Override // ai.braw.common.base.adapter.BaseAdapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // ai.braw.common.base.adapter.BaseAdapter
    public final int getItemViewType(int i) {
        // The layout resource id doubles as the view type and reaches getDataBinding through
        // getViewHolder.
        return ((TranscribedDataModel) this.items.get(i)).getCallType() == -1 ? R.layout.layout_transcribed_item_title : R.layout.layout_transcribed_list_item;
    }

    @Override // ai.braw.common.base.adapter.BaseAdapter
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BaseViewHolder(getDataBinding(viewGroup, i));
    }

    @Override // ai.braw.common.base.adapter.BaseAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) contentHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        ArrayList arrayList = this.items;
        // Positions at or past the end of the list bind nothing.
        if (i < arrayList.size()) {
            TranscribedDataModel transcribedDataModel = (TranscribedDataModel) arrayList.get(i);
            ViewDataBinding binding = baseViewHolder.getBinding();
            // The binding class, not the item, decides the branch; a title binding shows just the
            // group title.
            if (binding instanceof TitleOnlyBinding) {
                ((TitleOnlyBinding) binding).titleText.setText(transcribedDataModel.getGroupTitle());
            } else if (binding instanceof StatusCardBinding) {
                StatusCardBinding statusCardBinding = (StatusCardBinding) binding;
                View view = statusCardBinding.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                // The click listener receives this adapter, the bound position and the item.
                ViewUtilsKt.setClickListener(view, new TranscribedRowClickListener(this, i, transcribedDataModel));
                // callType 2 gets the outgoing icon; every other type gets the incoming one.
                statusCardBinding.icon.setImageResource(transcribedDataModel.getCallType() == 2 ? R.drawable.icon_call_record_callout : R.drawable.icon_call_record_callin);
                String name = null;
                // For callType 5 the cached name, with null treated as empty, goes to
                // customerNamePrefixFor, and its result is shown.
                if (transcribedDataModel.getCallType() == 5) {
                    String cachedName = transcribedDataModel.getCachedName();
                    if (cachedName == null) {
                        cachedName = "";
                    }
                    name = KeypadResources.customerNamePrefixFor(cachedName);
                } else {
                    name = transcribedDataModel.getCachedName();
                    // For other types an empty or null cached name falls back to a number label.
                    // The label is "+", the area code (null as empty), a space, then the number
                    // with that area code removed by removeAreaCode, so area code 44 gives a label
                    // starting "+44 ".
                    if (name != null && name.length() == 0) {
                        String areaCode = transcribedDataModel.getAreaCode();
                        if (areaCode == null) {
                            areaCode = "";
                        }
                        name = "+" + areaCode + " " + PhoneNumberUtils2.removeAreaCode(transcribedDataModel.getNumber(), areaCode);
                    }
                    if (name == null) {
                        String areaCode2 = transcribedDataModel.getAreaCode();
                        if (areaCode2 == null) {
                            areaCode2 = "";
                        }
                        name = "+" + areaCode2 + " " + PhoneNumberUtils2.removeAreaCode(transcribedDataModel.getNumber(), areaCode2);
                    }
                }
                statusCardBinding.subTitle.setText(name);
                // The first registered IAiChat provider formats the record time; first throws
                // NoSuchElementException if none is registered.
                ServiceLoader<IAiChat> loader = ServiceLoader.load(IAiChat.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "load(IAiChat::class.java)");
                IAiChat s = kotlin.collections.CollectionsKt.first(loader);
                statusCardBinding.subTitleRight.setText(s.formatMessageTime(transcribedDataModel.getRecordTimestamp(), true));
                Iterable<AICallTranscript> transContentList = (Iterable) transcribedDataModel.getTransContentList();
                ArrayList arrayList2 = new ArrayList();
                // Collects only transcript entries of type 3 or 4; any other type skips to the
                // next entry.
                for (Object obj2 : transContentList) {
                    if (((AICallTranscript) obj2).getType() != 3) {
                        if (((AICallTranscript) obj2).getType() != 4) {
                            continue;
                        }
                    }
                    arrayList2.add(obj2);
                }
                // Prefer the first type 3/4 entry; otherwise join the first three entries
                statusCardBinding.subTitleRole.setText(arrayList2.isEmpty() ? TranscribedRowTexts.firstTranscriptTexts(transContentList) : ((AICallTranscript) arrayList2.get(0)).getText());
                // The title shows the note count; two notes fill note3 with "2".
                statusCardBinding.title.setText(BaseApplication.Companion.getInstance().getString(R.string.note3, String.valueOf(transcribedDataModel.getNoteList().size())));
                // Background and divider follow the card's place in its group. A card that is both
                // head and tail is a lone card with no line. A head gets the top background with
                // the line shown, and a tail gets the bottom background with the line hidden. A
                // middle card gets the plain background with the line shown.
                if (transcribedDataModel.isGroupHead() && transcribedDataModel.isGroupTail()) {
                    statusCardBinding.root.setBackgroundResource(R.drawable.bg_trans_item_off);
                    View view2 = statusCardBinding.statusRoot;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.line");
                    view2.setVisibility(View.GONE);
                } else if (transcribedDataModel.isGroupHead()) {
                    statusCardBinding.root.setBackgroundResource(R.drawable.bg_trans_item_top);
                    View view3 = statusCardBinding.statusRoot;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "binding.line");
                    view3.setVisibility(View.VISIBLE);
                } else if (transcribedDataModel.isGroupTail()) {
                    statusCardBinding.root.setBackgroundResource(R.drawable.bg_trans_item_bottom);
                    View view4 = statusCardBinding.statusRoot;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "binding.line");
                    view4.setVisibility(View.GONE);
                } else {
                    statusCardBinding.root.setBackgroundResource(R.drawable.bg_trans_item);
                    View view5 = statusCardBinding.statusRoot;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "binding.line");
                    view5.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
