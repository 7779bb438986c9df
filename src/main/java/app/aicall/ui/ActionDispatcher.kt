/*
 * Routes dialog button events to one of several fixed actions, chosen by the kind given at
 * construction. The untyped target and argument are cast inside each branch to the types that
 * branch expects, so a mismatched pair fails with ClassCastException only when the event arrives.
 * onResult, onProgress and onDismiss switch on the same kind, so one instance keeps one meaning
 * across all three events, and kinds a method does not list do nothing there, except in onResult.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.aichat.ui.createchat.CreateChatActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.model.EnjoyCallHistory
import ai.braw.common.model.PageFrom
import ai.braw.common.model.TransLanModel
import ai.braw.common.model.UserInfo
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import ai.braw.number.choose.StartNumChooseActivity
import ai.braw.number.setting.NumSettingChangeNumActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.ItemBaseBinding
import app.callbacks.CallbackDialog
import app.dialog.DialogCallback
import app.click.ViewFinder
import app.di.ViewModelScopes
import app.brarimex.ZalvoNiaSpeechHandler
import app.livekit.SubModuleImpl
import app.permission.PermissionHelper
import app.info.ISetting
import app.info.ISubModule
import app.setting.SettingImpl
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.openUri
import app.util.putPreference
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import java.util.ServiceLoader
import kotlin.jvm.internal.Ref
import conversation.CallAiFragment

/** Dialog callback whose behaviour is picked by [kind]. */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : DialogCallback() {

    override fun onConfirm() {
        when (kind) {
        }
    }

    override fun onResult(videoId: Int) {
        when (kind) {
            0 -> {
                (target as EnjoyCallHistory).run {
                    // Counts a positive rating and saves the updated history under the ENJOY_CALL
                    // key before the market URI is opened.
                    scoreCount++
                    putPreference(getDataStore2(argument as AppCompatActivity), "ENJOY_CALL", this)
                }

                val uri = "market://details?id=com.example.app".toUri()
                (argument as AppCompatActivity).openUri(uri)
            }
            // Uses the first ISetting provider found by ServiceLoader, and first() throws if none
            // is registered; the bind-phone page opens before the ViewFinder is dismissed.
            3 -> {
                (ServiceLoader.load(ISetting::class.java).first() as SettingImpl).openBindPhone(
                    argument as AppCompatActivity, "ChooseNumberDialog")
                (target as ViewFinder).dismiss()
            }
            6 -> {
                (target as ChatActivity).apply {
                    val content = argument as String
                    // Copied into a new ArrayList because putParcelableArrayListExtra takes an
                    // ArrayList; oriConId is null when no conversation is loaded and is passed on
                    // as null.
                    val targetList = ArrayList((mViewModel as ChatViewModel).targets)
                    val oriConId = (mViewModel as ChatViewModel).conversation?.conId
                    Logger2.debug(CreateChatActivity.TAG, "targetList = $targetList,content = $content")
                    val intent =
                        Intent(this, CreateChatActivity::class.java).apply {
                            putParcelableArrayListExtra(
                                "create_chat_target_list",
                                targetList
                            )
                            putExtra("fill_to_edit_view_content", content)
                            putExtra(
                                "ori_conversion_id",
                                oriConId
                            )
                        }
                    startActivity(intent)
                }
            }
            // The argument may be null and is handed to update unchanged.
            8 -> {
                ((target as ZalvoNiaSpeechHandler).viewModel).selectedLanguage.update(argument as TransLanModel?)
            }
            10 -> {
                // Here videoId serves as the index of the tapped entry in the DialogInfo list, and
                // that entry's icon decides which permission flow runs; any other icon opens the
                // overlay-permission settings.
                if ((target as ArrayList<DialogInfo>)[videoId].icon == R.drawable.img_notfiy_permission) {
                    val context: Context = argument as MainActivity
                    // Android 13 and later ask for the runtime notification permission
                    if (Build.VERSION.SDK_INT >= 33) {
                        // ContextAction with kind 8 is handed in as the callback for the
                        // permission result.
                        PermissionHelper.request(
                            context,
                            PermissionInfo(arrayOf("android.permission.POST_NOTIFICATIONS")),
                            ContextAction(context, 8)
                        )
                    } else {
                        // Below API 33 there is no runtime prompt, so this package's notification
                        // settings screen is opened instead.
                        val intent = Intent()
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                } else {
                    (argument as MainActivity).startActivity(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    )
                }
            }
            // Dismisses the dialog held in the shared reference first, skipping it when null, then
            // forwards the same index to the wrapped callback.
            11 -> {
                ((target as Ref.ObjectRef<*>).element as CallbackDialog?)?.dismiss()
                (argument as DialogCallback).onResult(videoId)
            }
            else -> {
                // a failed balance check falls back to the subscribe page
                val enoughBalance = try {
                    (target as Ref.DoubleRef).element >= ((argument as NumSettingChangeNumActivity).chargeAmount
                        ?: 200)
                } catch (e: Exception) {
                    // Any cast failure, such as a target that is not a DoubleRef, also counts as
                    // not enough balance.
                    false
                }
                // Example: balance 150 with chargeAmount null compares against 200 and opens the
                // subscribe page; with chargeAmount 100 the number chooser starts, and
                // changeNumber must then be non-null or !! throws.
                if (enoughBalance) {
                    StartNumChooseActivity.start(
                        (argument as NumSettingChangeNumActivity).baseContext,
                        (argument as NumSettingChangeNumActivity).changeNumber!!
                    )
                } else {
                    (ServiceLoader.load(ISubModule::class.java).first() as SubModuleImpl)
                        .toSubscribePageFront2(
                            argument as NumSettingChangeNumActivity,
                            "NumSettingChangeNumActivity"
                        )
                }
            }

        }
    }

    override fun onProgress(videoId: Int) {
        when (kind) {
            0 -> {
                // Replaces the stored history with a fresh EnjoyCallHistory, discarding earlier
                // counts, then opens the settings page tagged as coming from the rate dialog.
                putPreference(
                    getDataStore2(argument as AppCompatActivity),
                    "ENJOY_CALL",
                    EnjoyCallHistory()
                )
                (ServiceLoader.load(ISetting::class.java).first() as SettingImpl).openPage(
                    argument as AppCompatActivity,
                    PageFrom.RATE_DIALOG
                )
            }
            // Same order as in onResult: close the held dialog, then forward the index.
            11 -> {
                ((target as Ref.ObjectRef<*>).element as CallbackDialog?)?.dismiss()
                (argument as DialogCallback).onProgress(videoId)
            }

        }
    }

    override fun onDismiss() {
        when (kind) {
            0 -> {
                (target as EnjoyCallHistory).run {
                    // Records a postponement by bumping laterCount, appending the current epoch
                    // millis to checkTime and saving the whole history.
                    laterCount++
                    checkTime.add(System.currentTimeMillis())
                    putPreference(getDataStore2(argument as AppCompatActivity), "ENJOY_CALL", this)
                }
            }
            else -> {

            }
        }
    }

}
