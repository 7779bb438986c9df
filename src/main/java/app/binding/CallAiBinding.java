/*
 * Binds the AI call screen layout to a CallAiViewModel. The constructor collects 25 views into the
 * base class, then three ActionClickListener instances route clicks back to onItemClick, which
 * calls into the view model. Changes are recorded as bits in dirtyFlags: 0x1 when a view model is
 * set and 0x2 when everything is invalidated. executeBindings consumes those bits on the next
 * rebind pass. Only the bottom title text depends on the view model, and the click listeners are
 * attached only on a full invalidation.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.AiCallSettingCallingV2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ActionClickListener;
import app.click.ClickCallbackListener;
import com.aiphone.secondphonenumber.R;

public final class CallAiBinding extends CallAiPagerBindingBase implements ClickCallbackListener {

    /**
     * Maps layout view ids to slots 5 to 24 of the bindings array. Slots 0 to 4 hold the root and
     * the views the layout tags for binding, which is why those tags are cleared in the
     * constructor.
     */
    public static final SparseIntArray viewIdMap;

    public final ActionClickListener firstListener;

    public final ActionClickListener secondListener;

    public final ActionClickListener thirdListener;

    /**
     * Starts at -1 so every bit reads as set, but the constructor's invalidateAll immediately
     * narrows it to 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.historyTop, 5);
        viewIdMap.put(R.id.back2, 6);
        viewIdMap.put(R.id.navSearch2, 7);
        viewIdMap.put(R.id.share, 8);
        viewIdMap.put(R.id.tabsLayout, 9);
        viewIdMap.put(R.id.horizontalScrollView, 10);
        viewIdMap.put(R.id.tabConversation, 11);
        viewIdMap.put(R.id.tabSummary, 12);
        viewIdMap.put(R.id.tabNote, 13);
        viewIdMap.put(R.id.navSearch, 14);
        viewIdMap.put(R.id.viewPager, 15);
        viewIdMap.put(R.id.callInfoLayout, 16);
        viewIdMap.put(R.id.llLangLayout, 17);
        viewIdMap.put(R.id.callStateTop2, 18);
        viewIdMap.put(R.id.tvRemoteLang, 19);
        viewIdMap.put(R.id.tvLocalLang, 20);
        viewIdMap.put(R.id.callStateTop, 21);
        viewIdMap.put(R.id.back, 22);
        viewIdMap.put(R.id.lanSettingNewCalling, 23);
        viewIdMap.put(R.id.showTranSteing, 24);
    }

    public CallAiBinding(View root) {
        // 25 is the size of the bindings array, one past the highest slot number used in
        // viewIdMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 25, null, viewIdMap));
    }

    // The mapped views are handed to the super constructor, so they are looked up first.
    private CallAiBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[22], (ImageView) bindings[6], (ConstraintLayout) bindings[16], (TextView) bindings[21],
                (TextView) bindings[18], (ConstraintLayout) bindings[5], (HorizontalScrollView) bindings[10],
                (AiCallSettingCallingV2) bindings[23], (LinearLayout) bindings[17], (ImageView) bindings[14], (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[24], (ImageView) bindings[4], (TextView) bindings[11], (TextView) bindings[13],
                (TextView) bindings[12], (ConstraintLayout) bindings[9], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[20], (TextView) bindings[19], (ViewPager2) bindings[15]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabIconView5.setTag(null);
        this.titleView.setTag(null);
        this.bottomIconView.setTag(null);
        this.bottomTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first constructor argument matches a case in onItemClick: 1 resets, 2 refreshes the
        // UI and 3 ends the call.
        this.secondListener = new ActionClickListener(2, 0, this);
        this.thirdListener = new ActionClickListener(3, 0, this);
        this.firstListener = new ActionClickListener(1, 0, this);
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // sets the text.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit left in dirtyFlags, including the initial -1, counts as a pending rebind.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 23 is the view model variable; any other id is reported as not handled by returning
        // false.
        if (23 == variableId) {
            setViewModel((CallAiViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CallAiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone makes executeBindings refresh the bottom title text but leaves the
            // click listeners as they were.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made while views are being
        // updated stay set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String buttonText = null;
        CallAiViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // With no view model the text stays null and the bottom title is cleared.
                buttonText = viewModel.getDisplayName(true);
            }
        }
        // Example: after setViewModel on a bound screen, dirtyFlags is 1, and 1 & 2 is 0, so
        // listeners are not reattached. After invalidateAll it is 2, and both blocks run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabIconView5.setOnClickListener(this.thirdListener);
            this.titleView.setOnClickListener(this.firstListener);
            this.bottomIconView.setOnClickListener(this.secondListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bottomTitleView, buttonText);
        }
    }

    @Override
    public final void onItemClick(int idx) {
        // Each branch reads the view model field at click time and does nothing if none has been
        // set.
        switch(idx) {
            case 1: {
                CallAiViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onReset();
                }
                break;
            }
            case 2: {
                CallAiViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshUi();
                }
                break;
            }
            case 3: {
                CallAiViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCallEnded();
                }
                break;
            }
        }
    }
}
