/*
 * Binds one image button to three inputs: an item count used as its size, a selected index, and a
 * PhoneKeyboardAdapter whose keyCodes entry at that index supplies the image resource. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then applies the size
 * and the image, and onItemClick passes the same keyCodes entry to the adapter's onKeyClick. The
 * bits are 0x1 for the item count, 0x2 for the selected index, 0x4 for the adapter and 0x8 for a
 * full invalidation.
 */
package app.binding;


import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import app.click.ActionClickListener;
import app.click.ClickCallbackListener;
import ai.braw.businesshours.PhoneKeyboardAdapter;

import com.aiphone.secondphonenumber.R;

public final class IconButtonBindingImpl extends SelectorBaseBinding implements ClickCallbackListener {

    public long mDirtyFlags = -1L;

    /**
     * The only mapped view, taken from slot 0 of the one-slot array.
     */
    public final AppCompatImageButton iconButton;

    /**
     * Created once, with this binding as its callback, and attached to the button only on a pass
     * that sees bit 0x8.
     */
    public final ActionClickListener mCallback35;

    public IconButtonBindingImpl(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }
    private IconButtonBindingImpl(View root, Object[] bindings) {
        super(null, 0, root);
        this.iconButton = (AppCompatImageButton) bindings[0];
        this.iconButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll so that the first executeBindings, which
        // sees 0x8, can attach it.
        mCallback35 = new ActionClickListener(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the item count, 21 the selected index and 1 the adapter; any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (12 == variableId) {
            setItemCount((java.lang.Integer) (Object) variable);
        }
        else if (21 == variableId) {
            setSelectedIndex((java.lang.Integer) (Object) variable);
        }
        else if (1 == variableId) {
            setChoice((PhoneKeyboardAdapter) (Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChoice(PhoneKeyboardAdapter Choice) {
        this.choice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final void setItemCount(java.lang.Integer Size) {
        this.itemCount = Size;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final void setSelectedIndex(java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer size = this.itemCount;
        java.lang.Integer selectedIndex = this.selectedIndex;
        PhoneKeyboardAdapter choice = this.choice;
        // 0x9: size changed or first bind; 0xe: selected index or choice changed or first bind
        long sizeDirty = dirtyFlags & 0x9L;
        long imageDirty = dirtyFlags & 0xeL;
        int choiceImg = 0;

        if (imageDirty != 0) {
                // safeUnbox turns a null index into 0, so with no selection the first keyCodes
                // entry is used.
                int index = safeUnbox(selectedIndex);
                if (choice != null) {
                    // The entry must be a Number, and its int value is used as a drawable resource
                    // id.
                    choiceImg = ((Number) choice.keyCodes.get(index)).intValue();
                }
        }
        if (sizeDirty != 0) {
            View view = this.iconButton;
            // A null size leaves the layout height as it was; only a non-null size is written as
            // the height.
            if (size != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = size;
                view.setLayoutParams(layoutParams);
            }
            // applySize still receives the size, including null.
            BindingAdapters.applySize(this.iconButton, size);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconButton.setOnClickListener(mCallback35);
        }
        // With no adapter, choiceImg stays 0 and 0 is what setImageResource receives.
        if (imageDirty != 0) {

            this.iconButton.setImageResource(choiceImg);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        // selectedIndex
        java.lang.Integer selectedIndex = this.selectedIndex;
        // choice
        PhoneKeyboardAdapter choice = this.choice;



        if(choice != null) {
            int index = safeUnbox(selectedIndex);
            Object item = choice.keyCodes.get(index);
            choice.onKeyClick.invoke(item);
        }
    }
}
