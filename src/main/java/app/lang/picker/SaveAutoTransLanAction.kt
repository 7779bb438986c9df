/*
 * Saves the chosen language's name under AUTO_TRANS_NAME_2 in the app data store, posts a
 * one-entry map with that key to changeLan, and closes the dialog. It saves even when the same
 * language is picked again.
 */
package app.lang.picker

import com.google.android.material.bottomsheet.BottomSheetDialog
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import app.util.getDataStore2
import app.util.putPreference

/**
 * 保存自动翻译语言回调
 * 将选择的语言保存为自动翻译语言
 */
internal class SaveAutoTransLanAction(
    private val dialog: BottomSheetDialog,
) : (TransLanModel) -> Unit {
    override fun invoke(model: TransLanModel) {
        val name = model.name
        putPreference(getDataStore2(BaseApplication.instance), "AUTO_TRANS_NAME_2", name)
        BaseApplication.instance.changeLan.postValue(
            mapOf("AUTO_TRANS_NAME_2" to model.name)
            )
        dialog.dismiss()
    }
}
