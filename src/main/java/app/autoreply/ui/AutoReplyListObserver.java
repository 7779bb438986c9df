/*
 * Updates the auto-reply list screen from observed values, with type choosing the branch. Type 0
 * sets the main switch and shows the list. Type 1 rebuilds the shared items list from a server
 * response and refreshes the adapter. Any other type, on false, sets the switch to the opposite of
 * its current state. Type 0 and the default branch also clear firstEnter.
 */
package app.autoreply.ui;

import ai.braw.common.base.adapter.SingleTypeAdapter;
import ai.braw.common.model.AiSmsAutoReplyUserSettingResp;
import ai.braw.common.model.AutoReplyListRespInfo;
import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.number.autoreply.AutoReplyActivity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import app.databinding.SwitchListBaseBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AutoReplyListObserver implements Observer {
    public final int type;
    public final AutoReplyActivity activity;

    public AutoReplyListObserver(AutoReplyActivity autoReplyActivity, int i) {
        this.type = i;
        this.activity = autoReplyActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // A null Boolean fails at booleanValue with a NullPointerException.
                Boolean it = (Boolean) obj;
                AutoReplyActivity.Companion autoReplySelectLauncher = AutoReplyActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((SwitchListBaseBinding) this.activity.getMBinding()).switchOptionBar.setSwitchBtn(it.booleanValue());
                ((SwitchListBaseBinding) this.activity.getMBinding()).list.setVisibility(View.VISIBLE);
                this.activity.firstEnter = false;
                return;
            case 1:
                AutoReplyListRespInfo autoReplyListRespInfo = (AutoReplyListRespInfo) obj;
                AutoReplyActivity.Companion autoReplySelectLauncher2 = AutoReplyActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null response leaves the current items and the adapter untouched.
                if (autoReplyListRespInfo != null) {
                    // items is cleared and refilled in place, so anything holding this same list
                    // sees the new contents.
                    ArrayList arrayList = this.activity.items;
                    arrayList.clear();
                    List<AiSmsAutoReplyUserSettingResp> aiSmsAutoReplyUserSettingRespList = autoReplyListRespInfo.getAiSmsAutoReplyUserSettingRespList();
                    // A missing settings list counts as empty, so the screen may end up with no
                    // entries or with only the add entry.
                    List arrayList2 = aiSmsAutoReplyUserSettingRespList != null ? CollectionsKt.toMutableList((Collection) aiSmsAutoReplyUserSettingRespList) : null;
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    arrayList.addAll(arrayList2);
                    // Only an explicit TRUE appends the add-reply entry, built from the add_reply
                    // string with its last flag set. For example, two settings with TRUE give
                    // three items, while null or false give two.
                    if (Intrinsics.areEqual(autoReplyListRespInfo.getAiDisplayAutoReply(), Boolean.TRUE)) {
                        AutoReplyActivity autoReplyActivity = this.activity;
                        AiSmsAutoReplyUserSettingResp aiSmsAutoReplyUserSettingResp = new AiSmsAutoReplyUserSettingResp(autoReplyActivity.getString(R.string.add_reply), null, null, null, null, null, true);
                        arrayList.add(aiSmsAutoReplyUserSettingResp);
                    }
                    SingleTypeAdapter singleTypeAdapter = this.activity.adapter;
                    // Without an adapter the items are still replaced, but nothing is redrawn
                    // here.
                    if (singleTypeAdapter != null) {
                        singleTypeAdapter.updateDatas(arrayList);
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                AutoReplyActivity.Companion autoReplySelectLauncher3 = AutoReplyActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // On false the switch takes the opposite of its current checked state, so checked
                // true becomes false. True leaves the switch alone.
                if (!bool.booleanValue()) {
                    AISwitchOptionBar aISwitchOptionBar = ((SwitchListBaseBinding) this.activity.getMBinding()).switchOptionBar;
                    CompoundButton compoundButton = ((SwitchListBaseBinding) this.activity.getMBinding()).switchOptionBar.findViewById(R.id.ivSwitch);
                    // If the layout has no ivSwitch view, an UninitializedPropertyAccessException
                    // is thrown instead.
                    if (compoundButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivSwitch");
                        throw null;
                    }
                    aISwitchOptionBar.setSwitchBtn(!compoundButton.isChecked());
                }
                this.activity.firstEnter = false;
                return;
        }
    }
}
