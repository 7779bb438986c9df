/*
 * Handles a voice-start click: non-subscribers get the subscribe prompt, while subscribers have
 * voice state turned off and the message rewritten in place as a start notice.
 */
package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.app.BaseApplication
import android.view.View
import app.util.getStringRes
import app.ui.binding2.AbstractCountdownBinding
import com.aiphone.secondphonenumber.R

class VoiceStartClickHandler(
    private val owner: ZalvoNiaMessageAdapter,
    private val message: TableFaceTranslationMessage,
    private val holder: BaseViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val user = BaseApplication.getInstance().user
        if (!user.hasEffectiveSubscribe()) {
            owner.viewModel.showSubscribe.postValue(true)
        } else {
            owner.viewModel.updateVoiceState(false)
            message.message = getStringRes(R.string.face_trans_voice_start)
            message.displayType = 3
            // The cast expects the holder's binding to be an AbstractCountdownBinding, and any
            // other binding type throws ClassCastException here.
            owner.clearLastMessageTrans((holder.binding as AbstractCountdownBinding).ivExpandIcon.context)
        }
    }
}
