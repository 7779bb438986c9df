/*
 * Binds a translation layout in which the one data-driven view is the language row. setVariable
 * with id 23 stores a ConversationViewModel and sets bit 0x1, and invalidateAll sets bit 0x2. On
 * either bit, executeBindings shows the row only when a view model is set and the app config's
 * open count covers the user. That count comes from the application instance; the view model is
 * only checked for null.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.ConversationViewModel;
import ai.braw.common.base.app.BaseApplication;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TranslationBinding extends TranslationBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivHeadphonesStatus, 3);
        sViewsWithIds.put(R.id.ivHistory, 4);
        sViewsWithIds.put(R.id.llLang, 5);
        sViewsWithIds.put(R.id.guideLineV, 6);
        sViewsWithIds.put(R.id.leftLang, 7);
        sViewsWithIds.put(R.id.leftLangTrans, 8);
        sViewsWithIds.put(R.id.imgLeftArrow, 9);
        sViewsWithIds.put(R.id.exchange, 10);
        sViewsWithIds.put(R.id.rightLang, 11);
        sViewsWithIds.put(R.id.rightLangTrans, 12);
        sViewsWithIds.put(R.id.imgRightArrow, 13);
        sViewsWithIds.put(R.id.topView, 14);
        sViewsWithIds.put(R.id.transNow, 15);
        sViewsWithIds.put(R.id.f2fTitle, 16);
        sViewsWithIds.put(R.id.tvSubTitle, 17);
        sViewsWithIds.put(R.id.btnTrans, 18);
        sViewsWithIds.put(R.id.tvTransDesc, 19);
        sViewsWithIds.put(R.id.addBleBanner, 20);
        sViewsWithIds.put(R.id.moreFunctionsLayout, 21);
        sViewsWithIds.put(R.id.moreFunctions, 22);
        sViewsWithIds.put(R.id.functionRecycle, 23);
    }
    /**
     * Starts at 0 because this constructor does not invalidate, so the language row keeps its
     * layout visibility until a variable is set or invalidateAll runs.
     */
    public long mDirtyFlags;

    public TranslationBinding(Object bindingComponent, View root
	            	, LinearLayout languageLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root
        		,languageLayout, rootLayout );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a variable set during the pass
        // raises a new rebind rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ConversationViewModel viewModel = this.viewModel;
        int languageLayoutVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean calsaToEnabled = false;
                if (viewModel != null) {
                    // Shown when the configured rollout percentage covers this user id
                    BaseApplication.Companion companion = BaseApplication.Companion;
                    // For example, a count of 30 with user id 12345 gives a remainder of 45, and
                    // 30 >= 45 fails, so the row is hidden; user id 12320 gives 20, and the row
                    // shows. A count of 0 always hides the row, 100 or more always shows it, and a
                    // negative user id gives a negative remainder that any positive count passes.
                    int calsaToOpenCount = companion.getInstance().getAppConfig().getCalsaToConfig()
                            .getCalsaToOpenCount();
                    calsaToEnabled = calsaToOpenCount != 0 && (calsaToOpenCount >= 100
                            || calsaToOpenCount >= (int) (companion.getInstance().getUserIdLongValue() % 100));
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= calsaToEnabled ? 0x8L : 0x4L;
                }

                // With no view model the flag stays false, so the row is GONE.
                languageLayoutVisibility = calsaToEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.languageLayout.setVisibility(languageLayoutVisibility);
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
                mDirtyFlags = 0x2L;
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
        if (23 == variableId) {
            // The cast throws ClassCastException for a value of another type, before any flag is
            // set.
            this.viewModel = (ConversationViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
