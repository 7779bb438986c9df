/*
 * Binds one transcript row of the call recognition list: an AICallTranscript set through
 * setTranscript supplies the time and translation text. dirtyFlags uses bit 0x1 for a new
 * transcript and 0x2 for a full invalidation, and executeBindings applies everything on either
 * bit. The translation view is hidden when the transcript has no translation.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aiphone.secondphonenumber.R;

public final class ItemCallRecognizeLBindingImpl extends TranscriptBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // Only the text view is found by id (slot 3). Slots 1 and 2 are the tagged time and
        // translation views, and slot 0 is the root LinearLayout.
        viewIdMap.put(R.id.text, 3);
    }

    public ItemCallRecognizeLBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    // The mapped views are handed to the super constructor, so they are looked up first.
    private ItemCallRecognizeLBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.timeView.setTag(null);
        this.translateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 8 is the transcript variable; passing another type fails the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setTranscript((AICallTranscript) (Object) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTranscript(AICallTranscript Transcript) {
        this.mTranscript = Transcript;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AICallTranscript transcript = this.mTranscript;
        String transcriptGetTranslate = null;
        String transcriptGetShowTime = null;
        boolean transcriptGetTranslateIsEmpty = false;
        int timeViewVisibleTranscriptGetTranslateIsEmptyViewGONEViewVISIBLE = 0;
        // Mask 0x3 covers both a new transcript and invalidateAll, so each triggers a full refresh
        // of the two views.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a transcript both strings stay null, so the texts are cleared and the
            // translation view is hidden.
            if (transcript != null) {
                transcriptGetTranslate = transcript.getTranslate();
                transcriptGetShowTime = transcript.getShowTime();
            }
            // Only null counts as missing, so an empty translation string still leaves the view
            // visible. Example: translate null gives GONE, while translate "" gives VISIBLE with
            // empty text.
            transcriptGetTranslateIsEmpty = transcriptGetTranslate == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if(transcriptGetTranslateIsEmpty) {
                    dirtyFlags |= 0x4L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            timeViewVisibleTranscriptGetTranslateIsEmptyViewGONEViewVISIBLE = ((transcriptGetTranslateIsEmpty) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, transcriptGetShowTime);
            TextViewBindingAdapter.setText(this.translateView, transcriptGetTranslate);
            this.translateView.setVisibility(timeViewVisibleTranscriptGetTranslateIsEmptyViewGONEViewVISIBLE);
        }
    }
}
