/*
 * Binds no values: its only dirty bit, 0x1, comes from invalidateAll, and executeBindings just
 * clears it, so this class never writes the views inherited from InfoTextBinding. Unlike the
 * bindings that start at -1, the flags start at zero, so hasPendingBindings stays false until
 * invalidateAll is called.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class TranslateLanguageBinding extends InfoTextBinding {
    public static final SparseIntArray keyToViewIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public TranslateLanguageBinding(Object obj, View view, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(obj, view, container, titleText, subtitleText);
    }

    @Override
    public final boolean onFieldChange(int filed, Object object, int localFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set while storing nothing, so this method never returns
        // false.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        keyToViewIds = new SparseIntArray();
        keyToViewIds.put(R.id.remoteLan, 1);
        keyToViewIds.put(R.id.textView6, 2);
        keyToViewIds.put(R.id.remoteLanLange, 3);
        keyToViewIds.put(R.id.speechTextTranslation, 4);
        keyToViewIds.put(R.id.textView7, 5);
        keyToViewIds.put(R.id.localLanLange, 6);
    }
}
