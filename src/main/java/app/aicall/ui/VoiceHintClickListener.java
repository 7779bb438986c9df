/*
 * Dispatches a click to one of several fixed actions on a call screen fragment, chosen by the
 * integer given at construction, so one listener class serves many views. Each branch reads the
 * fragment's binding field and throws an uninitialized-property exception if it is null, so clicks
 * must only arrive while the fragment's view binding is set. Branches dismiss hint panels, toggle
 * the soft keyboard, or move between text and voice input by changing view visibility, the
 * translate view's active flag and the fragment's voice and speech settings. Some branches also
 * log an analytics event. Beyond the two final fields, no state is kept.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.aicall.ui.CallAiViewModel;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.lifecycle.MutableLiveData;
import app.analytics.EventRouter;
import app.binding.CallAiBinding2;
import conversation.CallAiFragment.Companion;
import app.util.ViewUtilsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances hold nothing mutable, so several listeners can share one fragment and differ only in
 * classId.
 */
public final class VoiceHintClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 through 9 have their own cases, and any other value,
     * including a negative one, runs the default branch.
     */
    public final int classId;
    /**
     * Each branch reads binding, inputMethodManager and the view model from this fragment again at
     * every step instead of caching them, so it always sees the fragment's current fields.
     */
    public final CallAiFragment fragment;

    @Override
    public final void onClick(View view) {
        // Each case ends in a return or a throw, so no case falls through into the next one.
        switch (this.classId) {
            case 0: {
                Companion companion = CallAiFragment.Companion;
                // Throws at once if the stored fragment is null. Cases 7 and 8 also check, but
                // case 9 and the default do not, so there a null fragment fails on the field read
                // instead.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiBinding2 binding = this.fragment.binding;
                // A null binding means the views are not set up. The helper throws, so the throw
                // null after it is never reached and only ends the branch for Java's flow
                // analysis.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The DTMF tips container is hidden through its root view. GONE also releases its
                // layout space, which INVISIBLE would not.
                FrameLayout frameLayout = (FrameLayout) binding.getDtmfBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.dtmfTipsRoot.root");
                frameLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                Companion companion = CallAiFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removing the children dismisses whatever hint the tip panel shows, while the
                // panel itself stays in the layout.
                binding.tipPanel.removeAllViews();
                return;
            }
            case 2: {
                Companion companion = CallAiFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.actionBar.setVisibility(View.GONE);
                return;
            }
            case 3: {
                Companion companion = CallAiFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiFragment callAiFragment = this.fragment;
                // Works as a toggle. When the keyboard is hidden it focuses the input field and
                // opens the keyboard on it. Otherwise it hides the keyboard and leaves focus as it
                // is.
                if (!callAiFragment.isKeyboardShown()) {
                    CallAiBinding2 binding = callAiFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Focus is given to the field before showKeyboard, so the keyboard opened next
                    // is tied to this input.
                    if (!binding.inputText.isFocused()) {
                        CallAiBinding2 focusBinding = this.fragment.binding;
                        if (focusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        focusBinding.inputText.requestFocus();
                    }
                    CallAiBinding2 textBinding = this.fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText editText = textBinding.inputText;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
                    ViewUtilsKt.showKeyboard(editText);
                    return;
                }
                InputMethodManager inputMethodManager = callAiFragment.inputMethodManager;
                if (inputMethodManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
                    throw null;
                }
                CallAiBinding2 windowBinding = this.fragment.binding;
                if (windowBinding != null) {
                    // The keyboard is hidden through the status layout's window token, and any
                    // view in the same window yields that token. Flag 0 adds no implicit-only
                    // restriction.
                    inputMethodManager.hideSoftInputFromWindow(windowBinding.statusLayout.getWindowToken(), 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                Companion companion = CallAiFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Enters speech playback: shows the bottom bar, activates the translate view,
                // turns speech output on if needed, selects the mic icon, hides the keyboard, then
                // shows the action bar.
                binding.bottomBar.setVisibility(View.VISIBLE);
                CallAiBinding2 translateBinding = this.fragment.binding;
                if (translateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                translateBinding.getTranslateView().setActive(true);
                CallAiViewModel callAiViewModel = this.fragment.getViewModel();
                if (callAiViewModel != null) {
                    MutableLiveData autoPlay = callAiViewModel.isAutoPlay();
                    // Only an explicit FALSE starts the change. A null LiveData, a null value or
                    // TRUE leaves speech output as it is. refreshUi runs after setTtsOn so the
                    // screen reflects the new setting.
                    if (autoPlay != null && Intrinsics.areEqual(autoPlay.getValue(), Boolean.FALSE)) {
                        this.fragment.setTtsOn(true);
                        CallAiViewModel refreshViewModel = this.fragment.getViewModel();
                        if (refreshViewModel != null) {
                            refreshViewModel.refreshUi();
                        }
                    }
                }
                CallAiBinding2 micBinding = this.fragment.binding;
                if (micBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Marks the mic icon as the active control. The keyboard is hidden next so it does
                // not cover the action bar shown after it.
                micBinding.micIv.setSelected(true);
                InputMethodManager inputMethodManager = this.fragment.inputMethodManager;
                if (inputMethodManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
                    throw null;
                }
                CallAiBinding2 windowBinding = this.fragment.binding;
                if (windowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                inputMethodManager.hideSoftInputFromWindow(windowBinding.statusLayout.getWindowToken(), 0);
                CallAiBinding2 actionBinding = this.fragment.binding;
                if (actionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                actionBinding.actionBar.setVisibility(View.VISIBLE);
                // The event is logged last, with no properties, so a throw on any earlier null
                // field means no event is sent.
                EventRouter.instance.trackSimpleEvent("call_detail_tts_btn", null);
                return;
            }
            case 5: {
                Companion companion = CallAiFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Cases 5 and 6 share these steps in this order: reset input, update status,
                // deactivate and show the translate view, hide the action bar, and turn on voice
                // mode. Only case 6 also hides the keyboard.
                this.fragment.resetInputState();
                this.fragment.updateStatus();
                CallAiBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The translate view is deactivated here but made visible again a few steps below,
                // so it ends up shown in its inactive state.
                binding.getTranslateView().setActive(false);
                CallAiBinding2 actionBinding = this.fragment.binding;
                if (actionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                actionBinding.actionBar.setVisibility(View.GONE);
                CallAiBinding2 translateBinding = this.fragment.binding;
                if (translateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                translateBinding.getTranslateView().setVisibility(View.VISIBLE);
                // Voice mode is switched on only after the views are arranged for it.
                this.fragment.setVoiceMode(true);
                return;
            }
            case 6: {
                Companion companion = CallAiFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.resetInputState();
                this.fragment.updateStatus();
                CallAiBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.getTranslateView().setActive(false);
                CallAiBinding2 actionBinding = this.fragment.binding;
                if (actionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                actionBinding.actionBar.setVisibility(View.GONE);
                CallAiBinding2 translateBinding = this.fragment.binding;
                if (translateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                translateBinding.getTranslateView().setVisibility(View.VISIBLE);
                this.fragment.setVoiceMode(true);
                // Case 6 alone closes the keyboard, which can still be open after switching from
                // text input to voice.
                InputMethodManager inputMethodManager = this.fragment.inputMethodManager;
                if (inputMethodManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
                    throw null;
                }
                CallAiBinding2 windowBinding = this.fragment.binding;
                if (windowBinding != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowBinding.statusLayout.getWindowToken(), 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 7: {
                // Cases 7 and 8 do the same work: both clear every view from the sheet panel.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiBinding2 binding = this.fragment.binding;
                if (binding != null) {
                    binding.sheetPanel.removeAllViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 8: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CallAiBinding2 binding = this.fragment.binding;
                if (binding != null) {
                    binding.sheetPanel.removeAllViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 9: {
                // Case 9 and the default both clear the tip panel. Only the default also logs an
                // event, with res set to off.
                CallAiBinding2 binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tipPanel.removeAllViews();
                return;
            }
            default: {
                CallAiBinding2 binding = this.fragment.binding;
                if (binding != null) {
                    binding.tipPanel.removeAllViews();
                    // The event is tracked only after the panel is cleared. A null binding throws
                    // before either step happens.
                    EventRouter.instance.trackSimpleEvent("call_speech_to_speech_prologue_btn", MapsKt.mapOf(new Pair<>("res", "off")));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * The parameters come in the order fragment then classId, which is the reverse of the field
     * declarations. Callers must pass the fragment first.
     */
    public VoiceHintClickListener(CallAiFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }
}
