/*
 * Shows and edits the settings of one phone number passed in the launch intent's extras under
 * "NUM". onCreate binds the layout, gives each row a NumberSettingsClickListener with its own
 * index from 0 to 7, wires the back action and the do-not-disturb switch, then starts
 * loadPhoneDetail on the lifecycle scope. loadPhoneDetail fetches the number's details through the
 * injected ApiService, adds them to the application user's cached list when missing, and fills the
 * rows along with the public expiryDate, fSwitch and vmSwitch fields. deleteNumber and
 * updateDisturbSetting each send one request keyed by the same number.
 */
package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.DeleteNumReq
import ai.braw.common.model.phoneDetailReq
import ai.braw.common.model.phoneDetailRespInfo
import ai.braw.common.model.settingDisturbReq
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NumberSettingsBaseBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.number.settings.DisturbSwitchListener
import app.network3.ApiService
import app.number.settings.NumberSettingsClickListener
import app.util.PhoneNumberUtils2
import ai.braw.common.widget.setOnBackClickListener
import ai.braw.common.widget.setListener

@AndroidEntryPoint
class NumberSettingsActivity : Hilt_NumberSettingsActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NumberSettingsBaseBinding
    /**
     * Key for every request here and for matching the cached phone detail entry.
     */
    @JvmField var phoneNumber: String? = null

    /**
     * These three stay null until loadPhoneDetail gets a successful response carrying data, and
     * expiryDate also needs an exTime.
     */
    @JvmField var expiryDate: String? = null
    @JvmField var vmSwitch: Int? = null
    @JvmField var fSwitch: Int? = null

    @Inject
    lateinit var commonService: ApiService

    /**
     * Registered during construction, since registerForActivityResult must run before the activity
     * is started; results are handed to NumberSettingsResultHandler with this activity.
     */
    @JvmField val resultLauncher = registerForActivityResult(PassThroughIntentContract(), NumberSettingsResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.number_setting_activity)
        val bundle = intent?.extras
        phoneNumber = bundle?.getString("NUM").toString()
        // The integer tells the shared listener which row was tapped.
        binding.numbername.setOnClickListener(NumberSettingsClickListener(this, 0))
        // Blank until loadPhoneDetail fills in the display name.
        binding.numbername.tvRightContent.text = ""

        binding.titlebar.setOnBackClickListener(NumberSettingsBackAction(this))
        binding.callForwarding.setOnClickListener(NumberSettingsClickListener(this, 1))

        val currentPhoneNumber = PhoneNumberUtils2.formatInternationalCached(phoneNumber.toString())
        binding.num.text = currentPhoneNumber
        binding.changeNumBtn.setOnClickListener(NumberSettingsClickListener(this, 2))
        binding.voicemail.setOnClickListener(NumberSettingsClickListener(this, 3))
        binding.doNotDisturb.setListener(DisturbSwitchListener(this))
        binding.delete.setOnClickListener(NumberSettingsClickListener(this, 4))
        binding.businessHours.setOnClickListener(NumberSettingsClickListener(this, 5))
        binding.messageSignature.setOnClickListener(NumberSettingsClickListener(this, 6))
        binding.aiAutoReply.setOnClickListener(NumberSettingsClickListener(this, 7))
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch { loadPhoneDetail() }
    }

    suspend fun loadPhoneDetail() {
        val respData = commonService.getPhoneDetail(phoneDetailReq(phoneNumber))
        // Only Result 1 counts as success; any other value leaves the rows at their defaults.
        if (respData.Result != 1) {
            return
        }
        if (respData.data != null) {
            val currentUser = BaseApplication.instance.user
            // An existing entry for the number is kept as is; only a missing one gets appended.
            var detailInfo = currentUser.phoneDetailList.find { it?.phNum == phoneNumber }
            if (detailInfo == null) {
                (currentUser.phoneDetailList as ArrayList<phoneDetailRespInfo?>).add(respData.data)
            }
            BaseApplication.instance.user = currentUser

            //更改续费日期的显示
            respData.data!!.let { data ->
                data.exTime?.let { exTime ->
                    //赋值到期时间
                    binding.numTips.text = String.format(
                        getString(R.string.auto_renewal_at_s),
                        SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(exTime.toLong()))
                    )
                    expiryDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(exTime.toLong()))
                }

                binding.numbername.setSubTitleText(data.showName.toString())
                // Only exactly 1 shows "on"; null or any other value shows "off".
                val callForwardingText = if (data.fSwitch == 1) {
                    getString(R.string.on)
                } else {
                    getString(R.string.off)
                }
                binding.callForwarding.setSubTitleText(callForwardingText)
                val voicemailText = if (data.vmSwitch == 1) {
                    getString(R.string.on)
                } else {
                    getString(R.string.off)
                }
                binding.voicemail.setSubTitleText(voicemailText)
                // The switch is on only when sliFlag equals 1.
                binding.doNotDisturb.setSwitchBtn(data.sliFlag == 1)
                fSwitch = data.fSwitch
                vmSwitch = data.vmSwitch

                binding.numbername.tvRightContent.text = data.showName
            }
        }
    }

    companion object {
        /** Read by the split-out Java click handlers when they load this class. */
        @JvmField
        val DEFAULT_FLAG = 0


        @JvmStatic
        suspend fun updateDisturbSetting(activity: NumberSettingsActivity, enable: Boolean) {
            val response = activity.commonService.setSilentSetting(
                settingDisturbReq(activity.phoneNumber, if (enable) "1" else "0")
            )
            response.data
        }
    }

    suspend fun deleteNumber() {
        val phoneData = commonService.deletePhoneNumber(DeleteNumReq(phoneNumber))
        phoneData.data
        // The caller gets RESULT_OK only when the delete response reports success.
        if (phoneData.Result != 1) {
            return
        }
        // The result intent carries no extras; the caller only gets the result code.
        setResult(RESULT_OK, Intent())
        finish()
    }

}
