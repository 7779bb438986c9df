/*
 * Handles a pair of chosen languages. It logs both names and saves each name that differs from the
 * one held at construction under its own preference key. It then calls onTransStart when the local
 * name changed and onTransStop when the remote name changed. The held names never update, so every
 * later call compares against the originals.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.BaseZalvoNiaActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.putPreference
import kotlin.jvm.internal.Lambda

class LanguageChangeHandler(
    private val localLangName: String?,
    private val remoteLangName: String?,
    private val activity: BaseZalvoNiaActivity<*, *>,
) : Lambda<Unit>(2),
    Function2<TransLanModel, TransLanModel, Unit> {
    override fun invoke(localLanName: TransLanModel, remoteLanName: TransLanModel) {
        Logger2.d("remoteLanName:" + remoteLanName.name + ",localLanName:" + localLanName.name)
        if (localLanName.name != this.localLangName) {
            putPreference(getDataStore2(BaseApplication.instance), "zalvoNiaLocalLangs", localLanName.name)
        }
        if (remoteLanName.name != this.remoteLangName) {
            putPreference(getDataStore2(BaseApplication.instance), "zalvoNiaRemoteLangs", remoteLanName.name)
        }
        if (!(localLanName.name == this.localLangName)) {
            activity.onTransStart()
        }
        if (!(remoteLanName.name == this.remoteLangName)) {
            activity.onTransStop()
        }
    }
}
