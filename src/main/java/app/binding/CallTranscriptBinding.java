/*
 * Binds one call transcript row: it shows the transcript's show-time text and its translation, and
 * hides the translation view when there is none. setTranscript, or setVariable with id 8, stores
 * the transcript and sets dirty bit 0x1, and invalidateAll sets bit 0x2. The data binding runtime
 * later calls executeBindings, which takes and clears the bits under the lock and then pushes the
 * values into the views.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CallTranscriptBinding extends CallTranscriptBindingBase {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // R.id.text carries no binding tag, so it is found by id and placed at slot 3; slots 1 and
        // 2 come from the tagged time and translation views.
        viewIds.put(R.id.text, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public CallTranscriptBinding(@NonNull View root) {
        // mapBindings fills an array of 4 views: the root at 0, the tagged views at 1 and 2, and
        // the id-mapped text view at 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private CallTranscriptBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);

        LinearLayout textLayout = (LinearLayout) bindings[0];
        // Clears the binding tags the layout put on these views, then tags the root with this
        // binding under R.id.dataBinding.
        textLayout.setTag(null);

        timeView.setTag(null);
        translateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String translate = null;
        boolean showTranslate = false;
        AICallTranscript transcript = this.transcript;
        int val2;
        String strTime = null;

        // Either bit 0x1 (new transcript) or 0x2 (full invalidate) triggers a recompute; with a
        // null transcript both strings stay null and the translation ends up hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (transcript != null) {
                translate = transcript.getTranslate();
                strTime = transcript.getShowTime();
            }
            showTranslate = translate != null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showTranslate ? 0x8L : 0x4L;
            }
        }
         // Example: a transcript whose getTranslate returns "Hello" gives VISIBLE; one returning
         // null, or no transcript at all, gives GONE.
         val2 = showTranslate ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeView,strTime);
            TextViewBindingAdapter.setText(this.translateView,translate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.translateView.setVisibility(val2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object binding) {
        boolean bVar = true;
        if (8 == index) {
            // The cast throws ClassCastException for a value that is not an AICallTranscript; any
            // id other than 8 is rejected by returning false.
            this.setTranscript((AICallTranscript) (Object) binding);
        } else bVar = false;
        return bVar;
    }

    @Override
    public void setTranscript(@Nullable AICallTranscript transcript) {
        this.transcript = transcript;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        // Notifies listeners of property 8, then schedules the rebind; the views change only when
        // executeBindings runs.
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
}
