/*
 * Data binding for a row that shows a transcript's user name in textView. In dirtyFlags, bit 1
 * marks a new transcript and bit 2 a full invalidate. setTranscript and invalidateAll set these
 * bits under the lock and request a rebind. executeBindings then clears the bits and writes the
 * text.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemCallConverSearchBindingImpl extends TranscriptItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.text, 2);
    }

    public long dirtyFlags;

    public ItemCallConverSearchBindingImpl(View view) {
        // There are three slots: the root LinearLayout at 0, a TextView at 1 and the view with id
        // text at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private ItemCallConverSearchBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        // All bits stay set until invalidateAll below narrows them to 2.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags are cleared after mapping, and the root is tagged with this binding so the binding
        // can be looked up from its view.
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object baseviewmodel) {
        if (8 == i) {
            setTranscript((AICallTranscript) (Object) baseviewmodel);
            return true;
        }
        return false;
    }

    @Override
    public final void setTranscript(AICallTranscript aicalltranscript) {
        transcript = aicalltranscript;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are watched, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long l;
        AICallTranscript aicalltranscript;

        String s;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        aicalltranscript = transcript;
        // Mask 3 rebinds on either bit, and a null transcript sets the text to null.
        long l1 = l & 3L;
        s = null;
        if (l1 != 0L && aicalltranscript != null) {
            s = aicalltranscript.getUserName();
        }

        if (l1 != 0L) {
            TextViewBindingAdapter.setText(textView, s);
        }
    }
}
