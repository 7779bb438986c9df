/*
 * Shows the streamed AI reply. Every change to the shared responseText, including each partial
 * delta, replaces the robotResponse text, so the reply grows on screen while it streams.
 */
package ai.braw.libchatinput.aikeyboard.ask

import ai.braw.libchatinput.aikeyboard.AiKeyboardShareViewModel
import ai.braw.libchatinput.aikeyboard.common.view.AiKeyboardBaseDbView

import android.content.Context
import android.util.Log

import com.aiphone.secondphonenumber.R

import databinding.LayoutAiKeyboardAskBinding

internal class AskView(
    shareViewModel: AiKeyboardShareViewModel,
    context: Context
) : AiKeyboardBaseDbView<LayoutAiKeyboardAskBinding>(shareViewModel, context, null, 0) {

    override fun setupViews() {

    }

    override fun observeViewModel() {
        mShareViewModel.responseText.observe(mLifecycleOwner) {
            Log.d("AiChat.AskView","updateDisplayView ${it}")
            mBinding.robotResponse.text=it
        }
    }

    override fun setupListeners() {

    }

    override val layoutId: Int
        get() = R.layout.layout_ai_keyboard_ask
}
