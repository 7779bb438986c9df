/*
 * Recycler adapter that lists translation history messages. Each row shows a message and its
 * translation, with the first match of keyword highlighted by two color spans. addMessages appends
 * rows and refreshes the list. onBindViewHolder applies highlightKeyword to both texts of a row.
 * keyword is a public field read at bind time, so a change shows on the next bind.
 */
package app.zalvonia;

import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.MessageItemBaseBinding;

public final class KeywordHighlightAdapter extends SimpleAdapter {
    /**
     * Only the text is lowercased, and the search is case-sensitive, so keyword matches only in
     * lower case. "hi" matches "Hi there" at 0, but "Hi" matches nothing.
     */
    public String keyword;
    public final ArrayList messages;
    public final BackgroundColorSpan backgroundSpan;
    public final ForegroundColorSpan foregroundSpan;

    public KeywordHighlightAdapter() {
        super();
        this.messages = new ArrayList();
        this.keyword = "";
        this.foregroundSpan = new ForegroundColorSpan(Color.parseColor("#00CABF"));
        this.backgroundSpan = new BackgroundColorSpan(Color.parseColor("#77E1DB"));
    }

    public final void addMessages(final List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // New messages are added after the existing ones, duplicates are kept, and
        // notifyDataSetChanged rebinds every row.
        this.messages.addAll((Collection)dataList);
        this.notifyDataSetChanged();
    }

    @Override
    public int setViewHolderLayout(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type n is ignored, so every row uses one layout.
        return R.layout.item_face_trans_history_detail_item;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder holder2 = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        final TableFaceTranslationMessage item = (TableFaceTranslationMessage) this.messages.get(position);
        TextView binding = ((MessageItemBaseBinding) holder2.getBinding()).messageView;
        Intrinsics.checkNotNullExpressionValue(binding, "holder.binding.message");
        this.highlightKeyword(binding, item.getMessage());
        TextView binding2 = ((MessageItemBaseBinding) holder2.getBinding()).transView;
        Intrinsics.checkNotNullExpressionValue(binding2, "holder.binding.trans");
        this.highlightKeyword(binding2, item.getMessageTrans());
    }

    public final void highlightKeyword(final TextView textView, final String input) {
        // A null text hides the view. The next line must set it visible again, because holders are
        // recycled between rows.
        if (input == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        final SpannableString spannedString = new SpannableString((CharSequence)input);
        // Offsets found in lowerCase are applied to the original text, which assumes lowercasing
        // keeps each character's length.
        final String lowerCase = input.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

        // Only the first match is highlighted. An empty keyword matches at 0, which gives
        // zero-length spans and no visible highlight.
        int fl = StringsKt.indexOf(lowerCase,this.keyword, 0, false);
        if (fl!= -1) {
            final SpannableString spannableString = spannedString;
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. For "Hello World" with keyword "world", fl
            // is 6 and both spans cover 6 to 11.
            spannableString.setSpan((Object) this.foregroundSpan, fl, this.keyword.length() + fl, 17);
            spannableString.setSpan((Object) this.backgroundSpan, fl, this.keyword.length() + fl, 17);
        }
        textView.setText((CharSequence) spannedString);
    }
}
