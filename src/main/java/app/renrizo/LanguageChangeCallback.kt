/*
 * Saves changed language choices. Each chosen name is compared with the name captured at
 * construction, and a name that differs is written to the data store. A changed local language
 * then stops audio, and a changed remote language resets translation. Because the baseline never
 * updates, every later call compares against the construction-time names.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.putPreference

class LanguageChangeCallback(
    private val localLanguage: String,
    private val activity: BaseZalvoNiaActivity<*, *>,
    private val remoteLanguage: String
) : (TransLanModel, TransLanModel) -> Unit {
    /**
     * 语言改变回调 传入本地语言和远端语言
     */
    override fun invoke(localLan: TransLanModel, remoteLan: TransLanModel) {
        Logger2.log(
            "remoteLanName:$remoteLan,localLanName:$localLan"
        )

        if (localLan.name != localLanguage) {  //当且仅当本地语言改变的时候才传递新的本地语言
            // The store is written before audio stops, so the saved local language is already
            // current by then.
            putPreference(
                getDataStore2(BaseApplication.getInstance()),
                "zalvoNiaLocalLangs",
                localLan.name
            )
            activity.stopAudio()
        }
        if (remoteLan.name != remoteLanguage) { //当远端语言变化的时候 才会传新的远端语言
            putPreference(
                getDataStore2(BaseApplication.getInstance()),
                "zalvoNiaRemoteLangs",
                remoteLan.name
            )
            // Translation is reset only after the new remote name has been saved.
            activity.resetTrans()
        }
    }
}
