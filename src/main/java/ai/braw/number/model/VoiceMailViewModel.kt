/*
 * Loads and edits the voicemail greetings of one phone number and publishes the rows to show
 * through the list LiveData. getVoiceMailList stores the number and fetches the phone detail
 * through commonService. On a successful response with data, it passes that detail to
 * getBusinessHoursVmList or getVmList, depending on isBusinessHours. upLoadItemCheck runs
 * uploadGreeting in viewModelScope, which saves a VoiceMailSettingReq through numberService,
 * updates the cached phone detail's vmSwitch and reloads the list. getVoiceMailList must run
 * before a save so phoneNumber is set, and both lateinit services must be assigned first.
 */
package ai.braw.number.model

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.BaseRes
import ai.braw.common.model.VoiceMailSettingReq
import ai.braw.common.model.phoneDetailRespInfo
import ai.braw.common.model.vmList
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network3.ApiService
import app.network3.loadPhoneDetail
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import service.NumberService
import kotlinx.coroutines.launch

class VoiceMailViewModel:BaseViewModel() {
    lateinit var numberService:NumberService
    lateinit var commonService: ApiService
    val list = MutableLiveData<List<vmList>>()
    private var phoneNumber = ""
    /**
     * Extra row with vmType -1 that is appended when fewer than five greetings exist; for example,
     * four greetings plus this row make five rows.
     */
    private val createBean: vmList = vmList(
        vmName = getStringRes(R.string.create_new_voice_greeting),
        vmType = -1
    )
    /**
     * Chooses which greeting list from the detail response is shown, and is sent as
     * businessHoursVmFlag 1 or 0 on every save.
     */
    var isBusinessHours = false
    override fun loadData(bundle: Bundle?) {

    }

    private fun getBusinessHoursVmList(res:BaseRes<phoneDetailRespInfo>){
        val dataList = ArrayList<vmList>()
        // only the first default greeting is shown
        var hasAddDefItem = false
        (res.data?.bhvmList?.toMutableList() ?: ArrayList()).let {
            it.forEach { item ->
                if (item.isDef()){
                    if (!hasAddDefItem){
                        dataList.add(item)
                    }
                    hasAddDefItem = true
                }else{
                    dataList.add(item)
                }
            }
        }
        // The size is counted after duplicate default greetings are dropped, so three greetings
        // including two defaults leave two rows and the create row is still added.
        if (dataList.size < 5){
            dataList.add(createBean)
        }
        list.value = dataList
    }

    fun getVmList(res:BaseRes<phoneDetailRespInfo>){
        // A null vmList produces an empty list with no create row, unlike the business-hours path.
        if (res.data?.vmList != null){
            var iterator = res.data?.vmList?.toMutableList()
            // An empty list gets only the create row, and five or more greetings get none.
            if (iterator.isNullOrEmpty()||iterator.size < 5){
                if (iterator != null) {
                    iterator.add(createBean)
                }
            }
            iterator?.let {
                list.value = iterator
            } ?:kotlin.run {
                list.value = ArrayList()
            }
        }else{
            val createList = ArrayList<vmList>()
            list.value = createList
        }
    }
    fun upLoadItemCheck(bl: Boolean,isNewAdd:Boolean,vmListBean: vmList?=null){
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                // An exception from the save or refresh shows the error toast, and finally always
                // hides the loading indicator.
                uploadGreeting(bl,isNewAdd,vmListBean)
            }catch (e:Exception){
                showErrorToast(e)

            }finally {
                showLoading.postValue(false)
            }

        }
    }
    private suspend fun uploadGreeting(bl: Boolean,isNewAdd:Boolean,vmListBean: vmList? = null) {
        val req:VoiceMailSettingReq
        val res:BaseRes<phoneDetailRespInfo>
        // A new greeting is saved as a default entry named "Default", and its audio URL depends on
        // isDN(); bl sets both the switch field and vmSwitch to "1" or "0".
        if (isNewAdd){
            req = VoiceMailSettingReq(
                phoneNumber,
                if (bl)"1" else "0",
                if(BaseApplication.instance.isDN()) "https://dev.example/voiceMail/default_voicemail.pcm" else "https://prod.example/voiceMail/default_voicemail.pcm",
                "1",
                1,
                "Default",
                "1",
                if (bl)"1" else "0",
                businessHoursVmFlag = if (isBusinessHours) 1 else 0)
        }else{
            // Editing copies the URL, name, type, default flag and unique key from the selected
            // greeting, so callers must pass vmListBean.
            req = VoiceMailSettingReq(
                phoneNumber,
                if (bl)"1" else "0",
                vmListBean!!.vmUrl,
                defGre = vmListBean.defGre,
                vmName = vmListBean.vmName,
                vmType = vmListBean.vmType.toString(),
                vmSwitch =if (bl)"1" else "0",
                vmUnqKey = vmListBean.vmUnqKey.toString(),
                businessHoursVmFlag = if (isBusinessHours) 1 else 0
            )
        }
        res = numberService.saveVoiceMail(req)
        // Only a successful save with data changes the cached vmSwitch and reloads the list;
        // otherwise the shown list stays as it was.
        if (res.data != null&&res.isSuccess){
            BaseApplication.instance.user.phoneDetailList.first {
                phoneNumber == it?.phNum
            }.let {
                it!!.vmSwitch = if (bl)1 else 0
                // Passes false because upLoadItemCheck already shows and hides the loading
                // indicator around the whole save.
                getVoiceMailList(false,phoneNumber)
            }
        }
    }
    suspend fun getVoiceMailList(isShowLoading: Boolean, phoneNum: String) {
        // Later saves use the number stored here.
        phoneNumber = phoneNum
        if (isShowLoading) showLoading.postValue(true)
        var res: BaseRes<phoneDetailRespInfo>
        BaseApplication.instance.user.let { user ->
            @Suppress("UNCHECKED_CAST")
            res = commonService.loadPhoneDetail(phoneNumber, user) as BaseRes<phoneDetailRespInfo>
        }
        // A failed or empty response leaves the list LiveData unchanged.
        if (res.data != null && res.isSuccess) {
            if (isBusinessHours){
                getBusinessHoursVmList(res)
            }else{
                getVmList(res)
            }
        }
        if (isShowLoading) showLoading.postValue(false)
    }
}
