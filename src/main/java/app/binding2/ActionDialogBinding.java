/*
 * Binds a dialog layout to a DialogInfo and a DialogCallback presenter. setDialogInfo and
 * setPresenter store their value, set a dirty bit and request a rebind. executeBindings later
 * copies the texts into the views and shows or hides each view depending on whether its text is
 * null. Dirty bit 1 means dialogInfo changed, bit 2 means presenter changed and bit 4 means a full
 * rebind from invalidateAll. The four click listeners built in the constructor report fixed ids to
 * onItemClick, which reads the presenter at click time, so changing the presenter needs no view
 * update.
 */
package app.binding2;

import ai.braw.common.widget.DialogInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ActionClickListener;
import app.dialog.DialogCallback;
import com.aiphone.secondphonenumber.R;
import app.click.ClickCallbackListener;

public final class ActionDialogBinding extends BaseDialogBinding implements ClickCallbackListener {
    /**
     * Maps the two layout ids without binding tags to slots 9 and 10 of the array returned by
     * mapBindings. Slots 0 to 8 hold the tagged views this binding writes to.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView closeView;
    public final View topDividerView;
    public final View bottomDividerView;
    public final ActionClickListener mCallback10;
    public final ActionClickListener mCallback11;
    public final ActionClickListener mCallback12;
    public final ActionClickListener mCallback13;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.customView, 9);
        sparseIntArray.put(R.id.linearLayout, 10);
    }

    public ActionDialogBinding(View view) {
        // The 11 is the slot count, covering slots 0 to 10, so it must exceed every index used in
        // sViewsWithIds and in the constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private ActionDialogBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[4], (TextView) objArr[6], (TextView) objArr[8], (FrameLayout) objArr[9], (TextView) objArr[3], (TextView) objArr[2]);
        LinearLayout linearLayout = (LinearLayout) objArr[10];
        // Once mapBindings has found the bound views, their lookup tags are cleared, and the root
        // is then tagged with this binding under R.id.dataBinding.
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        this.confirmSubView.setTag(null);
        this.hintView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.closeView = imageView;
        imageView.setTag(null);
        View view2 = (View) objArr[5];
        this.topDividerView = view2;
        view2.setTag(null);
        View view3 = (View) objArr[7];
        this.bottomDividerView = view3;
        view3.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The first argument is the id onItemClick receives: 1 close, 2 cancel, 3 confirm, 4
        // confirm sub.
        this.mCallback12 = new ActionClickListener(3, 1, this);
        this.mCallback13 = new ActionClickListener(1, 1, this);
        this.mCallback10 = new ActionClickListener(4, 1, this);
        this.mCallback11 = new ActionClickListener(2, 1, this);
        // invalidateAll sets bit 4, so the first executeBindings attaches the listeners and
        // applies dialogInfo even while dialogInfo is still null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i7;
        boolean z3;
        boolean z4;
        String str2;
        CharSequence str3;
        String str4;
        String str5;
        // Reading and clearing the flags under one lock means a setter running during the rest of
        // this pass sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DialogInfo dialogInfo = this.dialogInfo;
        // Mask 5 is bit 1 (dialogInfo changed) or bit 4 (full rebind), so a presenter-only change
        // skips all text and visibility work. When dialogInfo is null, every text is null and
        // showClose is false, so every view handled below ends up gone.
        if ((j & 5) != 0) {
            boolean showClose;
            if (dialogInfo != null) {
                str4 = dialogInfo.getTitle();
                str3 = dialogInfo.getHint();
                str2 = dialogInfo.getConfirmText();
                str = dialogInfo.getCancelText();
                showClose = dialogInfo.showClose();
                str5 = dialogInfo.getConfirmSubText();
            } else {
                str4 = null;
                str3 = null;
                str2 = null;
                str = null;
                str5 = null;
                showClose = false;
            }
            if ((j & 5) != 0) {
                // The bits ORed into j here and below only record which branch was taken. None of
                // them overlaps bits 1, 2 or 4, so the later tests on j & 4 and j & 5 are
                // unaffected.
                j = showClose ? j | 64 : j | 32;
            }
            boolean z = str4 == null;
            boolean z2 = str3 == null;
            z3 = str2 == null;
            z4 = str == null;
            // The visibility values are View.VISIBLE (0) and View.GONE (8), and each text view is
            // gone when its text is null. For example, with title "Hi", hint null and confirm
            // "OK", the title and confirm views show and the hint is gone.
            i4 = showClose ? 0 : 8;
            boolean z5 = str5 == null;
            if ((j & 5) != 0) {
                j = z ? j | 1024 : j | 512;
            }
            if ((j & 5) != 0) {
                j = z2 ? j | 256 : j | 128;
            }
            if ((j & 5) != 0) {
                j = z3 ? j | 65536 : j | 32768;
            }
            if ((j & 5) != 0) {
                j = z4 ? j | 4112 : j | 2056;
            }
            if ((j & 5) != 0) {
                j = z5 ? j | 262144 : j | 131072;
            }
            i2 = z2 ? 8 : 0;
            i3 = z5 ? 8 : 0;
            i = z ? 8 : 0;
            i7 = z3 ? 8 : 0;
            i5 = z4 ? 8 : 0;
        } else {
            str4 = null;
            str3 = null;
            str2 = null;
            str = null;
            str5 = null;
            i = 0;
            i2 = 0;
            i3 = 0;
            i4 = 0;
            i5 = 0;
            i7 = 0;
            z3 = false;
            z4 = false;
        }
        long j2 = j & 5;
        int i6;
        if (j2 != 0) {
            // The top divider is hidden when either button text is missing
            boolean z6 = z3 || z4;
            if (j2 != 0) {
                j |= z6 ? 16384 : 8192;
            }
            i6 = z6 ? 8 : 0;
        } else {
            i6 = 0;
        }
        // Listeners are attached only on a full rebind, because the four listener objects never
        // change after construction.
        if ((j & 4) != 0) {
            this.cancelView.setOnClickListener(this.mCallback11);
            this.confirmView.setOnClickListener(this.mCallback12);
            this.confirmSubView.setOnClickListener(this.mCallback10);
            this.closeView.setOnClickListener(this.mCallback13);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.cancelView, str);
            this.cancelView.setVisibility(i5);
            TextViewBindingAdapter.setText(this.confirmView, str2);
            this.confirmView.setVisibility(i7);
            TextViewBindingAdapter.setText(this.confirmSubView, str5);
            this.confirmSubView.setVisibility(i3);
            TextViewBindingAdapter.setText(this.hintView, str3);
            this.hintView.setVisibility(i2);
            this.closeView.setVisibility(i4);
            this.topDividerView.setVisibility(i6);
            // The bottom divider takes the confirm sub view's visibility, so it shows only when
            // the confirm sub text is non-null.
            this.bottomDividerView.setVisibility(i3);
            TextViewBindingAdapter.setText(this.titleView, str4);
            this.titleView.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onItemClick(int i) {
        DialogCallback dialogCallback;
        if (i == 1) {
            DialogCallback dialogCallback3 = this.presenter;
            if (dialogCallback3 != null) {
                dialogCallback3.onConfirm();
            }
        } else if (i == 2) {
            DialogCallback dialogCallback4 = this.presenter;
            if (dialogCallback4 != null) {
                dialogCallback4.onConfirm();
            }
        } else if (i != 3) {
            if (i == 4 && (dialogCallback = this.presenter) != null) {
                dialogCallback.onProgress(0);
            }
        } else if (this.presenter != null) {
            this.presenter.onResult(0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by bit 4, which
            // executeBindings treats as covering both dialogInfo and the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false because no observable fields were registered; the base class passes
        // 0 to ViewDataBinding.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        // Ids 4 and 2 match the ids that setDialogInfo and setPresenter pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not taken.
        if (4 == i) {
            setDialogInfo((DialogInfo) (Object) baseViewModel);
        } else if (2 != i) {
            return false;
        } else {
            setPresenter((DialogCallback) (Object) baseViewModel);
        }
        return true;
    }

    @Override
    public void setPresenter(DialogCallback dialogCallback) {
        this.presenter = dialogCallback;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings; it only keeps hasPendingBindings true
            // until the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setDialogInfo(DialogInfo dialogInfo2) {
        this.dialogInfo = dialogInfo2;
        synchronized (this) {
            // Bit 1 alone is enough to run the text and visibility block, which tests mask 5.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
