/*
 * Serves two lists, chosen by constructor. Mode 0, from the no-argument constructor, shows call
 * transcript paragraphs as collapsible summary rows. It parses each AICallTranscript's translation
 * or text as SummaryParagraphRes JSON. Mode 1 lists phone numbers and flags those contained in
 * data, with each tap going to SummaryToggleClickListener. data holds transcripts in mode 0 and
 * the flagged numbers in mode 1, while numbers is used only in mode 1.
 */
package ai.braw.businesshours;

import ai.braw.aicall.model.SummaryParagraphRes;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.speech.AICallTranscript;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArrowItemBinding;
import app.binding2.BooleanTextBinding;
import app.util.GsonUtils;
import app.util.PhoneNumberFormatType;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryOrNumberAdapter extends SimpleAdapter {

        public final int mode;
        /**
         * Null in mode 0, where nothing reads it; in mode 1 it sets the row count and the text of
         * each row.
         */
        public Object numbers;
        /**
         * Starts empty in mode 0; in mode 1 it is the list the caller passed, which decides each
         * row's flag.
         */
        public final List data;
        /**
         * Read only when binding mode 0 rows. When it is true and a transcript has a translation,
         * that JSON is parsed instead of the original text.
         */
        public boolean translated;

    public SummaryOrNumberAdapter() {
        this.mode = 0;
        this.data = new ArrayList();
    }

    public SummaryOrNumberAdapter(List list, ArrayList arrayList, boolean translated) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(list, "numbers");
        this.numbers = list;
        this.data = arrayList;
        this.translated = translated;
    }

    public final void bindItem(int position, BaseViewHolder holder) {
        SummaryParagraphRes summaryParagraphRes;
        Object object;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The translation is used only when the flag is set and the translation exists;
                // otherwise the original text is parsed.
                if (this.translated && ((AICallTranscript) ((ArrayList) this.data).get(position)).getTranslate() != null) {
                    com.google.gson.Gson gson = GsonUtils.gson;
                    String translate = ((AICallTranscript) ((ArrayList) this.data).get(position)).getTranslate();
                    Intrinsics.checkNotNull(translate);
                    // Text that does not parse becomes null, which clears the row instead of
                    // throwing.
                    try {
                        // Any exception from Gson, such as malformed JSON, is caught here, and a
                        // null string parses to null as well.
                        object = gson.fromJson(translate, SummaryParagraphRes.class);
                    } catch (Exception e) {
                        object = null;
                    }
                    summaryParagraphRes = (SummaryParagraphRes) object;
                } else {
                    com.google.gson.Gson gson = GsonUtils.gson;
                    String text = ((AICallTranscript) ((ArrayList) this.data).get(position)).getText();
                    try {
                        object = gson.fromJson(text, SummaryParagraphRes.class);
                    } catch (Exception e) {
                        object = null;
                    }
                    summaryParagraphRes = (SummaryParagraphRes) object;
                }
                if (summaryParagraphRes != null) {
                    ((ArrowItemBinding) holder.getBinding()).text.setText(summaryParagraphRes.getSummarize());
                    TextView textView = ((ArrowItemBinding) holder.getBinding()).title;
                    // The title is followed by the time in parentheses, drawn in gray: title
                    // "Intro" and time "00:12" show as "Intro(00:12)".
                    android.text.Spanned spanned = Html.fromHtml(summaryParagraphRes.getTitle() + "<font color=\"#9b9daa\">(" + summaryParagraphRes.getTime() + ")</font>");
                    textView.setText(spanned);
                    ((ArrowItemBinding) holder.getBinding()).getRoot().setOnClickListener(new TranscriptExpandClickListener(this, position, holder));
                    // The expanded or collapsed state is applied on every bind, so a recycled row
                    // does not keep the arrow of the row it showed before.
                    this.bindExpandButton(position, holder);
                } else {
                    ((ArrowItemBinding) holder.getBinding()).text.setText("");
                    ((ArrowItemBinding) holder.getBinding()).title.setText("");
                    ((ArrowItemBinding) holder.getBinding()).getRoot().setOnClickListener(null);
                    // A row that did not parse gets no click listener, so it cannot be expanded,
                    // though it still shows its arrow state.
                    this.bindExpandButton(position, holder);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Each entry is formatted as an international number using PhoneNumberUtils2's
                // region code. The flag comes from data.contains, so it matches by equals on the
                // raw, unformatted string.
                Object obj = ((List) this.numbers).get(position);
                ((BooleanTextBinding) holder.getBinding()).setText(PhoneNumberUtils2.formatWithCache((String)obj, PhoneNumberUtils2.regionCode, PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL));
                ((BooleanTextBinding) holder.getBinding()).setFlag(this.data.contains(obj));
                ((BooleanTextBinding) holder.getBinding()).getRoot().setOnClickListener(new SummaryToggleClickListener(this, obj));
                return;
            }
        }
    }

    public final void bindExpandButton(int position, BaseViewHolder holder) {
        // The expanded flag lives on the transcript object and not on the view, so it survives
        // recycling and stays with the right row.
        if (((AICallTranscript) ((ArrayList) this.data).get(position)).getShowText()) {
            ((ArrowItemBinding) holder.getBinding()).text.setVisibility(View.VISIBLE);
            ((ArrowItemBinding) holder.getBinding()).arrow.setImageResource(R.drawable.icon_arrow_up);
        } else {
            ((ArrowItemBinding) holder.getBinding()).text.setVisibility(View.GONE);
            ((ArrowItemBinding) holder.getBinding()).arrow.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the transcripts and mode 1 the numbers; in mode 1, data may be shorter
        // than numbers.
        switch (this.mode) {
            case 0: {
                return ((ArrayList) this.data).size();
            }
            default: {
                return ((List) this.numbers).size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i) {
        // Both branches call bindItem, which does the per-mode work.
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
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.item_call_paragraph_summary;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return R.layout.item_choose_receiver_id;
            }
        }
    }
}
