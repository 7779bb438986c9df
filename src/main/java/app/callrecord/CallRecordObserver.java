/*
 * One LiveData observer class serves three screens: kind picks the branch, and target holds the
 * screen or view model that branch acts on. Kind 0 feeds new call-record lists to the call-record
 * view model and starts a background reload. Kind 1 rebuilds the auto-reply template list, and
 * kind 2 rebuilds the voicemail list. Any other kind hands the value to a ValueConsumer. The type
 * of target must match the kind, or onChanged throws ClassCastException.
 */
package app.callrecord;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.record.AiCallRecordVm;
import ai.braw.common.base.adapter.SingleTypeAdapter;
import ai.braw.common.model.AutoReplyTemplateListRespInfo;
import ai.braw.number.autoreply.AutoReplySelectActivity;
import ai.braw.number.setting.NumSettingVoicemailActivity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.chatinput.AutoReplySelectLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.number.settings.VoicemailListCoroutine;
import kt.TextBindingAdapter;
import ktcollections.CollectionsKt;
import ktx.ViewModelScopes;
import lifecycles.ViewFinder;
import drarevio.Dispatchers2;
import values.ValueConsumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CallRecordObserver implements Observer {

    public final int kind;
    public final Object target;

    public CallRecordObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2 = target;
        switch (kind) {
            case 0:
                AiCallRecordVm aiCallRecordVm = (AiCallRecordVm) obj2;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(aiCallRecordVm, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = CollectionsKt.toMutableList((Collection) list);
                // compareAndSet succeeds only on the first emission; it flips firstLoad to true
                // and that emission is otherwise ignored. Every later emission is handled below.
                if (!aiCallRecordVm.firstLoad.compareAndSet(false, true)) {
                    if (!arrayList.isEmpty() && !arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            // A single record with a type other than 5 is enough to pass FALSE to
                            // isLoading. A list made only of type-5 records, or an empty list,
                            // leaves isLoading unchanged.
                            if (((AICallRecord) it.next()).getType() != 5) {
                                aiCallRecordVm.isLoading.i(Boolean.FALSE);
                                break;
                            }
                        }
                    }
                    // The reload job gets the mutable copy, not the LiveData's own list, and runs
                    // on the IO dispatcher in the view model's scope.
                    TextBindingAdapter.launch(ViewModelScopes.viewModelScope(aiCallRecordVm), Dispatchers2.IO, null, new ReloadCallRecordsJob(aiCallRecordVm, arrayList, null), 2);
                }
                return;
            case 1:
                AutoReplySelectActivity autoReplySelectActivity = (AutoReplySelectActivity) obj2;
                List list2 = (List) obj;
                AutoReplySelectLauncher autoReplySelectLauncher = AutoReplySelectActivity.Companion;
                Intrinsics.checkNotNullParameter(autoReplySelectActivity, "this$0");
                ArrayList arrayList2 = autoReplySelectActivity.items;
                arrayList2.clear();
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : list2) {
                    Integer aiSelected = ((AutoReplyTemplateListRespInfo) obj3).getAiSelected();
                    // Templates whose aiSelected is 1 are dropped, and a null aiSelected counts as
                    // not selected and is kept. For example, aiSelected values [1, null, 0] keep
                    // the second and third templates.
                    if (aiSelected == null || aiSelected.intValue() != 1) {
                        arrayList3.add(obj3);
                    }
                }
                // items is rebuilt even when no adapter exists yet; only the push to the adapter
                // is skipped.
                arrayList2.addAll(arrayList3);
                SingleTypeAdapter singleTypeAdapter = autoReplySelectActivity.adapter;
                if (singleTypeAdapter != null) {
                    singleTypeAdapter.updateDatas(arrayList2);
                    return;
                }
                return;
            case 2:
                NumSettingVoicemailActivity numSettingVoicemailActivity = (NumSettingVoicemailActivity) obj2;
                List list3 = (List) obj;
                int i = NumSettingVoicemailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(numSettingVoicemailActivity, "this$0");
                // An empty emission is ignored, so the previous voicemail list stays in place and
                // no follow-up coroutine is launched.
                if (list3.size() > 0) {
                    ArrayList arrayList4 = numSettingVoicemailActivity.voicemailList;
                    arrayList4.clear();
                    arrayList4.addAll(list3);
                    RecyclerView.Adapter adapter = numSettingVoicemailActivity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    TextBindingAdapter.launch(ViewFinder.lifecycleScope(numSettingVoicemailActivity), Dispatchers2.IO, null, new VoicemailListCoroutine(numSettingVoicemailActivity, null), 2);
                    return;
                }
                return;
            default:
                ((ValueConsumer) obj2).accept(obj);
                return;
        }
    }
}
