/*
 * Binds the speech settings layout without exposing any of its views. The constructor maps eleven
 * slots but reads back only the root, passes a zero observed-field count to PlainBaseBinding,
 * records itself as the root's binding and invalidates. executeBindings clears dirtyFlags,
 * hasPendingBindings reports whether it is nonzero, and setVariable returns true for any id.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class SpeechSettingBinding extends PlainBaseBinding {

    /**
     * Slots 1 to 10 follow the root; the 11 passed to mapBindings is these ten plus slot 0, the
     * only slot this class reads back.
     */
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public SpeechSettingBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, viewIds));
    }

    private SpeechSettingBinding(View view, Object[] objArr) {
        // The arguments follow PlainBaseBinding's order, with the field count before the view,
        // unlike the other base classes here.
        super((Object) null, 0, view);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.topView, 1);
        viewIds.put(R.id.speech, 2);
        viewIds.put(R.id.cost, 3);
        viewIds.put(R.id.topHint, 4);
        viewIds.put(R.id.config, 5);
        viewIds.put(R.id.mySpokenLanguage, 6);
        viewIds.put(R.id.otherSpokenLanguage, 7);
        viewIds.put(R.id.voiceTemplate, 8);
        viewIds.put(R.id.transmitMyOriginalVoice, 9);
        viewIds.put(R.id.bottomHint, 10);
    }
}
