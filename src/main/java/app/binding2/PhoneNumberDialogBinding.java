/*
 * Binds a phone-number input dialog layout to a DialogInfo and a TextInputListener presenter.
 * Setters record dirty bits and request a rebind, then executeBindings copies the title, hint and
 * button texts into the views and hides any button whose text is null. onItemClick calls the
 * presenter's onStart when one is set.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ai.braw.common.widget.DialogInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.click.ActionClickListener;
import app.dialog.TextInputListener;
import app.click.ClickCallbackListener;
import com.aiphone.secondphonenumber.R;

public final class PhoneNumberDialogBinding extends BaseInputDialogBinding implements ClickCallbackListener {
  // binding index of each view that has an id but no bound value
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Views found by id rather than by binding tag fill slots 6 and 7 of the mapped array,
    // matching the constructor's casts.
    VIEW_IDS.put(R.id.customView, 6);
    VIEW_IDS.put(R.id.editNumberEt, 7);
  }

  // views
  public final View divider;
  // listeners
  public final ActionClickListener clickListener;

  /**
   * Bit 1 marks dialogInfo changed, bit 2 presenter changed and bit 4 a full rebind; the starting
   * value of -1 is replaced by 4 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit, which
      // executeBindings treats as covering both the texts and the click listener.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  public PhoneNumberDialogBinding(View root) {
    // Maps the layout into eight slots, with slot 0 being the root ConstraintLayout.
    this(root,
        ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
  }

  private PhoneNumberDialogBinding(View root,
      final Object[] bindings) {
    super(null, root,
        (TextView) bindings[3],
        (TextView) bindings[5],
        (FrameLayout) bindings[6],
        (EditText) bindings[7],
        (TextView) bindings[2],
        (TextView) bindings[1]
        );
      this.cancelView.setTag(null);
      this.confirmView.setTag(null);
      this.hintView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.divider = (View) bindings[4];
      this.divider.setTag(null);
      this.titleView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      clickListener = new ActionClickListener(1, 1, this);
      // Sets the full-rebind bit so the first pass fills the texts and attaches the listener.
      invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4: dialogInfo
    if (4 == variableId) {
      setDialogInfo((DialogInfo) (Object) variable);
    }
    // 2: presenter
    else if (2 == variableId) {
      setPresenter((TextInputListener) (Object) variable);
    }
    else {
      // Unknown ids return false so the caller knows this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The presenter
   */
  @Override
  public final void setPresenter(final TextInputListener Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // executeBindings reads no presenter data; the presenter is only read when a click arrives.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setDialogInfo(final DialogInfo DialogInfo) {
    this.dialogInfo = DialogInfo;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a setter running during this pass leaves fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String dialogInfoTitle = null;
    CharSequence dialogInfoHint = null;
    String dialogInfoConfirmText = null;
    String dialogInfoCancelText = null;
    int dialogInfoCancelViewVisibility = 0;
    // A local copy keeps a concurrent setDialogInfo from swapping the object mid-pass.
    DialogInfo DialogInfo = dialogInfo;
    int dialogInfoConfirmViewVisibility = 0;

    // Mask 5 matches a dialogInfo change (1) or a full rebind (4).
    if ((dirtyFlags & 5) != 0) {

        // With no DialogInfo every text stays null, so all texts are cleared and both buttons and
        // the divider become GONE.
        if (DialogInfo != null) {
          // read dialogInfo.title
          dialogInfoTitle = DialogInfo.getTitle();
          // read dialogInfo.hint
          dialogInfoHint = DialogInfo.getHint();
          // read dialogInfo.confirmText
          dialogInfoConfirmText = DialogInfo.getConfirmText();
          // read dialogInfo.cancelText
          dialogInfoCancelText = DialogInfo.getCancelText();
        }

        // read dialogInfo.confirmText == null
        boolean dialogInfoConfirmTextJavaLangObjectNull = (dialogInfoConfirmText) == (null);
        // read dialogInfo.cancelText == null
        boolean dialogInfoCancelTextJavaLangObjectNull = (dialogInfoCancelText) == (null);
      if((dirtyFlags & 5) != 0) {
        if(dialogInfoConfirmTextJavaLangObjectNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 5) != 0) {
        if(dialogInfoCancelTextJavaLangObjectNull) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read dialogInfo.confirmText == null ? View.GONE : View.VISIBLE
        dialogInfoConfirmViewVisibility = ((dialogInfoConfirmTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        // read dialogInfo.cancelText == null ? View.GONE : View.VISIBLE
        dialogInfoCancelViewVisibility = ((dialogInfoCancelTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    // The listener is attached only on a full rebind, not on later dialogInfo changes.
    if ((dirtyFlags & 4) != 0) {
      this.cancelView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 5) != 0) {
        TextViewBindingAdapter.setText(this.cancelView, dialogInfoCancelText);
        this.cancelView.setVisibility(dialogInfoCancelViewVisibility);
        TextViewBindingAdapter.setText(this.confirmView, dialogInfoConfirmText);
        this.confirmView.setVisibility(dialogInfoConfirmViewVisibility);
        TextViewBindingAdapter.setText(this.hintView, dialogInfoHint);
        // The divider follows the cancel button: with cancelText null and confirmText "OK", cancel
        // and divider are GONE and only confirm shows.
        this.divider.setVisibility(dialogInfoCancelViewVisibility);
        TextViewBindingAdapter.setText(this.titleView, dialogInfoTitle);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId) {
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    TextInputListener Presenter = presenter;

    presenterJavaLangObjectNull = (Presenter) != (null);
    // Without a presenter the click is ignored, and sourceId is never consulted.
    if (presenterJavaLangObjectNull) {
      Presenter.onStart();
    }
  }
}
