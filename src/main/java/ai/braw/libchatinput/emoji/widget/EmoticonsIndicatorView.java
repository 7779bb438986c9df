/*
 * A horizontal LinearLayout for page indicators. It reads a normal and a selected drawable from
 * theme attributes, loads default drawables when either is absent, and computes a 4dp left margin.
 */
package ai.braw.libchatinput.emoji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

import app.chatinput.ChatInputStyleables;

public class EmoticonsIndicatorView extends LinearLayout {
    public EmoticonsIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        // Index 0 of the styleable array is read as the normal drawable and index 1 as the
        // selected drawable.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ChatInputStyleables.emoticonsIndicatorAttrs, 0, 0);
        Drawable drawable;
        Drawable drawable2;
        try {
            drawable2 = obtainStyledAttributes.getDrawable(1);
            drawable = obtainStyledAttributes.getDrawable(0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a drawable throws.
            obtainStyledAttributes.recycle();
        }
        if (drawable == null) {
            getResources().getDrawable(R.drawable.indicator_point_nomal);
        }
        if (drawable2 == null) {
            getResources().getDrawable(R.drawable.indicator_point_select);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This converts 4dp to pixels with rounding: at density 2.75 the value is 11 + 0.5, which
        // truncates to 11, and at density 1.5 it is 6 + 0.5, which truncates to 6.
        layoutParams.leftMargin = (int) ((context.getResources().getDisplayMetrics().density * 4.0f) + 0.5f);
    }
}
