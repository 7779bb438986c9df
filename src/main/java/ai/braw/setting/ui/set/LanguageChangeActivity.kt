/*
 * Shows the supported app languages with the saved language marked. The saved language and country
 * code are read from preferences and given to LanguageAdapter with the language list. When the
 * user picks a row, LanguageChangeCallback gets the previous language and country code, wrapped in
 * Ref holders, together with the picked bean and this activity. After that the local copies are
 * set to the pick, so a later pick is compared against it.
 */
package ai.braw.setting.ui.set

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.LanguageChangeBean
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import app.databinding2.RecyclerViewBaseBinding
import app.setting.handlers.LanguageAdapter
import unnamed.getPrefValue
import app.util.LanguageHelper
class LanguageChangeActivity : BaseDbActivity<BaseViewModel, RecyclerViewBaseBinding>() {
    private val viewModel: LanguageChangeVm by viewModels()
    var adapter: LanguageAdapter? = null

    override fun getVM(): BaseViewModel = viewModel

    override fun layoutId(): Int = R.layout.activity_change_language

    override fun initView(savedInstanceState: Bundle?) {
        // Logs the language LanguageHelper reports for this activity, which can differ from the
        // stored preference.
        Log.d("tagLanguage", "cur app language ${LanguageHelper.getLanguage(this)}")

        // These are vars because the adapter lambda captures them and overwrites them after each
        // pick. The casts throw if a stored value is not a String.
        var language: String = BaseApplication.getPrefValue("dsKeyUserLanguage", "") as String
        var countryCode: String = BaseApplication.getPrefValue("dsKeyUserLanguageCountryCode", "") as String
        adapter = LanguageAdapter { bean: LanguageChangeBean ->
            // The pick is saved and applied (app.setting.handlers.LanguageChangeCallback), against the stored values.
            app.setting.handlers.LanguageChangeCallback(kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = language },
                kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = countryCode }, this).invoke(bean)
            // Updated only after the callback has run, so the callback sees the values from before
            // this pick.
            language = bean.language
            countryCode = bean.countryCode
        }
        adapter!!.run {
            languages = LanguageHelper.getSupportedLanguages(this@LanguageChangeActivity)
            // Here this.language is the adapter's property and the right-hand side is the local
            // var.
            this.language = language
            this.countryCode = countryCode
            // Called once, after the list and both marks are set, so the first draw shows the
            // saved choice.
            notifyDataSetChanged()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initObserver() {
    }

    override fun initVariableVmId(): Int = 23

    companion object {
        /**
         * Opens the screen; a context that is not an activity starts it in a new task.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LanguageChangeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}
