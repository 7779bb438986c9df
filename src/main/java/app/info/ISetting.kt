/*
 * Declares the settings module's entry points. Block-list writes, which add or remove one number
 * or a list, are suspend functions, while the two block-list checks are plain calls. The language
 * dialogs take a CallInfo that may be null. showBothLanguageDialog reports back through a
 * star-projected Function2, whose invoke cannot be called with typed arguments without a cast. The
 * remaining methods open settings, account and web screens from a Context.
 */
package app.info

import ai.braw.common.model.CallInfo
import ai.braw.common.model.PageFrom
import ai.braw.common.model.TransLanModel
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The settings module, loaded with ServiceLoader (also named SettingService by callers); implemented by app.reply.task.SettingNavigator.
 */
interface ISetting {
    suspend fun addBlockNumber(number: String)
    suspend fun addBlockNumbers(numbers: List<String>)
    /**
     * Returns a BottomSheetDialog or null, as showAutoTransDialog does, so callers must check
     * before using the dialog.
     */
    fun showLanguageDialog(
        context: Activity,
        isDialog: Boolean,
        lanType: Int,
        info: CallInfo?
    ): BottomSheetDialog?
    fun showBothLanguageDialog(
        act: AppCompatActivity,
        i: Int,
        remoteLanNameFirst: TransLanModel,
        localLanNameFirst: TransLanModel,
        keepGroups: Boolean,
        keepGroupsOther: Boolean,
        locked: Boolean,
        mode: Int,
        choose: Function2<*, *, *>
    )
    /**
     * Checks a whole list of numbers but answers with a single Boolean.
     */
    fun containsBlockNumber(number: List<String>): Boolean
    fun isBlockedNumber(number: String): Boolean
    fun openAppSettings(context: Context)
    fun showAutoTransDialog(
        context: Activity,
        isDialog: Boolean,
        info: CallInfo?
    ): BottomSheetDialog?
    fun openBindPhone(context: Context, from: String)
    fun openCallSettings(context: Context)
    fun openFeedback(context: Context, pageSrc: PageFrom)
    fun openRegister(context: Context)
    fun openRegisterSuccess(context: Context)
    fun openWebPage(context: Context, url: String, title: String?)
    fun openLogin(context: Context)
    fun openAbout(context: Context)
    fun openFaq(context: Context, url: String)
    fun openRates(context: Context)
    fun openNotificationSettings(context: Context)
    fun openNumberIntroduce(context: Context)
    fun openPrivacyPolicy(context: Context)
    fun openTermsOfService(context: Context)
    suspend fun removeBlockNumber(number: String)
    suspend fun removeBlockNumbers(numbers: List<String>)
}

