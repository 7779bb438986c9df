/*
 * Shows one transcript entry. setTranscript stores the entry and raises dirty bit 1, and
 * invalidateAll raises bit 2. When either bit is set, executeBindings copies the show time into
 * statusText and the translation into translatedText, hiding translatedText when there is no
 * translation. The public constructor gets the views from mapBindings and passes them to
 * AICallTranscriptBaseBinding by position.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aiphone.secondphonenumber.R;

public final class TranscriptTextBinding extends AICallTranscriptBaseBinding {


    /**
     * Only R.id.text has a slot here, slot 3. The private constructor also casts slots 1 and 2 to
     * TextView, so mapBindings must put TextViews there.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {


        viewIndexes.put(R.id.text, 3);


    }


    /**
     * -1 makes hasPendingBindings true from construction until the first pass; the constructor's
     * invalidateAll then sets it to 2.
     */
    public long mDirtyFlags = -1;

    public TranscriptTextBinding(View root) {
        this((Object) null, root, mapBindings(null, root, 4, null, viewIndexes));
    }


    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        if (8 == variableId) {
            // Id 8 goes through setTranscript so that the dirty bit and rebind request happen. A
            // value that is not an AICallTranscript throws ClassCastException.
            setTranscript((AICallTranscript) (Object) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setTranscript on another thread
            // after this point leaves bit 1 set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AICallTranscript transcript = this.transcript;
        String translateTextTranslate = null;
        String timeText = null;
        boolean isTranslateText = false;
        int translateTextVISIBLEViewGONE = 0;

        // Mask 3 covers bit 1 from setTranscript and bit 2 from invalidateAll.
        if ((dirtyFlags & 3) != 0) {



            // With a null transcript both strings stay null, so the time text is cleared and
            // translatedText is hidden.
            if (transcript != null) {
                // read transcript.translate
                translateTextTranslate = transcript.getTranslate();
                // read transcript.showTime
                timeText = transcript.getShowTime();
            }


            // read transcript.translate != null
            isTranslateText = translateTextTranslate != null;
            if ((dirtyFlags & 3) != 0) {
                if (isTranslateText) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            // read transcript.translate != null ? View.VISIBLE : View.GONE
            translateTextVISIBLEViewGONE = isTranslateText ? View.VISIBLE : View.GONE;
        }

        // Example: translate "hola" and showTime "00:05" give statusText "00:05" and
        // translatedText "hola" shown VISIBLE. If translate is null, translatedText is set to null
        // and made GONE.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.statusText, timeText);
            TextViewBindingAdapter.setText(this.translatedText, translateTextTranslate);
            this.translatedText.setVisibility(translateTextVISIBLEViewGONE);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localValue, int localState) {
        return false;
    }

    @Override
    public void setTranscript(AICallTranscript transcript) {
        this.transcript = transcript;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners for property id 8, the same id setVariable accepts, before scheduling
        // the pass.
        notifyPropertyChanged(8);
        requestRebind();
    }


    private TranscriptTextBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Both views are written by executeBindings, and their tags are cleared along with the
        // root LinearLayout's once mapping is done.
        this.statusText.setTag(null);
        this.translatedText.setTag(null);

        // Stores this binding on the root under R.id.dataBinding; invalidateAll then sets bit 2 so
        // the first pass fills the views.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
