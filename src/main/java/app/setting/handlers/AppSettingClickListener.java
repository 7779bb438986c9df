/*
 * Handles taps on the app settings screen, one listener per row, with index choosing the action.
 * Index 0 opens language change, 1 the message signature flow, 2 call settings, 3 notification
 * settings, and any other value the auto-reply flow. The number-based flows read the current user
 * from the application singleton. They route on how many numbers the user has and whether they
 * have expired, loading the number or subscription module through loadService. Some branches also
 * log analytics events through EventRouter.
 */
package app.setting.handlers;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.PhoneNums;
import ai.braw.common.model.UserInfo;
import ai.braw.setting.ui.notification.NotificationSetActivity;
import ai.braw.setting.ui.set.AppSettingActivity;
import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.LanguageChangeActivity;

import android.view.View;

import app.analytics.EventRouter;
import app.info.INumberModule;
import app.info.ISubModule;
import app.phonenumber.dialog.PhoneNumberDialogs;
import app.util.PhoneNumberUtils2;
import unnamed.CommonUtilsKt;
import unnamed.NumberNavigator;
import unnamed.SubscribeNavigator;

import java.util.ArrayList;

public final class AppSettingClickListener implements View.OnClickListener {

    /**
     * Row position set by the activity. Every value above 3 falls into the auto-reply branch.
     */
    public final int index;
    public final AppSettingActivity activity;

    public AppSettingClickListener(AppSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Fallback for the single-number auto-reply path. It stays empty when the first entry or
        // its phNum is null, and the empty string is still formatted and passed on.
        String phoneNumber = "";
        switch (this.index) {
            case 0: {
                LanguageChangeActivity.Companion.start(this.activity);
                return;
            }
            case 1: {
                UserInfo user = BaseApplication.Companion.getInstance().getUser();
                // With no numbers the user must pick one first. If the current number has expired,
                // the subscription page opens tagged "AppSetting". Otherwise signature editing
                // opens with an empty argument. Boolean.TRUE.equals treats a null expiry flag as
                // not expired.
                if (user.getNumberList().isEmpty()) {
                    ((NumberNavigator) (INumberModule) CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)")).openNumberChooserIfAllowed(this.activity);
                } else if (Boolean.TRUE.equals(user.getCurrentNumberExpired())) {
                    ((SubscribeNavigator) (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)"))
                            .toManageSubscribePage(this.activity, "AppSetting");
                } else {
                    ((NumberNavigator) (INumberModule) CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)")).openMessageSignature(this.activity, "");
                }
                return;
            }
            case 2: {
                CallSettingActivity.Companion.start(this.activity);
                EventRouter router = EventRouter.instance;
                // source is a static field, so the "system setting" value set here stays in place
                // after this call event is tracked.
                EventRouter.source = "system setting";
                router.trackSimpleEvent("setting_call", null);
                return;
            }
            case 3: {
                NotificationSetActivity.Companion.start(this.activity);
                EventRouter.instance.trackSimpleEvent("setting_notication", null);
                return;
            }
            default: {
                // Logged before any routing, so the tap is recorded even when the user has no
                // number.
                EventRouter.instance.trackSimpleEvent("num_reply_btn", null);
                UserInfo user = BaseApplication.Companion.getInstance().getUser();
                if (user.getNumberList().isEmpty()) {
                    ((NumberNavigator) (INumberModule) CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)")).openNumberChooserIfAllowed(this.activity);
                } else if (user.getNumberList().size() == 1) {
                    // Exactly one number: if it has expired, the subscription page opens tagged
                    // "numberFragmentReply"; otherwise auto-reply opens for that number.
                    PhoneNums first = kotlin.collections.CollectionsKt.firstOrNull(user.getNumberList());
                    if (first != null && first.isExpiredNum()) {
                        ((SubscribeNavigator) (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)"))
                                .toManageSubscribePage(this.activity, "numberFragmentReply");
                    } else {
                        INumberModule numberModule = (INumberModule) CommonUtilsKt.loadService(INumberModule.class, "load(INumberModule::class.java)");
                        PhoneNums current = kotlin.collections.CollectionsKt.firstOrNull(user.getNumberList());
                        if (current != null) {
                            String phNum = current.getPhNum();
                            if (phNum != null) {
                                phoneNumber = phNum;
                            }
                        }
                        // The raw stored number goes through PhoneNumberUtils2.formatNumber before
                        // it reaches openAutoReply.
                        String formatted = PhoneNumberUtils2.formatNumber(phoneNumber);
                        ((NumberNavigator) numberModule).openAutoReply(this.activity, formatted);
                    }
                } else {
                    // several numbers: let the user pick which one to use
                    Iterable numberList = user.getNumberList();
                    // collectionSizeOrDefault pre-sizes the list to the collection's size, or to
                    // 10 if the Iterable is not a Collection.
                    ArrayList<String> numbers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(numberList, 10));
                    for (PhoneNums nums : (Iterable<PhoneNums>) numberList) {
                        String phNum = nums.getPhNum();
                        if (phNum == null) {
                            phNum = "";
                        }
                        // Null numbers become "" so the list keeps exactly one entry per
                        // PhoneNums, in the user's order, and dialog positions line up with the
                        // number list.
                        numbers.add(phNum);
                    }
                    // The number picked in the sender dialog goes to OpenNumberCallback, which
                    // holds the activity and decides what to open.
                    PhoneNumberDialogs.showSenderDialog(this.activity, "", numbers, (kotlin.jvm.functions.Function1) new OpenNumberCallback(this.activity));
                }
                return;
            }
        }
    }
}
