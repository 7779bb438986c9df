/*
 * Binds one transcript line. setTranscript stores an AICallTranscript and marks it dirty, and
 * executeBindings writes its text to speakerView and its translation to contentView. Both views
 * are found by binding tag in slots 1 and 2, with no include or id tables.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ai.braw.common.base.speech.AICallTranscript;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ItemCallRecognizeLHintBindingImpl extends ItemCallRecognizeLHintBinding  {

    public long mDirtyFlags = -1L;

    public ItemCallRecognizeLHintBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ItemCallRecognizeLHintBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.speakerView.setTag(null);
        this.contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AICallTranscript transcript = this.transcript;
        // 0x3 joins the transcript bit (0x1) with the invalidate-all bit (0x2). For example, right
        // after construction the flags are 0x2, so both views are set, to null if no transcript
        // has been given yet.
        long transcriptDirty = dirtyFlags & 0x3L;
        String tranScriptTranslate;
        String tranScriptText;
        // A null transcript still lets the views be set, to null, which clears text left over from
        // an earlier transcript.
        if (transcriptDirty != 0x0L && transcript != null) {
            tranScriptTranslate = transcript.getTranslate();
            tranScriptText = transcript.getText();
        } else {
            tranScriptTranslate = null;
            tranScriptText = null;
        }
        if (transcriptDirty != 0x0L) {
            TextViewBindingAdapter.setText(speakerView, tranScriptText);
            TextViewBindingAdapter.setText(contentView, tranScriptTranslate);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 8 is the transcript variable id; routing it through setTranscript keeps the dirty bit
        // and the rebind request in one place.
        if (8 == variableId) {
            setTranscript((AICallTranscript) (Object) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setTranscript(AICallTranscript transcript) {
        this.transcript = transcript;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
