/*
 * Concrete binding for a three-view layout (a root ConstraintLayout, an image view and a text
 * view). It shows or hides the image from a Boolean variable and sets the text from an Integer
 * string-resource id. setVariable stores a value and marks bits in dirtyFlags, and requestRebind
 * schedules executeBindings. executeBindings snapshots and clears the bits, then updates only the
 * views whose bits were set. Bit 0x1 tracks whatsAppOption, 0x4 tracks otherOption and 0x8 marks
 * everything invalid.
 */
package app.binding;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class CallCountBadgeBinding extends ContactOptionsBinding  {

    public long dirtyFlags = -1L;

    public CallCountBadgeBinding(View view) {
        // mapBindings walks the view tree into an array of three slots, which the private
        // constructor reads back by index.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private CallCountBadgeBinding(View view, Object[] bindings) {
        // Slot 2 is the image, slot 1 is the text and slot 0 is the root; the last base argument
        // is passed as null.
        super(view, (ImageView) bindings[2], (TextView) bindings[1], null);

        ((ImageView) this.wechatOption).setTag(null);
        ((TextView) this.lineOption).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tagging the root with this instance lets data binding find the binding again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-invalid bit, and both masks 0x9 and 0xc include it, so the first
                // pass after construction updates both views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {
            if (this.dirtyFlags != 0) {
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only ids 3 and 22 mark dirty bits and rebind; any id other than 3, 7 or 22 returns
            // false so the caller knows the variable was not taken.
            if (3 == variableId) {
                this.whatsAppOption = (Boolean) (Object) variable;
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                requestRebind();
            }
            else if (7 == variableId) {
                // Stored without a dirty bit or a rebind, so this value changes no view by itself.
                this.optionsLayout = (Integer) (Object) variable;
            }
            else if (22 == variableId) {
                this.otherOption = (Integer) (Object) variable;
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(22);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
        // Copying and clearing under the lock means a setVariable arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }

        Boolean whatsAppOptionGet = (Boolean) this.whatsAppOption;
        Integer otherOptionGet = (Integer) this.otherOption;
        int whatsAppOptionJavaLangObjectNullWhatsAppOptionViewGONEWhatsAppOptionViewVISIBLE = 0;
        boolean whatsAppOptionJavaLangObjectNull = false;

        int optionsLayoutInteger = 0;

        // Example: after setVariable(3, true) dirtyFlags is 0x1; 0x1 & 0x9 is nonzero, so
        // visibility becomes 0 (View.VISIBLE), while 0x1 & 0xc is 0, so the text is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
                    // unbox whatsAppOption, null counts as false
                    whatsAppOptionJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(whatsAppOptionGet);
            if((dirtyFlags & 0x9L) != 0) {
                if(whatsAppOptionJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    // visible only while whatsAppOption is true
                    whatsAppOptionJavaLangObjectNullWhatsAppOptionViewGONEWhatsAppOptionViewVISIBLE = whatsAppOptionJavaLangObjectNull ? 0 : 8;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    // Runs for bit 0x4 or 0x8, so a new otherOption or a full invalidation both
                    // refresh the text.
                    optionsLayoutInteger = androidx.databinding.ViewDataBinding.safeUnbox(otherOptionGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ((ImageView) this.wechatOption).setVisibility(whatsAppOptionJavaLangObjectNullWhatsAppOptionViewGONEWhatsAppOptionViewVISIBLE);
        }
        // setText(int) treats the value as a string resource id, so otherOption must hold one.
        // This check also skips a null otherOption, so the default 0 is never passed.
        if ((dirtyFlags & 0xcL) != 0 && otherOptionGet != null) {
            ((TextView) this.lineOption).setText(optionsLayoutInteger);
        }
    }
}
