/*
 * Shows one face-translation message on its own in a full-screen dialog. onCreate inflates the
 * data-bound layout and works out the text once. That same text goes to the display, copy and
 * share buttons, while the speech button hands the whole message to the view model, which toggles
 * playback.
 */
package zalvonia

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding2.MessageDetailBindingBase
import app.util.AppUtils
import app.util.copyText
import com.aiphone.secondphonenumber.R

/**
 * One face translation message full screen (its translation, large, to show the other person),
 * with close, copy, share and play-speech buttons.
 */
class ZalvoNiaFullScreenDialog(
    context: Context,
    private val viewModel: NewZalvoNiaViewModel,
    private val message: TableFaceTranslationMessage
) : Dialog(context, R.style.FullScreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent and attachToRoot false, so the inflated view is attached only by
        // setContentView below.
        val binding = DataBindingUtil.inflate<MessageDetailBindingBase>(
            LayoutInflater.from(context), R.layout.dialog_face_trans_fullscreen, null, false
        )
        setContentView(binding.root)
        // The translation is used only when it is non-null and non-empty; for example,
        // messageTrans "" with message "Hola" shows "Hola".
        val text = message.messageTrans?.takeIf { it.isNotEmpty() } ?: message.message
        binding.messageText.text = text
        binding.closeButton.setOnClickListener { dismiss() }
        binding.copyButton.setOnClickListener { copyText(context, text) }
        binding.shareButton.setOnClickListener { AppUtils.shareText(context, text) }
        // Passes the message rather than the chosen text, so what is spoken is left to the view
        // model.
        binding.playTtsButton.setOnClickListener { viewModel.toggleMessageTts(message) }
    }
}
