/*
 * Routes click events from many screens through one View.OnClickListener. Each ClickDispatcher
 * holds a target object, an integer kind and a payload, all fixed when it is built. onClick picks
 * a handler by kind, casts the target and hands it the payload. The handlers are extension
 * functions in the companion object that cast the payload to the type they expect. A
 * kind/target/payload mismatch only shows up as a cast exception at click time, so the three
 * values must be chosen together wherever a dispatcher is created.
 */
package app.subscribe

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.ui.AiCallSettingViewModel
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.aicall.ui.video.LivekitVideoShareActivity
import ai.braw.aichat.ui.assistant.AILineAssistantWithMessageActivity
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaFreeTalkActivity
import ai.braw.aichat.ui.inbox.model.FilterData
import ai.braw.aichat.ui.inbox.view.FilterTagsView
import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.aiphone.guide.GuideFirstActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.CallInfo
import ai.braw.common.model.NumberDetailInfoModel
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.UserInfo
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.AITitleBar
import ai.braw.common.widget.CreateNewNumberView
import ai.braw.common.widget.DialogInfo
import ai.braw.libmessagelist.commons.models.ChatConversation
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.aiphone.secondphonenumber.R
import ai.braw.businesshours.CallRecognizeAdapter
import ai.braw.businesshours.CallTranscriptSearchAdapter
import ai.braw.businesshours.LocalNumberChooseAdapter
import ai.braw.businesshours.NoteHistoryAdapter
import ai.braw.businesshours.SummaryOrNumberAdapter
import app.analytics.EventRouter
import ai.braw.common.base.activity.BaseActivity
import com.android.billingclient.api.ProductDetails
import conversation.CallAiFragment
import aicall.callbacks.CallFlowUtils
import app.countrycode.ContactItem2
import app.countrycode.ContactSectionAdapter
import app.binding.AiSummaryBaseBinding
import app.binding.AnimatedButtonBaseBinding
import app.binding.ItemBaseBinding
import dialogs.ConfirmDialog
import app.misc.callbacks.LargerImageController
import app.inbox.InboxAdapter
import app.info.IAiCall
import app.info.INumberModule
import app.info.ISubModule
import unnamed.SubscribeNavigator
import app.businesshours.NumberDetailAdapter
import app.subscribe.ProductClickListener
import permissions.PermissionRequester
import app.dialog.DialogHelper
import app.callrecord.ContactCallRecordAdapter
import app.callrecord.RecordAdapter
import app.callrecord.CallRecordHost
import app.calsato.TransResultAdapter
import app.logging2.Logger2
import utils.dataStore2
import app.util.putPreference
import utils.stringRes
import viewbindings.FreeTalkBinding
import app.ui.binding2.SettingsBinding
import app.ui.binding2.TransTextBaseBinding
import app.guide.WelcomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.util.ServiceLoader

/**
 * One instance is built per bound view. The kind is the only thing deciding how target and payload
 * are cast, so changing the kind of an existing dispatcher means changing both other arguments
 * too.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {
    // The kind selects which handler runs for the given target and payload.
    override fun onClick(v: View?) {
        // Kinds 0 to 28 each have their own branch, and every other value falls to the
        // CreateNewNumberView branch. A null target or a target of the wrong class throws at the
        // cast instead of being ignored. Only kinds 20 and 27 pass the clicked view on.
        when (kind) {
            0 -> (target as PlanListAdapter).bindClick0(payload)
            1 -> (target as SubscribeAdapter).bindClick1(payload)
            2 -> (target as SubscribePlanAdapter).bindClick2(payload)
            3 -> (target as ContactCallRecordAdapter).bindNoteClick(payload)
            4 -> (target as CallingActivity).bindInfoClick(payload)
            5 -> (target as CallAiFragment).bindPlayClick(payload)
            6 -> (target as AiSummaryBaseBinding).bindCallSummarize(payload)
            7 -> (target as CallRecognizeAdapter).bindSummaryShareClick(payload)
            8 -> (target as ItemBaseBinding).bindAreaCodeClick(payload)
            9 -> (target as NoteHistoryAdapter).bindDeleteClick(payload)
            10 -> (target as CallTranscriptSearchAdapter).bindJumpClick(payload)
            11 -> (target as TimbreAdapter).bindVoiceClick(payload)
            12 -> (target as AICallPreFillInfoActivity).bindClearBgClick(payload)
            13 -> (target as ConfirmDialog).bindVideoDialogClick(payload)
            14 -> (target as LargerImageController).bindDismissClick(payload)
            15 -> (target as SettingsBinding).bindAction(payload)
            16 -> (target as NumberDetailAdapter).bindClick16(payload)
            17 -> (target as ConfirmDialog).bindEarphoneDialogClick(payload)
            18 -> (target as Ref.BooleanRef).bindAudioClick(payload)
            19 -> (target as InboxAdapter).bindInboxItemClick(payload)
            20 -> (target as FilterTagsView).bindClick20(payload, v)
            21 -> (target as TransResultAdapter).bindCopyClick(payload)
            22 -> (target as RecordAdapter).bindRecordItemClick(payload)
            23 -> (target as SubscribeNavigator).bindGuideExistedClick(payload)
            24 -> (target as SubscribeNavigator).bindWelcomeExistedClick(payload)
            25 -> (target as ContactSectionAdapter).bindContactItemClick(payload)
            26 -> (target as SummaryOrNumberAdapter).bindToggleClick(payload)
            27 -> (target as Ref.LongRef).bindSafeClick(payload, v)
            28 -> (target as AITitleBar).bindBackClick(payload)
            else -> (target as CreateNewNumberView).bindNewNumberClick(payload)
        }
    }

    /**
     * The handlers are extensions on the target type, so they read and write its members directly
     * (adapter data, view models, bindings) as if written inside that class.
     */
    companion object {
        fun PlanListAdapter.bindClick0(payload: Any?) {
            // The holder's current adapter position becomes the selection, and the full refresh
            // redraws both the old and the new selected rows.
            selectedPosition = (payload as SubscribeViewHolder).adapterPosition
            notifyDataSetChanged()
        }

        fun SubscribeAdapter.bindClick1(payload: Any?) {
            onSubscribeClick(payload as ProductDetails)
        }

        fun SubscribePlanAdapter.bindClick2(payload: Any?) {
            // The product id is stored as the selection marker before the refresh, so rows redraw
            // against the new selection before onSelect is told about it.
            val product = payload as ProductDetails
            selectedText = product.productId
            notifyDataSetChanged()
            onSelect(product)
        }

        fun ContactCallRecordAdapter.bindNoteClick(payload: Any?) {
            val record = payload as AICallRecord
            // A record with no entry in checkedMap, or with a null map, counts as unchecked and
            // the click does nothing.
            val checked = checkedMap?.get(record.id) == true
            if (checked) {
                val host = listener
                if (host != null) {
                    // ServiceLoader supplies the implementation, and next() throws if no provider
                    // is registered. The same lookup pattern is used for INumberModule and
                    // ISubModule further down.
                    val aiCall = ServiceLoader.load(IAiCall::class.java).iterator().next()
                    val activity = host.activity
                    val fragmentManager = activity.supportFragmentManager
                    // sessionId is asserted non-null here, so a checked record without a session
                    // id throws.
                    aiCall.openAiCallDetail(activity, fragmentManager, record.sessionId!!)
                }
            }
        }

        fun CallingActivity.bindInfoClick(payload: Any?) {
            val item = payload as Ref.ObjectRef<CallInfo>
            // The toggle only happens when the call checker allows transcription for this
            // activity. The same CallInfo object is flipped in place and then passed to
            // onCallInfo, so whatever onCallInfo reads sees the new liveTranscribe value.
            if (model.callChecker.canCallTrans(this, true)) {
                val callInfo = item.element
                callInfo.liveTranscribe = !callInfo.liveTranscribe
                onCallInfo(item.element)
            }
        }

        fun CallAiFragment.bindPlayClick(payload: Any?) {
            val callViewModel = payload as CallAiViewModel
            binding.recyclerView.scrollToPosition(0)
            binding.tipPanel.visibility = View.GONE
            (callViewModel as? CallingViewModel)?.let { it.playingState = false }
        }

        fun AiSummaryBaseBinding.bindCallSummarize(payload: Any?) {
            val adapter = payload as CallRecognizeAdapter
            val ctx = aiButton.context
            // The call starts only when the button's context is a BaseActivity. Otherwise the
            // click has no effect and the pre-setting fields stay as they were.
            if (ctx is BaseActivity) {
                val callInfo = adapter.viewModel.callInfo
                // The pre-setting contents and business category fields are cleared before the
                // call starts, so the new call does not carry over the previous choices.
                callInfo.preSettingContents?.clear()
                callInfo.preSettingBizCategoryCode = null
                callInfo.preSettingBizCategoryReason = null
                CallFlowUtils.startAiCall(ctx, callInfo) {
                    // The callback passed to startAiCall redraws the recognize adapter, so rows
                    // bound to callInfo refresh when CallFlowUtils calls back.
                    adapter.notifyDataSetChanged()
                    kotlin.Unit
                }
            }
        }

        fun CallRecognizeAdapter.bindSummaryShareClick(payload: Any?) {
            // The payload only supplies a context, taken from the share button's view.
            val context = (payload as AnimatedButtonBaseBinding).share.context
            viewModel.onCallEnded(context)
        }

        fun ItemBaseBinding.bindAreaCodeClick(payload: Any?) {
            val adapter = payload as LocalNumberChooseAdapter
            val module = ServiceLoader.load(INumberModule::class.java).iterator().next()
            val context = root.context
            module.openAreaCodeChooser(context)
            // The area code chooser opens first and then the adapter's dialog is closed, so the
            // two happen in one click.
            adapter.onCloseDialog()
        }

        fun NoteHistoryAdapter.bindDeleteClick(payload: Any?) {
            val note = payload as AICallNote
            val vm = source as CallAiViewModel
            val list = vm.records
            // The note is removed from the in-memory list and the count is updated at once. The
            // database delete runs in viewModelScope, and the UI refresh does not wait for it to
            // finish.
            list.remove(note)
            // unreadCount is set to the size of the list after the removal. For example, three
            // notes minus the deleted one gives 2.
            vm.unreadCount.value = list.size
            vm.viewModelScope.launch {
                vm.deleteNote(note)
            }
            notifyDataSetChanged()
            EventRouter.instance.trackSimpleEvent("call_detail_callnote_delete", null)
        }

        fun CallTranscriptSearchAdapter.bindJumpClick(payload: Any?) {
            listener(payload as AICallTranscript, query)
        }

        fun TimbreAdapter.bindVoiceClick(payload: Any?) {
            val item = payload as TimbreItem
            val vm = viewModel as AiCallSettingViewModel
            // previewTarget 0 writes the voice fields for the remote side, keyed by remoteLang.
            // Any other value writes the "Other" fields keyed by localLang. A null language
            // becomes an empty-string key, and a null gender falls back to "Male".
            if (vm.previewTarget == 0) {
                vm.speechTranslation.value?.voiceTemplate = item.gender ?: "Male"
                (viewModel as AiCallSettingViewModel).speechTranslation.value?.lastTimbreItem =
                    mapOf((viewModel as AiCallSettingViewModel).callInfo?.remoteLang.orEmpty() to item)
            } else {
                vm.speechTranslation.value?.voiceTemplateOther = item.gender ?: "Male"
                (viewModel as AiCallSettingViewModel).speechTranslation.value?.lastTimbreItemOther =
                    mapOf((viewModel as AiCallSettingViewModel).callInfo?.localLang.orEmpty() to item)
            }
            val live = (viewModel as AiCallSettingViewModel).speechTranslation
            // Assigning the value to itself re-emits it, so observers react to the field changes
            // made above even though the object is the same.
            live.value = live.value
            // The updated speech translation object is also published application-wide under the
            // "SPEECH_TRANS_NAME_2" key. The !! throws if speechTranslation holds null.
            BaseApplication.getInstance().changeLan.value =
                mapOf("SPEECH_TRANS_NAME_2" to live.value!!)
            // The same object is persisted under "speechTranslationInfo", so the chosen voice is
            // still there after a restart.
            putPreference(
                BaseApplication.getInstance().dataStore2,
                "speechTranslationInfo",
                live.value
            )

            val timbres = (viewModel as AiCallSettingViewModel).timbreItems
            // Every timbre item is reset to 0 and then only the clicked one is set to 1, so
            // exactly one item in timbreItems is marked as the default.
            timbres.forEach { it.defaulted = 0 }
            item.defaulted = 1
            notifyDataSetChanged()
            EventRouter.instance.trackSimpleEvent("call_speech_trans_voice_click", mapOf("name" to item.timbre))
        }

        fun AICallPreFillInfoActivity.bindClearBgClick(payload: Any?) {
            (payload as EditText?)?.background = null
        }

        /**
         * The dialog is dismissed before the permission request starts. ensurePermissions runs
         * from the requester's callback, not directly from the click.
         */
        fun ConfirmDialog.bindVideoDialogClick(payload: Any?) {
            val activity = payload as LivekitVideoShareActivity
            dismiss()
            PermissionRequester.request(activity, PermissionInfo(activity.requiredPermissions)) {
                activity.ensurePermissions()
            }
        }

        fun LargerImageController.bindDismissClick(payload: Any?) {
            // Forwards to the controller's own onClick with the payload view as the argument.
            onClick(payload as View)
        }

        fun SettingsBinding.bindAction(payload: Any?) {
            val listener = payload as ProductClickListener
            // onAddClick fires only while the fourth option bar's right text equals the
            // R.string.set text. With any other text the click is ignored.
            if (fourthOptionBar.tvRightContent.text == R.string.set.stringRes) {
                listener.onAddClick()
            }
        }

        fun NumberDetailAdapter.bindClick16(payload: Any?) {
            listener(payload as NumberDetailInfoModel)
        }

        /**
         * This dismiss is followed by a second confirm dialog. disconnectDevice runs only when
         * that second dialog is confirmed.
         */
        fun ConfirmDialog.bindEarphoneDialogClick(payload: Any?) {
            val activity = payload as EarphoneInfoActivity
            dismiss()
            DialogHelper.showConfirmDialog(activity, DialogInfo(
                title = activity.getString(R.string.clear_disconnect_ble_connect_title),
                hint = activity.getString(R.string.clear_disconnect_ble_connect_desc),
                cancelText = activity.getString(R.string.call_quality_bad_1),
                confirmText = activity.getString(R.string.delete)
            )) {
                activity.disconnectDevice()
            }
        }

        fun Ref.BooleanRef.bindAudioClick(payload: Any?) {
            val activity = payload as ZalvoNiaFreeTalkActivity
            // The shared boolean is flipped first, and the new value is then passed to
            // setRecording and used to choose the label. Because the BooleanRef is the
            // dispatcher's target, the state lasts across clicks. If rtcEngine is null, recording
            // is not changed but the label still switches.
            element = !element
            (activity.mViewModel as ZalvoNiaActivityViewModel).rtcEngine?.setRecording(activity.mViewModel, element)
            if (element) {
                (activity.mBinding as FreeTalkBinding).rootLayout.text = "打开麦克风"
            } else {
                (activity.mBinding as FreeTalkBinding).rootLayout.text = "关闭麦克风"
            }
        }

        fun InboxAdapter.bindInboxItemClick(payload: Any?) {
            val conversation = payload as ChatConversation
            val click = clickListener
            val conversationId = conversation.conId
            val fragment = click.fragment
            // Built-in conversations open their own screens instead of the chat.
            if (conversationId == 10001L) {
                val ctx = fragment.requireContext()
                ctx.startActivity(Intent(ctx, AILineAssistantWithMessageActivity::class.java))
                EventRouter.instance.trackSimpleEvent("inbox_assistant", null)
            } else if (conversationId == 10002L) {
                EventRouter.instance.trackSimpleEvent("inbox_msn_click", null)
                val ctx = fragment.requireContext()
                ctx.startActivity(Intent(ctx, LanveTorActivity::class.java))
            } else {
                val ctx = fragment.requireContext()
                val id = conversation.conId
                Logger2.log("AiChat.ChatActivity", "start conversationId:$id")
                ChatActivity.start(ctx, id, null)
            }
        }

        fun FilterTagsView.bindClick20(payload: Any?, v: View?) {
            FilterTagsView.onTagClick(this, payload as FilterData, v)
        }

        fun TransResultAdapter.bindCopyClick(payload: Any?) {
            val binding = payload as TransTextBaseBinding
            // The clip text is the original line, a newline, then the translated line. For
            // example, "hola" and "hello" give "hola\nhello".
            val manager = context().getSystemService("clipboard") as ClipboardManager
            val original = binding.tvOriTxt.text
            val translated = binding.tvTransTxt.text
            manager.setPrimaryClip(ClipData.newPlainText("translation", "$original\n$translated"))
            Toast.makeText(context(), R.string.photo_trans_copy_toast.stringRes, Toast.LENGTH_SHORT).show()
            onItemClick()
        }

        fun RecordAdapter.bindRecordItemClick(payload: Any?) {
            val conversation = payload as ChatConversation
            val host = recordHost as CallRecordHost
            val conversationId = conversation.conId
            // Only the first of lastMessages is used. An empty list gives a null message id, which
            // still opens the chat.
            val first = conversation.lastMessages.getOrNull(0) as ChatMessage?
            val messageId = first?.msgId
            val activity = host.activity
            ChatActivity.start(activity, conversationId, messageId)
            // The host activity finishes after the chat starts, so going back skips the record
            // list.
            activity.finish()
        }

        fun SubscribeNavigator.bindGuideExistedClick(payload: Any?) {
            val activity = payload as GuideFirstActivity
            // The guide screen and the welcome fragment log the same event name and open the same
            // register flow. They differ only in where the context comes from.
            EventRouter.instance.trackSimpleEvent("welcome_btn_login", null)
            openRegister(activity)
        }

        fun SubscribeNavigator.bindWelcomeExistedClick(payload: Any?) {
            val fragment = payload as WelcomeFragment
            EventRouter.instance.trackSimpleEvent("welcome_btn_login", null)
            openRegister(fragment.requireContext())
        }

        fun ContactSectionAdapter.bindContactItemClick(payload: Any?) {
            onItemClick(payload as ContactItem2)
        }

        fun SummaryOrNumberAdapter.bindToggleClick(payload: Any?) {
            val item = payload as String
            // When translated is true the item is toggled inside data, so several items can be
            // selected. Otherwise data is reset to hold only this item.
            if (translated) {
                if (data.contains(item)) {
                    data.remove(item)
                } else {
                    data.add(item)
                }
            } else {
                data.clear()
                data.add(item)
            }
            notifyDataSetChanged()
        }

        // Ignores clicks that come within one second of the last handled one.
        fun Ref.LongRef.bindSafeClick(payload: Any?, v: View?) {
            val action = payload as (View) -> Unit
            val now = SystemClock.elapsedRealtime()
            if (now - element >= 1000L) {
                element = now
                action.invoke(v!!)
            }
        }

        fun AITitleBar.bindBackClick(payload: Any?) {
            val ctx = payload as Context
            val cb = onBackClickListener
            // A registered back listener replaces the default behaviour. Without one, the context
            // is finished only if it is an Activity, so any other context makes the click do
            // nothing.
            if (cb != null) {
                cb.invoke()
            } else {
                (ctx as? Activity)?.finish()
            }
        }

        fun CreateNewNumberView.bindNewNumberClick(payload: Any?) {
            val userInfo = payload as UserInfo
            // Clicks are ignored unless the view is visible. onCreateClick runs after whichever
            // screen was opened, and never for a hidden view.
            if (visibility == View.VISIBLE) {
                val panelVisible = binding.tipPanel.visibility == View.VISIBLE
                if (panelVisible) {
                    // apMulPh is compared with the number of comma-separated entries in apPhNum of
                    // the first plan. For example, apMulPh 3 with "x,y" gives 2 owned, so the area
                    // code chooser opens. With "x,y,z" the subscribe page opens instead. A missing
                    // plan counts as 0 required.
                    val required = userInfo.apPls.firstOrNull()?.apMulPh ?: 0
                    val owned = userInfo.apPls.firstOrNull()?.apPhNum
                    val ownedCount = if (owned.isNullOrEmpty()) 0 else owned.split(",").size
                    if (required > ownedCount) {
                        val module = ServiceLoader.load(INumberModule::class.java).iterator().next()
                        val ctx = context
                        module.openAreaCodeChooser(ctx)
                    } else {
                        val nav = ServiceLoader.load(ISubModule::class.java).iterator().next()
                        val ctx = context
                        nav.openSubscribePage(ctx, "clickNewNumber")
                    }
                } else {
                    // With the tip panel hidden, the decision uses the application user's plans
                    // instead of the payload.
                    val plans = BaseApplication.getInstance().user.apPls
                    // An empty plan list, or a first plan whose apSts is not "1", also leads to
                    // the area code chooser below.
                    if (plans.isNotEmpty() && plans.first().apSts == "1") {
                        val status = plans.firstOrNull()?.apSts ?: ""
                        if (status == "1") {
                            val module = ServiceLoader.load(INumberModule::class.java).iterator().next()
                            val ctx = context
                            module.openAreaCodeChooser(ctx)
                        } else {
                            val nav = ServiceLoader.load(ISubModule::class.java).iterator().next()
                            val ctx = context
                            nav.openSubscribePage(ctx, "clickNewNumberImgDiamondHide")
                        }
                    } else {
                        val module = ServiceLoader.load(INumberModule::class.java).iterator().next()
                        val ctx = context
                        module.openAreaCodeChooser(ctx)
                    }
                }
                onCreateClick?.invoke()
            }
        }
    }
}
