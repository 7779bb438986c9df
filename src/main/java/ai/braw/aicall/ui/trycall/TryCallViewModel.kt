/*
 * Orders three language codes with the locally saved language first. It then creates one
 * CustomerServiceFragment per code, and each fragment knows its position and the total count.
 */
package ai.braw.aicall.ui.trycall

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import app.callbacks3.CustomerServiceFragment
import app.util.getPreference
import app.util.getDataStore2

class TryCallViewModel  : BaseViewModel() {
    /**
     * Read when the view model is created, with an empty string when nothing is saved.
     */
    val localLanName = getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String
    @JvmField var currentLang:String = localLanName
    @JvmField val langList  = arrayListOf("en-US", "zh-CN", "ja-JP")
    @JvmField val chooseItems = arrayListOf<CustomerServiceFragment>()

    init {
        // For example, a saved "ja-JP" gives ja-JP, en-US, zh-CN. A saved value that is not in the
        // list, including the empty default, keeps the order, so currentLang becomes en-US.
        if (langList.contains(localLanName)) {
            langList.removeIf { lang: String -> lang == localLanName }
            langList.add(0, localLanName)
        }
        currentLang = langList[0]
        langList.forEachIndexed { i, name ->
            chooseItems.add(CustomerServiceFragment().also {
                it.language = name
                it.currentIndex = i
                it.totalCount = langList.size
            })
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }
}
