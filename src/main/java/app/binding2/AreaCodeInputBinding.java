/*
 * Binds an input row to an AIEditTextInfo state and a ClearableAction handler. setState and
 * setHandler store the value, set a dirty bit and request a rebind. executeBindings later reads
 * the bits and pushes visibility, hint, length filter and text into the views. The text runs both
 * ways: the state's inputText LiveData is observed as local field 0, so its changes reach
 * onFieldChange and set bit 0x1, while onInputTextChanged carries edits back. Clicks on the
 * container and the second image return through onItemClick to the handler's run and clear.
 */
package app.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ClickCallbackListener;
import app.dialog.AIEditTextInfo;
import app.chat.coroutines.ActionCallback;
import app.dialog.ClearableAction;
import app.click.ActionClickListener;
import app.textwatch.TextWatcherAdapter;
import net.TypeSwitchHolder;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aiphone.secondphonenumber.R;

public final class AreaCodeInputBinding extends InputFieldBinding implements ClickCallbackListener {
  /**
   * Maps the ids of views without binding expressions to their slots in the array mapBindings
   * returns. Slots 0 to 3 are the root and the views found by their binding tags, which gives 8
   * slots in all.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.areaImg, 4);
    sViewsWithIds.put(R.id.areaCode, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.nonSupported, 7);
  }

  /**
   * Handed to the TextWatcherAdapter that a full rebind installs on the input field.
   */
  public final TypeSwitchHolder mTextWatcher = new TypeSwitchHolder(this, 3);
  // 0x1: state text changed, 0x2: state set, 0x4: handler set, 0x8: full rebind
  public long mDirtyFlags = -1L;
  /**
   * Attached to the container in a full rebind; it is built with id 1, the onItemClick case that
   * calls the handler's run.
   */
  public final ActionClickListener mClickCallback1;
  /**
   * Attached to the second image in a full rebind; it is built with id 2, the onItemClick case
   * that calls the handler's clear.
   */
  public final ActionClickListener mClickCallback2;

  public AreaCodeInputBinding(final View root) {
    // mapBindings walks the inflated tree into an 8-slot array: the root, the tagged views 1 to 3
    // and the ids from sViewsWithIds.
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private AreaCodeInputBinding(final View root, final Object[] bindings) {
    // Hands the views over in InputFieldBinding's parameter order: slot 1 container, 5 label, 4
    // first image, 3 second image, 2 edit text, 6 divider, 7 error text; a view of another type in
    // any slot throws ClassCastException.
    super(null, root, (LinearLayout) bindings[1], (TextView) bindings[5], (ImageView) bindings[4],
        (ImageView) bindings[3], (AppCompatEditText) bindings[2], (View) bindings[6], (TextView) bindings[7]);
    // Clears the tags that marked these views for mapBindings.
    this.containerLayout.setTag(null);
    this.inputField.setTag(null);
    this.secondImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be recovered later from the root view.
    root.setTag(R.id.dataBinding, this);
    mClickCallback1 = new ActionClickListener(1, 1, this);
    mClickCallback2 = new ActionClickListener(2, 1, this);
    // Marks a full rebind, so the first executeBindings installs the listeners and applies the
    // state.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Overwrites the bits rather than ORing them, because 0x8 is contained in every mask
      // executeBindings tests (0xb, 0xa and 0x8), so this one bit redoes the whole binding.
      mDirtyFlags = 0x8L;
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
  public final boolean setVariable(final int variableId, final Object variable) {
    // Id 8 is the state and 20 the handler, the same ids setState and setHandler pass to
    // notifyPropertyChanged; any other id returns false so the caller knows it was not taken.
    if (8 == variableId) {
      setState((AIEditTextInfo) (Object) variable);
    }
    else {
      if (20 != variableId) {
        return false;
      }
      setHandler((ClearableAction) (Object) variable);
    }
    return true;
  }

  @Override
  public final void setState(final AIEditTextInfo State) {
    mState = State;
    synchronized(this) {
      // Bit 0x2 makes executeBindings reapply visibility, hint, length filter and text, and
      // re-register the inputText LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void setHandler(final ClearableAction Handler) {
    mHandler = Handler;
    synchronized(this) {
      // Bit 0x4 is in none of executeBindings' masks: the click callbacks read mHandler at click
      // time, so a new handler needs no view update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean changed = false;
    // Only local field 0, the inputText LiveData registered in executeBindings, is observed.
    if (localFieldId != 0) {
      return false;
    }
    final LiveData<?> StateText = (LiveData<?>) object;
    // Field id 0 means the observed value itself changed; bit 0x1 reapplies only the text, not
    // visibility, hint or filter, and returning true asks for that rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Takes and clears the bits under the lock, so a setter that runs during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final AIEditTextInfo state = mState;
    int stateTextLength;
    java.lang.String stateHint;
    int stateShowVisibility;
    java.lang.String stateText;
    // 0xb covers text changed, state set and full rebind, and all three need the current inputText
    // value.
    if ((dirtyFlags & 0xbL) != 0) {
      // 0xa covers state set and full rebind; only then are length, hint and visibility read from
      // the state.
      final long stateDirtyFlags = dirtyFlags & 0xaL;
      if (stateDirtyFlags != 0) {
        boolean stateVisible;
        if (state != null) {
          stateTextLength = state.textLength;
          stateHint = state.hintText;
          stateVisible = state.showCity;
        } else {
          // A null state gives a max length of 0, no hint and a hidden container.
          stateTextLength = 0;
          stateVisible = false;
          stateHint = null;
        }
        if (stateDirtyFlags != 0) {
          dirtyFlags |= stateVisible ? 0x20L : 0x10L;
        }
        // Example: showCity true gives View.VISIBLE; false, or a null state, gives View.GONE.
        stateShowVisibility = stateVisible ? View.VISIBLE : View.GONE;
      } else {
        stateShowVisibility = 0;
        stateTextLength = 0;
        stateHint = null;
      }
      LiveData<String> stateTextGetValue;
      if (state != null) {
        stateTextGetValue = state.inputText;
      } else {
        stateTextGetValue = null;
      }
      // Registering under local id 0 swaps the observed LiveData: a new state's inputText replaces
      // the old one and null stops observing, so onFieldChange only hears from the current state.
      updateLiveDataRegistration(0, stateTextGetValue);
      stateText = stateTextGetValue != null ? stateTextGetValue.getValue() : null;
    } else {
      stateShowVisibility = 0;
      stateTextLength = 0;
      stateText = null;
      stateHint = null;
    }
    // Only a full rebind installs the click listeners and text watcher; they read fields when
    // their events fire, so later state or handler changes do not need them replaced.
    if ((dirtyFlags & 0x8L) != 0) {
      this.containerLayout.setOnClickListener(mClickCallback1);
      this.secondImage.setOnClickListener(mClickCallback2);
      final AppCompatEditText editText = this.inputField;
      final TypeSwitchHolder textChangedCallback = mTextWatcher;
      TextWatcherAdapter newWatcher;
      if (textChangedCallback == null) {
        newWatcher = null;
      } else {
        newWatcher = new TextWatcherAdapter(textChangedCallback);
      }
      final int watcherKey = R.id.textWatcher;
      // swap the tracked text watcher for the new one
      final Object oldTag = editText.getTag(R.id.textWatcher);
      // The watcher is kept as a view tag so the next full rebind can find and remove it; without
      // that, each full rebind would stack another watcher on the field.
      editText.setTag(R.id.textWatcher, newWatcher);
      final TextWatcher oldWatcher = (TextWatcher) oldTag;
      if (oldWatcher != null) {
        editText.removeTextChangedListener(oldWatcher);
      }
      if (newWatcher != null) {
        editText.addTextChangedListener(newWatcher);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.containerLayout.setVisibility(stateShowVisibility);
      this.inputField.setHint(stateHint);
      // replace or append the length filter
      final TextView textView = this.inputField;
      InputFilter[] filters = textView.getFilters();
      // Every other filter is kept and only the first LengthFilter is handled: it is replaced if
      // its max differs, left alone if equal, and a new one is appended when none exists. Example:
      // {A} with length 3 becomes {A, LengthFilter(3)}, and {LengthFilter(5)} becomes
      // {LengthFilter(3)}.
      if (filters != null) {
        int index = 0;
        while (true) {
          if (index >= filters.length) {
            final int length = filters.length;
            final InputFilter[] newFilters = new InputFilter[length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[length] = new InputFilter.LengthFilter(stateTextLength);
            filters = newFilters;
            break;
          }
          final InputFilter filter = filters[index];
          if (filter instanceof InputFilter.LengthFilter) {
            if (((InputFilter.LengthFilter) filter).getMax() != stateTextLength) {
              filters[index] = new InputFilter.LengthFilter(stateTextLength);
            }
            break;
          }
          index++;
        }
      } else {
        // A null filter array becomes a single LengthFilter.
        filters = new InputFilter[]{new InputFilter.LengthFilter(stateTextLength)};
      }
      textView.setFilters(filters);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // Runs after the filter update, so text from the state passes through the new length limit.
      // TextViewBindingAdapter.setText leaves the field alone when the text already matches, so
      // the echo of onInputTextChanged's write does not reset the field.
      TextViewBindingAdapter.setText(this.inputField, stateText);
    }
  }

  /**
   * The two-way text binding's way back (mTextWatcher, through the field's TextWatcherAdapter): the
   * field's text is written into the state's inputText.
   */
  public final void onInputTextChanged() {
    final AIEditTextInfo state = mState;
    if (state != null && state.inputText != null) {
      // Setting the LiveData notifies the observer registered in executeBindings, which marks 0x1
      // and leads back to the setText above with the same text.
      state.inputText.setValue(String.valueOf(this.inputField.getText()));
    }
  }

  @Override
  public final void onItemClick(final int callbackId) {
    // Id 1 comes from the container and runs the handler, and id 2 comes from the second image and
    // clears it; other ids do nothing, and a null handler swallows the click.
    switch(callbackId) {
      case 1: {
        final ClearableAction handler = mHandler;
        if (handler != null) {
          handler.run();
        }
        break;
      }
      case 2: {
        final ClearableAction handler = mHandler;
        if (handler != null) {
          handler.clear();
        }
        break;
      }
    }
  }
}
