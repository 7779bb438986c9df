package ai.braw.number.model

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.VoiceMailDelReq
import ai.braw.common.model.VoiceMailSettingReq
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import service.NumberService
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import kotlinx.coroutines.launch

class VoiceMailEditViewModel : BaseViewModel() {

    /**
     * Must be assigned before delete or save. Otherwise the access fails inside the try, the error
     * is caught, and false is posted.
     */
    lateinit var numberService: NumberService

    val deleteResult = MutableLiveData<Boolean>()


    val saveResult = MutableLiveData<Boolean>()

    // 是否为营业时间语音信箱
    var isBusinessHours: Boolean = false

    /** isBusinessHours under the name the greeting screen sets. */
    @set:JvmName("setBusinessHoursAlias")
    var businessHours: Boolean
        get() = isBusinessHours
        set(value) { isBusinessHours = value }


    /**
     * 删除语音信箱
     *
     * @param vmUnqKey 语音信箱ID
     * @throws Exception 任何异常交由调用者处理
     */
    private suspend fun deleteVoiceMail(vmUnqKey: Int) {
        // 创建删除请求对象，包含语音信箱ID和类型（普通/营业时间）
        val requestParam = VoiceMailDelReq(
            vmUnqKey = vmUnqKey,
            businessHoursVmFlag = if (isBusinessHours) 1 else 0 // 1表示营业时间语音信箱
        )

        // 调用API删除语音信箱
        val result = numberService.delVoiceMail(requestParam)

        // 检查删除结果 (result为1表示成功)
        if (result.Result == 1) {
            deleteResult.postValue(true);
        } else {
            deleteResult.postValue(false);
        }

    }


    /**
     * 上传语音信箱到服务器
     *
     * @param vmStu 语音信箱状态标识
     * @param vmUnqKey 语音信箱唯一标识
     * @param uploadUrl 上传的音频URL
     * @param name 语音信箱名称
     * @param phoneNumber 目标号码
     */
    private suspend fun upLoadServe(
        vmStu: Int,
        vmUnqKey: String,
        uploadUrl: String,
        name: String,
        phoneNumber: String
    ) {
        // 创建语音信箱上传请求对象
        val requestParam = VoiceMailSettingReq(
            phNum = phoneNumber,
            vmStu = vmStu.toString(), // 状态标识
            vmUrl = uploadUrl, // 语音URL
            vmName = name, // 语音信箱名称
            vmType = "1", // 语音类型
            vmSwitch = vmStu.toString(), // 开关
            vmUnqKey = vmUnqKey.takeIf { it.isNotEmpty() } ?: "", // 语音信箱ID，为空时插入空字符串
            businessHoursVmFlag = if (isBusinessHours) 1 else 0 // 类型标识
        )

        // 调用API上传语音信箱内容
        val result = numberService.setVoiceMail(requestParam)

        // 检查上传结果 (result为1表示成功)
        if (result.data != null && result.Result == 1) {
            // Success needs both a non-null data and result 1. Anything else posts false.
            saveResult.postValue(true);
        } else {
            saveResult.postValue(false);
        }
    }


    /**
     * On any exception deleteResult posts false, so observers see the failure. The loading
     * flag is cleared.
     */
    fun delete(vmUnqKey:Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                deleteVoiceMail(vmUnqKey)
            } catch (e: Exception) {
                // 异常时通知失败，加载状态在 finally 中关闭
                deleteResult.postValue(false)
            } finally {
                showLoading.postValue(false)
            }
        }
    }


    /**
     * Unlike delete, this never switches loading on. The finally block only turns it off.
     */
    fun save(
        number: String,
        vmStu: Int,
        vmUnqKey: String,
        uploadUrl: String,
        name: String,
    ) {
        // An empty number is rejected before any request, and saveResult is not posted.
        if (number.isEmpty()) {
            Logger2.error("set voicemail error: target number is empty!")
            return
        }
        viewModelScope.launch {
            try {
                // 注意：此处已启动协程，无需重复使用launch
                val targetNumber = PhoneNumberUtils2.digitsOnly(number)

                upLoadServe(vmStu, vmUnqKey, uploadUrl, name, targetNumber)


            } catch (e: Exception) {
                // 异常时通知失败，加载状态在 finally 中关闭
                saveResult.postValue(false)
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    override fun loadData(param: Bundle?) {

    }

}
