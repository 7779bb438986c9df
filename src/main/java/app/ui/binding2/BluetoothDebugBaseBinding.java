/*
 * Holds the views of the Bluetooth function demo layout, so a screen can use its sixteen controls
 * as typed fields instead of looking each one up. A subclass finds the views and passes them to
 * the constructor, which stores each one once. The static inflate methods instead inflate
 * layout_bluetooth_func_demo through the data-binding library and return the binding it creates
 * for that layout. The three getters hand back stored fields under other names, so they stay valid
 * as long as the binding does.
 */
package app.ui.binding2;

import com.aiphone.secondphonenumber.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BluetoothDebugBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final Button connectButton;
    public final Button disconnectButton;
    public final Button sendButton;
    public final Button sendCloseButton;
    public final Button asrSendButton;
    public final Button asyncTranslateButton;
    public final Button bleInfoButton;
    public final Button boxTranslateButton;
    public final Button boxMacAddrButton;
    public final Button connectStatusButton;
    public final Button boxLanguageButton;
    public final Button boxScreenStatusButton;
    public final Button bleConnectEarButton;
    public final Button boxVersionButton;
    public final EditText messageEditText;
    public final LinearLayout sendLayout;
    // The message field under the name the demo page's click listener reads (same view as messageEditText).
    public final EditText inputField;

    static {
        DEFAULT_FLAGS = 0;
    }

    public BluetoothDebugBaseBinding(Object _bindingComponent, View _root,
 Button connectButton,  Button disconnectButton,  Button sendButton,  Button sendCloseButton,  Button asrSendButton,  Button asyncTranslateButton,  Button bleInfoButton,  Button boxTranslateButton,  Button boxMacAddrButton,  Button connectStatusButton,  Button boxLanguageButton,  Button boxScreenStatusButton,  Button bleConnectEarButton,  Button boxVersionButton,  EditText messageEditText,  LinearLayout sendLayout) {
        // The third argument is how many observable local fields the base tracks; with 0, no field
        // change can ever reach onFieldChange.
        super(_bindingComponent, _root, 0);
        this.connectButton = connectButton;
        this.disconnectButton = disconnectButton;
        this.sendButton = sendButton;
        this.sendCloseButton = sendCloseButton;
        this.asrSendButton = asrSendButton;
        this.asyncTranslateButton = asyncTranslateButton;
        this.bleInfoButton = bleInfoButton;
        this.boxTranslateButton = boxTranslateButton;
        this.boxMacAddrButton = boxMacAddrButton;
        this.connectStatusButton = connectStatusButton;
        this.boxLanguageButton = boxLanguageButton;
        this.boxScreenStatusButton = boxScreenStatusButton;
        this.bleConnectEarButton = bleConnectEarButton;
        this.boxVersionButton = boxVersionButton;
        this.messageEditText = messageEditText;
        this.sendLayout = sendLayout;
        // Assigned from the same parameter rather than looked up again, so a null messageEditText
        // leaves both fields null.
        this.inputField = messageEditText;
    }

    public static BluetoothDebugBaseBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the inflated view is added to no hierarchy,
        // and its root layout params have no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    public static BluetoothDebugBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The final null is the binding component; parent and attachToRoot are passed through
        // unchanged.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_bluetooth_func_demo, root, attachToRoot, null);
    }

    // The names the demo page's connection callback uses: the connect button shows while
    // disconnected, the disconnect button while connected; messageInput is the message field.
    public View getDisconnectedView() {
        return connectButton;
    }

    public View getConnectedView() {
        return disconnectButton;
    }

    public EditText getMessageInput() {
        // Returns the same object as inputField.
        return messageEditText;
    }
}
