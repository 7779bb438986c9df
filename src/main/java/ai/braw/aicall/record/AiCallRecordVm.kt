/*
 * Holds the state behind a call-history screen and turns each AICallRecord into a CallRecordItem,
 * with a second list for records that match the video rule. Database changes reach
 * lifecycleObserver through a LiveData that refreshAll creates once; addCallRecordItem appends to
 * the shared callRecordItems and videoCallRecordItems lists, which refreshAll posts. onCleared
 * removes that forever observer. loadNextCdrPage follows CallService pages recursively and stores
 * the last cdrId as a preference. Construction runs checkAppAvailability, which may install-check
 * two messaging apps and post isReady.
 */
package ai.braw.aicall.record

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.CallDao
import ai.braw.aicall.model.CallRecordReq
import ai.braw.aicall.model.CdrListItem
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.ContactCommonInfo
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api.CallService
import app.info.IContactsModule
import app.callrecord.mergeCallRecords
import app.callrecord.syncCallRecords
import app.callrecord.syncCreditSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppUtils
import app.util.getVersionCode
import app.util.PhoneNumberUtils2
import app.util.getDataStore2
import app.util.putPreference
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean

class AiCallRecordVm(
    val callService: CallService,
    val callDao: CallDao
) : BaseViewModel() {
    val TAG = "AiCallRecordVm"
    val LAST_CDR_ID_KEY = "lastCdrId"

    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    val callRecordItemsLiveData = MutableLiveData<ArrayList<CallRecordItem>>()
    val videoCallRecordItemsLiveData = MutableLiveData<ArrayList<CallRecordItem>>()

    var contactList: List<ContactCommonInfo>? = null
    val contactsLiveData = MutableLiveData<Any>()
    val callRecordListSource: LiveData<List<AICallRecord>> = callDao.getCallRecordListLiveData(BaseApplication.getInstance().userId_2.toString())
    var activeCallRecordSource: LiveData<List<AICallRecord>>? = null

    /**
     * Iterable.first() throws NoSuchElementException when no IContactsModule implementation is
     * registered, so construction fails in that case.
     */
    val contactsModule: IContactsModule = ServiceLoader.load(IContactsModule::class.java).first()

    /**
     * The same list instances are posted by refreshAll, so observers hold references that later
     * addCallRecordItem calls keep changing.
     */
    val callRecordItems = ArrayList<CallRecordItem>()
    val videoCallRecordItems = ArrayList<CallRecordItem>()
    val firstLoad = AtomicBoolean(true)
    val pendingRequest = MutableLiveData<Any>()

    val isLoading = MutableLiveData(false)
    val isReady = MutableLiveData(false)
    /** The three values CallRecordBinding (activity_ai_call_record) binds to its views' visibility. */
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField val missedLiveData = MutableLiveData<Boolean>()
    @JvmField val transcriptLiveData = MutableLiveData<Boolean>()
    var whatsappInstalled = false
    var wechatInstalled = false
    var loaded = false
    /**
     * Lazy, so observeForever and removeObserver get the same instance, which removal needs to
     * match.
     */
    val lifecycleObserver: Observer<List<AICallRecord>> by lazy { Observer<List<AICallRecord>> {
        // The lists are rebuilt from the database's current records, then posted.
        viewModelScope.launch(block = app.callrecord.ReloadCallRecordsJob(this, it, null) as suspend CoroutineScope.() -> Unit) } }

    fun refreshAll(){
        callRecordItemsLiveData.postValue(callRecordItems)
        videoCallRecordItemsLiveData.postValue(videoCallRecordItems)
        // The source and its observer are set up only on the first call; later calls only post the
        // lists.
        if (activeCallRecordSource == null) {
            activeCallRecordSource = callDao.getCallRecordListLiveData(BaseApplication.getInstance().userId_2.toString())
            // LiveData.observeForever must run on the main thread, so the call is moved onto
            // Dispatchers.Main.
            viewModelScope.launch(Dispatchers.Main) {
                activeCallRecordSourceMonitor()
            }
        }
    }

    fun activeCallRecordSourceMonitor() {
        // 观察此变量即可以在本地呼叫完成后，立即看见状态变化
        activeCallRecordSource?.observeForever(lifecycleObserver)
    }

    fun addCallRecordItem(record: AICallRecord) {
        // Matches the number exactly and takes the first hit; this is null until contactList is
        // set.
        val relatedContact = contactList?.filter { it.number.equals(record.number, ignoreCase = false) }?.firstOrNull()
        var phoneNumber = record.phoneNumber
        // A 10-digit number gets a leading 1 before the lookup, so 5551234567 is matched as
        // 15551234567.
        if (phoneNumber.length == 10) {
            phoneNumber = "1$phoneNumber"
        }
        // The label comes from the user's own number list; when no entry matches, the formatted
        // number is shown.
        val displayName = (BaseApplication.getInstance().user.numberList.firstOrNull { it.phNum == phoneNumber })?.disName ?: ""
        val formattedDisplayName = if (displayName.isEmpty()) {
            PhoneNumberUtils2.formatInternational(phoneNumber, true)
        } else {
            displayName
        }
        // A null areaCode becomes "1".
        val recordItem = CallRecordItem(
            formattedDisplayName, record.cachedName, record.number, record.areaCode?:"1", record.data, record.id,
            record.type, record.callType, record.callForwardNumber, relatedContact, null
        )

        callRecordItems.add(recordItem)
        // Only records with callType 3 and type 1 also go into the video list; each record always
        // goes into the main list.
        if (recordItem.callType == 3 && recordItem.type == 1) {
            videoCallRecordItems.add(recordItem)
        }
    }

    suspend fun loadNextCdrPage(result: ArrayList<CdrListItem>?, req: CallRecordReq, newItemsSize: Int) {
        // Runs before the empty check, so an empty or null result stores a null id. On deeper
        // calls it stores the id of the newest appended item.
        putPreference(getDataStore2(BaseApplication.getInstance()), LAST_CDR_ID_KEY, result?.lastOrNull()?.cdrId)
        if (result.isNullOrEmpty()) {
            return
        }
        // Another page is fetched only when the last one held at least pageSize items; a null
        // pageSize counts as 0.
        if (newItemsSize < (req.pageSize?:0)) {
            return
        }

        // Example: with a pageSize of 20 and 20 items, the next request uses the last cdrId. A
        // following page of 7 items is appended, and the recursive call stops because 7 < 20.
        req.lastCdrId = result.lastOrNull()?.cdrId.toString()
        val apiResponse = callService.getCallRecords(req)
        val newItems = apiResponse.data
        val cdrList = newItems?.cdrList
        if (!cdrList.isNullOrEmpty()) {
            result.addAll(cdrList)
            loadNextCdrPage(result, req, cdrList.size)
        }
    }

    fun fetchCallRecords(result: ArrayList<CallRecordItem>, action: (List<CallRecordItem>) -> Unit) {
        // Runs in a new IO scope rather than viewModelScope, passing this view model and the
        // caller's callback to mergeCallRecords.
        CoroutineScope(Dispatchers.IO).launch {
            mergeCallRecords(result, this@AiCallRecordVm, action)
        }
    }

    init {
        checkAppAvailability()
    }
    
    fun checkAppAvailability() {
        //检查是否安装了whatsapp,视频通话名单,灰度策略,版本策略
        val user = BaseApplication.getInstance().user
        val videoConfig = BaseApplication.getInstance().appConfig.videoConfig
        val whiteList = videoConfig?.whitelist
        // A null config or null whitelist skips the early return. Example: with enableVer 10 and
        // version code 12, the last condition is false, so the checks run.
        if (videoConfig != null &&
            whiteList != null && // 白名单用户有权限
            !whiteList.contains(user.userId) &&
            !user.isGrayUser(videoConfig.enableGray) && // 灰度用户有权限
            videoConfig.enableVer >= BaseApplication.getInstance().getVersionCode() // 版本策略
        ) {
            return // 如果所有条件都不满足，则直接返回
        }

        whatsappInstalled = AppUtils.isPackageInstalled("com.whatsapp")
        wechatInstalled = AppUtils.isPackageInstalled("com.tencent.mm")
        // postValue keeps the value, so an observer that attaches after construction still
        // receives true.
        isReady.postValue(true)
    }

    override fun loadData(bundle: Bundle?) {
        // Only the first call starts the two syncs, which run as independent IO coroutines.
        if (!loaded) {
            loaded = true
            viewModelScope.launch(Dispatchers.IO) {
                syncCallRecords()
            }
            viewModelScope.launch(Dispatchers.IO) {
                syncCreditSwitch()
            }
        }
    }

    override fun onCleared() {
        // Without this, the forever observer would keep this view model reachable from the DAO's
        // LiveData after it is cleared.
        activeCallRecordSource?.removeObserver(lifecycleObserver)
        super.onCleared()
    }
}
