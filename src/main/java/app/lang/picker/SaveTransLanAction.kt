/*
 * Persists a language pick for one of two settings, chosen by lanType: 1 writes TRANS_LAN_NAME_2,
 * and any other value writes TRANS_LOCAL_LAN_NAME_2. Picking the language already current for that
 * setting, lanName or localLanName, only dismisses the dialog. Otherwise the name is saved,
 * chooseAutoTranslateLang is called, and changeLan is posted a one-entry map keyed by the saved
 * key before the dialog closes.
 */
package app.lang.picker

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.chooseAutoTranslateLang
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import app.util.getDataStore2
import app.util.putPreference

/**
 * 保存普通语言选择回调
 * 根据语言类型保存翻译语言或本地语言设置
 */
internal class SaveTransLanAction(
    private val lanType: Int,
    private val lanName: String,
    private val dialog: BottomSheetDialog,
    private val localLanName: String,
) : (TransLanModel) -> Unit {
    override fun invoke(model: TransLanModel) {
        if (lanType == 1) {
            if (lanName == model.name) {
                dialog.dismiss()
            } else {
                val name = model.name
                putPreference(
                    getDataStore2(BaseApplication.instance),
                    "TRANS_LAN_NAME_2",
                    name
                )
                chooseAutoTranslateLang()
                // postValue hands the map to the main thread, so observers see it after this call
                // returns, not during it.
                BaseApplication.instance.changeLan.postValue(
                    mapOf("TRANS_LAN_NAME_2" to model.name)
                    )
                dialog.dismiss()
            }
        } else if (localLanName == model.name) {
            dialog.dismiss()
        } else {
            val name = model.name
            putPreference(getDataStore2(BaseApplication.instance),
                "TRANS_LOCAL_LAN_NAME_2",
                name
            )
            chooseAutoTranslateLang()
            BaseApplication.instance.changeLan.postValue(
                mapOf("TRANS_LOCAL_LAN_NAME_2" to model.name)
                )
            dialog.dismiss()
        }
    }
}
