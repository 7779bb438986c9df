/*
 * Shows the area code picker. onCreate reads the change-mode flag and the old number from the
 * intent, then binds the area code view, the continue button and the three code buttons, giving
 * each button an AreaCodeClickListener with its own index. It then launches loadAreaCodeList in
 * lifecycleScope, which asks the server for the code list and writes the first three codes into
 * the buttons.
 */
package ai.braw.number.choose

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.GetAreaCodeListReq
import ai.braw.common.widget.AreaCodeView
import app.analytics.EventRouter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.number.choose.AreaCodeClickListener
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.AreaCodeListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network3.ApiService
import app.util.setTransparentSystemBars
@AndroidEntryPoint
class NumChooseAreaCodeActivity : Hilt_NumChooseAreaCodeActivity(), AreaCodeListener {
    /**
     * Null until onCreate binds them; loadAreaCodeList writes through ?. so it does nothing to a
     * button that is still unset.
     */
    @JvmField var areaCodeText1: TextView?=null
    @JvmField var areaCodeText2: TextView?=null
    @JvmField var areaCodeText3: TextView?=null

    var continueTextView: TextView? = null

    lateinit var areaCodeView: AreaCodeView
    @Inject
    lateinit var commonService: ApiService

    /**
     * Null when the intent has no extras; false when the extras lack the key.
     */
    @JvmField var isChangeMode: Boolean? = false
    @JvmField var oldNumber: String? = ""

    companion object {
    }

    /**
     * Runs on the main thread from lifecycleScope, so the button texts can be set directly; if
     * data is null, all three buttons are cleared.
     */
    suspend fun loadAreaCodeList() {
        val result = commonService.getAreaCodeList(GetAreaCodeListReq("1018","US"))
        val  areaList= result.data
        // The first three entries fill the three buttons in order; a button without a matching
        // code is left blank.
        areaCodeText1?.text=areaList?.getOrNull(0)?.toString()
        areaCodeText2?.text=areaList?.getOrNull(1)?.toString()
        areaCodeText3?.text=areaList?.getOrNull(2)?.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        setContentView(R.layout.area_choose)
        EventRouter.instance.trackSimpleEvent("num_areacode_show", null)
        isChangeMode = intent?.extras?.getBoolean(NumChooseAreaCodeActivity::class.java.simpleName)
        oldNumber = intent?.extras?.getString("change_old_number") ?: ""
        areaCodeView = findViewById(R.id.areaCodeView)
        areaCodeView.listener = this
         areaCodeText1 = findViewById<View>(R.id.btn_1) as TextView
         areaCodeText2 = findViewById<View>(R.id.btn_2) as TextView
         areaCodeText3 = findViewById<View>(R.id.btn_3) as TextView
        continueTextView = findViewById(R.id.continueTv)
        continueTextView!!.isClickable = false
        continueTextView!!.setBackgroundResource(R.drawable.btn_main_bg_disable)
        // Index 0 goes to the continue button, and 1 to 3 follow the order of the three code
        // buttons.
        continueTextView!!.setOnClickListener(AreaCodeClickListener(this, 0))
        areaCodeText1?.setOnClickListener(AreaCodeClickListener(this, 1))
        areaCodeText2?.setOnClickListener(AreaCodeClickListener(this, 2))
        areaCodeText3?.setOnClickListener(AreaCodeClickListener(this, 3))
        // Started after every view is bound, and cancelled with the activity's lifecycle, so no
        // text is written after the activity is destroyed.
        lifecycleScope.launch {
            loadAreaCodeList()
        }
    }
}
