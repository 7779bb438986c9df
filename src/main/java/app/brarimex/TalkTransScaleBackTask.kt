package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import android.view.View
import app.ui.binding2.AbstractZalvoNiaBinding

/**
 * Ends the talk-translate loading: hides the loading image, shows the button and scales it back.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 5); params as it passed them.
 */
class TalkTransScaleBackTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val newZalvoNiaActivity = params as NewZalvoNiaActivity
            val baseBinding =
                newZalvoNiaActivity.mBinding as AbstractZalvoNiaBinding
            baseBinding.loadingImg.visibility = View.GONE
            baseBinding.talkTransIcon.visibility = View.VISIBLE
            baseBinding.talkTransText.visibility = View.VISIBLE
            baseBinding.talkTrans.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start()
    }
}
