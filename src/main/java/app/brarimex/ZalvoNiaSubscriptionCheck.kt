/*
 * Handles a Boolean result for entering face-to-face talk. A true result also requires an
 * effective subscription; without one, the guide is shown with true. With a subscription, or on a
 * false result, the talk control is enabled when the showHintDialog preference is set; otherwise
 * the guide is shown with false. A null result does nothing.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.common.base.app.BaseApplication
import app.ui.binding2.AbstractZalvoNiaBinding
import app.util.getDataStore2
import app.util.getPreference

class ZalvoNiaSubscriptionCheck(private val activity: NewZalvoNiaActivity) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        if (result == true) {
            if (BaseApplication.instance.user.hasEffectiveSubscribe()) {
                if (getPreference(activity.getDataStore2(), "showHintDialog", false)) {
                    activity.mViewModel.setTalkEnabled(true)
                    (activity.mBinding as AbstractZalvoNiaBinding).talkTrans.setEnabled(true)
                } else {
                    activity.showFaceToFaceGuide(false)
                }
            } else {
                activity.showFaceToFaceGuide(true)
            }
        } else if (result == false) {
            if (getPreference(activity.getDataStore2(), "showHintDialog", false)) {
                activity.mViewModel.setTalkEnabled(true)
                (activity.mBinding as AbstractZalvoNiaBinding).talkTrans.setEnabled(true)
            } else {
                activity.showFaceToFaceGuide(false)
            }
        }
    }
}
