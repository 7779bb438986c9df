/*
 * Lists call transcripts in a RecyclerView and colors the first case-insensitive match of the
 * current search query in each row's text. The caller fills transcripts and sets query, and each
 * bind reads both, so a new query shows only after rows are rebound. Each row's click listener is
 * built from this adapter and the row's transcript.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.AICallTranscript;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TranscriptItemBaseBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;

public final class CallTranscriptSearchAdapter extends SimpleAdapter {
    public final ArrayList<AICallTranscript> transcripts;
    public final kotlin.jvm.functions.Function2 listener;
    /**
     * One span, built once from the app's main color and attached by every bound row.
     */
    public final ForegroundColorSpan highlightSpan;

    /**
     * Starts empty; an empty query matches at index 0 and gives a zero-length span, so no text is
     * colored.
     */
    public String query;

    public CallTranscriptSearchAdapter(kotlin.jvm.functions.Function2 clickHandler) {
        this.listener = clickHandler;
        this.query = "";
        this.transcripts = new ArrayList<>();
        // Needs the application instance to exist before the adapter is built.
        int color = BaseApplication.Companion.getInstance().getColor(R.color.main);

        this.highlightSpan = new ForegroundColorSpan(color);
    }

    @Override
    public int getItemCount() {
        return this.transcripts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = transcripts.get(position);
        AICallTranscript info = (AICallTranscript) item;
        BaseViewHolder vh = (BaseViewHolder) holder;
        ((TranscriptItemBaseBinding) vh.getBinding()).setTranscript(info);
        ((TranscriptItemBaseBinding) vh.getBinding()).getRoot().setOnClickListener(new TranscriptJumpClickListener(this, info));
        TextView textView = ((TranscriptItemBaseBinding) vh.getBinding()).translateView;
        SpannableString spannable = new SpannableString(info.getText());
        String text = info.getText();
        // Highlight the first occurrence of the query in the text, ignoring case. Matching runs on
        // the original text, so the indices fit the original text.
        int startIndex = kotlin.text.StringsKt.indexOf(text, query, 0, true);
        if (startIndex != -1) {
            // Example: text "Hello World" with query "world" gives startIndex 6, so characters 6
            // to 11 are colored.
            spannable.setSpan(this.highlightSpan, startIndex,
                    startIndex + query.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int i) {
        return R.layout.item_call_conver_search;
    }
}
