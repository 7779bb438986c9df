/*
 * Shows an intent recognition result. Its button text goes into hint, and its text and hint, both
 * picked by the same-call flag, go into intention and confirmHint. Each of those two views is
 * hidden when its string is null. setVariable sets bit 0x1 for the model or 0x2 for the flag,
 * invalidateAll sets 0x4, and executeBindings takes and clears the bits under a lock.
 */
package app.binding;

import ai.braw.common.model.IntentRecognitionRes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IntentInfoBindingImpl extends IntentInfoBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0 and the constructor never invalidates, so nothing is bound until a variable is
     * set or invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.intentionChooseInfo, 4);
    }

    public IntentInfoBindingImpl(Object bindingComponent, View root, TextView confirmHint, LinearLayout container, TextView hint, TextView intention) {
        super(bindingComponent, root, confirmHint, container, hint, intention);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 8 is the model and 9 the same-call flag; any other id returns false and changes nothing.
        if (8 == variableId) {
            this.mModel = (IntentRecognitionRes) (Object) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            if (9 != variableId) {
                return false;
            }
            this.mIsSameCall = (java.lang.Boolean) (Object) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBtnText = null;
        IntentRecognitionRes model = mModel;
        java.lang.String modelText = null;
        java.lang.Boolean isSameCall = mIsSameCall;
        java.lang.String modelHintText = null;
        int modelTextVisibility = 0;
        int modelHintTextVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the model changed or a full refresh; the button text does not depend on
            // the flag, so a flag-only change (0x2) skips it.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read model != null ? model.getBtnText() : null
                    modelBtnText = ((model != null) ? model.getBtnText() : null);
            }
                // A null flag counts as false.
                boolean sameCall = safeUnbox(isSameCall);
                if (model != null) {
                    modelText = model.getText(sameCall);
                    modelHintText = model.getHint(sameCall);
                }

                // Null means hidden: with no model both strings stay null and both views become
                // GONE, while a model with text but a null hint shows intention and hides
                // confirmHint.
                boolean modelTextIsNull = modelText == null;
                boolean modelHintTextIsNull = modelHintText == null;
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= modelTextIsNull ? 0x10L : 0x8L;
            }
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= modelHintTextIsNull ? 0x40L : 0x20L;
            }

                modelTextVisibility = ((modelTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelHintTextVisibility = ((modelHintTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text and visibility are set together on any change, because both getters take the flag.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.confirmHint, modelHintText);
            this.confirmHint.setVisibility(modelHintTextVisibility);
            TextViewBindingAdapter.setText(this.intention, modelText);
            this.intention.setVisibility(modelTextVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.hint, modelBtnText);
        }
    }
}
