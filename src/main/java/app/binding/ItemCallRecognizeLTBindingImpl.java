/*
 * Fills a transcript row from an AICallTranscript. setTranscript stores the value and marks it
 * dirty, and the next executeBindings copies the time and user name into two text views and hands
 * the transcript to the included header binding. Dirty bits live in one long guarded by the
 * object's lock: 0x1 for observable field 0, 0x2 for the transcript and 0x4 for a full invalidate.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach the header too, so the row and
 * its header rebind together.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemCallRecognizeLTBindingImpl extends ItemCallRecognizeLTBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray keyToViewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long l;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets a bit for the next pass instead of having it wiped.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AICallTranscript transcript = this.transcript;
        String content = null;
        String time = null;
        // Mask 0x6 accepts a transcript change or a full invalidate. After setTranscript the flags
        // are 0x2, so this branch reads the text; a lone field-0 change (0x1) skips it. With a
        // null transcript both strings stay null, and the views get null text.
        if ((l & 0x6L) != 0 && transcript!=null) {
            time = transcript.getShowTime();
            content = transcript.getUserName();
        }
        if ((l & 0x6L) != 0) {
            this.headerBinding.setTranscript(transcript);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.nameView, content);
        }
        // The header's pending bindings run on every pass, even when no bit in 0x6 was set.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A row counts as pending while its header is pending.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ItemCallRecognizeLTBindingImpl(View view) {

        // mapBindings sizes the array to 6. Slot 0 is the root, 3 the included header, 4 and 5 the
        // views with ids text and lottie from keyToViewIds, and 1 and 2 are tagged views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, INCLUDES, keyToViewIds));

    }


    private ItemCallRecognizeLTBindingImpl(View view, Object[] os) {

        // Following the base constructor's argument order, slot 4 (id text) becomes contentView,
        // slot 1 becomes timeView and slot 2 becomes nameView.
        super(null, view, ((TranscriptRowBaseBinding) os[3]), (TextView) os[2], (TextView) os[4], (TextView) os[1]);
        
        TranscriptRowBaseBinding headerBinding = (TranscriptRowBaseBinding) os[3];
        LottieAnimationView lottie = (LottieAnimationView) os[5];
        androidx.databinding.ViewDataBinding includedBinding = this.headerBinding;
        if (includedBinding != null) {
            // Registering the header as a contained binding routes the rebinds it requests through
            // this row.
            setContainedBinding(includedBinding);
        }
        ((LinearLayout) os[0]).setTag(null);
        // Clearing these tags removes the markers that mapBindings used to find the views. The
        // root instead stores this binding under R.id.dataBinding so it can be fetched from the
        // view later.
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int filed, Object object, int localFieldId) {
        switch (filed) {
        case 0:
            // Only observable field 0 with callback 0 is handled, and it sets bit 0x1; returning
            // true asks the base to schedule a rebind.
            if (localFieldId == 0) {
                synchronized (ItemCallRecognizeLTBindingImpl.this) {
                    ItemCallRecognizeLTBindingImpl.this.dirtyFlags = ItemCallRecognizeLTBindingImpl.this.dirtyFlags | 0x1;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8, the id setTranscript also notifies, is accepted; any other id
        // returns false and changes nothing. A value of another type fails the cast with
        // ClassCastException.
        if (8 == variableId) {
            setTranscript((AICallTranscript) (Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTranscript(AICallTranscript Transcript) {
        this.transcript = Transcript;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The flags are overwritten with 0x4 alone, which satisfies the 0x6 mask, so the next pass
        // rewrites both texts and the header's transcript.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        INCLUDES = new IncludedLayouts(6);
        // The header layout item_call_translate is included under the root (slot 0) and lands in
        // slot 3.
        INCLUDES.setIncludes(0, new String[] {"item_call_translate"}, new int[] {3}, new int[] {R.layout.item_call_translate});
        keyToViewIds = new SparseIntArray();
        keyToViewIds.put(R.id.text, 4);
        keyToViewIds.put(R.id.lottie, 5);
    }
}
