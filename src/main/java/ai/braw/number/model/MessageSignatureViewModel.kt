/*
 * Builds the current user's per-number signature list by merging the signatures saved under
 * MESSAGE_SIGNATURE_INFO with the user's number list, and publishes it through
 * messageSignatureList. Set phoneNumber before loadData, since it picks the entry whose signature
 * is shown; save writes the list back under the same key.
 */
package ai.braw.number.model

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.MessageSignatureInfo
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.util.GsonUtils
import app.util.getDataStore2
import app.util.putPreference
import com.google.gson.reflect.TypeToken
import app.util.getPreference

class MessageSignatureViewModel :
    BaseViewModel() {
    var phoneNumber = ""

    val messageSignatureList = MutableLiveData<List<MessageSignatureInfo>>(emptyList())

    override fun loadData(param: Bundle?) {
        val userInfo = BaseApplication.getInstance().user
        val numberList = userInfo.numberList

        val signatureList = mutableListOf<MessageSignatureInfo>()

        // 获取签名信息
        val messageSignaturePreferences = BaseApplication.getInstance().getDataStore2().getPreference("MESSAGE_SIGNATURE_INFO", "") as String
        if (messageSignaturePreferences.isNotEmpty()) {
            // If saved entries share a phoneNumber, associateBy keeps the last one, and saved
            // numbers that are not in numberList are dropped.
            val tempMessageSignatureList: ArrayList<MessageSignatureInfo> = GsonUtils.gson.fromJson(
                messageSignaturePreferences, object : TypeToken<ArrayList<MessageSignatureInfo>>() {}.type
            )

            // 使用 Map 进行快速查找和更新
            val signatureMap = tempMessageSignatureList.associateBy { it.phoneNumber }.toMutableMap()
            // 遍历用户拥有的号码 (numberList)
            numberList.forEach { userNumber ->
                val signature = signatureMap[userNumber.phNum]
                if (signature != null) {
                    // 如果找到签名，更新数据
                    signature.disName = userNumber.disName
                    // A null phNum is compared as a single space, so it matches only when
                    // phoneNumber is exactly " ".
                    signature.showMessageSignature = phoneNumber.equals(
                        userNumber.phNum ?: " ",
                        false
                    )
                    signatureList.add(signature)
                } else if (userNumber.phNum != null) {
                    // 没有保存过签名的号码，新建一条
                    val messSignatureInfo = MessageSignatureInfo(userNumber.phNum!!)
                    messSignatureInfo.showMessageSignature = phoneNumber.equals(
                        userNumber.phNum ?: " ",
                        false
                    )
                    signatureList.add(messSignatureInfo)
                }
            }
        } else {
            // Unlike the saved branch, a number with a null phNum still gets an entry here, with
            // an empty phone number.
            numberList.forEach {
                signatureList.add(
                    MessageSignatureInfo(
                        it.phNum ?: "",
                        phoneNumber.equals(it.phNum ?: " ", false),
                        disName = it.disName
                    )
                )
            }
        }


        // postValue applies the list later on the main thread, so save() called right after
        // loadData may still store the previous value.
        messageSignatureList.postValue(signatureList)
    }

    fun save() {
        BaseApplication.getInstance().getDataStore2().putPreference(
            "MESSAGE_SIGNATURE_INFO", messageSignatureList.value
        )
    }
}
