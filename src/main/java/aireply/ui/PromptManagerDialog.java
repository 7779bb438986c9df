/*
 * Shows a full-screen prompt list whose rows come from the activity-scoped AiReplyViewModel's
 * aiResult, and on close saves the aiCodes of those prompts in list order. onCreateDialog inflates
 * the layout, wires the back button, and sets up a TopicListAdapter whose callback is
 * PromptPickToFront. It then observes aiResult so that TopicListUpdater refreshes the adapter on
 * each change. onDismiss reads the same aiResult and stores its codes under the "PinnedAiCodes"
 * preference. onCreateDialog must run before onDismiss, since onDismiss throws if viewModel was
 * never set.
 */
package aireply.ui;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.libchatinput.aireply.AiReplyViewModel;
import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.chatinput.FunctionObserver;
import app.databinding3.ListTitleBarBinding;
import app.util.ConfigStoreKt;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen dialog for managing prompts. viewModel is the activity's shared AiReplyViewModel; a
 * dialog the fragment manager re-creates takes it from the activity again.
 */
public final class PromptManagerDialog extends DialogFragment {

    /**
     * Set from the constructor; it is null when the fragment manager uses the no-arg constructor.
     */
    public final Activity activity;

    /**
     * Assigned in onCreateDialog before any access; each access throws if it is still null.
     */
    public ListTitleBarBinding binding;

    public AiReplyViewModel viewModel;

    public PromptManagerDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Used by the fragment manager when it re-creates the dialog. */
    public PromptManagerDialog() {
        this(null);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        AiReplyViewModel aiReplyViewModel = this.viewModel;
        if (aiReplyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reads the current value without observing it; a null value leaves arrayList empty, so
        // nothing is written.
        List<PromptData> list = (List) aiReplyViewModel.getAiResult().getValue();
        List arrayList = CollectionsKt.emptyList();
        if (list != null) {
            List<PromptData> list2 = list;
            // Maps each prompt to its aiCode and keeps list order; the capacity hint is the list
            // size.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (PromptData promptData : list2) {
                arrayList2.add(promptData.getAiCode());
            }
            arrayList = arrayList2;
        }
        // An empty list is not saved, so the preference keeps its previous value. Example: codes
        // a, b and c are stored as "a,b,c", and the limit of -1 means none are cut off.
        if (true ^ arrayList.isEmpty()) {
            ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()), "PinnedAiCodes", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        }
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Builds the dialog on the host activity with the full-screen style and inflates the
        // layout without a parent.
        Dialog dialog = new Dialog(requireActivity(), R.style.Dialog_FullScreen);
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_prompt_manager, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            lay\u2026          false\n        )");
        ListTitleBarBinding listTitleBarBinding = (ListTitleBarBinding) inflated;
        this.binding = listTitleBarBinding;
        dialog.setContentView(listTitleBarBinding.getRoot());
        ListTitleBarBinding listTitleBarBinding2 = this.binding;
        if (listTitleBarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listTitleBarBinding2.titleBar.setOnBackClickListener(new PromptDialogBackAction(this));
        TopicListAdapter adapter = new TopicListAdapter(new PromptPickToFront(this));
        ListTitleBarBinding listTitleBarBinding3 = this.binding;
        if (listTitleBarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listTitleBarBinding3.recyclerView.setAdapter(adapter);
        // Only the first call fetches the model; the provider is keyed to the host activity, so
        // the dialog and the activity share one instance.
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(requireActivity()).get(AiReplyViewModel.class);
        }
        AiReplyViewModel aiReplyViewModel = this.viewModel;
        if (aiReplyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed.
        aiReplyViewModel.getAiResult().observe(this, new FunctionObserver(6, new TopicListUpdater(adapter)));
        return dialog;
    }
}
