/*
 * Shows the number to change in international format. It then loads that number's free-chance data
 * for the user's subId and writes it into three text views. The free-chance count is coloured red
 * at zero and green otherwise, and the expiry date is formatted as MM/dd/yyyy. The two plan views
 * stay visible only when no free chances remain. All loading runs once from onCreate in
 * lifecycleScope, and a failed or empty response leaves the views untouched.
 */
package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GetFreeChanceReq
import ai.braw.common.model.GetFreeChanceRespInfo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.aiphone.secondphonenumber.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.network3.ApiService

import app.util.PhoneNumberUtils2
import app.util.getStringRes
/**
 * Shows the number to change and its free-chance details, and on continue opens the number chooser
 * to change it.
 */
class NumSettingChangeNumActivity : Hilt_NumSettingChangeNumActivity() {

    @Inject
    lateinit var commonService: ApiService

    private var freeChancesView : TextView? = null
    private var proPlanView : TextView? = null
    private var proPlanSubView : TextView? = null

    /**
     * Filled from the CHANGE_NUM extra and sent as pNum in the free-chance request.
     */
    var changeNumber :String? = null

    /**
     * These three stay at their defaults (null, null, 0) until loadFreeChances gets a successful
     * response.
     */
    var expireTime: String? = null
    var freeChance: Int? = null
    var chargeAmount: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.num_setting_change_num_activity)

        changeNumber = intent?.extras?.getString("CHANGE_NUM").toString()

        findViewById<TextView>(R.id.num)!!.text = PhoneNumberUtils2.formatInternationalCached(changeNumber.toString())

        val user = BaseApplication.instance.user
        for(pls in user.apPls){
            if(pls.apEdTm!!.toLong() * 1000 > System.currentTimeMillis()){
                pls.apPlRmCrd!!
            }
        }

        // Continue opens the number chooser in change mode (or the replacement dialog).
        findViewById<TextView>(R.id.continueTv).setOnClickListener(app.number.choose.ChangeNumberClickListener(this, 3))

        // These views must be found before the load is launched, because loadFreeChances
        // dereferences them with !!.
        freeChancesView = findViewById(R.id.free_chances)
        proPlanView = findViewById(R.id.pro_plan)
        proPlanSubView = findViewById(R.id.pro_plan_sub)

        lifecycleScope.launch {
            loadFreeChances()
        }


    }

    /**
     * Fills the views only when data is present and Result equals 1; any other response leaves the
     * screen as it is.
     */
    suspend fun loadFreeChances(){
        val param = GetFreeChanceReq(
            pNum = changeNumber,
            subId = BaseApplication.instance.user.subId
        )
        val res = commonService.getFreeChance(param)

        val resData = res.data
        if(resData != null && res.Result == 1){
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val data = res.data as GetFreeChanceRespInfo

            // cExTime goes straight into Date, so it is read as milliseconds since the epoch.
            expireTime = format.format(Date(data.cExTime!!.toLong()))
            freeChance = data.fChance

            val numStr = data.fChance.toString()
            // The count is compared as text: "0" gets red, and any other value, including "null"
            // when fChance is missing, gets #00C699.
            val span = if (numStr == "0") {
                ForegroundColorSpan(Color.RED)
            } else {
                ForegroundColorSpan(Color.parseColor("#00C699"))
            }

            // The span covers only the number after the label. With a 14-character label and a
            // count of 12, it spans indices 14 to 16.
            freeChancesView!!.text = SpannableString(getStringRes(R.string.str_trans_free_chances) + numStr).apply {
                val start = getStringRes(R.string.str_trans_free_chances).length
                val end = start + numStr.length
                setSpan(span, start, end, 0)
            }

            // The expiry text is parsed as HTML, so markup in the string resource is rendered.
            proPlanView!!.text = Html.fromHtml(String.format(getString(R.string.str_trans_expire_time, expireTime)))

            // Each unit of amount costs 50, so amount 3 gives 150; with no amount the charge is
            // 200.
            chargeAmount = if(data.amount != null){
                data.amount!! * 50
            }else{
                200
            }

            // A null freeChance is also not 0, so it hides both plan views just as a positive
            // count does.
            if(freeChance!= 0){
                proPlanView!!.visibility = View.GONE
                proPlanSubView!!.visibility = View.GONE
            }else{
                proPlanView!!.visibility = View.VISIBLE
                proPlanSubView!!.visibility = View.VISIBLE
            }
        }
    }

    companion object{
        const val DEFAULT_FLAG = 0
        /** Result extras: the number to change and the flag. */
        const val NUM_SETTING_CHANGE_NUM = "NUM_SETTING_CHANGE_NUM"
        const val NUM_SETTING_FLAG = "NUM_SETTING_FLAG"
    }
}
