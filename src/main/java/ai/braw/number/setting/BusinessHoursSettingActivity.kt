/*
 * Shows and edits the business-hours settings of the one phone number passed in the "NUMBER"
 * extra. initView wires the list adapter, both option bars and the switch, then loads that
 * number's detail from the application user. initObserver redraws the screen whenever the view
 * model's businessHoursInfo changes, and reruns updatePhoneDetail whenever the application's
 * userInfo changes. The observer reads the lateinit adapter, so initView must have set it before
 * businessHoursInfo first emits.
 */
package ai.braw.number.setting

import app.databinding.BusinessHoursBinding
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.UserInfo
import ai.braw.number.model.BusinessHoursViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.businesshours.BusinessHoursAdapter
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import ai.braw.number.setting.NumSettingVoicemailActivity as VoiceMailListActivity
import ai.braw.common.widget.setListener

@AndroidEntryPoint
class BusinessHoursSettingActivity : Hilt_BusinessHoursSettingActivity<BaseViewModel, BusinessHoursBinding>(){

    val viewModel : BusinessHoursViewModel by viewModels()

    /** The view model under the name the split-out callbacks read. */
    val mViewModel: BusinessHoursViewModel get() = viewModel

    lateinit var mBusinessHouseListAdapter: BusinessHoursAdapter

    override fun getVM(): BaseViewModel = viewModel


    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, and that is the number updatePhoneDetail then
        // looks up.
        viewModel.phoneNumber = intent.getStringExtra("NUMBER") ?: ""
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBusinessHouseListAdapter = BusinessHoursAdapter(app.number.settings.BusinessHoursTimePicker(this))
        mBinding.recyclerView.adapter = mBusinessHouseListAdapter
        // Both bars open the same voicemail screen with the current business-hours value, which is
        // null until it has loaded.
        mBinding.firstOptionBar.setOnClickListener {
            VoiceMailListActivity.startActivity(context = this,businessHoursInfo = viewModel.businessHoursInfo.value)
        }
        mBinding.secondOptionBar.setOnClickListener {
            VoiceMailListActivity.startActivity(context = this,businessHoursInfo = viewModel.businessHoursInfo.value)
        }
    mBinding.switchBar.setListener {
        // The switch's new state is what gets saved.
        viewModel.businessHoursInfo.value?.businessHoursSwitch = if (it) 1 else 0
        // The update runs even when the value is null and the assignment above was skipped.
        viewModel.businessHoursUpdate()
    }
        updatePhoneDetail(
            BaseApplication.instance.user
        )
    }

    override fun layoutId(): Int = R.layout.business_hours_seting_activity


    fun updatePhoneDetail(user: UserInfo?) {
        // A null user leaves the detail null, so the loop is skipped and only updateDefVoiceMail
        // runs.
        viewModel.phoneDetailRespInfo = user?.getTargetPhoneNumberDetail(viewModel.phoneNumber)

        // Apply the active voicemail (vmStu == 1) to the current business hours settings
        viewModel.phoneDetailRespInfo?.bhvmList?.forEach { vm ->

            if (vm.vmStu == 1) {
                // These fields are changed in place on the LiveData value, so observers are not
                // notified by these writes.
                viewModel.businessHoursInfo.value?.businessHoursDetail?.voicemailName = vm.vmName ?: "Default"
                viewModel.businessHoursInfo.value?.businessHoursDetail?.voicemailUrl = vm.vmUrl ?: ""
                // Saves only while business hours are on; if several entries have vmStu 1, each
                // one overwrites the last.
                if (viewModel.businessHoursInfo.value?.businessHoursSwitch == 1) {
                    viewModel.businessHoursUpdate()
                }

                if (vm.isDef) {
                    mBinding.secondOptionBar.tvRightContent.setText(R.string.voicemail_default)
                } else {
                    mBinding.secondOptionBar.tvRightContent.setText(vm.vmName)
                }
            }
        }

        viewModel.updateDefVoiceMail()
    }

    override fun initObserver() {
        viewModel.businessHoursInfo.observe(this){

            mBusinessHouseListAdapter.submitList(it.array)
            mBinding.switchBar.isChecked = it.businessHoursSwitch == 1
            mBinding.tvSecondTitle.text = it.businessHoursDetail?.voicemailName
            // Takes the first option with defaultFlag set across all setting groups; its reference
            // decides voicemail support.
            val businessData = (BaseApplication.instance.userInfo.value?.whiteList?.settingOptions?.flatMap{ it.options})?.find { it.defaultFlag }?.reference
            // Only a support value of exactly 0 hides the voicemail bar; null or any other value
            // shows it.
            if (businessData?.voicemailSupport == 0){
                mBinding.secondOptionBar.isVisible = false
                mBinding.resourceTips.isVisible = it.businessHoursSwitch == 1
                mBinding.tvSecondTitle.isVisible = true
            } else{
                mBinding.secondOptionBar.isVisible = true
                mBinding.resourceTips.isVisible  = false
                mBinding.tvSecondTitle.isVisible = false
            }
        }
        BaseApplication.instance.userInfo.observe(this){
            updatePhoneDetail(it)
        }
    }

    companion object {
        /** Opens this screen for [number] (the "NUMBER" extra it reads). */
        @JvmStatic
        fun start(context: android.content.Context, number: String) {
            // The number travels as the "NUMBER" extra that initView reads back.
            context.startActivity(android.content.Intent(context, BusinessHoursSettingActivity::class.java).putExtra("NUMBER", number))
        }
    }

}
