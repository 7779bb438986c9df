/*
 * Binds one AICallTranscript entry to its row: the time text and the translated text, with the
 * translation view hidden when there is none. setTranscript stores the value, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings reads and clears the bits
 * and, when either is set, pushes both strings and the translation visibility.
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

public final class TranscriptItemBinding extends TranscriptBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIds = map;
        // R.id.text takes slot 3 of the four-slot lookup array; slots 0 to 2 have no entry here.
        map.put(R.id.text, 3);
    }

    public TranscriptItemBinding(View dataBindingRef) {

        this(dataBindingRef, ViewDataBinding.mapBindings(null, dataBindingRef, 4, null, viewIds));

    }


    private TranscriptItemBinding(View dataBindingRef, Object[] views) {

        // The order here must follow the base class's parameters, so slot 3 feeds the first view
        // and slots 1 and 2 the next two.
        super(null, dataBindingRef,
              (TextView) views[3], (TextView) views[1], (TextView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        this.timeText.setTag(null);
        this.translateText.setTag(null);
        dataBindingRef.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        long flags;
        synchronized (this) { flags = dirtyFlags; dirtyFlags = 0L; }

        AICallTranscript data = this.transcript;
        boolean hasTranslate = false;
        int translateVisibility = 0;
        String timeStr = null;
        String translateStr = null;

        // Mask 3 covers bit 1 (transcript set) and bit 2 (invalidateAll). A null transcript leaves
        // both strings null, so both views get null text and translateText becomes GONE.
        if ((flags & 3L) != 0L) {
            if (data != null) {
                translateStr = data.getTranslate();
                timeStr = data.getShowTime();
            }
            // Any non-null translation, whatever its length, makes translateText VISIBLE.
            if (translateStr != null) {
                hasTranslate = true;
            }
            if ((flags & 3L) != 0L) {
                flags |= hasTranslate ? 8L : 4L;
            }
            if (hasTranslate) {
                translateVisibility = 0;
            } else {
                translateVisibility = 8;
            }
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeStr);
            TextViewBindingAdapter.setText(this.translateText, translateStr);
            this.translateText.setVisibility(translateVisibility);
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object obj, int bindingFlag) {
        return false;
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted; any other id returns false and changes nothing.
        if (8 != variableId) {
            return false;
        }
        setTranscript((AICallTranscript) (Object) variable);
        return true;
    }

    @Override public final void setTranscript(AICallTranscript transcript) {
        this.transcript = transcript;
        // Bit 1 falls inside mask 3, so the next executeBindings rewrites both texts and the
        // translation visibility.
        synchronized (this) { dirtyFlags |= 1L; }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
