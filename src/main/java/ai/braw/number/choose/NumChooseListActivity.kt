/*
 * Shows a list of phone numbers for one area code and lets the user either bind a picked number or
 * swap an existing number for it. On creation it reads the mode flag and the old number from the
 * intent, then runs one coroutine that loads the number list and then the free-change count, with
 * the loading indicator up for both. Each list load sends a "num_list_show" event that reports
 * success or an error. submitNumberChange first locks the number. It then changes the old number
 * or binds the new one, refreshes the user info in the background and closes the screens of the
 * flow. The change type depends on freeChance, so loadFreeChance should have finished before a
 * change is submitted.
 */
package ai.braw.number.choose

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BindReq
import ai.braw.common.model.GetFreeChanceReq
import ai.braw.common.model.GetFreeChanceRespInfo
import ai.braw.common.model.GetNumListReq
import ai.braw.common.model.NumLockReq
import ai.braw.common.model.PhoneChangeReq
import ai.braw.number.model.NumChooseListModel
import ai.braw.number.setting.ManageNumbersActivity
import ai.braw.number.setting.NumSettingChangeNumActivity
import ai.braw.number.setting.NumberSettingsActivity
import app.analytics.EventRouter
import app.network3.ApiService
import app.network3.refreshUserInfo
import app.number.choose.NumberListAdapter
import app.databinding.GenericBaseBinding
import navigation.openSubscription
import app.info.ISubModule
import app.util.ConfigStore
import app.util.GsonUtils
import util.PhoneNumberFormatter
import app.util.setTransparentSystemBars
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.ServiceLoader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

@AndroidEntryPoint
class NumChooseListActivity : Hilt_NumChooseListActivity<NumChooseListModel, GenericBaseBinding>() {

    companion object {
        const val INITIAL_COUNT = 0
    }

    @Inject
    lateinit var commonService: ApiService

    lateinit var recyclerView: RecyclerView

    /**
     * Null when the intent has no extras. In that case the adapter is never built and the list
     * stays empty.
     */
    var isChangeMode: Boolean? = false

    var needChangeOldNumber = ""

    /**
     * Stays 0 unless loadFreeChance gets a successful answer. With 0, a change is sent as type
     * "2".
     */
    var freeChance: Int? = 0

    /** True when the number choice was opened from the guide; the area-code change and the free-chance load read it. */
    var fromGuide: Boolean? = false

    override fun layoutId() = R.layout.num_choose

    override fun initVariableVmId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()

        DataBindingUtil.setContentView<GenericBaseBinding>(this, R.layout.num_choose)
        isChangeMode = intent?.extras?.getBoolean("NumChooseListActivity")
        needChangeOldNumber = intent?.extras?.getString("need_change_old_number") ?: ""

        findViewById<TextView>(R.id.choose_area_txt)!!.setOnClickListener { finish() }

        // The flag is set before the coroutine starts, so the loading indicator covers both loads.
        // loadNumberList catches its own exceptions and loadFreeChance returns on one, so a failed
        // call does not stop the flag from being reset.
        mViewModel.showLoading.value = true
        lifecycleScope.launch {
            // The loads run one after the other, so freeChance is only filled in once the list
            // request has ended.
            loadNumberList()
            loadFreeChance()
            mViewModel.showLoading.value = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initObserver() {
    }

    suspend fun submitNumberChange(
        areaCode: String,
        number: String,
        icc: String,
        isNewBind: Boolean
    ) {
        loading?.show()
        // When the lock does not return true, the change or bind is skipped. The dialog is still
        // dismissed, the user info is refreshed and the screens are closed below.
        val lockRes = commonService.lockNumber(NumLockReq(areaCode, icc, number))
        EventRouter.instance.trackSimpleEvent("num_pick_btn_lock", null)
        if (lockRes.data == true) {
            if (!isNewBind) {
                val subId = BaseApplication.getInstance().user.subId
                // The change request takes the old number without its area code.
                val oldNumber = PhoneNumberFormatter.removeAreaCode(needChangeOldNumber)
                // "1" when a free change is still available, "2" otherwise
                val changeType = if (freeChance!! > 0) "1" else "2"
                val changeRes = commonService.changeNumber(PhoneChangeReq(subId, number, oldNumber, changeType))
                // A null data field or a Result other than 1 shows no message and sends no event.
                if (changeRes.data != null && changeRes.result == 1) {
                    if (changeRes.data == false) {
                        Toast.makeText(this, getString(R.string.change_failed), Toast.LENGTH_SHORT).show()
                        EventRouter.instance.trackSimpleEvent("num_change_res", mapOf("res" to 0))
                    } else {
                        if (isNewBind) {
                            openSubscription(ServiceLoader.load(ISubModule::class.java).first(), baseContext)
                        }
                        EventRouter.instance.trackSimpleEvent("num_change_res", mapOf("res" to 1))
                    }
                }
            } else {
                // The bind uses the first plan in apPls. An empty list throws here, before the
                // loading dialog is dismissed.
                val apProdId = BaseApplication.getInstance().user.apPls[0].apProdId
                val apStTm = BaseApplication.getInstance().user.apPls[0].apStTm
                val subId = BaseApplication.getInstance().user.subId
                val apEdTm = BaseApplication.getInstance().user.apPls[0].apEdTm
                val bindRes = commonService.bindNumber(BindReq("2", apProdId, "0", apStTm, number, subId, apEdTm))
                if (bindRes.data == true) {
                    // A successful bind marks the guide as finished, stores the number as the
                    // current one and opens the subscription screen when the user has no effective
                    // subscription.
                    ConfigStore.putValue(ConfigStore.getStore(this), "IS_GUIDE_FINISH", true)
                    BaseApplication.getInstance().user.currentNumber = number
                    if (!BaseApplication.getInstance().user.hasEffectiveSubscribe()) {
                        openSubscription(ServiceLoader.load(ISubModule::class.java).first(), baseContext)
                    }
                }
            }
        }

        loading?.dismiss()
        // This scope is not tied to the activity's lifecycle, so the refresh keeps running after
        // finish().
        CoroutineScope(Dispatchers.IO).launch {
            commonService.refreshUserInfo(BaseApplication.getInstance().user, null)
        }

        // Close the screens of the number selection flow
        BaseApplication.getInstance().activityStack.firstOrNull { it is NumChooseAreaCodeActivity }?.finish()
        BaseApplication.getInstance().activityStack.firstOrNull { it is ManageNumbersActivity }?.finish()
        BaseApplication.getInstance().activityStack.firstOrNull { it is NumSettingChangeNumActivity }?.finish()
        BaseApplication.getInstance().activityStack.firstOrNull { it is NumberSettingsActivity }?.finish()
        finish()
    }

    suspend fun loadNumberList() {
        val areaCode = intent.extras?.getString("AREA_CODE")

        try {
            val resp = commonService.getNumberList(GetNumListReq(areaCode.toString(), "US"))
            // A server answer with no numbers or a Result other than 1 counts as a server error.
            // The serialized response is logged and no adapter is set.
            if (resp.data.isNullOrEmpty() || resp.Result != 1){
                EventRouter.instance.trackSimpleEvent("num_list_show", mapOf("exist" to 0, "areacode" to areaCode, "icc" to "US", "number" to 0, "errorType" to "server", "errorMsg" to GsonUtils.toJson(resp), "errorCode" to resp.errorCode))
            }else {
                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                recyclerView = findViewById(R.id.recycle)
                recyclerView.layoutManager = layoutManager
                // When isChangeMode is null, the let yields null and the RecyclerView gets no
                // adapter.
                recyclerView.adapter = resp.data?.let { list ->
                    isChangeMode?.let { NumberListAdapter(list, this@NumChooseListActivity, it) }
                }

                // The cast holds because the branch above has already rejected null or empty data.
                EventRouter.instance.trackSimpleEvent("num_list_show", mapOf("exist" to 1, "areacode" to areaCode, "icc" to "US", "number" to (resp.data as List<*>).size))
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            val errorMsg = e::class.java.simpleName + " " + e.message
            // Non-HTTP failures such as I/O errors report code 0. An HttpException reports its
            // status, for example 404.
            var errorCode = 0
            if (e is HttpException){
                errorCode = e.code()
            }
            EventRouter.instance.trackSimpleEvent("num_list_show", mapOf("exist" to 0, "areacode" to areaCode, "icc" to "US", "number" to 0, "errorType" to "exception", "errorMsg" to errorMsg, "errorCode" to errorCode))
        }
    }

    suspend fun loadFreeChance() {
        val phoneNumberStr = PhoneNumberFormatter.removeAreaCode(needChangeOldNumber)
        val subId = BaseApplication.getInstance().user.subId
        val resp = try {
            commonService.getFreeChance(GetFreeChanceReq(phoneNumberStr, subId))
        } catch (e: java.lang.Exception) {
            // A network or HTTP error leaves freeChance unchanged, as a failed result does.
            return
        }
        if (resp.data != null && resp.Result == 1) {
            // Only a successful result overwrites freeChance. A positive fChance makes the next
            // change use type "1".
            freeChance = (resp.data as GetFreeChanceRespInfo).fChance
        }
    }
}
