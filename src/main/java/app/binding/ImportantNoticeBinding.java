/*
 * Completes ImportantNoticeBaseBinding with an id-to-slot table, a setVariable that accepts only
 * variable id 23, and a pending flag. invalidateAll raises the flag to 2 and executeBindings
 * clears it. No view is written during a binding pass.
 */
package app.binding;

import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantViewModel;
import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.CustomGradientTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class ImportantNoticeBinding extends ImportantNoticeBaseBinding {

    /**
     * Thirteen view ids mapped to slots 1 to 13; no id takes slot 0 here.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();


        viewIndexes.put(R.id.close, 1);


        viewIndexes.put(R.id.tvNotice, 2);


        viewIndexes.put(R.id.noticeContent, 3);


        viewIndexes.put(R.id.llContent, 4);


        viewIndexes.put(R.id.llServiceHours, 5);


        viewIndexes.put(R.id.organizationName, 6);


        viewIndexes.put(R.id.serviceHours, 7);


        viewIndexes.put(R.id.serviceHoursStatus, 8);


        viewIndexes.put(R.id.llWaitTime, 9);


        viewIndexes.put(R.id.averageWaitTime, 10);


        viewIndexes.put(R.id.llYouNeed, 11);


        viewIndexes.put(R.id.requiredItemsContainer, 12);


        viewIndexes.put(R.id.btnContinue, 13);


    }


    /**
     * Zero means nothing is pending; invalidateAll stores 2 and executeBindings resets the flag to
     * 0.
     */
    public long mDirtyFlags;


    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only id 23 is accepted; any other id returns false, telling the caller this layout has
        // no such variable. A value of another type throws ClassCastException at the cast, while
        // null passes it.
        if (23 == variableId) {
            // the view model is only type-checked, nothing is bound from it
            AICallPreInfoImportantViewModel importantViewModel = (AICallPreInfoImportantViewModel) viewModel;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; this class uses 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localValue, int localState) {
        return false;
    }



    /**
     * Views reach the base strictly by position. For example, llYouNeed fills requiredItemsLayout
     * (so getLlYouNeed returns it), organizationName fills serviceHoursStatusText,
     * contentContainer fills organizationLayout, averageWaitTime fills organizationNameText,
     * contentText fills averageWaitText and titleText fills noticeContentText.
     */
    public ImportantNoticeBinding(Object bindingComponent, View root,
                                  TextView tvNotice, AIButton btnContinue,
                                  ImageView close, LinearLayout llContent,
                                  LinearLayout llServiceHours, LinearLayout llWaitTime,
                                  LinearLayout llYouNeed, TextView serviceHours,
                                  TextView organizationName, LinearLayout requiredItemsContainer,
                                  RelativeLayout contentContainer, TextView averageWaitTime,
                                  TextView contentText,CustomGradientTextView titleText) {
        super(bindingComponent, root, tvNotice, btnContinue, close, llContent, llServiceHours, llWaitTime, llYouNeed,
                serviceHours, organizationName, requiredItemsContainer, contentContainer, averageWaitTime, contentText,titleText);
    }

}
