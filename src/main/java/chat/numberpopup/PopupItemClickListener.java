/*
 * Click handler for the number popup, where one class serves several buttons by the action code
 * given at construction. Action 0 only closes the popup, action 1 copies the selected number to
 * the clipboard, and any other value opens number management through the first INumberModule found
 * by ServiceLoader and logs a tracking event. Every branch ends by dismissing the owner's
 * PopupWindow.
 */
package chat.numberpopup;

import ai.braw.common.base.app.BaseApplication;

import app.analytics.EventRouter;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.aiphone.secondphonenumber.R;

import app.chat2.InBoxCallback;

import java.util.Objects;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;

import app.info.INumberModule;

import unnamed.NumberNavigator;

import app.util.ClipboardKt;

public final class PopupItemClickListener implements View.OnClickListener {
    public final int action;
    public final AllNumberPopup owner;

    public PopupItemClickListener(AllNumberPopup allNumberPopup, int action) {
        this.action = action;
        owner = allNumberPopup;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        AllNumberPopup allNumberPopup = owner;
        // 0: close the popup, 1: copy the selected number, otherwise: open number management
        switch (i) {
            case 0:
                PopupWindow popupWindow = allNumberPopup.getPopupWindow();
                popupWindow.dismiss();
                return;
            case 1:
                // The owner's view model must be an InBoxCallback, otherwise this cast throws; its
                // fragment supplies the activity for the clipboard call.
                InBoxCallback inBoxCallback = (InBoxCallback) allNumberPopup.getViewModel();

                String stringObject = BaseApplication.Companion.getInstance().getSelectedNumber();
                // The stored "All Numbers" value is swapped for the localized label before it goes
                // to the clipboard.
                if (Objects.equals(stringObject, "All Numbers")) {
                    String string = BaseApplication.Companion.getInstance().getString(R.string.all_numbers);
                    stringObject = string;
                }
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FragmentActivity requireActivity = inBoxCallback.fragment.requireActivity();
                ClipboardKt.copyText(requireActivity, stringObject);

                PopupWindow popupWindow2 = allNumberPopup.getPopupWindow();
                popupWindow2.dismiss();
                return;
            default:
                InBoxCallback inBoxCallback2 = (InBoxCallback) allNumberPopup.getViewModel();
                ServiceLoader load = ServiceLoader.load(INumberModule.class);
                // first throws NoSuchElementException when no INumberModule provider is
                // registered; if several are, the first one found is used.
                INumberModule numberModule = (INumberModule) CollectionsKt.first(load);

                // The loaded module must also implement NumberNavigator, or this cast fails before
                // anything is opened.
                NumberNavigator numberNavigator = (NumberNavigator) numberModule;
                FragmentActivity requireActivity2 = inBoxCallback2.fragment.requireActivity();
                numberNavigator.openManageNumbers(requireActivity2);

                // The popup is closed only after navigation has been started.
                PopupWindow popupWindow3 = allNumberPopup.getPopupWindow();
                popupWindow3.dismiss();
                EventRouter eventRouterObject = EventRouter.instance;
                // Sent with no parameters, and only on the manage-numbers path.
                eventRouterObject.trackSimpleEvent("num_manage_btn", null);
                return;
        }
    }
}
