/*
 * Supplies a view-id slot table and pending-flag bookkeeping for a layout whose ten views are
 * forwarded to AnimatedButtonBaseBinding. No variable or observable field drives any view:
 * executeBindings only clears the flag that invalidateAll raises, so the views keep whatever their
 * users put in them.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class AiSuggestBinding extends AnimatedButtonBaseBinding {

    /**
     * Maps each layout view id to a slot index from 1 to 13; no id is given slot 0 here.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.topLine, 1);
        viewIndexes.put(R.id.constraintLayout, 2);
        viewIndexes.put(R.id.textView3, 3);
        viewIndexes.put(R.id.more, 4);
        viewIndexes.put(R.id.lottie2, 5);
        viewIndexes.put(R.id.empty, 6);
        viewIndexes.put(R.id.emptyText, 7);
        viewIndexes.put(R.id.aiText, 8);
        viewIndexes.put(R.id.suggest, 9);
        viewIndexes.put(R.id.bottomLine, 10);
        viewIndexes.put(R.id.aiInfoBtn, 11);
        viewIndexes.put(R.id.share, 12);
        viewIndexes.put(R.id.aiButton, 13);
    }

    /**
     * Nonzero means a binding pass is pending: invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        // The same lock guards the flag in hasPendingBindings and invalidateAll, so a flag raised
        // on another thread is seen consistently and is not lost around the reset.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, it asks the base class to schedule a pass. Until that
        // pass runs, hasPendingBindings answers true because the flag is 1.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // Reports success for every variable id and stores nothing, since no view here depends on
        // a variable.
        return true;
    }

    public AiSuggestBinding(
            Object bindingComponent,
            View root,
            AIButton aiInfoBtn,
            ConstraintLayout constraintLayout,
            LinearLayout topLine,
            TextView textView3,
            ImageView more,
            TextView aiText,
            LottieAnimationView lottie2,
            LinearLayout empty,
            AIButton aiButton,
            AppCompatTextView share
    ) {
        super(
                bindingComponent,
                root,
                aiInfoBtn,
                constraintLayout,
                topLine,
                textView3,
                more,
                aiText,
                lottie2,
                empty,
                aiButton,
                share
        );
    }
}
