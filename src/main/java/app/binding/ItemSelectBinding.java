/*
 * Binds one selectable key whose root view is itself the ImageView passed to
 * ContactPickerBaseBinding as backIcon. The setters for icon, title position and adapter each
 * store the value, set their own dirty bit and request a rebind. executeBindings reads those bits
 * to decide which of the click listener, the selected image and the icon to refresh. onItemClick
 * hands the adapter's keyCodes entry at the title position to the adapter's onKeyClick.
 */
package app.binding;

import ai.braw.businesshours.DialKeyboardAdapter;
import app.click.ActionClickListener;
import app.click.ClickCallbackListener;

import android.view.View;
import android.widget.ImageView;

import com.aiphone.secondphonenumber.R;

public final class ItemSelectBinding extends ContactPickerBaseBinding implements ClickCallbackListener {

    // Dirty tracking
    public long dirtyFlags = -1L;

    // Interface callbacks
    public final ActionClickListener actionClickListener;

    public ItemSelectBinding(final View root) {

        // No id map and one slot: the only view resolved is the root at slot 0.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));

    }


    private ItemSelectBinding(View root, Object[] bindings) {

        super(null,
                root,
                (ImageView) bindings[0]
        );

        this.backIcon.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The listener has to exist before invalidateAll and executePendingBindings, because the
        // full rebind attaches it to backIcon.
        this.actionClickListener = new ActionClickListener(1, 0, this);
        invalidateAll();
        // A new key gets its full rebind (its click listener) at once, before the first frame.
        executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 12, 21 and 1 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false.
        if (12 == variableId) {
            setIconRes((Integer) (Object) variable);
        } else if (21 == variableId) {
            setTitleRes((Integer) (Object) variable);
        } else if (1 == variableId) {
            setAction((DialKeyboardAdapter) (Object) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Integer titleRes = this.mTitleRes;
        final Integer iconRes = this.mIconRes;
        final DialKeyboardAdapter selectedAction = this.mAction;
        int titleResAction = 0;
        // 14 is 0x2|0x4|0x8, so the image is recomputed when the title position, the adapter or
        // everything changed. A null title position unboxes to 0 through safeUnbox, and with no
        // adapter titleResAction stays 0.
        if ((dirtyFlags & 14L) != 0) {
            // entry of the adapter's list at the titleRes position
            int titleResInt = androidx.databinding.ViewDataBinding.safeUnbox(titleRes);

            if (selectedAction != null) {
                titleResAction = ((Number) selectedAction.keyCodes.get(titleResInt)).intValue();
            }
        }
        // Only a full invalidate (0x8) reattaches the click listener; setter changes never touch
        // it.
        if ((dirtyFlags & 8L) != 0) {
            this.backIcon.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 14L) != 0) {
            BindingAdapters.bindSelectedImage(titleResAction, this.backIcon);
        }
        // 9 is 0x1|0x8. For example, after only setIconRes the flags are 0x1; 0x1&14 and 0x1&8 are
        // both 0, so only bindIcon runs.
        if ((dirtyFlags & 9L) != 0) {
            BindingAdapters.bindIcon(this.backIcon, iconRes);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int itemPosition) {

        final Integer titleRes = this.mTitleRes;
        final DialKeyboardAdapter selectedAction = this.mAction;

        if (selectedAction != null) {
            // The item passed to onKeyClick is the raw keyCodes entry, not the int that
            // executeBindings derives from it for the image.
            int titleResInt = titleRes;
            Object item = selectedAction.keyCodes.get(titleResInt);
            selectedAction.onKeyClick.invoke(item);
        }
    }

    /**
     * @param titleRes the new value
     */
    @Override
    public final void setTitleRes(Integer titleRes) {
        this.mTitleRes = titleRes;
        synchronized (this) {
            // Bits are OR-ed in, so several setter calls before a frame merge into one
            // executeBindings. For example, setTitleRes followed by setAction leaves 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * @param iconRes the new value
     */
    @Override
    public final void setIconRes(Integer iconRes) {
        this.mIconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * @param selectedAction the new value
     */
    @Override
    public final void setAction(DialKeyboardAdapter selectedAction) {
        this.mAction = selectedAction;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // mark every binding dirty, then schedule a rebind
        synchronized (this) {
            // 0x8 replaces any pending bits. That is enough, because 8 is inside all three masks
            // checked in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
