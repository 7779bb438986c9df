/*
 * Binds a DialogInfo model and a DialogCallback handler to a dialog layout of text views, a button
 * and two images. The setters store the value, mark a dirty bit and request a rebind;
 * executeBindings later takes and clears the bits under the lock, copies each text, the icon and
 * the close flag into views, and hides every view whose value is null. Click listeners are
 * attached once, on a full rebind, and route into onItemClick, which forwards each click to
 * whatever handler is current at that moment. A handler change alone therefore updates no views.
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

public final class DialogInfoAltBindingImpl extends DialogInfoBinding implements ClickCallbackListener {

    /**
     * Views with ids but no binding expressions: customView lands in slot 11 and indicator in slot
     * 12 of the 13 slots mapped by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customView, 11);
        sViewsWithIds.put(R.id.indicator, 12);
    }

    /**
     * One click listener per clickable view, created once in the constructor with ids 1 to 5;
     * those ids are the cases onItemClick switches on.
     */
    public final ActionClickListener mCallback14;
    public final ActionClickListener mCallback15;
    public final ActionClickListener mCallback16;
    public final ActionClickListener mCallback17;
    /**
     * Close icon at slot 1; its visibility follows showClose rather than any text.
     */
    public final ImageView iconView3;
    // Bit 0: dialog info changed, bit 1: event handler changed, bit 2: full rebind.
    public long dirtyFlags;
    public final ActionClickListener mCallback18;

    public DialogInfoAltBindingImpl(View view) {
        // mapBindings walks the inflated tree and fills a 13-entry array indexed by binding slot;
        // the private constructor then casts each entry to its view type.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private DialogInfoAltBindingImpl(View view, Object[] objArr) {
        // The base class receives slots 9, 7, 8, the customView frame at 11, then 4, 10, 2, 5, 6
        // and 3, in the order of its constructor parameters.
        super(null, view, (TextView) objArr[9], (AIButton) objArr[7], (TextView) objArr[8], (FrameLayout) objArr[11], (TextView) objArr[4], (TextView) objArr[10], (ImageView) objArr[2], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[3]);
        // invalidateAll() below overwrites this with the full-rebind bit only.
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[12];

        titleView.setTag(null);
        confirmButton.setTag(null);
        confirmSubView.setTag(null);
        hintView.setTag(null);
        hintBottomView.setTag(null);
        iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        iconView3 = (ImageView) objArr[1];
        iconView3.setTag(null);
        numberView.setTag(null);
        numberMemoView.setTag(null);
        numberSelectMemoView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        mCallback15 = new ActionClickListener(2, 1, this);
        mCallback16 = new ActionClickListener(3, 1, this);
        mCallback17 = new ActionClickListener(4, 1, this);
        mCallback18 = new ActionClickListener(5, 1, this);
        mCallback14 = new ActionClickListener(1, 1, this);
        // Sets only bit 2 and requests the first rebind, which attaches all listeners and writes
        // every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Each local is assigned in both branches below, so the view-writing block can read it
        // without further checks.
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
        String numberText;
        int numberVisibility;
        String numberSelectMemoText;
        int numberSelectMemoVisibility;
        String title;
        int titleVisibility;
        Integer icon;

        // Reading and clearing the flags in one locked step means a setter that runs afterwards
        // sets its bit on the cleared word and triggers its own rebind instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DialogInfo dialogInfo2 = this.dialogInfo;
        // Mask 5 is bit 0 (new DialogInfo) or bit 2 (full rebind); a handler change alone, bit 1,
        // skips all view updates. A null dialogInfo yields null for every text and false for
        // showClose, so each bound view is hidden.
        if ((flags & 5) != 0) {
            title = dialogInfo2 != null ? dialogInfo2.getTitle() : null;
            numberSelectMemoText = dialogInfo2 != null ? dialogInfo2.getNumberSelectMemoText() : null;
            hint = dialogInfo2 != null ? dialogInfo2.getHint() : null;
            confirmText = dialogInfo2 != null ? dialogInfo2.getConfirmText() : null;
            cancelText = dialogInfo2 != null ? dialogInfo2.getCancelText() : null;
            hintBottom = dialogInfo2 != null ? dialogInfo2.getHintBottom() : null;
            boolean showClose = dialogInfo2 != null ? dialogInfo2.showClose() : false;
            icon = dialogInfo2 != null ? dialogInfo2.getIcon() : null;
            numberText = dialogInfo2 != null ? dialogInfo2.getNumberText() : null;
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
            // 8 is View.GONE and 0 is View.VISIBLE; the close icon shows only when showClose is
            // true.
            closeVisibility = showClose ? 0 : 8;
            boolean iconMissing = icon == null;
            // safeUnbox turns a null icon into 0, so iconRes is 0 whenever the icon view is
            // hidden.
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
            // Each view is hidden when its value is null; an empty string still counts as present
            // and keeps the view visible.
            cancelVisibility = cancelMissing ? 8 : 0;
            confirmSubVisibility = confirmSubMissing ? 8 : 0;
            titleVisibility = titleMissing ? 8 : 0;
            numberSelectMemoVisibility = numberSelectMemoMissing ? 8 : 0;
            hintVisibility = hintMissing ? 8 : 0;
            confirmVisibility = confirmMissing ? 8 : 0;
            hintBottomVisibility = hintBottomMissing ? 8 : 0;
            iconVisibility = iconMissing ? 8 : 0;
            numberVisibility = numberMissing ? 8 : 0;
        } else {
            confirmSubText = null;
            numberText = null;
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
        // Listeners go on only when bit 2 is set; because onItemClick reads eventHandler at click
        // time, replacing the handler takes effect without reattaching them.
        if ((4 & flags) != 0) {
            titleView.setOnClickListener(mCallback17);
            confirmButton.setOnClickListener(mCallback15);
            confirmSubView.setOnClickListener(mCallback16);
            hintBottomView.setOnClickListener(mCallback18);


            iconView3.setOnClickListener(mCallback14);
        }
        // Texts land as follows: titleView shows the cancel text, numberMemoView the number-select
        // memo and numberSelectMemoView the title, each with its visibility taken from the same
        // value.
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(titleView, cancelText);
            titleView.setVisibility(cancelVisibility);
            confirmButton.setVisibility(confirmVisibility);
            confirmButton.setAiphone_text(confirmText);
            TextViewBindingAdapter.setText(confirmSubView, confirmSubText);
            confirmSubView.setVisibility(confirmSubVisibility);
            TextViewBindingAdapter.setText(hintView, hint);
            hintView.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(hintBottomView, hintBottom);
            hintBottomView.setVisibility(hintBottomVisibility);
            // With no icon the helper receives resource 0, while iconView is set to GONE on the
            // next line.
            BindingAdapters.setImageResource(iconRes, iconView);
            iconView.setVisibility(iconVisibility);
            iconView3.setVisibility(closeVisibility);
            TextViewBindingAdapter.setText(numberView, numberText);
            numberView.setVisibility(numberVisibility);
            TextViewBindingAdapter.setText(numberMemoView, numberSelectMemoText);
            numberMemoView.setVisibility(numberSelectMemoVisibility);
            TextViewBindingAdapter.setText(numberSelectMemoView, title);
            numberSelectMemoView.setVisibility(titleVisibility);
        }
    }

    /**
     * True while any dirty bit is set, that is between a setter or invalidateAll and the next
     * executeBindings.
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
     * Replaces any pending bits with bit 2 alone; since mask 5 includes bit 2, the next pass still
     * rereads dialogInfo and also reattaches listeners.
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
     * Dispatches a click by listener id: 1 (close icon), 4 (titleView) and 5 (hintBottomView) call
     * onConfirm, 2 (confirmButton) calls onResult(0), and 3 (confirmSubView) calls onProgress(0).
     * With no handler set the click is dropped; unknown ids do nothing.
     */
    @Override
    public final void onItemClick(int i) {
        switch (i) {
            case 1:
                DialogCallback dialogCallback2 = this.eventHandler;
                if (dialogCallback2 != null) {
                    dialogCallback2.onConfirm();
                    return;
                }
                return;
            case 2:
                DialogCallback dialogCallback3 = this.eventHandler;
                if (dialogCallback3 != null) {
                    dialogCallback3.onResult(0);
                    return;
                }
                return;
            case 3:
                DialogCallback dialogCallback4 = this.eventHandler;
                if (dialogCallback4 != null) {
                    dialogCallback4.onProgress(0);
                    return;
                }
                return;
            case 4:
                DialogCallback dialogCallback5 = this.eventHandler;
                if (dialogCallback5 != null) {
                    dialogCallback5.onConfirm();
                    return;
                }
                return;
            case 5:
                DialogCallback dialogCallback6 = this.eventHandler;
                if (dialogCallback6 != null) {
                    dialogCallback6.onConfirm();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Variable id 4 is the DialogInfo and 2 the event handler; any other id returns false so the
     * caller knows it was not consumed. A value of the wrong type fails with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        if (4 == variableId) {
            setDialogInfo((DialogInfo) (Object) baseViewModel);
        } else if (2 != variableId) {
            return false;
        } else {
            setEventHandler((DialogCallback) (Object) baseViewModel);
        }
        return true;
    }

    /**
     * Assigns the field before marking bit 1, so the rebind that follows sees the new handler;
     * notifyPropertyChanged uses the same id 2 that setVariable accepts.
     */
    @Override
    public final void setEventHandler(DialogCallback dialogCallback) {
        this.eventHandler = dialogCallback;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Marks bit 0 after storing the model, so the next executeBindings rereads every getter, even
     * if the same instance is set again; notifies with id 4, matching setVariable.
     */
    @Override
    public final void setDialogInfo(DialogInfo dialogInfo2) {
        this.dialogInfo = dialogInfo2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
