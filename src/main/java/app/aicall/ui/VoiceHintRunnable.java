/*
 * Runs one of two actions on a call fragment's tip panel, chosen by an integer kind, and is meant
 * to be posted as a Runnable. Kind 0 clears the panel and inflates a notice card into it. The card
 * shows an icon, a title, a status text and a single button whose click handler is built with the
 * same fragment. Every other kind only clears the panel. Both branches throw an uninitialized
 * property exception if the fragment's binding is still null when the runnable runs.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.common.widget.AIButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding.CallAiBinding2;
import app.binding.AICallStatusBaseBinding;
import com.aiphone.secondphonenumber.R;
import kotlin.jvm.internal.Intrinsics;
public final class VoiceHintRunnable implements Runnable {
    public final int kind;
    public final CallAiFragment owner;

    public VoiceHintRunnable(CallAiFragment callAiFragment, int kind) {
        this.kind = kind;
        this.owner = callAiFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CallAiFragment callAiFragment = this.owner;
        switch (i) {
            // Kind 0 shows the pre-intent auto-reply notice.
            case 0:
                // replaces the tip panel content with the pre-intent notice
                Intrinsics.checkNotNullParameter(callAiFragment, "this$0");
                CallAiBinding2 binding = callAiFragment.binding;
                if (binding != null) {
                    // Old views are removed first, so the panel holds only the card inflated
                    // below.
                    binding.tipPanel.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(callAiFragment.requireContext());
                    // The binding is read and checked a second time before it is used as the
                    // parent of the new card.
                    CallAiBinding2 panelBinding = callAiFragment.binding;
                    if (panelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Because attachToRoot is true, the card is added to tipPanel straight away
                    // and needs no addView call.
                    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.item_call_voice_hint, panelBinding.tipPanel, true);
                    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               \u2026                        )");
                    AICallStatusBaseBinding hintBinding = (AICallStatusBaseBinding) inflated;
                    ImageView imageView = hintBinding.muteIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView, "hintBinding.voiceHintImg");
                    // The icon slot is made visible and filled with the notice drawable.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.icon_notice);
                    String string = callAiFragment.requireContext().getString(R.string.pre_intent_tips_notice);
                    hintBinding.title.setText(string);
                    String string2 = callAiFragment.requireContext().getString(R.string.pre_intent_tips_auto_reply);
                    hintBinding.statusText.setText(string2);
                    View view = hintBinding.speakerIcon;
                    Intrinsics.checkNotNullExpressionValue(view, "hintBinding.voiceHintClose");
                    // The second icon view is hidden, so this card shows only the action button as
                    // its control.
                    view.setVisibility(View.GONE);
                    String string3 = callAiFragment.requireContext().getString(R.string.alright);
                    AIButton aIButton = hintBinding.actionButton;
                    aIButton.setAiphone_text(string3);
                    // The listener is built with kind 1 and the same fragment, and that kind
                    // decides what the click does.
                    aIButton.setOnClickListener(new VoiceHintClickListener(callAiFragment, 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any kind other than 0 only empties the panel, for example to take away a card that
            // was shown before.
            default:
                Intrinsics.checkNotNullParameter(callAiFragment, "this$0");
                CallAiBinding2 binding2 = callAiFragment.binding;
                if (binding2 != null) {
                    binding2.tipPanel.removeAllViews();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
