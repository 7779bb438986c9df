/*
 * Lets the user set the number that calls are forwarded to, for the number passed as
 * "self_number". onCreate splits any incoming "RESULT_NEW_NAME" into a country code and a national
 * number to prefill the field. It also wires the title bar's right text as the save button. A tap
 * runs saveForwardNumber in lifecycleScope, which checks the input, sends it to the server,
 * refreshes the cached phone data and hands the combined number back to the caller. resultLauncher
 * fills the field the same way when a screen it launched returns a number.
 */
package ai.braw.number.setting

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ForwardNumSettingReq
import ai.braw.common.widget.AIEditText
import ai.braw.common.widget.AITitleBar
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.network3.ApiService
import app.network3.loadPhoneDetails
import app.util.phoneNumber
import app.util.showToast
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ai.braw.common.widget.addTextWatcher

@AndroidEntryPoint
class NumSettingSaveForwardNumActivity : Hilt_NumSettingSaveForwardNumActivity() {

    private var titleBar: AITitleBar? = null
    private lateinit var editNumberName: AIEditText
    private var newName: String = ""
    private var numberType: String = "1"
    var countryCode: String = "us"

    @Inject
    lateinit var commonService: ApiService

    private lateinit var selfNumber: String
    /**
     * The field changes only for a RESULT_OK whose "RESULT_NEW_NAME" is non-empty and parses as a
     * phone number; any other result is ignored.
     */
    val resultLauncher = registerForActivityResult(PassThroughIntentContract()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK) {
            val newName: String = data?.extras?.getString("RESULT_NEW_NAME") ?: ""
            if (newName.isNotEmpty()) {
                val phone = newName.trim().phoneNumber
                if (phone != null) {
                    editNumberName.setPhoneCode(phone.countryCode.toString(), true)
                    editNumberName.getAIEditTextInfo().inputText.setValue(phone.nationalNumber.toString())
                }
            }
        }
    }

    // Saves the entered number as forward number, refreshes the cached phone data and returns the number.
    suspend fun saveForwardNumber() {
        // The trimmed text is stored in newName so that the request and the result extra below use
        // the same value.
        newName = editNumberName.getInputText().trim()
        if (newName.isEmpty()) return
        // Rejects any input that contains the number being configured; a toast explains why and
        // the screen stays open.
        if (newName.contains(selfNumber.trim())) {
            showToast(
                getString(R.string.number_not_supported)
            )
            return
        }
        // numberType holds the country code parsed in onCreate, so for code 44 and input "7700"
        // the forward number sent is "447700".
        val forwardNumSettingResp = commonService.saveForwardNumSetting(
            ForwardNumSettingReq(
                numberType,
                "1",
                numberType + newName,
                "1",
                selfNumber,
                "1"
            )
        )
        // On failure the method returns with no message and the screen stays open.
        if (!forwardNumSettingResp.isSuccess) return
        val user = BaseApplication.instance.user
        // Both refreshes finish before the result is set, so the caller returns to updated phone
        // data.
        commonService.loadPhoneDetails(user)
        commonService.getPhoneList()
        val data = Intent()
        data.putExtra("RESULT_NEW_NAME", numberType + newName)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.num_setting_save_forward_num_activity)
        // This extra is required, and a missing "self_number" throws here.
        selfNumber = intent.getStringExtra("self_number")!!
        editNumberName = findViewById(R.id.editNumberName)
        val name = intent?.extras?.getString("RESULT_NEW_NAME") ?: ""
        val phone = name.trim().phoneNumber
        newName = phone?.nationalNumber?.toString() ?: ""
        // When the incoming number doesn't parse, the field starts empty with country code 1.
        numberType = phone?.countryCode?.toString() ?: "1"
        editNumberName.setPhoneCode(numberType, true)
        if (newName.isNotEmpty()) editNumberName.getAIEditTextInfo().inputText.setValue(newName)
        titleBar = findViewById(R.id.num_name_title)
        titleBar!!.tvRight.setTextColor(ContextCompat.getColor(this, R.color.hint))
        titleBar!!.tvRight.setOnClickListener {
            lifecycleScope.launch {
                saveForwardNumber()
            }
        }
        // Keeps the save text white while the field has text and in the hint color while it is
        // empty.
        editNumberName.addTextWatcher { s ->
            if (!s.isNullOrEmpty()) {
                titleBar!!.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                titleBar!!.tvRight.setTextColor(ContextCompat.getColor(this, R.color.hint))
            }
        }
        editNumberName.setOnCheckListener { }
    }

}
