/*
 * Runs the button actions of many confirm dialogs across the app. One instance serves three entry
 * points: onConfirm, onResult and onProgress. All three switch on the same type, and each branch
 * casts target to the screen that type belongs to. Kind 10, for example, is the register screen's
 * resend dialog: onConfirm closes it, onResult resends and onProgress moves on to the success
 * screen. onConfirm and onProgress ignore types they don't list. In onResult, any type outside
 * 0–15 falls to the upgrade-screen branch.
 */
package app.ui.actions;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;
import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aicall.ui.video.LivekitVideoShareActivity;
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity;
import ai.braw.aichat.ui.right_detail.LanveTorActivity;
import ai.braw.aichat.ui.right_detail.LanveTorViewModel;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.utils.permission.PermissionActivity;
import ai.braw.number.setting.NumberSettingsActivity;
import ai.braw.setting.ui.account.AccountInfoVM;
import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity;
import ai.braw.setting.ui.register.RegisterActivity;
import ai.braw.setting.ui.register.RegisterSuccessActivity;
import ai.braw.setting.ui.set.CallSettingActivity;
import ai.braw.setting.ui.set.CallSettingVm;
import ai.braw.setting.ui.set.SettingListActivity;
import ai.braw.setting.ui.set.SettingVm;
import ai.braw.setting.ui.set.TransMinuActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import account.AccountCallback;
import kotlin.jvm.functions.Function0;

import service.AiChatServiceImpl;
import app.analytics.EventRouter;

import ble.BleDeviceHelper;

import unnamed.AppFeatureBridge;
import unnamed.CommonUtilsKt;
import unnamed.SubscribeNavigator;

import app.util.ConfigStoreKt;

import app.dialog.DialogCallback;
import app.brarimex.ConnectionState;
import app.brarimex.ZalvoNiaSpeechHandler;

import app.setting.handlers.IoDispatchCoroutine;
import app.setting.handlers.LogoutCoroutine;

import java.util.ArrayList;

import java.util.Collections;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import app.info.IAiChat;
import app.info.IAppModule;
import app.info.ISubModule;

import static app.ui.actions.TaskLaunchers.launchNumberSettingsCoroutine;

import app.base.BaseDialog;
import register.RegisterFragment;

import lanvetor.SubscribeRightsLoadCoroutine;

import subscribe.ManageSubcriptionActivity;
import subscribe.SubscribeWithGiftSuccessActivity;

import renreLor.SubscribeUpgradeActivity;

import analytics.upload.AutoReplyEditLauncher;

/* Dialog callback whose behaviour is chosen by {@code type}; {@code target} is the owning screen. */
public final class TaskDispatcher extends DialogCallback {
    /**
     * Selects the branch in all three callbacks; target must be of the class that branch casts to,
     * or a ClassCastException follows.
     */
    public final int type;
    public final Object target;

    public TaskDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        Object obj = this.target;
        // Only types 0, 5, 9, 10 and 15 act here; the rest return at once.
        switch (this.type) {
            case 0:
                AICallPreFillInfoActivity aICallPreFillInfoActivity = (AICallPreFillInfoActivity) obj;
                /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                int i2 = AICallPreFillInfoActivity.defaultFlags;
                */
                // The call starts before the skip event is logged. The "action" value is sent
                // exactly as written.
                aICallPreFillInfoActivity.proceedToCalling();
                EventRouter.instance.trackSimpleEvent("call_trans_pre_page_input_skip", Collections.singletonMap("action", "contine"));
                return;
            // Closes the LanveTor screen.
            case 5:
                ((LanveTorActivity) obj).finish();
                return;
            case 9:
                // A null map sends the event without properties.
                EventRouter.instance.trackSimpleEvent("guide_n_set_link_back_alert_close", null);
                return;
            case 10:
                EventRouter.instance.trackSimpleEvent("guide_n_verify_not_rec_alert_close", null);
                // Only closes the resend dialog; no resend is started.
                BaseDialog dialog = ((RegisterFragment) obj).resendBinding;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 15:
                // The loaded IAppModule is cast to AppFeatureBridge, so the registered service
                // must be that type.
                IAppModule appModule = (IAppModule) CommonUtilsKt.loadService(IAppModule.class, "load(IAppModule::class.java)");
                SubscribeWithGiftSuccessActivity subscribeWithGiftSuccessActivity = (SubscribeWithGiftSuccessActivity) obj;
                // Opens main tab 0 from the base context, then closes the gift screen.
                Context baseContext = subscribeWithGiftSuccessActivity.getBaseContext();
                ((AppFeatureBridge) appModule).openMainTab(baseContext, 0);
                subscribeWithGiftSuccessActivity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(int i) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Kind 0 here only logs "pre_now" and starts nothing, unlike onConfirm.
                EventRouter.instance.trackSimpleEvent("call_trans_pre_page_input_skip", Collections.singletonMap("action", "pre_now"));
                return;
            // Closes the video screen.
            case 1:
                ((LivekitVideoActivity) obj).finish();
                return;
            case 2:
                // Opens the system app-details page for this package, built as a "package" URI
                // from the package name.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                LivekitVideoShareActivity livekitVideoShareActivity = (LivekitVideoShareActivity) obj;
                intent.setData(Uri.fromParts("package", livekitVideoShareActivity.getPackageName(), null));
                livekitVideoShareActivity.startActivity(intent);
                return;
            case 3:
                ArrayList deviceList = BleDeviceHelper.requiredPermissions;
                // The stored device address is overwritten with an empty string before the
                // connection flag is posted false. Then the command is sent and the screen closes.
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "BLE_MAC_ADDRESS", "");
                // postValue hands the value to observers on the main thread, so this is valid from
                // any thread.
                BleDeviceHelper.connectedData.postValue(Boolean.FALSE);
                BleDeviceHelper.sendCommand0F();
                ((EarphoneInfoActivity) obj).finish();
                return;
            // Asks the handler's view model to restart by setting ConnectionState.RESTART.
            case 4:
                ((ZalvoNiaSpeechHandler) obj).getZalvoNiaViewModel().getConnectionState().setValue(ConnectionState.RESTART);
                return;
            case 5:
                LanveTorViewModel mViewModel = ((LanveTorActivity) obj).getMViewModel();
                mViewModel.getClass();
                // The rights reload runs in viewModelScope and is cancelled if the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeRightsLoadCoroutine(mViewModel));
                return;
            case 6:
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                // The flag is set before the request goes out.
                permissionActivity.requested = true;
                String[] permissions = permissionActivity.checkPermissions;
                // 3366 is the request code that comes back with the permission result.
                androidx.core.app.ActivityCompat.requestPermissions(permissionActivity, permissions, 3366);
                return;
            case 7:
                NumberSettingsActivity numberSettingsActivity = (NumberSettingsActivity) obj;
                launchNumberSettingsCoroutine(numberSettingsActivity);
                return;
            case 8:
                ThirdPlatformAppInfoActivity thirdPlatformAppInfoActivity = (ThirdPlatformAppInfoActivity) obj;
                AccountInfoVM accountInfoVM = thirdPlatformAppInfoActivity.getAccountInfoVm();
                // AccountCallback kind 3 is passed as the Function0 that launchLogoutFlow
                // receives.
                AccountCallback accountCallback = new AccountCallback(thirdPlatformAppInfoActivity, 3);
                TaskLaunchers.launchLogoutFlow(accountInfoVM, (Function0) accountCallback);
                return;
            case 9:
                Activity registerActivity = (RegisterActivity) obj;
                // The success screen is started before the register screen finishes, so the user
                // lands on it.
                RegisterSuccessActivity.start(registerActivity);
                EventRouter.instance.trackSimpleEvent("guide_n_set_link_back_alert_ok", null);
                registerActivity.finish();
                return;
            case 10:
                RegisterFragment registerFragment = (RegisterFragment) obj;
                int i4 = RegisterFragment.DEFAULT_POSITION;
                // The resend count must be a non-null Number, or intValue throws.
                Object d = registerFragment.getViewModel().getResendCount().getValue();
                // Resend only once the countdown has run out
                if (((Number) d).intValue() <= 0) {
                    registerFragment.getViewModel().resend();
                    EventRouter.instance.trackSimpleEvent("guide_n_verify_not_rec_alert_resend", null);
                    BaseDialog dialog2 = registerFragment.resendBinding;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                return;
            case 11:
                // getVM's result is cast to CallSettingVm, and the job runs in that view model's
                // scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope((CallSettingVm) ((CallSettingActivity) obj).getVM()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoDispatchCoroutine(2, null));
                return;
            case 12:
                SettingListActivity settingListActivity = (SettingListActivity) obj;
                SettingVm settingVm = settingListActivity.getSettingVm();
                // The settings screen is wrapped so LogoutCoroutine can call back into it once
                // logout finishes.
                LogoutGuideRestart callbackDispatcher = new LogoutGuideRestart(settingListActivity);
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(settingVm, callbackDispatcher));
                return;
            case 13:
                // The loaded ISubModule must be a SubscribeNavigator. "AddMinuteDialog" is passed
                // as the source tag, as onProgress does for kind 13.
                ISubModule subModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
                TransMinuActivity transMinuActivity = (TransMinuActivity) obj;
                ((SubscribeNavigator) subModule).toManageSubscribePage(transMinuActivity, "AddMinuteDialog");
                return;
            case 14:
                ManageSubcriptionActivity manageSubcriptionActivity = (ManageSubcriptionActivity) obj;
                Object activityCompanion = ManageSubcriptionActivity.Companion;
                /* No class has handleConfirm() and no caller builds kind 14 (the shrunk build's leftover): kept out.
                manageSubcriptionActivity.handleConfirm();
                */
                return;
            case 15:
                // The LanveTor page is opened before the gift screen finishes; the IAiChat service
                // is cast to AiChatServiceImpl.
                IAiChat aiChatService = (IAiChat) CommonUtilsKt.loadService(IAiChat.class, "load(IAiChat::class.java)");
                Activity giftActivity = (SubscribeWithGiftSuccessActivity) obj;
                ((AiChatServiceImpl) aiChatService).openLanveTor(giftActivity);
                giftActivity.finish();
                return;
            default:
                // Any other type lands here and casts target to SubscribeUpgradeActivity.
                SubscribeUpgradeActivity subscribeUpgradeActivity = (SubscribeUpgradeActivity) obj;
                /* Reads a field the class doesn't have (a class-load leftover of the shrunk build): kept out.
                int i5 = SubscribeUpgradeActivity.defaultFlags;
                */
                subscribeUpgradeActivity.openNumberModule();
                return;
        }
    }

    @Override
    public final void onProgress(int i) {
        // Only kinds 10 and 13 act; kind 10 here is the "later" button.
        switch (this.type) {
            case 10:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                // requireActivity throws if the fragment is no longer attached.
                FragmentActivity requireActivity = registerFragment.requireActivity();
                RegisterSuccessActivity.start(requireActivity);
                EventRouter.instance.trackSimpleEvent("guide_n_verify_not_rec_alert_later", null);
                BaseDialog dialog = registerFragment.resendBinding;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 13:
                // Same service cast as kind 13 in onResult, but this opens the credits page.
                ISubModule subModule = (ISubModule) CommonUtilsKt.loadService(ISubModule.class, "load(ISubModule::class.java)");
                TransMinuActivity transMinuActivity = (TransMinuActivity) this.target;
                ((SubscribeNavigator) subModule).toGetCreditsPage(transMinuActivity, "AddMinuteDialog");
                return;
            default:
                return;
        }
    }
}
