/*
 * Concrete summary-card binding that receives views already resolved through its constructor and
 * forwards them unchanged to AiSummaryBaseBinding. It binds no data: setVariable accepts any id
 * without storing it, executeBindings only clears dirtyFlags, and invalidateAll sets one flag and
 * schedules a rebind.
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

public final class AiSummaryBinding2 extends AiSummaryBaseBinding {

    /**
     * Maps twelve layout ids to slots 1 through 12, leaving slot 0 for the root. The constructor
     * here does not read it, since it gets its views as arguments.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings reports
     * false until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        idMap.put(R.id.topLine, 1);
        idMap.put(R.id.constraintLayout, 2);
        idMap.put(R.id.textView3, 3);
        idMap.put(R.id.more, 4);
        idMap.put(R.id.lottie2, 5);
        idMap.put(R.id.empty, 6);
        idMap.put(R.id.emptyText, 7);
        idMap.put(R.id.aiText, 8);
        idMap.put(R.id.summaryText, 9);
        idMap.put(R.id.suggest, 10);
        idMap.put(R.id.aiInfoBtn, 11);
        idMap.put(R.id.aiButton, 12);
    }

    public AiSummaryBinding2(final Object _bindingComponent,
                             final View _root,
                             final AIButton _aiButton,
                             final ConstraintLayout _contentLayout,
                             final LinearLayout _actionLayout,
                             final TextView _titleText,
                             final ImageView _iconView,
                             final TextView _summaryText,
                             final LottieAnimationView _lottieView,
                             final LinearLayout _emptyLayout,
                             final AppCompatTextView _emptyText,
                             final AppCompatTextView _suggestText) {
        super(_bindingComponent,
                _root,
                _aiButton,
                _contentLayout,
                _actionLayout,
                _titleText,
                _iconView,
                _summaryText,
                _lottieView,
                _emptyLayout,
                _emptyText,
                _suggestText
        );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so callers are told a variable was set even though nothing is
        // stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // mark every binding dirty, then schedule a rebind
        synchronized (this) {
            // 0x1 is the only bit this class uses. Any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base registers 0 observable fields, so there is never a change to react to.
        return false;
    }
}
