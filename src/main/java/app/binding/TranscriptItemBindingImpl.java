/*
 * Binds one AICallTranscript to a transcript row: its show time goes into translate, and whether
 * it has a translation decides if translateText is visible. setModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings reads and clears both bits under a lock before updating
 * the views.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TranscriptItemBindingImpl extends ItemCallRecognizeRBinding  {

    /**
     * Maps ids to slots of the 7-entry array; slots 1 and 2, translate and translateText, are not
     * in this map, and the constructor clears their tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.text, 3);
        viewIdMap.put(R.id.intentTipRoot, 4);
        viewIdMap.put(R.id.imgIntentTip, 5);
        viewIdMap.put(R.id.tvIntentTip, 6);
    }

    public TranscriptItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, viewIdMap));
    }
    private TranscriptItemBindingImpl(View root, Object[] bindings) {
        // Slots are passed in base-class order: root from slot 4, text from 3, translate from 1,
        // translateText from 2 and intentTip from 6.
        super(null, root
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.translate.setTag(null);
        this.translateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 8 is the model id; any other id returns false.
        if (8 == variableId) {
            setModel((AICallTranscript) (Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(AICallTranscript Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTranslate = null;
        boolean modelTranslateIsNull = false;
        java.lang.String modelShowTime = null;
        int modelTranslateVisibility = 0;
        AICallTranscript model = mModel;

        // 0x3 means the model changed or a full refresh, and either one leads to the model being
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves both strings null, so translate is cleared and translateText
                // is hidden.
                if (model != null) {
                    // read model.getTranslate()
                    modelTranslate = model.getTranslate();
                    // read model.getShowTime()
                    modelShowTime = model.getShowTime();
                }


                // For example, a null getTranslate gives GONE, while any non-null string, even an
                // empty one, gives VISIBLE.
                modelTranslateIsNull = modelTranslate == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTranslateIsNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.getTranslate() == null ? View.GONE : View.VISIBLE
                modelTranslateVisibility = ((modelTranslateIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // translate shows the time; translateText, the translation the adapter writes, shows only when there is one.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.translate, modelShowTime);
                this.translateText.setVisibility(modelTranslateVisibility);
        }
    }
}
