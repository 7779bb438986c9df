/*
 * Binds one AICallTranscript to two text views, the original text and its translation.
 * setTranscript stores the transcript, sets bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings writes both views whenever either bit is set.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aiphone.secondphonenumber.R;

public final class ItemCallRecognizeLTHintBindingImpl extends ItemCallRecognizeLTHintBinding {

    public long mDirtyFlags;

    public ItemCallRecognizeLTHintBindingImpl(View view) {
        // Three slots with no id map: the root LinearLayout in 0, textView in 1 and translateView
        // in 2.
        this(view, mapBindings(null, view, 3, null, null));
    }


    private ItemCallRecognizeLTHintBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (TextView) bindings[1], (TextView) bindings[2]);
        // invalidateAll at the end of this constructor replaces this -1 with 2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.translateView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String text;
        String translate;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AICallTranscript transcript = this.mTranscript;
        // Mask 3 covers bit 1 (new transcript) and bit 2 (full rebind). For example, right after
        // construction the flags are 2, and 2 & 3 is nonzero, so with no transcript set yet both
        // views get null text.
        if ((dirtyFlags & 3) == 0 || transcript == null) {
            translate = null;
            text = null;
        } else {
            translate = transcript.getTranslate();
            text = transcript.getText();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
            TextViewBindingAdapter.setText(this.translateView, translate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean handled = true;
        // Only variable id 8 is known. A value that is not an AICallTranscript makes the cast
        // throw ClassCastException.
        if (8 == i) {
            setTranscript((AICallTranscript) (Object) baseViewModel);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTranscript(AICallTranscript transcript) {
        this.mTranscript = transcript;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
