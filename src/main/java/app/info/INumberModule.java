package app.info;

import android.content.Context;

/**
 * The number module, loaded with ServiceLoader (also named NumberModule by callers); implemented by
 * unnamed.NumberNavigator.
 */
public interface INumberModule {
    void openAreaCodeChooser(Context context);

    void openCallForwarding(Context context, String phoneNumber);

    void openAutoReply(Context context, String phoneNumber);

    void openManageNumbers(Context context);

    void openNumberSettings(Context context, String num);

    void openNumberPurchase(Context context, boolean premium);

    void openNumberChooserIfAllowed(Context context);

    void openVoicemailSettings(Context context, String phoneNumber);

    void openMessageSignature(Context context, String phoneNumber);
}
