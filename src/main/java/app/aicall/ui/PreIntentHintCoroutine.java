/*
 * When a pre-intent message finishes as "taskSucceed" or "getHuman", replaces whatever is in the
 * fragment's tip panel with a freshly inflated hint card. The card shows a star icon and a button
 * labeled with the alright string whose clicks go to VoiceHintClickListener; its title and
 * subtitle strings are chosen by the finish type. Any other finish type, including null, leaves
 * the panel untouched. The fragment must already hold its binding and be attached to a context
 * when the body runs, or it throws.
 */
package app.aicall.ui;

import android.view.View;
import conversation.CallAiFragment;
import kotlin.ResultKt;

import ai.braw.aicall.model.PreIntentMessage24;
import ai.braw.common.widget.AIButton;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.AICallStatusBaseBinding;
import app.binding.CallAiBinding2;
import app.util.ViewUtilsKt;
import com.aiphone.secondphonenumber.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreIntentHintCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallAiFragment fragment;
    /**
     * Its finishType decides whether a card is shown and which pair of texts it gets.
     */
    public final PreIntentMessage24 message;

    public PreIntentHintCoroutine(PreIntentMessage24 preIntentMessage24, CallAiFragment callAiFragment, Continuation continuation) {
        super(2, continuation);
        this.message = preIntentMessage24;
        this.fragment = callAiFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreIntentHintCoroutine(this.message, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreIntentHintCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreIntentMessage24 preIntentMessage24 = this.message;
        // areEqual accepts null, so a missing finish type simply falls through to return Unit.
        if (kotlin.jvm.internal.Intrinsics.areEqual(preIntentMessage24.getFinishType(), "taskSucceed") || kotlin.jvm.internal.Intrinsics.areEqual(preIntentMessage24.getFinishType(), "getHuman")) {
            CallAiFragment callAiFragment = this.fragment;
            CallAiBinding2 callAiBinding2 = callAiFragment.binding;
            // binding is late-initialized; if the fragment has not set it yet, this throws instead
            // of drawing the card.
            if (callAiBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing first keeps at most one card in the panel; without it, each qualifying
            // message would stack another card below the last.
            callAiBinding2.tipPanel.removeAllViews();
            // requireContext throws IllegalStateException when the fragment is not attached.
            LayoutInflater from2 = LayoutInflater.from(callAiFragment.requireContext());
            CallAiBinding2 callAiBinding22 = callAiFragment.binding;
            if (callAiBinding22 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With attach set to true the inflated view is added straight to tipPanel, and the
            // returned binding is used only to configure it.
            ViewDataBinding inflated = DataBindingUtil.inflate(from2, R.layout.item_call_voice_hint, callAiBinding22.tipPanel, true);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               …                        )");
            AICallStatusBaseBinding aICallStatusBaseBinding = (AICallStatusBaseBinding) inflated;
            // The mute icon slot is reused to show the star image, and the speaker icon is hidden
            // next to it.
            ImageView imageView = aICallStatusBaseBinding.muteIcon;
            imageView.setImageResource(R.drawable.icon_stars);
            aICallStatusBaseBinding.contentLayout.setVisibility(View.VISIBLE);
            aICallStatusBaseBinding.speakerIcon.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            AIButton aIButton = aICallStatusBaseBinding.actionButton;
            aIButton.setAiphone_text(ViewUtilsKt.getStringRes(R.string.alright));
            // Clicks on the button go to VoiceHintClickListener with mode 9.
            aIButton.setOnClickListener(new VoiceHintClickListener(callAiFragment, 9));
            // The texts are set after the click listener, but all of this happens in one pass with
            // no suspension.
            TextView textView = aICallStatusBaseBinding.title;
            TextView textView2 = aICallStatusBaseBinding.statusText;
            // The outer condition guarantees one of the two values, so exactly one of these
            // branches sets the texts.
            if (kotlin.jvm.internal.Intrinsics.areEqual(preIntentMessage24.getFinishType(), "taskSucceed")) {
                textView.setText(ViewUtilsKt.getStringRes(R.string.pre_intent_tips_success_title));
                textView2.setText(ViewUtilsKt.getStringRes(R.string.pre_intent_tips_success_subtitle));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(preIntentMessage24.getFinishType(), "getHuman")) {
                textView.setText(ViewUtilsKt.getStringRes(R.string.pre_intent_tips_get_human_title));
                textView2.setText(ViewUtilsKt.getStringRes(R.string.pre_intent_tips_get_human_subtitle));
            }
        }
        return Unit.INSTANCE;
    }
}
