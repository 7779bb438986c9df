/*
 * Binds a dialog layout to a DialogInfo and a DialogCallback. setDialogInfo and setPresenter store
 * their variable, mark a dirty bit and request a rebind; executeBindings then copies the title,
 * hint and confirm text into their views. The dirty bits are 0x1 for dialogInfo, 0x2 for the
 * presenter and 0x4 for a full invalidation. A click on the confirm view reaches onItemClick
 * through clickListener, which reads mPresenter at click time.
 */
package app.binding2;

import ai.braw.common.widget.DialogInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ActionClickListener;
import app.dialog.DialogCallback;
import app.click.ClickCallbackListener;

import com.aiphone.secondphonenumber.R;

public final class CustomDialogBinding extends DialogBaseBinding implements ClickCallbackListener {
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdValues = new SparseIntArray();
    sViewsWithIds = viewIdValues;
    viewIdValues.put(R.id.customView, 4);
  }

  public final ActionClickListener clickListener;

  public long mDirtyFlags = -1L;

  public CustomDialogBinding(View _root) {
    // mapBindings fills a 5-slot array. Slot 0 is the root ConstraintLayout, slots 1 to 3 are the
    // title, hint and confirm views, and slot 4 is the custom container, placed there by its ID in
    // sViewsWithIds.
    this(_root, mapBindings(null, _root, 5, null, sViewsWithIds));
  }

  private CustomDialogBinding(View _root, Object[] bindings) {
    super(null, _root,
        (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1]
        );
    this.confirmView.setTag(null);
    this.hintView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Passes this binding, a ClickCallbackListener, as the target. V0 attaches it to confirmView only when
    // bit 0x4 is set.
    clickListener = new ActionClickListener(1, 1, this);
    // This replaces the initial all-ones flags with 0x4 alone. The first executeBindings therefore
    // fills the texts, since 0x4 matches the 0x5 mask, and also attaches the click listener.
    invalidateAll();
}

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during the bind marks
    // a fresh dirty bit instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        int titleViewVisibility = 0;
        java.lang.String dialogInfoConfirmText = null;
        java.lang.String dialogInfoTitle = null;
        int hintViewVisibility = 0;
        CharSequence dialogInfoHint = null;
        int confirmViewVisibility = 0;

        DialogInfo dialogInfo = mDialogInfo;

    // The 0x5 mask covers a dialogInfo change (0x1) and a full invalidation (0x4); a presenter
    // change alone (0x2) skips this work. With a null dialogInfo, all three values stay null and
    // all three views are hidden.
    if ((dirtyFlags & 0x5L) != 0) {
      if (dialogInfo != null) {
        // read dialogInfo.title
        dialogInfoTitle = dialogInfo.getTitle();
        // read dialogInfo.hint
        dialogInfoHint = dialogInfo.getHint();
        // read dialogInfo.confirmText
        dialogInfoConfirmText = dialogInfo.getConfirmText();
      }


      // read (dialogInfo.title) == (null)
      Boolean dialogInfoTitleNull = (dialogInfoTitle) == (null);
      // read (dialogInfo.hint) == (null)
      Boolean dialogInfoHintNull = (dialogInfoHint) == (null);
      // read (dialogInfo.confirmText) == (null)
      Boolean dialogInfoConfirmTextNull = (dialogInfoConfirmText) == (null);
      if((dirtyFlags & 0x5L) != 0) {
        if(dialogInfoTitleNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dialogInfoHintNull) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(dialogInfoConfirmTextNull) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }


      // a text view is hidden while its value is null
      titleViewVisibility = dialogInfoTitleNull ? View.GONE : View.VISIBLE;
      hintViewVisibility = dialogInfoHintNull ? View.GONE : View.VISIBLE;
      confirmViewVisibility = dialogInfoConfirmTextNull ? View.GONE : View.VISIBLE;
    }
    // The listener is attached only on a full invalidation. Neither setter sets 0x4, so later
    // rebinds leave the listener in place.
    if ((dirtyFlags & 0x4L) != 0) {
      this.confirmView.setOnClickListener(this.clickListener);
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // Example: a DialogInfo with title "Delete?", hint null and confirm text "OK" shows the
      // title and confirm views and sets the hint view to GONE.
      TextViewBindingAdapter.setText(this.confirmView, dialogInfoConfirmText);
      this.confirmView.setVisibility(confirmViewVisibility);
      TextViewBindingAdapter.setText(this.hintView, dialogInfoHint);
      this.hintView.setVisibility(hintViewVisibility);
      TextViewBindingAdapter.setText(this.titleView, dialogInfoTitle);
      this.titleView.setVisibility(titleViewVisibility);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. That loses nothing,
      // because 0x4 alone already triggers the full text and listener pass.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // ID 2 is the presenter and ID 4 the dialog info, matching the IDs each setter passes to
    // notifyPropertyChanged. Any other ID returns false.
    switch (variableId) {
      case 2 : {
        setPresenter((DialogCallback) (Object) variable);
        return true;
      }
      case 4 : {
        setDialogInfo((DialogInfo) (Object) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void setPresenter(@Nullable DialogCallback presenter) {
    // This only marks 0x2, which executeBindings does not test. The new presenter still takes
    // effect because onItemClick reads mPresenter on each click.
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setDialogInfo(@Nullable DialogInfo dialogInfo) {
    this.mDialogInfo = dialogInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }


  @Override
 public final void onItemClick(int action){
    // The field is read once into a local, so the null check and the call see the same presenter.
    // The action argument is not read: every click reports result 0, and a click with no presenter
    // does nothing.
    final DialogCallback presenter = mPresenter;

      if (presenter != null) {

          presenter.onResult(0);
      }
 }


}
