/*
 * Binds a message-detail layout in which the only data-driven view is the message text. setMessage
 * stores the string, sets dirty bit 0x2 and requests a rebind. executeBindings then copies the
 * stored message into messageText when bit 0x2 or the invalidate-all bit 0x4 is set. The other
 * views are exposed through MessageDetailBindingBase.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class MessageDetailBinding extends MessageDetailBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageScrollView, 2);
        sViewsWithIds.put(R.id.bottomControls, 3);
        sViewsWithIds.put(R.id.copyButton, 4);
        sViewsWithIds.put(R.id.shareButton, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.playTts, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x4. Both values make
     * the first executeBindings set the text.
     */
    public long mDirtyFlags = -1L;

    public MessageDetailBinding(View root) {
        // Uses eight slots: slot 0 is the root, slot 1 is the tagged message text, and slots 2 to
        // 7 are the ids in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private MessageDetailBinding(View root, Object[] bindings) {
        super(null, root,(ImageView) bindings[6],
                (LinearLayout) bindings[4],
                (TextView) bindings[1],
                (ImageView) bindings[7],
                (LinearLayout) bindings[5]);
        // Type checks for the views that are not kept as fields
        LinearLayout bottomControls = (LinearLayout) bindings[3];
        ScrollView messageScrollView = (ScrollView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setMessage that arrives during the
        // pass marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String message = this.message;

        // For example, after setMessage the flags are 0x2, and 0x2 & 0x6 is nonzero, so the text
        // is set. With flags of 0, nothing is written.
        if ((dirtyFlags & 0x6L) != 0) {
                    TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is only cast and is still reported as set. Id 17 goes through setMessage,
        // so the text refreshes.
        if (23 == variableId) {
            NewZalvoNiaViewModel click = (NewZalvoNiaViewModel) variable;
        }
        else if (17 == variableId) {
            setMessage((String) (Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 17 matches the id that setVariable accepts for the message, so observers of
        // this binding are told of the change.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setClick() {
    }
}
