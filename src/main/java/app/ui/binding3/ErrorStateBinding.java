/*
 * Drives an error panel from four LiveData values of a BaseSubscribeViewModel: error title, error
 * message, show-error flag and show-retry flag. setVariable stores the view model and marks it
 * dirty, and onFieldChange marks one LiveData dirty when its value changes. executeBindings later
 * takes the dirty bits once, re-registers and reads only the LiveData whose own bit, view-model
 * bit or rebind-all bit is set, and pushes text and visibility into the views. Every read and
 * write of dirtyFlags happens under the object's lock, so a change that arrives while binding runs
 * sets a bit for the next pass.
 */
package app.ui.binding3;

import ai.braw.common.base.vm.BaseSubscribeViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ErrorStateBinding extends SubscribeContainerBinding {

    /**
     * Gives the array slot for each view looked up by id; mapBindings fills slots 6 to 8 from it,
     * so the casts at those indices need these ids to name an ImageView, an ImageView and a
     * FrameLayout.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgErrorClose, 6);
        VIEW_IDS.put(R.id.error_icon, 7);
        VIEW_IDS.put(R.id.custom_error_container, 8);
    }

    // Bits 0x1-0x8 follow the four LiveData fields, 0x10 the view model, 0x20 rebinds everything
    public long dirtyFlags = -1L;

    public ErrorStateBinding(View root) {
        // Nine slots: 0 is the root, 1 to 5 the views bound in the layout, 6 to 8 the ids in
        // VIEW_IDS.
        this(root, mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private ErrorStateBinding(View root, Object[] outArray) {
        // The casts fix the view type at each slot; a layout view of another type at that slot
        // throws ClassCastException here.
        super(null, root,
                (FrameLayout) outArray[1],
                (TextView) outArray[4],
                (TextView) outArray[5],
                (TextView) outArray[3],
                (ConstraintLayout) outArray[2],
                (ImageView) outArray[6]);
        FrameLayout customErrorContainer = (FrameLayout) outArray[8];
        ImageView errorIcon = (ImageView) outArray[7];
        // Clears the tags the mapping step read, so these views' plain tags are free again.
        container.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        tertiaryText.setTag(null);
        footerLayout.setTag(null);
        ((ConstraintLayout) outArray[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with the rebind-all bit 0x20 and schedules the first pass, so
        // every section of executeBindings runs once even before a view model is set; with no view
        // model the title and message get their fallback strings, the container shows and the
        // footer and secondaryText are GONE.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;

        // Snapshot and clear under the lock: a bit set by onFieldChange during the rest of this
        // method lands in dirtyFlags and triggers another pass instead of being wiped.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }

        String errorTitleValue = null;
        String errorMessageValue = null;
        int showErrorVisibility = 0;
        int containerVisibility = 0;
        boolean showErrorFlag = false;
        int showRetryVisibility = 0;
        boolean showRetryFlag = false;
        BaseSubscribeViewModel vm = this.viewModel;
        boolean titleEmpty = false;
        boolean messageEmpty = false;

        // Each block below tests its own LiveData bit plus 0x30, so a new view model or
        // invalidateAll refreshes every value. Example: a change only to the retry LiveData leaves
        // j = 0x4, so only the 0x34 block runs and only secondaryText's visibility is written.
        if ((0x3fL & j) != 0) {
            if ((j & 0x31L) != 0) {
                LiveData titleLiveData = vm != null ? vm.getErrorTitle() : null;
                // Slot 0 ties the title LiveData to onFieldChange index 0; passing null when there
                // is no view model drops any earlier observer for that slot.
                updateLiveDataRegistration(0, titleLiveData);
                errorTitleValue = titleLiveData != null ? (String) titleLiveData.getValue() : null;
                titleEmpty = errorTitleValue == null;
                if ((j & 0x31L) != 0) {
                    j |= titleEmpty ? 0x80L : 0x40L;
                }
            }
            if ((j & 0x32L) != 0) {
                LiveData showErrorLiveData = vm != null ? vm.getShowErrorView() : null;
                updateLiveDataRegistration(1, showErrorLiveData);
                // A missing view model, a missing LiveData or a null value all unbox to false.
                showErrorFlag = safeUnbox(showErrorLiveData != null ? (Boolean) showErrorLiveData.getValue() : null);
                if ((j & 0x32L) != 0) {
                    j |= showErrorFlag ? 0x2800L : 0x1400L;
                }
                // The two visibilities are opposites: with the flag true the footer layout shows
                // and the container is GONE; with false the container shows and the footer is
                // GONE.
                showErrorVisibility = showErrorFlag ? View.VISIBLE : View.GONE;
                containerVisibility = showErrorFlag ? View.GONE : View.VISIBLE;
            }
            if ((j & 0x34L) != 0) {
                LiveData showRetryLiveData = vm != null ? vm.getShowRetryButton() : null;
                updateLiveDataRegistration(2, showRetryLiveData);
                showRetryFlag = safeUnbox(showRetryLiveData != null ? (Boolean) showRetryLiveData.getValue() : null);
                if ((j & 0x34L) != 0) {
                    j |= showRetryFlag ? 0x8000L : 0x4000L;
                }
                showRetryVisibility = showRetryFlag ? View.VISIBLE : View.GONE;
            }
            if ((j & 0x38L) != 0) {
                LiveData messageLiveData = vm != null ? vm.getErrorMessage() : null;
                updateLiveDataRegistration(3, messageLiveData);
                if (messageLiveData != null) {
                    errorMessageValue = (String) messageLiveData.getValue();
                }
                // A null message, including the case of no view model, is swapped for a fallback
                // string below.
                messageEmpty = errorMessageValue == null;
                if ((j & 0x38L) != 0) {
                    j |= messageEmpty ? 0x200L : 0x100L;
                }
            }
        }

        String titleFinal;
        String messageFinal;

        // The no_item_available string replaces the title only when it is null; an empty string
        // passes through and clears the text.
        if ((j & 0x31L) != 0) {
            titleFinal = errorTitleValue;
            if (titleEmpty) {
                titleFinal = tertiaryText.getResources().getString(R.string.no_item_available);
            }
        } else {
            titleFinal = null;
        }
        // Same rule for the message with the whoops_something_went_wrong string; resources come
        // from the view that will show the text.
        if ((j & 0x38L) != 0) {
            messageFinal = errorMessageValue;
            if (messageEmpty) {
                messageFinal = primaryText.getResources().getString(R.string.whoops_something_went_wrong);
            }
        } else {
            messageFinal = null;
        }

        // Each view is written only when its section ran, so views whose values did not change are
        // left untouched.
        if ((j & 0x32L) != 0) {
            container.setVisibility(containerVisibility);
            footerLayout.setVisibility(showErrorVisibility);
        }
        if ((j & 0x38L) != 0) {
            // primaryText shows the message and tertiaryText the title; secondaryText gets only
            // the retry visibility.
            TextViewBindingAdapter.setText(primaryText, messageFinal);
        }
        if ((j & 0x34L) != 0) {
            secondaryText.setVisibility(showRetryVisibility);
        }
        if ((j & 0x31L) != 0) {
            TextViewBindingAdapter.setText(tertiaryText, titleFinal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 start value before the constructor's
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int eventCode) {
        // fieldIndex is the slot given to updateLiveDataRegistration: 0 title, 1 show-error, 2
        // show-retry, 3 message; any other index is ignored.
        switch (fieldIndex) {
            case 0:
                return onFieldChangeInternal1((LiveData) object, eventCode);
            case 1:
                return onFieldChangeInternal2((LiveData) object, eventCode);
            case 2:
                return onFieldChangeInternal3((LiveData) object, eventCode);
            case 3:
                return onFieldChangeInternal4((LiveData) object, eventCode);
            default:
                return false;
        }
    }

    /**
     * Event code 0 sets bit 0x1 and returns true so the base schedules a rebind; other codes are
     * ignored.
     */
    private boolean onFieldChangeInternal1(LiveData liveData, int eventCode) {
        switch (eventCode) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Same for the show-error LiveData with bit 0x2.
     */
    private boolean onFieldChangeInternal2(LiveData liveData, int eventCode) {
        switch (eventCode) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Same for the show-retry LiveData with bit 0x4.
     */
    private boolean onFieldChangeInternal3(LiveData liveData, int eventCode) {
        switch (eventCode) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Same for the message LiveData with bit 0x8.
     */
    private boolean onFieldChangeInternal4(LiveData liveData, int eventCode) {
        switch (eventCode) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean handled = false;
        // Only variable id 23 is handled; any other id returns false and changes nothing. Setting
        // it ORs 0x10 so the next pass re-reads all four LiveData from the new view model, or
        // drops their observers when it is null, then notifies listeners and requests a rebind.
        if (23 == variableId) {
            handled = true;
            this.viewModel = (BaseSubscribeViewModel) viewModel;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        return handled;
    }
}
