/*
 * List adapter for translation results that shows one text per row. Mode 1 shows the original text
 * in a smaller, lighter style; any other mode shows the translated text larger and heavier. Every
 * row uses the same TransResultViewHolder.
 */
package app.chat2;

import ai.braw.aichat.model.TransResult;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRootHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TransResultAdapter extends com.chad.library.adapter4.BaseQuickAdapter {
    /**
     * Fixed at construction; chooses which text field of each TransResult is shown.
     */
    public final int mode;

    public TransResultAdapter(int type) {
        this.mode = type;
    }

    private static void applyWeight(TextView tv, int weight) {
        // Font weights need API 28. On older versions the typeface is reset to NORMAL, so both
        // modes look the same weight there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tv.setTypeface(Typeface.create(tv.getTypeface(), weight, false));
        } else {
            tv.setTypeface(tv.getTypeface(), Typeface.NORMAL);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TransResultViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object obj) {
        TransResultViewHolder holder = (TransResultViewHolder) viewHolder;
        TransResult t = (TransResult) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // A null item skips binding, leaving the row as it was.
        if (t != null) {
            int type = mode;
            ViewRootHolder binding = holder.binding;
            // Mode 1: original text at 16sp, weight 400; otherwise translated text at 17sp, weight
            // 500.
            if (type == 1) {
                TextView textView = (TextView) binding.view;
                textView.setText(t.getOriText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                applyWeight(textView, 400);
            } else {
                TextView textView2 = (TextView) binding.view;
                textView2.setText(t.getTransText());
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                applyWeight(textView2, 500);
            }
        }
    }
}
