/*
 * An AppCompatEditText that recovers when an ArrayIndexOutOfBoundsException occurs while
 * measuring, changing gravity or setting text. Each recovery replaces the content with a plain
 * String copy, which drops any spans, and then retries once.
 */
package ai.braw.libchatinput.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.chatinput2.OnBackKeyClickListener;
import app.chatinput2.OnSizeChangedListener;

public class EmoticonsEditText extends AppCompatEditText {
    public EmoticonsEditText(Context context) {
        this(context, null);
    }

    public EmoticonsEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All constructors end here with the given defStyleAttr, or 0 from the shorter ones.
     */
    public EmoticonsEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        if (i == 4) {
            keyEvent.getAction();
        }
        return super.onKeyPreIme(i, keyEvent);
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener onBackKeyClickListener2) {
    }

    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // If measuring the current text throws, the text is replaced by its plain String form and
        // measured again. A second exception from the retry propagates.
        try {
            super.onMeasure(i, i2);
        } catch (ArrayIndexOutOfBoundsException unused) {
            setText(getText().toString());
            super.onMeasure(i, i2);
        }
    }

    @Override
    public void setGravity(int i) {
        try {
            super.setGravity(i);
        } catch (ArrayIndexOutOfBoundsException unused) {
            // This uses the same recovery as onMeasure: the text is reset to a plain String and
            // gravity is applied again.
            setText(getText().toString());
            super.setGravity(i);
        }
    }

    @Override
    public final void setText(CharSequence charSequence, BufferType bufferType) {
        try {
            super.setText(charSequence, bufferType);
        } catch (ArrayIndexOutOfBoundsException unused) {
            // The retry goes through the single-argument setText, which leads back into this
            // override with a plain String instead of the original CharSequence.
            setText(charSequence.toString());
        }
    }
}
