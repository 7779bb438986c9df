/*
 * Backs the caller detail screen. loadByNumber runs a PersonCheckLoader in the view model scope,
 * and results reach the activity through three LiveData fields. transHashMap reads through cache,
 * creating and storing an empty map on first access, so the getter and setter share one backing
 * map.
 */
package ai.braw.aicall.record

import ai.braw.aicall.db.CallDao
import ai.braw.common.base.vm.BaseViewModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callrecord.PersonCheckLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CallRecordPersonInfoVm @Inject constructor(
    val callDao: CallDao
) : BaseViewModel() {

    var cache: HashMap<*, *>? = null

    /** Record id -> whether it has transcripts (CallRecordTransLoader fills it; the record list's payload). Stored in cache. */
    @Suppress("UNCHECKED_CAST")
    var transHashMap: HashMap<Long, Boolean>
        get() = (cache ?: HashMap<Long, Boolean>().also { cache = it }) as HashMap<Long, Boolean>
        set(value) { cache = value }
    val recordsLiveData = MutableLiveData<Any?>()
    val infoLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()

    /**
     * Left empty; loading is driven by loadByNumber instead.
     */
    override fun loadData(data: Bundle?) {
    }


    fun loadByNumber(number: String) {
        viewModelScope.launch { PersonCheckLoader(this@CallRecordPersonInfoVm, number).load() }
    }

}
