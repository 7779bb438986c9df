/*
 * Binds the call-record screen's views to an AiCallRecordVm, turning three Boolean LiveData values
 * into view visibilities. Construction looks up 28 views, tags the root with this binding and
 * marks everything dirty. After that, setViewModel and the LiveData callbacks in onFieldChange set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads only the LiveData whose bits are set, and applies VISIBLE (0) or GONE (8) to the
 * affected views. Bit 1 means loading changed, 2 missed changed, 4 transcript changed, 8 view
 * model replaced and 16 full invalidate.
 */
package app.binding;

import ai.braw.aicall.record.AiCallRecordVm;
import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.GradientTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aiphone.secondphonenumber.R;

public final class CallRecordBinding extends RecordBaseBinding {
    /**
     * Maps layout view ids to slots 10 through 27 of the array that mapBindings fills; slots below
     * 10 have no entry in this map.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout contentLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 16.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIds = map;
        map.put(R.id.titleLayout, 10);
        viewIds.put(R.id.title, 11);
        viewIds.put(R.id.tabAll, 12);
        viewIds.put(R.id.all_bottom, 13);
        viewIds.put(R.id.tabMissed, 14);
        viewIds.put(R.id.miss_bottom, 15);
        viewIds.put(R.id.tabTrans, 16);
        viewIds.put(R.id.view_red_dot, 17);
        viewIds.put(R.id.trans_bottom, 18);
        viewIds.put(R.id.hasVideoCall, 19);
        viewIds.put(R.id.videoCallType, 20);
        viewIds.put(R.id.videoJoin, 21);
        viewIds.put(R.id.tvTrailCallGuideTitle, 22);
        viewIds.put(R.id.imgTrailCallImg, 23);
        viewIds.put(R.id.viewMakeCallBg, 24);
        viewIds.put(R.id.tvMakeCall, 25);
        viewIds.put(R.id.imgPhoneIcon, 26);
        viewIds.put(R.id.img_call_pad, 27);
    }

    public CallRecordBinding(View root) {

        // Looks up the views into a 28-slot array, which the private constructor then unpacks by
        // index.
        this(root, ViewDataBinding.mapBindings(null, root, 28, null, viewIds));

    }


    private CallRecordBinding(View root, Object[] rawViews) {

        // Each slot index must match the superclass parameter it feeds. Many neighbouring
        // parameters share a type, so a swapped pair would still compile but bind the wrong view.
        super(null, root,
              (View) rawViews[13], (LinearLayout) rawViews[0], (LinearLayout) rawViews[19],
              (ImageView) rawViews[27], (ImageView) rawViews[26], (ImageView) rawViews[1],
              (ImageView) rawViews[7], (ImageView) rawViews[5], (ImageView) rawViews[9],
              (View) rawViews[15], (TextView) rawViews[12], (TextView) rawViews[14],
              (TextView) rawViews[16], (ConstraintLayout) rawViews[2], (TextView) rawViews[11],
              (LinearLayout) rawViews[10], (View) rawViews[18], (TextView) rawViews[8],
              (TextView) rawViews[6], (ImageView) rawViews[20], (AIButton) rawViews[21],
              (View) rawViews[24], (ViewPager2) rawViews[4], (View) rawViews[17]);
        
        ImageView imgTrailCallImg = (ImageView) rawViews[23];
        TextView tvMakeCall = (TextView) rawViews[25];
        GradientTextView tvTrailCallGuideTitle = (GradientTextView) rawViews[22];
        // Resets the tags of these looked-up views to null before any binding runs.
        this.leftLayout.setTag(null);
        this.shareIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.downloadIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.contentLayout = (ConstraintLayout) rawViews[3];
        this.contentLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched back from
        // the view. invalidateAll then sets bit 16 and schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        long flags;
        // Copies and clears the dirty bits in one locked step, so a change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) { flags = this.dirtyFlags; this.dirtyFlags = 0L; }

        AiCallRecordVm vm = this.viewModel;
        Boolean isLoading = null;
        boolean moreVisible = false;
        boolean controlsVisible = false;
        boolean isLoading2 = false;
        int moreVisibility = 0;
        int deleteVisibility = 0;
        int contentVisibility = 0;
        int controlsVisibility = 0;
        androidx.lifecycle.LiveData loadingLiveData = null;
        androidx.lifecycle.LiveData missedLiveData;
        androidx.lifecycle.LiveData transcriptLiveData;

        // 31 is the union of all five dirty bits, and each inner mask picks the changes that
        // affect one value. 25 (1, 8, 16) covers loading, 27 adds 2 for the missed read and the
        // combined check, 26 (2, 8, 16) covers missed alone, and 28 (4, 8, 16) covers transcript.
        // Example: only the missed LiveData fires, so flags is 2. Then 2 & 25 is 0 and loading is
        // not read here, while 2 & 27 reads missed.
        if ((31L & flags) != 0L) {
            if ((flags & 25L) != 0L) {
                if (vm != null) loadingLiveData = vm.loadingLiveData;
                else loadingLiveData = null;
                // Registers the loading LiveData on slot 0 so a later change of it reaches
                // onFieldChange with id 0; with no view model, null is passed.
                updateLiveDataRegistration(0, loadingLiveData);
                if (loadingLiveData != null) isLoading = (Boolean) loadingLiveData.getValue();
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value leaves the play icon GONE.
                moreVisible = ViewDataBinding.safeUnbox(isLoading);
                if ((flags & 25L) != 0L) {
                    long orFlag = moreVisible ? 4096L : 2048L;
                    flags |= orFlag;
                }
                if (moreVisible) moreVisibility = 0;
                else moreVisibility = 8;
            }

            if ((flags & 27L) != 0L) {
                if (vm != null) missedLiveData = vm.missedLiveData;
                else missedLiveData = null;
                // Slot 1 ties the missed LiveData to onFieldChange id 1, which sets dirty bit 2.
                updateLiveDataRegistration(1, missedLiveData);
                Boolean value = null;
                if (missedLiveData != null) value = (Boolean) missedLiveData.getValue();
                isLoading2 = ViewDataBinding.safeUnbox(value);
                if ((flags & 27L) != 0L) {
                    long orFlag = isLoading2 ? 64L : 32L;
                    flags |= orFlag;
                }
                if ((flags & 26L) != 0L) {
                    long orFlag2 = isLoading2 ? 65536L : 32768L;
                    flags |= orFlag2;
                }
                // When only bit 1 is dirty the 26 check leaves deleteVisibility at 0, but the
                // views guarded by the same mask below are then not touched either.
                if ((flags & 26L) != 0L && !isLoading2) deleteVisibility = 8;
                else deleteVisibility = 0;
            }

            if ((flags & 28L) != 0L) {
                if (vm != null) transcriptLiveData = vm.transcriptLiveData;
                else transcriptLiveData = null;
                // Slot 2 ties the transcript LiveData to onFieldChange id 2, which sets dirty bit
                // 4.
                updateLiveDataRegistration(2, transcriptLiveData);
                Boolean value = null;
                if (transcriptLiveData != null) value = (Boolean) transcriptLiveData.getValue();
                controlsVisible = ViewDataBinding.safeUnbox(value);
                if ((flags & 28L) != 0L) {
                    long orFlag = controlsVisible ? 16640L : 8320L;
                    flags |= orFlag;
                }
                // A true transcript value shows contentLayout and hides downloadIcon,
                // controlsLayout and viewPager; false does the reverse.
                if (controlsVisible) contentVisibility = 0;
                else contentVisibility = 8;
                if (controlsVisible) controlsVisibility = 8;
                else controlsVisibility = 0;
            }
        }

        // Bit 64 is set above when the second value is true; the first value is then read again.
        if ((flags & 64L) != 0L) {
            // When only bit 2 is dirty the first block skipped the loading read, so this re-read
            // supplies it for the combined check below. Example: flags 2 with missed true sets bit
            // 64, and loading true is read here, so pauseIcon and titleText become VISIBLE.
            if (vm != null) loadingLiveData = vm.loadingLiveData;
            updateLiveDataRegistration(0, loadingLiveData);
            if (loadingLiveData != null) isLoading = (Boolean) loadingLiveData.getValue();
            moreVisible = ViewDataBinding.safeUnbox(isLoading);
            if ((25L & flags) != 0L) {
                long orFlag = moreVisible ? 4096L : 2048L;
                flags |= orFlag;
            }
        }

        int downloadVisibility = 0;
        // pauseIcon and titleText are VISIBLE only when both loading and missed are true; missed
        // false forces GONE whatever loading holds.
        if ((flags & 27L) != 0L) {
            boolean showDownload = moreVisible;
            if (!isLoading2) showDownload = false;
            if ((27L & flags) != 0L) {
                long orFlag = showDownload ? 1024L : 512L;
                flags |= orFlag;
            }
            if (showDownload) downloadVisibility = 0;
            else downloadVisibility = 8;
        }

        // Each group is applied only when its mask was dirty, so views tied to unchanged LiveData
        // keep their current visibility.
        if ((28L & flags) != 0L) {
            this.downloadIcon.setVisibility(controlsVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            this.controlsLayout.setVisibility(controlsVisibility);
            this.viewPager.setVisibility(controlsVisibility);
        }
        if ((26L & flags) != 0L) {
            this.moreIcon.setVisibility(deleteVisibility);
            this.timeText.setVisibility(deleteVisibility);
        }
        if ((flags & 27L) != 0L) {
            this.pauseIcon.setVisibility(downloadVisibility);
            this.titleText.setVisibility(downloadVisibility);
        }
        if ((25L & flags) != 0L) {
            this.playIcon.setVisibility(moreVisibility);
        }
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value.
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override public final void invalidateAll() {
        // Bit 16 is in every mask, so the next executeBindings reads all three LiveData and sets
        // every bound view.
        synchronized (this) { this.dirtyFlags = 16L; }
        requestRebind();
    }

    /**
     * Ids 0, 1 and 2 are the registration slots of the loading, missed and transcript LiveData,
     * and each marks its own dirty bit (1, 2 or 4). A nonzero bindingFlag or an unknown id returns
     * false and marks nothing.
     */
    @Override public final boolean onFieldChange(int localFieldId, Object obj, int bindingFlag) {
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData ld = (androidx.lifecycle.LiveData) obj;
            boolean handled = false;
            if (bindingFlag != 0) return handled;
            synchronized (this) {
                dirtyFlags |= 1L;
                handled = true;
            }
            return handled;
        } else if (localFieldId == 1) {
            androidx.lifecycle.LiveData ld = (androidx.lifecycle.LiveData) obj;
            boolean handled = false;
            if (bindingFlag != 0) return handled;
            synchronized (this) {
                dirtyFlags |= 2L;
                handled = true;
            }
            return handled;
        } else if (localFieldId == 2) {
            androidx.lifecycle.LiveData ld = (androidx.lifecycle.LiveData) obj;
            boolean handled = false;
            if (bindingFlag != 0) return handled;
            synchronized (this) {
                dirtyFlags |= 4L;
                handled = true;
            }
            return handled;
        } else {
            return false;
        }
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        // Variable id 23 is the only one accepted; the cast throws ClassCastException if another
        // type is passed with it.
        if (23 == variableId) {
            setViewModel((AiCallRecordVm) variable);
            return true;
        }
        return false;
    }

    @Override public final void setViewModel(AiCallRecordVm vm) {
        // Bit 8 is in all the masks, so replacing the view model rereads and re-registers all
        // three LiveData on the next bind.
        this.viewModel = vm;
        synchronized (this) { dirtyFlags |= 8L; }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
