/*
 * Builds a fixed list of auto-translate choices, an off entry followed by four languages, and
 * publishes it through LiveData when the view model loads.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.setting.model.TransLanModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.aiphone.secondphonenumber.R

class AutoTransVm : BaseViewModel() {

    val languages = MutableLiveData<ArrayList<TransLanModel>>()

    override fun loadData(bundle: Bundle?) {
        val arrayList = arrayListOf<TransLanModel>()
        // The off entry is added first, so it always leads the list.
        arrayList.add(TransLanModel("OFF", R.drawable.icon_off_auto_trans, "off"))
        arrayList.add(TransLanModel("English", R.drawable.flag_us, "US"))
        arrayList.add(TransLanModel("Japanese", R.drawable.flag_jp, "JP"))
        arrayList.add(TransLanModel("Chinese", R.drawable.flag_cn, "CN"))
        arrayList.add(TransLanModel("Spanish", R.drawable.flag_es, "ES"))
        // Setting value directly needs the main thread.
        languages.value = arrayList
    }
}
