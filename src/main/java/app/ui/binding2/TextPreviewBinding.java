/*
 * Binds a text preview layout whose message text comes from a String variable. setMessage stores
 * the text and sets bit 0x2, and invalidateAll sets bit 0x4. executeBindings copies the text into
 * the view when either bit is set. Five views go to MessageDetailBindingBase, while the scroll
 * view and the control bar stay in locals.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextPreviewBinding extends MessageDetailBindingBase {

    /**
     * The ids take slots 2 to 7. Slot 1, the message TextView the constructor reads, is not
     * matched by id here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageScrollView, 2);
        sViewsWithIds.put(R.id.bottomControls, 3);
        sViewsWithIds.put(R.id.copyButton, 4);
        sViewsWithIds.put(R.id.shareButton, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.playTts, 7);
    }

    public TextPreviewBinding(View view) {
            this(null, view, mapBindings(null, view, 8, null, sViewsWithIds));
    }
    private TextPreviewBinding(Object bindingComponent, View root, Object[] bindings) {
        // Passes slots 6, 4, 1, 7 and 5, in that order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        LinearLayout bottomControls = (LinearLayout) bindings[3];
        ScrollView messageScrollView = (ScrollView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The message view must be non-null here, so the walk has to fill slot 1.
        messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, kept apart from 0x2 so that the 0x6 mask covers
                // both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 is reported as set, but its cast value is not stored. Id 17 routes to setMessage,
        // and any other id returns false.
        if (23 == variableId) {
            NewZalvoNiaViewModel vm = (NewZalvoNiaViewModel) variable;
        }
        else if (17 == variableId) {
            setMessage((java.lang.String) (Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClick() {
    }
    @Override
    public final void setMessage(java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            // OR keeps a pending 0x4, so both bits survive until executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the flags under the lock, so a setMessage that arrives afterwards
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        // After only setMessage, 0x2 & 0x6 = 0x2, so the text is set; with flags at 0, nothing is
        // written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
    // dirty flag: 0x2 message changed, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
