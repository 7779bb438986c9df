package app.lang.picker

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import app.util.getDataStore2
import app.util.putPreference

/**
 * 保存自动翻译语言回调
 * 将选择的语言保存为自动翻译语言
 */
internal class SaveAutoTransLanAction(
    private val dialog: gg.f_2,
) : (TransLanModel) -> Unit {
    override fun invoke(model: TransLanModel) {
        val name = model.name
        // The key is written, then sent on changeLan with the new name. The dialog closes even if
        // nothing changed.
        putPreference(getDataStore2(BaseApplication.instance), "AUTO_TRANS_NAME_2", name)
        BaseApplication.instance.changeLan.i(
            jm.j_2.y0("AUTO_TRANS_NAME_2" to model.name)
        )
        dialog.dismiss()
    }
}
