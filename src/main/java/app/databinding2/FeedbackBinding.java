/*
 * Wraps views that the caller has already found and hands them to AbstractFeedbackBinding under
 * new names. No variables are bound, and executeBindings only clears the dirty flag.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of activity_feed_back, built by the setting module mapper.
 */
public final class FeedbackBinding extends AbstractFeedbackBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns eleven layout ids to distinct indexes from 1 to 11.
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.innerLayout, 2);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.secondList, 9);
        sViewsWithIds.put(R.id.firstList, 5);
        sViewsWithIds.put(R.id.fourthText, 8);
        sViewsWithIds.put(R.id.fifthText, 11);
        sViewsWithIds.put(R.id.firstText, 3);
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.secondText, 4);
        sViewsWithIds.put(R.id.thirdText, 6);
    }

    /**
     * No constructor here calls invalidateAll, so the flag stays at -1 and hasPendingBindings
     * reports true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public FeedbackBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout innerLayout, LinearLayout rootLayout, EditText editText, RecyclerView secondList, RecyclerView firstList, TextView fourthText, TextView fifthText, TextView firstText) {
        // The order matters: imageView becomes checkedIv, innerLayout llQuestionType, rootLayout
        // llContainer, editText noteEt, secondList rvFeedbackImg, firstList rvQuestionType,
        // fourthText questionTypeTitle, fifthText tvSubmitFb and firstText tvUserId.
        super(bindingComponent, root, imageView, innerLayout, rootLayout, editText, secondList, firstList, fourthText, fifthText, firstText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything.
        return true;
    }
}
