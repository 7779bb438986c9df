/*
 * One TextWatcher shared by three inputs, with kind selecting the behavior and target and extra
 * holding what that kind needs. Kind 0 watches the AI call message field: it may open a new timing
 * entry in a list of history maps and switches the status icon between send and close. Kind 1
 * pushes each query into a channel and shows or hides the search results, and kind 5 rewrites a
 * typed phone number in international format. Only afterTextChanged acts; the other callbacks at
 * most null-check their argument.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity;
import ai.braw.aichat.ui.search.SearchConversationActivity;
import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.contacts.ui.search.SearchContactActivity;
import ai.braw.contacts.view.EditDeletePhoneView;
import ai.braw.setting.ui.set.SearchTransActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import app.binding.CallAiBinding2;
import app.binding.SearchListBinding;
import app.binding3.SearchBinding;
import app.collections.MapUtils2;
import app.databinding2.AbstractCallerBinding;
import app.databinding2.AbstractListInputBinding;
import app.flow.ChannelLike;
import app.flow.DelegatedChannel;
import app.flow.FailedResult;
import app.phone.PhoneNumberFormatter;
import app.ui.binding2.ChatHistoryBaseBinding;
import app.ui.binding2.SearchBaseBinding;
import app.util.PhoneNumberUtils2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SearchTextWatcher implements TextWatcher {

    public final int kind;
    public final Object target;
    public final Object extra;

    public SearchTextWatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Value of View.GONE, used by kind 1 to hide the results list.
        int i2 = 8;
        switch (this.kind) {
            case 0:
                CallAiFragment this$0 = (CallAiFragment) this.target;
                CallAiBinding2 callAiBinding2 = this$0.binding;
                if (callAiBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A new entry is considered only while the icon is not yet selected, that is, on
                // the first non-empty text after the field was empty, because the icon is set
                // selected below whenever text is present.
                if (!callAiBinding2.statusIcon.isSelected() && editable != null && editable.length() > 0) {
                    ArrayList histories = (ArrayList) this.extra;
                    ArrayList arrayList;
                    // Entries whose endTime is missing or null are gathered here; a null histories
                    // list yields a null result.
                    if (histories != null) {
                        arrayList = new ArrayList<>();
                        Iterator iterator = histories.iterator();
                        while (iterator.hasNext()) {
                            Object history = iterator.next();
                            if (((Map) history).get("endTime") == null) {
                                arrayList.add(history);
                            }
                        }
                    } else {
                        arrayList = null;
                    }
                    // Start a new entry when no open (unfinished) entry exists
                    if ((histories == null || histories.isEmpty() || arrayList == null || arrayList.isEmpty()) && histories != null) {
                        // The new map records the current time in epoch milliseconds as startTime
                        // and the view model's selectedIndex value as duration, which is null when
                        // the view model or its LiveData is missing. Example: a list holding only
                        // a map with an endTime has no open entry, so a second map is appended; a
                        // list holding a map without endTime gets nothing; an empty list gets its
                        // first map.
                        Pair[] pairs = new Pair[2];
                        Long startTime = System.currentTimeMillis();
                        pairs[0] = new Pair("startTime", startTime);
                        CallAiViewModel viewModel = this$0.viewModel;
                        LiveData selectedIndex;
                        Integer duration;
                        if (viewModel != null && (selectedIndex = viewModel.selectedIndex) != null) {
                            duration = (Integer) selectedIndex.getValue();
                        } else {
                            duration = null;
                        }
                        pairs[1] = new Pair("duration", duration);
                        histories.add(MapUtils2.mapOf(pairs));
                    }
                }
                CallAiBinding2 callAiBinding22 = this$0.binding;
                if (callAiBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The status icon is selected exactly when the text is non-empty; a null Editable
                // deselects it.
                Integer valueOf = editable != null ? Integer.valueOf(editable.length()) : null;
                callAiBinding22.statusIcon.setSelected(valueOf != null && editable.length() > 0);
                CallAiBinding2 callAiBinding23 = this$0.binding;
                if (callAiBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = callAiBinding23.statusIcon;
                view.setBackgroundResource(view.isSelected() ? R.drawable.btn_send_u : R.drawable.keypad_close);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                ChannelLike channel = (ChannelLike) this.target;
                // The target must be a DelegatedChannel, since any other ChannelLike fails this
                // cast. Each edit sends the full current text, not just the change.
                boolean z = ((DelegatedChannel) channel).delegate.trySend(editable.toString()) instanceof FailedResult;
                CallSearchFragment callSearchFragment = (CallSearchFragment) this.extra;
                SearchListBinding searchListBinding = callSearchFragment.binding;
                if (searchListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The clear icon and the results list both show only while the query has text, so
                // "ab" shows both and "" hides both (0 is View.VISIBLE).
                searchListBinding.iconView.setVisibility(editable.length() > 0 ? 0 : 8);
                SearchListBinding searchListBinding2 = callSearchFragment.binding;
                if (searchListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                searchListBinding2.listView.setVisibility(editable.length() > 0 ? 0 : i2);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(editable, "s");
                // Empty text is skipped, so clearing the field never triggers formatting.
                if (!TextUtils.isEmpty(editable.toString())) {
                    String obj3 = editable.toString();
                    EditDeletePhoneView editDeletePhoneView = (EditDeletePhoneView) this.target;
                    // setText below re-enters this watcher; this comparison with getNumber1 is
                    // what lets that second pass end without formatting again.
                    if (!Intrinsics.areEqual(obj3, editDeletePhoneView.getNumber1())) {
                        String number = editable.toString();
                        PhoneNumberFormatter formatter = PhoneNumberUtils2.formatter;
                        editDeletePhoneView.setNumber1(PhoneNumberUtils2.formatInternationalCached(number));
                        EditText editText = (EditText) this.extra;
                        editText.setText(editDeletePhoneView.getNumber1());
                        // Puts the cursor after the last character of the formatted number, so
                        // typing continues at the end.
                        editText.setSelection(editDeletePhoneView.getNumber1().length());
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }
}
