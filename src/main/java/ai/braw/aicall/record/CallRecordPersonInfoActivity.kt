/*
 * Shows one caller's detail screen. It reads the number, area code, name, avatar and contact flag
 * from the launching Intent. It then asks the view model to load records for that number and, when
 * a comma-separated list of merged call ids was passed, person info for those ids. Three LiveData
 * streams feed the shared observeList helper with indexes 0 to 2, and four layouts share
 * PersonInfoClickListener with indexes 0 to 3. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package ai.braw.aicall.record

import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.AddBlockEvent
import ai.braw.common.model.RefreshContactEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callrecord.PersonInfoClickListener
import app.callrecord.CallRecordHost
import app.callrecord.observeList
import app.callrecord.loadPersonInfo
import app.callrecord.RecordAdapter3
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.logging2.Logger2
@AndroidEntryPoint
class CallRecordPersonInfoActivity : Hilt_CallRecordPersonInfoActivity() {
    @JvmField
    var number: String? = null
    @JvmField
    var areaCode = ""
    @JvmField
    var contactName: String? = null
    @JvmField
    var avatarPath: String? = null
    var avatarRes = 0
    var inContact = false

    override fun getVM(): BaseViewModel = viewModel
    val viewModel: CallRecordPersonInfoVm by viewModels()
    override fun layoutId(): Int {
        return R.layout.activity_call_record_person_info
    }

    override fun initVariableVmId(): Int {
        return 7
    }

    override fun initObserver() {
        viewModel.recordsLiveData.observe(this, observeList(this, 0))
        viewModel.infoLiveData.observe(this, observeList(this, 1))
        viewModel.errorLiveData.observe(this, observeList(this, 2))
    }

    val mergedCallIds: MutableList<Long> = ArrayList()
    var adapter: RecordAdapter3? = null
    var hasLoaded = false

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before any loading starts, so refresh and block events posted while this
        // screen is open reach the handlers below.
        EventBus.getDefault().register(this)
        val intent = intent
        if (null != intent) {
            if (intent.hasExtra("number")) {
                number = intent.getStringExtra("number")
            }
        }
        // 获取传递过来的 合并列表
        val idString = intent?.getStringExtra("mergedCallIdList") ?: ""
        if (idString.isNotEmpty()) {
            Logger2.log("CallRecordPersonInfoActivity", "merged ids = $idString")
            // Each comma-separated piece is trimmed and parsed, so "12, 15" becomes [12, 15]; a
            // piece that is not a number throws NumberFormatException and stops initView.
            mergedCallIds.addAll(idString.split(",").map { it.trim().toLong() })
        }

        if (null != intent) {
            if (intent.hasExtra("areaCode")) {
                areaCode = intent.getStringExtra("areaCode") ?: ""
            }
        }
        if (null != intent) {
            if (intent.hasExtra("name")) {
                contactName = intent.getStringExtra("name")
            }
        }
        if (null != intent) {
            if (intent.hasExtra("avatarPath")) {
                avatarPath = intent.getStringExtra("avatarPath")
            }
        }
        if (null != intent) {
            if (intent.hasExtra("avatarRes")) {
                avatarRes = intent.getIntExtra("avatarRes", 0)
            }
        }
        if (null != intent) {
            if (intent.hasExtra("isInContact")) {
                inContact = intent.getBooleanExtra("isInContact", false)
            }
        }

        val vm = viewModel
        if (mergedCallIds.isNotEmpty()) {
            // Runs in the view model's scope, so this load is tied to the view model's lifetime
            // rather than to this activity instance.
            vm.viewModelScope.launch { loadPersonInfo(vm, mergedCallIds) }
        }
        // A missing number extra still triggers a load, with an empty string as the number.
        viewModel.loadByNumber(number ?: "")
        // The detail section is hidden for saved contacts and shown otherwise.
        if (inContact) {
            mBinding.detailLayout.visibility = View.GONE
        } else {
            mBinding.detailLayout.visibility = View.VISIBLE
        }
        mBinding.itemList.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; rows arrive later through the LiveData observers set up in
        // initObserver.
        adapter = RecordAdapter3(emptyList<Any>()).also { it.tertiary = CallRecordHost(this) }
        mBinding.itemList.adapter = adapter!!
        mBinding.subtitleLayout.setOnClickListener(
            PersonInfoClickListener(
                this,
                0
            )
        )
        mBinding.bottomLayout.setOnClickListener(
            PersonInfoClickListener(
                this,
                1
            )
        )
        mBinding.infoLayout.setOnClickListener(PersonInfoClickListener(this, 2))
        mBinding.actionLayout.setOnClickListener(PersonInfoClickListener(this, 3))
        // With no area code the footer is hidden; otherwise its visibility from the layout is left
        // unchanged.
        if (TextUtils.isEmpty(areaCode)) {
            mBinding.footerLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshContactEvent) {
        // A contact refresh closes this screen instead of reloading it in place.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddBlockEvent) {
        // After a block, records are reloaded for the same number so the list reflects the change.
        viewModel.loadByNumber(number ?: "")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val DEFAULT_VALUE = 0
    }
}
