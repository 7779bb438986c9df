/*
 * Concrete binding for the Bluetooth demo layout that binds no expressions and adds only the
 * dirty-flag bookkeeping the data-binding framework calls into. invalidateAll() marks the binding
 * dirty and asks for a rebind, hasPendingBindings() reports that mark, and executeBindings()
 * clears it. All three read or write the flag under the instance lock, so threads see one value.
 * The views come from whoever calls the constructor, and viewIdIndexes pairs each layout id with a
 * slot number.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class BluetoothDebugBinding extends BluetoothDebugBaseBinding {

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long dirtyFlags;

    /**
     * Ids take slots 1 to 15 and slot 0 is left for the root, so a lookup using this map needs 16
     * slots.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.bt_connect, 1);
        viewIdIndexes.put(R.id.bt_dis_connect, 2);
        viewIdIndexes.put(R.id.et_send_msg, 3);
        viewIdIndexes.put(R.id.bt_to_send, 4);
        viewIdIndexes.put(R.id.bt_to_send_close, 5);
        viewIdIndexes.put(R.id.bt_to_send_asr, 6);
        viewIdIndexes.put(R.id.bt_aysc_translate_mode, 7);
        viewIdIndexes.put(R.id.bt_get_ble_info, 8);
        viewIdIndexes.put(R.id.bt_to_box_translate_page, 9);
        viewIdIndexes.put(R.id.bt_get_box_mac_addr, 10);
        viewIdIndexes.put(R.id.bt_get_connect_status, 11);
        viewIdIndexes.put(R.id.bt_set_box_language, 12);
        viewIdIndexes.put(R.id.bt_get_box_screen_status, 13);
        viewIdIndexes.put(R.id.bt_ble_connect_ear, 14);
        viewIdIndexes.put(R.id.bt_get_box_version, 15);
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks pending work with one bit before calling requestRebind().
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; the framework later runs executeBindings(), which resets the
        // flag to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and does not keep the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the base passes 0), so every id reaches default and
        // reports no change.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only work is clearing the flag; afterwards
            // hasPendingBindings() returns false.
            dirtyFlags = 0;
        }
    }

    public BluetoothDebugBinding(Object _bindingComponent, View _root,  Button connectButton,  Button disconnectButton,  Button sendButton,  Button sendCloseButton,  Button asrSendButton,  Button asyncTranslateButton,  Button bleInfoButton,  Button boxTranslateButton,  Button boxMacAddrButton,  Button connectStatusButton,  Button boxLanguageButton,  Button boxScreenStatusButton,  Button bleConnectEarButton,  Button boxVersionButton,  EditText messageEditText,  LinearLayout sendLayout) {
        // Forwards the sixteen views in the order the base constructor's parameters expect.
        super(_bindingComponent, _root, connectButton, disconnectButton, sendButton, sendCloseButton, asrSendButton, asyncTranslateButton, bleInfoButton, boxTranslateButton, boxMacAddrButton, connectStatusButton, boxLanguageButton, boxScreenStatusButton, bleConnectEarButton, boxVersionButton, messageEditText, sendLayout);
    }
}
