/*
 * Binds a DialogInfo model and a DialogCallback presenter onto a confirm-style dialog layout;
 * setPresenter and setDialogInfo store the value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, then on bit 0 or bit 2 copies texts,
 * the icon and the close flag into views and hides each view whose value is null; on bit 2 it also
 * attaches the five click listeners. Clicks come back through onItemClick, which forwards them to
 * the presenter current at click time.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.click.ClickCallbackListener;
import app.click.ActionClickListener;
import app.dialog.DialogCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aiphone.secondphonenumber.R;

public final class DialogInfoBindingImpl extends ConfirmDialogBaseBinding implements ClickCallbackListener {

    /**
     * Id-mapped views: customView at slot 11 and indicator at slot 12, out of 13 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customView, 11);
        sViewsWithIds.put(R.id.indicator, 12);
    }

    /**
     * Listeners for the five clickable views, each built with the id that onItemClick switches on.
     */
    public final ActionClickListener mCallback7;
    public final ActionClickListener mCallback8;
    public final ActionClickListener mCallback9;
    /**
     * Close icon at slot 1, shown only when showClose is true.
     */
    public final ImageView iconView2;
    public final ActionClickListener mCallback10;
    public final ActionClickListener mCallback11;
    // Bit 0: dialog info changed, bit 1: callback changed, bit 2: full rebind.
    public long dirtyFlags;

    public DialogInfoBindingImpl(View view) {
        // Fills a 13-slot array from the inflated view tree; slot 0 is the ConstraintLayout root.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private DialogInfoBindingImpl(View view, Object[] objArr) {
        // Slots passed up in order: 9, 7, 8, the customView frame at 11, then 4, 10, 2, 5, 6 and
        // 3.
        super(null, view, (TextView) objArr[9], (AIButton) objArr[7], (TextView) objArr[8], (FrameLayout) objArr[11], (TextView) objArr[4], (TextView) objArr[10], (ImageView) objArr[2], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[3]);
        // invalidateAll() below overwrites this with the full-rebind bit alone.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[12];

        titleView.setTag(null);
        confirmButton.setTag(null);
        hintView.setTag(null);
        messageView.setTag(null);
        cancelView.setTag(null);
        iconView.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        iconView2 = (ImageView) objArr[1];
        iconView2.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Ids: 1 close icon, 2 confirmButton, 3 hintView, 4 titleView, 5 cancelView, as attached
        // in executeBindings.
        mCallback8 = new ActionClickListener(1, 1, this);
        mCallback9 = new ActionClickListener(5, 1, this);
        mCallback7 = new ActionClickListener(2, 1, this);
        mCallback10 = new ActionClickListener(3, 1, this);
        mCallback11 = new ActionClickListener(4, 1, this);
        // Leaves bit 2 pending so the first pass attaches listeners and fills all views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String cancelText;
        int cancelVisibility;
        String confirmText;
        int confirmVisibility;
        String confirmSubText;
        int confirmSubVisibility;
        CharSequence hint;
        int hintVisibility;
        String hintBottom;
        int hintBottomVisibility;
        int iconRes;
        int iconVisibility;
        int closeVisibility;
        CharSequence formattedNumber;
        int numberVisibility;
        String numberSelectMemoText;
        int numberSelectMemoVisibility;
        String title;
        int titleVisibility;
        Integer icon;

        // Taking the flags and zeroing them together keeps a concurrent setter's bit for the next
        // pass rather than wiping it after it was read.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DialogInfo dialogInfo2 = this.mDialogInfo;
        // Runs when bit 0 (new model) or bit 2 (full rebind) is set; for a null model every getter
        // result becomes null, or false for showClose, which hides all bound views.
        if ((flags & 5) != 0) {
            title = dialogInfo2 != null ? dialogInfo2.getTitle() : null;
            numberSelectMemoText = dialogInfo2 != null ? dialogInfo2.getNumberSelectMemoText() : null;
            hint = dialogInfo2 != null ? dialogInfo2.getHint() : null;
            confirmText = dialogInfo2 != null ? dialogInfo2.getConfirmText() : null;
            cancelText = dialogInfo2 != null ? dialogInfo2.getCancelText() : null;
            hintBottom = dialogInfo2 != null ? dialogInfo2.getHintBottom() : null;
            // The subtitle shows formatNumberText(), but its visibility is decided from
            // getNumberText() below; for example, a null number text with a non-null formatted
            // text still hides the subtitle.
            formattedNumber = dialogInfo2 != null ? dialogInfo2.formatNumberText() : null;
            boolean showClose = dialogInfo2 != null ? dialogInfo2.showClose() : false;
            icon = dialogInfo2 != null ? dialogInfo2.getIcon() : null;
            String numberText = dialogInfo2 != null ? dialogInfo2.getNumberText() : null;
            confirmSubText = dialogInfo2 != null ? dialogInfo2.getConfirmSubText() : null;
            if ((flags & 5) != 0) {
                if (showClose) {
                    flags |= 65536;
                } else {
                    flags |= 32768;
                }

            }
            boolean titleMissing = title == null;
            boolean numberSelectMemoMissing = numberSelectMemoText == null;
            boolean hintMissing = hint == null;
            boolean confirmMissing = confirmText == null;
            boolean cancelMissing = cancelText == null;
            boolean hintBottomMissing = hintBottom == null;
            // Visibility 8 is View.GONE and 0 is View.VISIBLE.
            closeVisibility = showClose ? 0 : 8;
            boolean iconMissing = icon == null;
            // A null icon unboxes to 0, paired with a hidden iconView.
            iconRes = ViewDataBinding.safeUnbox(icon);
            boolean numberMissing = numberText == null;
            boolean confirmSubMissing = confirmSubText == null;
            if ((flags & 5) != 0) {
                if (titleMissing) {
                    flags |= 4194304;
                } else {
                    flags |= 2097152;
                }

            }
            if ((flags & 5) != 0) {
                if (numberSelectMemoMissing) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }

            }
            if ((flags & 5) != 0) {
                if (hintMissing) {
                    flags |= 262144;
                } else {
                    flags |= 131072;
                }

            }
            if ((flags & 5) != 0) {
                if (confirmMissing) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }

            }
            if ((flags & 5) != 0) {
                if (cancelMissing) {
                    flags |= 16384;
                } else {
                    flags |= 8192;
                }

            }
            if ((flags & 5) != 0) {
                if (hintBottomMissing) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }

            }
            if ((flags & 5) != 0) {
                if (iconMissing) {
                    flags |= 1048576;
                } else {
                    flags |= 524288;
                }

            }
            if ((flags & 5) != 0) {
                if (numberMissing) {
                    flags |= 4096;
                } else {
                    flags |= 2048;
                }

            }
            if ((flags & 5) != 0) {
                if (confirmSubMissing) {
                    flags |= 1024;
                } else {
                    flags |= 512;
                }

            }
            // Null hides a view; any non-null value, even an empty one, leaves it visible.
            cancelVisibility = cancelMissing ? 8 : 0;
            confirmSubVisibility = confirmSubMissing ? 8 : 0;
            numberVisibility = numberMissing ? 8 : 0;
            titleVisibility = titleMissing ? 8 : 0;
            numberSelectMemoVisibility = numberSelectMemoMissing ? 8 : 0;
            hintVisibility = hintMissing ? 8 : 0;
            confirmVisibility = confirmMissing ? 8 : 0;
            hintBottomVisibility = hintBottomMissing ? 8 : 0;
            iconVisibility = iconMissing ? 8 : 0;
        } else {
            confirmSubText = null;
            formattedNumber = null;
            numberSelectMemoText = null;
            hint = null;
            confirmText = null;
            hintBottom = null;
            cancelText = null;
            title = null;
            icon = null;
            cancelVisibility = 0;
            confirmVisibility = 0;
            confirmSubVisibility = 0;
            hintVisibility = 0;
            hintBottomVisibility = 0;
            iconRes = 0;
            iconVisibility = 0;
            closeVisibility = 0;
            numberVisibility = 0;
            numberSelectMemoVisibility = 0;
            titleVisibility = 0;
        }
        // Listeners are attached only on a full rebind. They read this.mPresenter when clicked, so
        // a later presenter change needs no rebind.
        if ((4 & flags) != 0) {
            titleView.setOnClickListener(mCallback11);
            confirmButton.setOnClickListener(mCallback7);
            hintView.setOnClickListener(mCallback10);
            cancelView.setOnClickListener(mCallback9);

            iconView2.setOnClickListener(mCallback8);
        }
        // Texts land as follows: titleView gets the cancel text, hintView the confirm sub text,
        // messageView the hint, cancelView the bottom hint, footerView the title and detailView
        // the number-select memo.
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(titleView, cancelText);
            titleView.setVisibility(cancelVisibility);
            confirmButton.setVisibility(confirmVisibility);
            confirmButton.setAiphone_text(confirmText);
            TextViewBindingAdapter.setText(hintView, confirmSubText);
            hintView.setVisibility(confirmSubVisibility);
            TextViewBindingAdapter.setText(messageView, hint);
            messageView.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(cancelView, hintBottom);
            cancelView.setVisibility(hintBottomVisibility);
            // The helper gets resource 0 when no icon is set, and iconView is hidden in that case.
            BindingAdapters.setImageResource(iconRes, iconView);
            iconView.setVisibility(iconVisibility);
            iconView2.setVisibility(closeVisibility);
            TextViewBindingAdapter.setText(subtitleView, formattedNumber);
            subtitleView.setVisibility(numberVisibility);
            TextViewBindingAdapter.setText(detailView, numberSelectMemoText);
            detailView.setVisibility(numberSelectMemoVisibility);
            TextViewBindingAdapter.setText(footerView, title);
            footerView.setVisibility(titleVisibility);
        }
    }

    /**
     * Pending while any bit remains from a setter or invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites pending bits with bit 2; the data block still runs because its mask 5 covers bit
     * 2.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Always false: no field change is treated as needing a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes by listener id to the presenter read at click time: ids 1, 4 and 5 call onConfirm, 2
     * calls onResult(0) and 3 calls onProgress(0); a null presenter or an id outside 1 to 5 does
     * nothing.
     */
    @Override
    public final void onItemClick(int i) {
        DialogCallback dialogCallback;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5 && (dialogCallback = this.mPresenter) != null) {
                            dialogCallback.onConfirm();
                            return;
                        }
                        return;
                    }
                    DialogCallback dialogCallback2 = this.mPresenter;
                    if (dialogCallback2 != null) {
                        dialogCallback2.onConfirm();
                        return;
                    }
                    return;
                }
                DialogCallback dialogCallback3 = this.mPresenter;
                if (dialogCallback3 != null) {
                    dialogCallback3.onProgress(0);
                }
            } else {
                DialogCallback dialogCallback4 = this.mPresenter;
                if (dialogCallback4 != null) {
                    dialogCallback4.onResult(0);
                }
            }
        } else {
            DialogCallback dialogCallback5 = this.mPresenter;
            if (dialogCallback5 != null) {
                dialogCallback5.onConfirm();
            }
        }
    }

    /**
     * Accepts id 4 as the DialogInfo and id 2 as the presenter, returning false for any other id;
     * a value of another type throws ClassCastException on the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        if (4 == variableId) {
            setDialogInfo((DialogInfo) (Object) baseViewModel);
        } else if (2 != variableId) {
            return false;
        } else {
            setPresenter((DialogCallback) (Object) baseViewModel);
        }
        return true;
    }

    /**
     * The field is written before bit 1 is set, so the requested rebind and the next click both
     * use the new presenter; no views change because bit 1 is outside mask 5.
     */
    @Override
    public final void setPresenter(DialogCallback dialogCallback) {
        this.mPresenter = dialogCallback;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Bit 0 makes the next pass reread every getter of the model, including when the same instance
     * is set again.
     */
    @Override
    public final void setDialogInfo(DialogInfo dialogInfo2) {
        this.mDialogInfo = dialogInfo2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
