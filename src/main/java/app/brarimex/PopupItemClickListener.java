/*
 * Runs one of four popup menu actions on NewZalvoNiaActivity, chosen by the action value given at
 * construction. Action 0 toggles the chat mode, but only while the connection state is CONNECTED.
 * Action 1 requests location and Bluetooth permissions, action 2 opens the history screen, and any
 * other value shows a dialog that explains the rate. Each branch except an unconnected action 0
 * dismisses the popup. The activity's view model is read at click time, so each branch sees the
 * current state.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.FaceQueryBalance;
import ai.braw.common.utils.permission.PermissionInfo;
import ai.braw.common.widget.DialogInfo;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import app.analytics.EventRouter;
import app.dialog.DialogHelper;
import permissions.PermissionRequester;
import app.ui.actions.IdleTask;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 弹出窗口项点击监听器
 * 处理人脸翻译界面弹出菜单中的点击事件，包括对话模式切换、蓝牙权限申请、历史记录和费率说明等操作
 *
 * @property popupWindow 弹出窗口实例，用于在操作完成后关闭弹窗
 */
public final class PopupItemClickListener implements View.OnClickListener  {
    public final PopupWindow popupWindow;
    public final NewZalvoNiaActivity activity;
    public final /* synthetic */ int action;

    public /* synthetic */ PopupItemClickListener(
            PopupWindow popupWindow, NewZalvoNiaActivity activity, int action) {
        this.action = action;
        this.popupWindow = popupWindow;
        this.activity = activity;
    }

    /**
     * Convenience constructor fixed to action 0, the chat mode toggle.
     */
    public PopupItemClickListener(NewZalvoNiaActivity activity, PopupWindow popupWindow){
        this.action = 0;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(
                        ((NewZalvoNiaActivity) this.activity), "this$0");
                Intrinsics.checkNotNullParameter(this.popupWindow, "$popupWindow");
                // For any state other than CONNECTED, null included, the click returns and the
                // popup stays open.
                if (this.activity.getMViewModel().getConnectionState()
                        .getValue() == ConnectionState.CONNECTED) {
                    // CHAT_FREELY becomes CHAT_BTN, and any other value, null included, becomes
                    // CHAT_FREELY, so repeated clicks alternate between the two modes.
                    if (this.activity.getMViewModel()
                            .getChatMode().getValue() == ChatMode.CHAT_FREELY) {
                        this.activity.getMViewModel().getChatMode().setValue(
                                ChatMode.CHAT_BTN);
                    } else {
                        this.activity.getMViewModel().getChatMode().setValue(
                                ChatMode.CHAT_FREELY);
                    }
                    this.popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.popupWindow.dismiss();
                BaseApplication.Companion companion = BaseApplication.Companion;
                String string = companion.getInstance().getString(R.string.bluetooth_permission_required);
                Integer valueOf = Integer.valueOf(R.drawable.img_permission_bluetooth);
                String string2 = companion.getInstance().getString(R.string.bluetooth_permission_required_info);
                DialogInfo dialogInfo = new DialogInfo(string, valueOf, string2);
                // The two location permissions are always requested. On API 31
                // (Build.VERSION_CODES.S) and later, the runtime BLUETOOTH_SCAN and
                // BLUETOOTH_CONNECT permissions are added, because they exist only from that
                // level. For example, the array holds two entries on API 30 and four on API 33.
                ArrayList arrayListOf = CollectionsKt.arrayListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    arrayListOf.add("android.permission.BLUETOOTH_SCAN");
                    arrayListOf.add("android.permission.BLUETOOTH_CONNECT");
                }
                PermissionRequester permissionRequester = PermissionRequester.instance;
                NewZalvoNiaActivity newZalvoNiaActivity = this.activity;
                String[] strArr = (String[]) arrayListOf.toArray(new String[0]);
                // The rationale title, image and text in dialogInfo travel with the permission
                // list, and the outcome goes to a PermissionResultHandler of kind 1 that is bound
                // to the activity.
                permissionRequester.request(newZalvoNiaActivity, new PermissionInfo(strArr, dialogInfo), new PermissionResultHandler(this.activity, 1));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.popupWindow.dismiss();
                this.activity.startActivity(new android.content.Intent(this.activity, ZalvoNiaHistoryActivity.class));
                EventRouter.instance.trackSimpleEvent("local_trans_history_item_click", null);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.popupWindow.dismiss();
                // The balance may be null. In that case the coin-per-minute value passed to
                // String.valueOf is null, and it is formatted as text instead of throwing.
                FaceQueryBalance faceQueryBalance = this.activity.getMViewModel().getFaceQueryBalance();
                // The dialog gets the rate title, the hint formatted with that per-minute figure,
                // and an OK label. The remaining DialogInfo arguments are fixed option values.
                DialogHelper.showDialogWithView(this.activity, new DialogInfo(ViewUtilsKt.getStringRes(R.string.face_about_rate_title), null, this.activity.getString(R.string.face_about_rate_hint, new Object[]{String.valueOf(faceQueryBalance != null ? faceQueryBalance.getCoinMinuteForTrans() : null)}), false, null, null, ViewUtilsKt.getStringRes(R.string.ok), null, null, null, null, null, null, true, null, true, true, false), (View) null, new IdleTask());
                return;
        }
    }
}
