/*
 * Lets the user turn call forwarding on or off for the one number named in the intent, and shows
 * the forward-number row and its divider only while the flag is 1. onCreate finds that number's
 * detail in the app-wide user. The switch toggle and the title's right action both call
 * updateForwardSwitch inside lifecycleScope. That method sends the request and, only on success,
 * writes the flag to the shared detail, to forwardFlag and to the visibilities. Back returns
 * forwardFlag to the caller under result code 11.
 */
package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.settingForwardReq
import ai.braw.common.widget.AINormalOptionBar
import ai.braw.common.widget.AISwitchOptionBar
import ai.braw.common.widget.AITitleBar

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.aiphone.secondphonenumber.R

import app.activity.contract.PassThroughIntentContract

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.network3.ApiService
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.common.widget.setOnBackClickListener
import ai.braw.common.widget.setListener

class NumSettingCallForwardingActivity : Hilt_NumSettingCallForwardingActivity() {

    @Inject
    lateinit var commonService: ApiService

    /**
     * Starts from the number's fSwitch, then follows user-info updates and successful switch
     * requests; it becomes null if an observed user info has no detail for this number.
     */
    @JvmField var forwardFlag : Int? = null //onBackPressed时回传给上一页
    private var switchBar: AISwitchOptionBar? = null
    @JvmField var forwardNumBar: AINormalOptionBar? = null
    var line: View? = null
    /**
     * The callback is empty, so any result that comes back through this launcher is dropped.
     */
    val resultLauncher = registerForActivityResult(PassThroughIntentContract()) { }

    lateinit var phoneNumber : String
    /**
     * The JVM name keeps this private getter from clashing with the getter Kotlin generates for
     * the public phoneNumber property.
     */
    @JvmName("getPhoneNumberPrivate")
    private fun getPhoneNumber() = phoneNumber



    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("NUM_SETTING_FORWARD_FLAG", forwardFlag)
        setResult(11, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.num_setting_call_forward_activity)
        // The lookup below must find a matching detail; otherwise the screen finishes without
        // setting a result, so the caller sees a cancelled result.
        phoneNumber = intent.getStringExtra("set_forward_phone_number") ?: ""
        val phoneDetail = BaseApplication.instance.user.phoneDetailList.firstOrNull { it?.phNum == getPhoneNumber() }
        // Returning right after finish stops the view setup below, which depends on phoneDetail.
        if(phoneDetail == null){
            finish()
            return
        }
        switchBar = findViewById(R.id.call_forward)
        // A checked switch requests flag 1 and an unchecked one requests 0; each toggle launches
        // its own request.
        switchBar!!.setListener { isChecked ->
            lifecycleScope.launch {
                updateForwardSwitch(if (isChecked) 1 else 0)
            }
        }
        forwardNumBar = findViewById(R.id.foward_num)
        line = findViewById(R.id.line)
        forwardFlag = phoneDetail.fSwitch
        // Later user-info updates change only the flag returned on back. The visibility below is
        // set from the flag at creation and again after each successful switch change.
        BaseApplication.instance.userInfo.observe(this) {
            forwardFlag = it?.getTargetPhoneNumberDetail(getPhoneNumber())?.fSwitch
        }
        // For example, fSwitch 1 shows the row and the divider and checks the switch, while 0 or
        // null hides both and leaves the switch off.
        forwardNumBar!!.visibility = if(forwardFlag != 1) View.GONE else View.VISIBLE
        line!!.visibility = if(forwardFlag == 1) View.VISIBLE else View.GONE
        switchBar!!.setSwitchBtn(forwardFlag == 1)
        forwardNumBar!!.setOnClickListener(ForwardNumClickListener(this))
        findViewById<AITitleBar>(R.id.num_name_title).setOnRightClickListener {
            lifecycleScope.launch {
                // The right title action always requests flag 1, whatever the switch shows.
                updateForwardSwitch(1)
            }
        }
        // Goes through the override above, so the result with code 11 is set.
        findViewById<AITitleBar>(R.id.num_name_title).setOnBackClickListener {
            onBackPressed()
        }
    }

    suspend fun updateForwardSwitch(newFlag: Int){
        val param = settingForwardReq(getPhoneNumber(), newFlag.toString())
        val resp = commonService.switchForwardSetting(param)
        if(resp.isSuccess){
            BaseApplication.instance.user.getTargetPhoneNumberDetail(getPhoneNumber())!!.fSwitch = newFlag
            forwardFlag = newFlag
            forwardNumBar?.visibility = if(newFlag != 1) View.GONE else View.VISIBLE
            line?.visibility = if(newFlag == 1) View.VISIBLE else View.GONE
        }
    }

    companion object{
        /** Read by the split-out Java click handlers when they load this class. */
        @JvmField
        val DEFAULT_FLAG = 0

        const val DEFAULT_VALUE = 0
    }



}
