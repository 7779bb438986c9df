/*
 * Shows and toggles voicemail for one phone number and lists its greetings. In normal mode,
 * initView finds the number in the user's cached phoneDetailList to set the switch; in business
 * hours mode it hides the switch and retitles the screen. Toggling runs switchVoicemail, which
 * sets list visibility, calls the server, updates the cached vmSwitch and may ask the view model
 * to upload a greeting choice. Greetings flow from the view model's LiveData into voicemailList,
 * which the adapter reads directly. They load once through initObserver and again on each later
 * resume, and leaving returns the last known vmSwitch to the caller.
 */
package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.VoiceMailSwitchReq
import ai.braw.common.model.vmList
import ai.braw.number.model.VoiceMailViewModel
import aireply.ui.TopicListAdapter
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VoiceMailBaseBinding
import app.number.settings.VoicemailListHandler
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import service.NumberService
import ai.braw.common.widget.setOnBackClickListener
import ai.braw.common.widget.setListener

@AndroidEntryPoint
class NumSettingVoicemailActivity :
    Hilt_NumSettingVoicemailActivity<VoiceMailViewModel, VoiceMailBaseBinding>() {

    lateinit var phoneNumber: String
    @JvmField var vmSwitch: Int? = 0
    @JvmField var adapter: TopicListAdapter? = null

    @Inject
    lateinit var numberService: NumberService

    @JvmField val voicemailList: ArrayList<vmList> = ArrayList()

    suspend fun switchVoicemail(enable: Boolean) {

        // Visibility changes before the request is sent, so the list shows or hides at once,
        // whatever the server answers.
        runOnUiThread(if (enable) VoicemailListVisibility(1, this) else VoicemailListVisibility(0, this))

        val voiceMailSwitchReq =
            VoiceMailSwitchReq(phoneNumber, if (enable) "1" else "0")

        val voiceMailSwitchResp = numberService.setVoiceMailSwitch(voiceMailSwitchReq)

        if (voiceMailSwitchResp.isSuccess) {
            // first throws if the number is no longer in the cached list.
            val info = BaseApplication.instance.user.phoneDetailList.first { it?.phNum == phoneNumber }
            info!!.vmSwitch = if (enable) 1 else 0
            // The value is kept locally because onBackPressed returns it to the caller.
            vmSwitch = info.vmSwitch
        }

        // This runs whether or not the switch request succeeded. If any greeting already has vmStu
        // 1, nothing is uploaded.
        if (voicemailList.isNotEmpty()) {
            var itemCheck = voicemailList.firstOrNull { it.vmStu == 1 }
            if (itemCheck == null) {
                itemCheck = voicemailList.firstOrNull { it.vmName == getString(R.string.voicemail_default) }
                // The list is non-empty in this branch, so upload is true exactly when no greeting
                // carries the default name.
                val upload: Boolean = voicemailList.size == 0 || itemCheck == null
                mViewModel.upLoadItemCheck(enable, upload, itemCheck)
            }
        } else {
            // With no greetings loaded, the view model is asked to upload with no item.
            mViewModel.upLoadItemCheck(enable, true, null)
        }

    }

    private fun loadVoicemails() {
        lifecycleScope.launch { mViewModel.getVoiceMailList(true, phoneNumber) }
        mViewModel.list.observe(this) { list ->
            voicemailList.clear()
            voicemailList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initObserver() {
        loadVoicemails()
    }

    override fun initVariableVmId(): Int {
        return 100
    }

    override fun layoutId(): Int {
        return R.layout.num_setting_voicemail_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This extra is required, and startActivity always sends a non-null value for it.
        phoneNumber = intent.getStringExtra("voice_mail_target_num")!!
        mViewModel.isBusinessHours = intent.getBooleanExtra("isBusinessHours", false)
        if (!mViewModel.isBusinessHours) {
            val info = BaseApplication.instance.user.phoneDetailList
                .firstOrNull { it?.phNum == phoneNumber }
            // A number missing from the cached list has no switch state to show, so the screen
            // closes.
            if (info == null) {
                Logger2.error("not found target phone info in user phoneDetail!")
                finish()
                return
            }
            vmSwitch = info.vmSwitch
            mBinding.voiceMailSwitch.setSwitchBtn(vmSwitch == 1)
            mBinding.voiceMailSwitch.setListener { enable -> lifecycleScope.launch { switchVoicemail(enable) } }
            runOnUiThread(VoicemailListVisibility(vmSwitch ?: 0, this))
        } else {
            mBinding.voiceMailSwitch.isVisible = false
            mBinding.titleBar.setTitleText(R.string.business_hours_voicemail.getStringRes())
        }

        mBinding.titleBar.setOnBackClickListener {
            onBackPressed()
        }
        mBinding.recyclerVoiceMail.apply {
            // Reset the default animation of rv-item-update that cause blinking after altering background color on item.
            itemAnimator?.changeDuration = 0L
            // Inside apply, a plain adapter refers to the RecyclerView's adapter, so the activity
            // field is named explicitly. It is assigned first so that the callback below can be
            // attached to it.
            this@NumSettingVoicemailActivity.adapter = TopicListAdapter(voicemailList)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = this@NumSettingVoicemailActivity.adapter
            this@NumSettingVoicemailActivity.adapter?.callback =
                VoicemailListHandler(this@NumSettingVoicemailActivity)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("NUM_SETTING_VOICEMAIL_FLAG", vmSwitch)
        // In business hours mode vmSwitch keeps its initial value of 0.
        setResult(16, intent)
        finish()
    }

    var firstResume = true
    override fun onResume() {
        super.onResume()
        // The first resume is skipped because initObserver has already loaded the list.
        if (!firstResume) {
            loadVoicemails()
        }
        firstResume = false
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** Read by the split-out Java click handlers when they load this class. */
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * Opens the voicemail greetings of a number's business hours (the business hours screen's
         * voicemail rows): the number under "voice_mail_target_num", in business hours mode.
         */
        @JvmStatic
        fun startActivity(context: android.content.Context, businessHoursInfo: ai.braw.number.model.BusinessHoursInfo?) {
            val intent = android.content.Intent(context, NumSettingVoicemailActivity::class.java)
            // orEmpty turns a null businessHoursInfo into an empty extra rather than a missing
            // one.
            intent.putExtra("voice_mail_target_num", businessHoursInfo?.phoneNumber.orEmpty())
            intent.putExtra("isBusinessHours", true)
            context.startActivity(intent)
        }
    }
}
