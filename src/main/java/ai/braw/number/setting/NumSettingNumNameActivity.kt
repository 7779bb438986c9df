/*
 * Edits the display name of one number. The field starts with the name from the intent, and the
 * save action is clickable only while the field is non-empty. Saving sends the change, reloads the
 * phone list into the app user, and then runs lazyInit on the main thread. lazyInit returns the
 * typed name under result code 10 and closes the screen.
 */
package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ChangePhoneNameReq
import ai.braw.common.widget.AIEditText
import ai.braw.common.widget.AITitleBar

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.aiphone.secondphonenumber.R

import app.dialog.ChineseCharInputFilter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.network3.ApiService
import app.network3.loadPhoneList

import app.logging2.Logger2
import ai.braw.common.widget.setOnRightClickListener
import ai.braw.common.widget.addTextWatcher
import dagger.hilt.android.AndroidEntryPoint
@AndroidEntryPoint
class NumSettingNumNameActivity : Hilt_NumSettingNumNameActivity() {

    @Inject
    lateinit var commonService: ApiService

    lateinit var editNumberName: AIEditText
    private var titleBar : AITitleBar? = null


    //保存名称后执行
    val lazyInit by lazy {
        // The settings screen reads the saved name under result code 10.
        { setResult(10, android.content.Intent().putExtra("RESULT_NUM", editNumberName.getInputText().toString())); finish() }
    }

    var phoneNumber: String? = null
    private var newName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.num_setting_num_name_activity)
        // The RESULT_NUM extra carries the phone number here, while the result sent back reuses
        // the same key for the saved name.
        phoneNumber = intent?.extras?.getString("RESULT_NUM").toString()
        newName = intent?.extras?.getString("RESULT_NEW_NAME").toString()
        editNumberName = findViewById(R.id.editNumberName)
        titleBar = findViewById(R.id.num_name_title)
        titleBar!!.tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_4A4D6B))
        // The save action starts unclickable; only the text watcher below turns it on.
        titleBar!!.tvRight.isClickable = false
        editNumberName.addTextWatcher {
            titleBar!!.tvRight.isClickable = editNumberName.getInputText().toString().isNotEmpty()
        }
        editNumberName.getAIEditTextInfo().inputText.value = newName
        // Assigning a new array replaces any input filters the edit text already had.
        editNumberName.binding!!.editText.filters = arrayOf(ChineseCharInputFilter(editNumberName))
        findViewById<AITitleBar>(R.id.num_name_title).setOnRightClickListener {
            lifecycleScope.launch {
                saveNumberName(lazyInit)
            }
        }
    }


    /**
     * onDone runs whether or not the change succeeded; a failure is only logged.
     */
    suspend fun saveNumberName(onDone: () -> Unit){
        val param = ChangePhoneNameReq(
            phNum = phoneNumber,
            showName = editNumberName.getInputText().toString()
        )
        val res = commonService.changePhoneName(param)
        // The phone list is reloaded after the change request, so the user data reflects the
        // server state at that point.
        commonService.loadPhoneList(BaseApplication.instance.user, this)
        if(!res.isSuccess){
            Logger2.log("change phoneName error")
        }
        withContext(Dispatchers.Main) { onDone() }
    }

}
