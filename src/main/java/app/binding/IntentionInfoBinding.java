/*
 * Data binding that shows a transcript's translation in nameView and drives an included header
 * binding alongside it. In dirtyFlags, bit 1 marks a header field change, bit 2 a new transcript
 * and bit 4 a full invalidate. Setters and callbacks set these bits under the object's lock and
 * request a rebind. executeBindings then takes and clears the bits and updates nameView and the
 * header.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IntentionInfoBinding extends TranscriptRowBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // These tables say that the view at index 0 includes the intention_info layout as binding
        // 2, and that the ids language and lottie map to slots 3 and 4.
        IncludedLayouts includedlayouts = new IncludedLayouts(5);
        includes = includedlayouts;
        includedlayouts.setIncludes(0, new String[]{
                        "intention_info"
                }, new int[]{
                        2
                }, new int[]{
                        R.layout.intention_info
                });
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.language, 3);
        sparseintarray.put(R.id.lottie, 4);
    }

    public long dirtyFlags;

    public IntentionInfoBinding(Object obj, View view, IntentInfoBinding intentinfobinding, LinearLayout linearlayout, TextView textview) {
        super(obj, view, intentinfobinding, linearlayout, textview);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since bit 4 already covers everything. The header is
            // invalidated as well, so both bindings rebind.
            dirtyFlags = 4;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header is asked outside the lock, so pending work in either binding counts as
        // pending.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object baseviewmodel) {
        // Variable id 8 is the transcript; any other id is refused with false.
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
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            default:
                return false;

            case 0:
                boolean flag = false;
                // Only local field 0, the header, is watched, and it sets bit 1 only when j is 0.
                IntentInfoBinding intentinfobinding = (IntentInfoBinding) obj;
                if (j == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        flag = true;
                    }
                }

                return flag;
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        AICallTranscript aicalltranscript = transcript;
        // Mask 6 picks bit 2 (new transcript) or bit 4 (full invalidate). A header-only change
        // (bit 1) leaves nameView alone, and a null transcript sets the text to null.
        long l1 = l & 6L;
        String s1 = null;
        if (l1 != 0L && aicalltranscript != null) {
            s1 = aicalltranscript.getTranslate();
        }
        if (l1 != 0L) {
            TextViewBindingAdapter.setText(nameView, s1);
        }
        // This runs on every pass, so the included header executes its pending bindings together
        // with this one.
        executeBindingsOn(headerView);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        headerView.setLifecycleOwner(lifecycleOwner);
    }
}
