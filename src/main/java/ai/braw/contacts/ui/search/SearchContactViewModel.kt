package ai.braw.contacts.ui.search

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactCommonInfo
import ai.braw.common.model.ContactItem
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.info.IContactsModule
import java.util.ServiceLoader

/**
 * State of the contact search screen. contactsLiveData holds the results of the last search
 * (app.search.SearchQueryRunner). In picking mode (maxSelectNumber >= 1) hasSelectList holds the
 * contacts chosen before the screen opened and commonInfoList the results picked here;
 * resultLiveData is true while either is non-empty.
 */
class SearchContactViewModel : BaseViewModel() {
    val contactsModule: IContactsModule = ServiceLoader.load(IContactsModule::class.java).first()
    @JvmField var maxSelectNumber = 0
    var searchText = ""
    var hasSelectList: ArrayList<ContactItem> = arrayListOf()
    val commonInfoList = arrayListOf<ContactCommonInfo>()
    val contactsLiveData = MutableLiveData<List<ContactCommonInfo>>()
    val resultLiveData = MutableLiveData<Boolean>()

    override fun loadData(bundle: Bundle?) {
    }
}
