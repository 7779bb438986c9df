/*
 * Shows one transcript's text and translation in two TextViews. setTranscript stores the
 * transcript, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the monitor, then writes both texts together if
 * either bit was set. setVariable routes variable id 8 to setTranscript.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class ItemCallRecognizeRHintBindingImpl extends ItemCallRecognizeRHintBinding {

    public long pendingFlags = -1;

    public ItemCallRecognizeRHintBindingImpl(View view) {
        // No id map is passed, so the three slots come from the views' binding tags: the root at
        // 0, the text at 1 and the translation at 2.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String translate;
        String text;
        synchronized (this) {
            // The flags are copied and cleared together, so a setTranscript arriving during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

        AICallTranscript value = transcript;
        // Example: after setTranscript, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // strings are read from the transcript.
        if (((dirtyFlags & 0x3L) != 0) && value != null) {
            translate = value.getTranslate();
            text = value.getText();
        }
        else {
            translate = null;
            text = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
            TextViewBindingAdapter.setText(this.translateView, translate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit; either value passes the 0x3 test in executeBindings.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object parameter, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (8 == variableId) {
            setTranscript((AICallTranscript) (Object) value);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setTranscript(AICallTranscript transcript) {
        // The field is stored before the flag is set, so the pass that the flag triggers reads the
        // new transcript.
        this.transcript = transcript;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    private ItemCallRecognizeRHintBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.translateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
