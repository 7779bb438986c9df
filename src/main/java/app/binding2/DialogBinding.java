/*
 * Binds a DialogInfo's texts, icon and close flag onto the dialog views and forwards clicks to a
 * DialogCallback. setDialogInfo and setViewModel store their value, set a dirty bit under the lock
 * and schedule a rebind. executeBindings then takes and clears the bits, reads every DialogInfo
 * getter once, turns each null check into VISIBLE or GONE and writes all views in one block. The
 * six click listeners are built with this binding as their callback target, and onItemClick reads
 * mViewModel when it runs. Construction ends with invalidateAll(), so the first pass attaches the
 * listeners and binds whatever DialogInfo is present.
 */
package app.binding2;

import app.binding.BindingAdapters;

import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.DialogInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickCallbackListener;
import app.click.ActionClickListener;
import app.dialog.DialogCallback;

import com.aiphone.secondphonenumber.R;

/**
 * Binds a DialogInfo to the dialog views and routes six clicks to the DialogCallback. Flags: 0x1
 * means DialogInfo changed, 0x2 means the view model changed, and 0x4 means a full rebind from
 * invalidateAll(). Bits 0x8 to 0x400000 are set only on the local copy inside V0.
 */
public final class DialogBinding extends DialogBaseBinding2 implements ClickCallbackListener {
    /**
     * Only three views are found by id, at slots 13 to 15. Slots 1 to 12 come from the layout's
     * binding tags, and the 16 passed to mapBindings covers slots 0 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customView, 13);
        sViewsWithIds.put(R.id.customHintView, 14);
        sViewsWithIds.put(R.id.indicator, 15);
    }
    /**
     * -1 is replaced by 0x4 when the constructor calls invalidateAll(). The first pass therefore installs
     * listeners and, through mask 0x5, reads DialogInfo even before it is set.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is created once in the constructor with this binding as its callback and is
     * reattached unchanged on every full rebind.
     */
    public final ActionClickListener titleClickListener;
    public final ActionClickListener closeClickListener;
    public final ActionClickListener hintCheckClickListener;
    public final ActionClickListener confirmClickListener;
    public final ActionClickListener cancelClickListener;
    public final ActionClickListener subtitleClickListener;

    /**
     * The root must be the inflated dialog layout, because the private constructor casts every
     * slot to a fixed view type.
     */
    public DialogBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    // Views are mapped once before the super constructor runs
    private DialogBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Every cast is positional and must match the base constructor's parameter order. For
        // example, slot 10 is titleView, 5 confirmButton, 7 cancelButton, 14 closeFrame and 13
        // iconFrame.
        super(null, root, (TextView) bindings[10], (AIButton) bindings[5], (AIButton) bindings[7],
            (TextView) bindings[9], (FrameLayout) bindings[14], (FrameLayout) bindings[13],
            (FrameLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[11],
            (TextView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[1],
            (LinearLayout) bindings[15], (TextView) bindings[8], (TextView) bindings[3]);
        // The views cleared here are exactly slots 0 to 12, the ones without an id entry. The
        // frames and the indicator at slots 13 to 15 keep their tags.
        this.titleView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.subtitleView.setTag(null);
        this.customFrame.setTag(null);
        this.hintView.setTag(null);
        this.hintBottomView.setTag(null);
        this.hintCheckView.setTag(null);
        this.iconImage.setTag(null);
        this.closeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmSolidTipsView.setTag(null);
        this.notesView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets a later lookup from that
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Each first argument lines up with a case in onClick: 1 close, 2 confirm, 3 cancel, 4
        // subtitle, 5 title, 6 hint check. They are assigned before invalidateAll() so the 0x4 pass has them
        // to attach.
        titleClickListener = new ActionClickListener(5, 1, this);
        closeClickListener = new ActionClickListener(1, 1, this);
        hintCheckClickListener = new ActionClickListener(6, 1, this);
        confirmClickListener = new ActionClickListener(2, 1, this);
        cancelClickListener = new ActionClickListener(3, 1, this);
        subtitleClickListener = new ActionClickListener(4, 1, this);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 routes to setDialogInfo and id 2 to setViewModel, and each schedules a rebind. Any
        // other id returns false and changes nothing. A value of the wrong type fails the cast
        // with a ClassCastException; null passes and is stored.
        if (4 == variableId) {
            setDialogInfo((DialogInfo) (Object) variable);
        }
        else if (2 == variableId) {
            setViewModel((DialogCallback) (Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogCallback ViewModel) {
        // The field is written before the lock is taken; the bit set under the lock only makes
        // hasPendingBindings report true. Neither the 0x4 nor the 0x5 test in executeBindings
        // covers 0x2, so the pass this schedules updates no views: 0x2 & 0x5 = 0 and 0x2 & 0x4 =
        // 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, the same id setVariable uses for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setDialogInfo(@Nullable DialogInfo DialogInfo) {
        this.mDialogInfo = DialogInfo;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so the next pass re-reads every getter and rewrites
            // all bound views. Because 0x1 & 0x4 = 0, the listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules a pass rather than running it at once. Setter calls made in a
        // row therefore collapse into one pass with their bits ORed, e.g. 0x1 | 0x2 = 0x3.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and schedules another pass, instead of having its change erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // dialogInfo
        DialogInfo dialogInfo = mDialogInfo;
        // dialogInfo.showClose()
        boolean dialogInfoShowClose = false;
        // showClose ? View.VISIBLE : View.GONE
        int dialogInfoShowCloseViewVISIBLEViewGONE = 0;
        // icon
        java.lang.Integer dialogInfoIcon = null;
        // icon unboxed, 0 when null
        int dialogInfoIconUnboxed = 0;
        // hintCheckBottom != null
        boolean dialogInfoHintCheckBottomJavaLangObjectNull = false;
        // confirmSubText != null
        boolean dialogInfoConfirmSubTextJavaLangObjectNull = false;
        // hint
        java.lang.CharSequence dialogInfoHint = null;
        // confirmText != null
        boolean dialogInfoConfirmTextJavaLangObjectNull = false;
        // hint != null
        boolean dialogInfoHintJavaLangObjectNull = false;
        // hintBottom != null
        boolean dialogInfoHintBottomJavaLangObjectNull = false;
        // hintCheckBottom
        java.lang.String dialogInfoHintCheckBottom = null;
        // cancelText != null
        boolean dialogInfoCancelTextJavaLangObjectNull = false;
        // confirmSolidText != null
        boolean dialogInfoConfirmSolidTextJavaLangObjectNull = false;
        // dialogInfo.getConfirmSolidText()
        java.lang.String dialogInfoConfirmSolidText = null;
        // confirmText != null ? View.VISIBLE : View.GONE
        int dialogInfoConfirmTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // dialogInfo.getCancelText()
        java.lang.String dialogInfoCancelText = null;
        // dialogInfo.getTitle()
        java.lang.String dialogInfoTitle = null;
        // dialogInfo.getHintBottom()
        java.lang.String dialogInfoHintBottom = null;
        // confirmSolidText != null ? View.VISIBLE : View.GONE
        int dialogInfoConfirmSolidTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // confirmSubText != null ? View.VISIBLE : View.GONE
        int dialogInfoConfirmSubTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // hintCheckBottom != null ? View.VISIBLE : View.GONE
        int dialogInfoHintCheckBottomJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // title != null ? View.VISIBLE : View.GONE
        int dialogInfoTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // icon != null
        boolean dialogInfoIconJavaLangObjectNull = false;
        // dialogInfo.getConfirmSubText()
        java.lang.String dialogInfoConfirmSubText = null;
        // hintBottom != null ? View.VISIBLE : View.GONE
        int dialogInfoHintBottomJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // dialogInfo.getConfirmText()
        java.lang.String dialogInfoConfirmText = null;
        // title != null
        boolean dialogInfoTitleJavaLangObjectNull = false;
        // hint != null ? View.VISIBLE : View.GONE
        int dialogInfoHintJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // cancelText != null ? View.VISIBLE : View.GONE
        int dialogInfoCancelTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // icon != null ? View.VISIBLE : View.GONE
        int dialogInfoIconJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // confirmSolidTips
        java.lang.String dialogInfoConfirmSolidTips = null;

        // Mask 0x5 means DialogInfo changed or a full rebind. With dialogInfo null, every local
        // keeps its default: all texts null, showClose false and icon null, so every visibility
        // computed below is GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each getter is called once per pass and only here; the view-writing block below uses
            // these locals.
            if (dialogInfo != null) {
                // read dialogInfo.getTitle()
                dialogInfoTitle = dialogInfo.getTitle();
                // read dialogInfo.getHint()
                dialogInfoHint = dialogInfo.getHint();
                // read dialogInfo.getConfirmText()
                dialogInfoConfirmText = dialogInfo.getConfirmText();
                // read dialogInfo.getCancelText()
                dialogInfoCancelText = dialogInfo.getCancelText();
                // read dialogInfo.getHintBottom()
                dialogInfoHintBottom = dialogInfo.getHintBottom();
                // read dialogInfo.showClose()
                dialogInfoShowClose = dialogInfo.showClose();
                // read dialogInfo.getConfirmSolidText()
                dialogInfoConfirmSolidText = dialogInfo.getConfirmSolidText();
                // read dialogInfo.getIcon()
                dialogInfoIcon = dialogInfo.getIcon();
                // read dialogInfo.getHintCheckBottom()
                dialogInfoHintCheckBottom = dialogInfo.getHintCheckBottom();
                // read dialogInfo.getConfirmSolidTips()
                dialogInfoConfirmSolidTips = dialogInfo.getConfirmSolidTips();
                // read dialogInfo.getConfirmSubText()
                dialogInfoConfirmSubText = dialogInfo.getConfirmSubText();
            }
            // the flags below only record which branch each check took
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoShowClose) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read dialogInfo.getTitle() != null
            dialogInfoTitleJavaLangObjectNull = (dialogInfoTitle) != (null);
            // read dialogInfo.getHint() != null
            dialogInfoHintJavaLangObjectNull = (dialogInfoHint) != (null);
            // read dialogInfo.getConfirmText() != null
            dialogInfoConfirmTextJavaLangObjectNull = (dialogInfoConfirmText) != (null);
            // read dialogInfo.getCancelText() != null
            dialogInfoCancelTextJavaLangObjectNull = (dialogInfoCancelText) != (null);
            // read dialogInfo.getHintBottom() != null
            dialogInfoHintBottomJavaLangObjectNull = (dialogInfoHintBottom) != (null);
            // read dialogInfo.showClose() ? View.VISIBLE : View.GONE
            dialogInfoShowCloseViewVISIBLEViewGONE = dialogInfoShowClose ? View.VISIBLE : View.GONE;
            // read dialogInfo.getConfirmSolidText() != null
            dialogInfoConfirmSolidTextJavaLangObjectNull = (dialogInfoConfirmSolidText) != (null);
            // read dialogInfo.getIcon() != null
            dialogInfoIconJavaLangObjectNull = (dialogInfoIcon) != (null);
            // With a null icon, BindingAdapters.setImageResource below receives 0 while the icon's
            // visibility is GONE.
            dialogInfoIconUnboxed = ViewDataBinding.safeUnbox(dialogInfoIcon);
            // read dialogInfo.getHintCheckBottom() != null
            dialogInfoHintCheckBottomJavaLangObjectNull = (dialogInfoHintCheckBottom) != (null);
            // read dialogInfo.getConfirmSubText() != null
            dialogInfoConfirmSubTextJavaLangObjectNull = (dialogInfoConfirmSubText) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoHintJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoConfirmTextJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoCancelTextJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoHintBottomJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoConfirmSolidTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoIconJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoHintCheckBottomJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogInfoConfirmSubTextJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Only null hides a view. A hint of "Retry" gives VISIBLE and a null hint gives GONE;
            // each value below follows the same rule.
            dialogInfoTitleJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoTitleJavaLangObjectNull ? View.VISIBLE : View.GONE;
            dialogInfoHintJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoHintJavaLangObjectNull ? View.VISIBLE : View.GONE;
            dialogInfoConfirmTextJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoConfirmTextJavaLangObjectNull ? View.VISIBLE : View.GONE;
            dialogInfoCancelTextJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoCancelTextJavaLangObjectNull ? View.VISIBLE : View.GONE;
            dialogInfoHintBottomJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoHintBottomJavaLangObjectNull ? View.VISIBLE : View.GONE;
            // read dialogInfo.getConfirmSolidText() != null ? View.VISIBLE : View.GONE
            dialogInfoConfirmSolidTextJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoConfirmSolidTextJavaLangObjectNull ? View.VISIBLE : View.GONE;
            // read dialogInfo.getIcon() != null ? View.VISIBLE : View.GONE
            dialogInfoIconJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoIconJavaLangObjectNull ? View.VISIBLE : View.GONE;
            dialogInfoHintCheckBottomJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoHintCheckBottomJavaLangObjectNull ? View.VISIBLE : View.GONE;
            dialogInfoConfirmSubTextJavaLangObjectNullViewVISIBLEViewGONE = dialogInfoConfirmSubTextJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // Only invalidateAll() sets 0x4, so listeners are attached at construction and on later full rebinds,
        // not on every DialogInfo change.
        if ((dirtyFlags & 0x4L) != 0) {

            // onItemClick reads mViewModel when it runs, so a later setViewModel needs no
            // reattachment here.
            this.titleView.setOnClickListener(titleClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.subtitleView.setOnClickListener(subtitleClickListener);
            this.hintCheckView.setOnClickListener(hintCheckClickListener);
            this.closeImage.setOnClickListener(closeClickListener);
        }
        // Uses the same mask as the reads above, so all views are written from one snapshot of
        // DialogInfo. Between passes, the views keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, dialogInfoCancelText);
            this.titleView.setVisibility(dialogInfoCancelTextJavaLangObjectNullViewVISIBLEViewGONE);
            this.confirmButton.setVisibility(dialogInfoConfirmTextJavaLangObjectNullViewVISIBLEViewGONE);
            this.confirmButton.setAiphone_text(dialogInfoConfirmText);
            this.cancelButton.setAiphone_text(dialogInfoConfirmSolidText);
            TextViewBindingAdapter.setText(this.subtitleView, dialogInfoConfirmSubText);
            this.subtitleView.setVisibility(dialogInfoConfirmSubTextJavaLangObjectNullViewVISIBLEViewGONE);
            this.customFrame.setVisibility(dialogInfoConfirmSolidTextJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.hintView, dialogInfoHint);
            this.hintView.setVisibility(dialogInfoHintJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.hintBottomView, dialogInfoHintBottom);
            this.hintBottomView.setVisibility(dialogInfoHintBottomJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.hintCheckView, dialogInfoHintCheckBottom);
            this.hintCheckView.setVisibility(dialogInfoHintCheckBottomJavaLangObjectNullViewVISIBLEViewGONE);
            BindingAdapters.setImageResource(dialogInfoIconUnboxed, this.iconImage);
            this.iconImage.setVisibility(dialogInfoIconJavaLangObjectNullViewVISIBLEViewGONE);
            // showClose is the only boolean read from DialogInfo. False, including when DialogInfo
            // is null, hides the close image.
            this.closeImage.setVisibility(dialogInfoShowCloseViewVISIBLEViewGONE);
            // This view only gets its text here; its visibility is left as the layout set it.
            TextViewBindingAdapter.setText(this.confirmSolidTipsView, dialogInfoConfirmSolidTips);
            TextViewBindingAdapter.setText(this.notesView, dialogInfoTitle);
            this.notesView.setVisibility(dialogInfoTitleJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2. The next pass still
                // reads and writes everything 0x1 would, and it attaches the listeners as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until the next executeBindings, including after a
            // view-model change that triggers no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(int sourceId) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Read once so every branch uses the same reference even if setViewModel runs meanwhile.
        // With no view model set, every case does nothing.
        DialogCallback viewModel = mViewModel;
                // A sourceId outside 1 to 6 falls to default and does nothing. Cases 1 and 5 both
                // call onConfirm, and cases 2 and 4 pass a fixed 0.
                switch(sourceId) {
                    case 1:
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onConfirm();
                        }
                        break;
                    case 2:
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onResult(0);
                        }
                        break;
                    case 3:
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onCancel();
                        }
                        break;
                    case 4:
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onProgress(0);
                        }
                        break;
                    case 5:
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onConfirm();
                        }
                        break;
                    case 6:
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onDismiss();
                        }
                        break;
                    default:
                        break;
                }
    }
}
