/*
 * Routes a click from many unrelated screens to one of eighteen branches picked by the
 * constructor's action code. Each branch casts owner, payload and extra to the types that branch
 * expects, so the creator of the listener must pass them in that order for that code, or the click
 * throws a ClassCastException. Most branches update a view model, adapter or view state, then
 * close the popup, dialog or sheet that held the clicked view. Branches that save or delete data
 * launch a coroutine and update the screen at once, without waiting for the coroutine to finish.
 */
package app.subscribe

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.model.CollectInfo
import ai.braw.aicall.model.PreIntentSelectOption
import ai.braw.aicall.record.CallRecordItem
import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.ui.InBoxViewModel
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.ui.view.MeFragment
import ai.braw.businesshours.CallContactAdapter
import ai.braw.businesshours.CollectInfoAdapter
import ai.braw.businesshours.NoteHistoryAdapter
import ai.braw.businesshours.SummaryOrNumberAdapter
import ai.braw.common.base.adapter.BaseViewHolder
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.ContactCommonInfo
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.model.MePageConfig
import ai.braw.common.widget.AIButton
import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.aireply.common.view.PromptLabelHorizontalScrollView
import aicall.callbacks.CallFlowUtils
import aicall.callbacks.DialogClickListener
import aicall.callbacks.OptionsWheelAdapter
import aicall.callbacks.UnitSupplier
import aicall.callbacks.WheelPickerDialogState
import aicall.calls.SwitchLambda
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import conversation.CallAiFragment
import app.aicall.ui.CallNoteFragment
import app.aicall.ui.CallStartedAction
import app.aicall.ui.CallbackHandler
import app.aicall.ui.InsertCallNoteCoroutine
import app.analytics.EventRouter
import app.ble.callbacks.MeFragment2
import app.binding.ViewRootHolder
import app.binding2.BaseInputDialogBinding
import app.binding2.TextFlagsBinding
import app.callbacks2.ActionLambda
import app.callbacks2.CallbackDispatcher
import app.callrecord.CallRecordCoroutine
import app.callrecord.CallRecordFragment
import app.chat2.InBoxCallback
import app.dialog.PaddedDialog
import app.dialog.TextConstants
import app.dialog.TextInputListener
import app.phonenumber.dialog.SenderIdAdapter
import app.ui.binding2.BannerTextBinding
import app.ui.binding2.ChatBaseBinding2
import app.ui.binding2.RootBinding2
import app.ui.binding2.TextItemBaseBinding
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import com.android.billingclient.api.ProductDetails
import bottomsheet.BottomSheetBehavior2
import chat.numberpopup.AllNumberPopup
import com.aiphone.secondphonenumber.R
import com.google.gson.reflect.TypeToken
import d1.deleteGroupCoroutine
import d1.ZalvoNiaHistoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import phone.ContactIdPair
import service.ServiceRouter.load
import app.info.ISetting
import studio.clapp.wheelpicker.WheelPicker

/**
 * Click listener shared by several screens; [action] selects which handler runs
 * and [owner], [payload] and [extra] carry the values that handler needs.
 */
class ClickDispatcher2(val action: Int, val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val instance = owner as PlanListAdapter
                val holder = payload as UpgradeSubscribeViewHolder
                val detail = extra as ProductDetails
                // The tapped row's current adapter position becomes the selection, and the full
                // refresh redraws every row, so the row selected before loses its highlight.
                instance.selectedPosition = holder.adapterPosition
                instance.onSelect(detail)
                instance.notifyDataSetChanged()
            }
            1 -> {
                val instance = owner as CallRecordFragment
                val record = payload as CallRecordItem
                val popupWindow = extra as PopupWindow
                val vm = instance.callRecordVm
                val callback = SwitchLambda(instance, 2, record)
                // The record work runs on the IO dispatcher; SwitchLambda carries the fragment and
                // record back as the completion callback, while the popup is dismissed right away
                // rather than after the work ends.
                vm.viewModelScope.launch(Dispatchers.IO, block = CallRecordCoroutine(vm, record, callback))
                popupWindow.dismiss()
            }
            2 -> {
                val instance = owner as CallActivity
                val info = payload as CallInfo
                val aiDialog = extra as PaddedDialog
                // The call flow starts first and the dialog closes after, so the dialog is still
                // open while handleCallClick runs.
                CallFlowUtils.handleCallClick(instance, info, CallStartedAction(instance))
                aiDialog.dismiss()
            }
            3 -> {
                val instance = owner as CallAiFragment
                val viewModel = payload as CallAiViewModel
                val text = extra as String
                val binding = instance.binding
                // Old tips are removed before sending so the chosen prologue text is not offered
                // again.
                binding.tipPanel.removeAllViews()
                // Translation is requested only when the two languages differ; for example, "en"
                // and "es" give true, while "en" and "en" give false.
                viewModel.sendMessage(text, translate = viewModel.callInfo.localLang != viewModel.callInfo.remoteLang)
                EventRouter.instance.trackSimpleEvent("call_speech_to_speech_prologue_btn", mapOf("res" to "send"))
            }
            4 -> {
                val instance = owner as CallNoteFragment
                val vm = payload as CallAiViewModel
                val adapter = extra as NoteHistoryAdapter
                // A blank field does nothing: no note is saved, nothing is tracked and the field
                // is left as it is.
                if (instance.binding.editText.text.isNotEmpty()) {
                    // The text is copied here, before the field is cleared below, so the note
                    // keeps the typed content.
                    val s = instance.binding.editText.text.toString()
                    val lambda = ActionLambda(adapter, 2, instance)
                    // With no call record loaded, the note is filed under call id 1 and its
                    // session id is null.
                    val callId = vm.callRecord?.id ?: 1L
                    val currentTimeMillis = System.currentTimeMillis()
                    val note = AICallNote(
                        callId = callId,
                        sessionId = vm.callRecord?.sessionId,
                        content = s,
                        createTime = currentTimeMillis
                    )
                    vm.viewModelScope.launch(block = InsertCallNoteCoroutine(note, vm, lambda))
                    // The field, its clear button and its hint are reset as soon as the save is
                    // launched, not when the insert finishes.
                    instance.binding.editText.setText("")
                    instance.binding.clearButton.visibility = View.GONE
                    instance.binding.hintView.visibility = View.GONE
                    EventRouter.instance.trackSimpleEvent("call_detail_callnote_send", null)
                }
            }
            5 -> {
                val s = owner as CallContactAdapter
                val pair = payload as ContactIdPair?
                val bean = extra as ContactCommonInfo
                val mCallAIViewModel = s.viewModel
                // The chosen contact's values are pushed into the shared view model, and autoDial
                // is set so the screen can dial without another tap.
                mCallAIViewModel.numberInput.value = pair?.first.toString()
                mCallAIViewModel.ringText.value = pair?.second.toString()
                mCallAIViewModel.statusText.value = bean.nick
                mCallAIViewModel.hintText.value = bean.avatarLocalPath
                mCallAIViewModel.autoDial = true
                // The suggestion list is emptied after the contact has been copied into the view
                // model.
                s.setContacts(ArrayList())
            }
            6 -> {
                val binding = owner as ViewRootHolder
                val info = payload as CollectInfo
                val adapter = extra as CollectInfoAdapter
                (binding.view as TextView).isSelected = true
                Logger2.log("robin", "intent item clicked. content = $info")
                adapter.listener.invoke(info)
            }
            7 -> {
                val activity = owner as AICallPreFillInfoActivity
                val instInfoValidationFormat = payload as InstInfoValidationFormat
                val it = extra as EditText
                val consumer = CallbackDispatcher(4, it, activity, instInfoValidationFormat)

                // A null option string is treated as an empty JSON array, which yields an empty
                // list and no picker.
                val json = instInfoValidationFormat.selectOptions ?: "[]"
                var selectedOptions: List<PreIntentSelectOption>? = null
                // A parse failure is swallowed and leaves selectedOptions null, so the picker is
                // simply not shown.
                try {
                    val pt0 = TypeToken.getParameterized(List::class.java, PreIntentSelectOption::class.java).getType()
                    selectedOptions = GsonUtils.gson.fromJson(json, pt0)
                } catch (exception: Exception) {
                }

                if (!selectedOptions.isNullOrEmpty()) {
                    // Options without a title appear as empty rows, so titles stay in step with
                    // the option list by index.
                    val titles = selectedOptions.map { option -> option.title ?: "" }
                    // CallbackHandler holds the parsed options with the CallbackDispatcher, which
                    // carries the EditText, activity and format, so a chosen row can be mapped
                    // back to its option.
                    val picker = WheelPickerDialogState(activity, titles, CallbackHandler(selectedOptions, 1, consumer))
                    val wheelAdapter = picker.items
                    if (wheelAdapter.isNotEmpty()) {
                        val dialogView = LayoutInflater.from(picker.activity).inflate(R.layout.bottom_sheet_option_picker, null)
                        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
                        picker.wheelPicker = dialogView.findViewById<WheelPicker>(R.id.wheelPicker)
                        val btnCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
                        val btnConfirm = dialogView.findViewById<AIButton>(R.id.btnConfirm)
                        tvTitle.text = picker.prompt
                        val wheelPickerView = picker.wheelPicker
                        if (wheelPickerView != null) {
                            WheelPicker.h(wheelPickerView, OptionsWheelAdapter(wheelAdapter))
                            // When the list is not empty, the first title is passed to the picker
                            // as its starting value, before the change listener is attached.
                            if (wheelAdapter.size > 0) {
                                wheelPickerView.g(wheelAdapter[0])
                            }
                            wheelPickerView.setOnValueChangedListener(aicall.callbacks.WheelPickerIndexListener(picker))
                        }
                        // Both buttons share one listener type; index 0 handles cancel and index 1
                        // handles confirm.
                        btnCancel.setOnClickListener(DialogClickListener(picker, 0))
                        btnConfirm.setOnClickListener(DialogClickListener(picker, 1))
                        val sheetDialog = kotlin.jvm.internal.j_2.k(picker.activity, dialogView, 0, 0, UnitSupplier, 220)
                        // The dialog is stored on the picker state before showing, so the button
                        // listeners and the check below can reach it.
                        picker.dialog = sheetDialog
                        sheetDialog.show()
                        // If the sheet did not come up, hide and expand it again before showing once more
                        val dialog = picker.dialog
                        if (dialog == null || !dialog.isShowing) {
                            picker.dialog?.behavior?.state = 5
                            picker.dialog?.behavior?.state = 3
                            picker.dialog?.show()
                        }
                    }
                }
            }
            8 -> {
                val activity = owner as ZalvoNiaHistoryActivity
                val model = payload as TableFaceTranslationGroup
                val popupWindow = extra as PopupWindow
                val mViewModel = activity.mViewModel
                // The delete is launched in the view model scope, and the row is removed from the
                // screen right away without waiting for it.
                mViewModel.viewModelScope.launch { mViewModel.deleteGroupCoroutine(model) }
                val adapter = activity.historyAdapter
                // The index is taken before removal, because notifyItemRemoved needs the old
                // position of the row.
                val indexOf = adapter.items.indexOf(model)
                adapter.items.remove(model)
                adapter.notifyItemRemoved(indexOf)
                // When the last group is removed, listLayout is made visible.
                if (activity.historyAdapter.items.size == 0) {
                    activity.mBinding.listLayout.visibility = View.VISIBLE
                }
                popupWindow.dismiss()
            }
            9 -> {
                val instance = owner as ZalvoNiaHistoryAdapter
                val messageData = payload as TableFaceTranslationGroup
                val viewHolder = extra as BaseViewHolder
                // The group and the title text currently shown in that row's TextItemBaseBinding
                // are handed to the optional item callback; with no callback set, nothing happens.
                instance.onItemClick?.invoke(messageData, (viewHolder.binding as TextItemBaseBinding).titleView.text.toString())
            }
            10 -> {
                val activity = owner as NewZalvoNiaActivity
                val rootView = payload as View
                val popupWindow = extra as PopupWindow
                val mViewModel = activity.mViewModel
                // The flag is flipped on the view model, so the guide's visibility survives as
                // long as the view model does, and the view follows the new value.
                mViewModel.guideVisible = !mViewModel.guideVisible
                rootView.visibility = if (mViewModel.guideVisible) View.VISIBLE else View.GONE
                popupWindow.dismiss()
            }
            11 -> {
                val activity = owner as NewZalvoNiaActivity
                val guideDialogBinding = payload as BannerTextBinding
                val productId = extra as ((String) -> Unit)
                // The binding and callback are forwarded unchanged; the dialog itself is built by
                // showGuideDialog.
                activity.showGuideDialog(guideDialogBinding, productId)
            }
            12 -> {
                val itemBinding = owner as RootBinding2
                val popup = payload as AllNumberPopup
                val phoneNumber = extra as String
                // The row's image is toggled first, before the inbox filter changes.
                itemBinding.imageView.toggle()
                val instance = popup.viewModel as InBoxCallback
                val fragment = instance.fragment
                val context = BaseApplication.instance
                // The localized label is shown as is; any other value is shown through
                // formatNumber.
                val title = if (context.getString(R.string.all_numbers) == phoneNumber) {
                    context.getString(R.string.all_numbers)
                } else {
                    PhoneNumberUtils2.formatNumber(phoneNumber)
                }
                (fragment.mBinding as ChatBaseBinding2).emptyView.text = title
                // The stored filter uses the fixed text "All Numbers" rather than the localized
                // label, so the stored value does not depend on the device language.
                val number = if (context.getString(R.string.all_numbers) == phoneNumber) {
                    "All Numbers"
                } else {
                    phoneNumber
                }
                // selectedNumber is assigned before the inbox reload is requested.
                context.selectedNumber = number
                (fragment.mViewModel as InBoxViewModel).loadAllInboxItems()
                popup.popupWindow.dismiss()
            }
            13 -> {
                val faqLanguagePair = owner as Pair<Boolean, CharSequence>
                val fragment = payload as MeFragment
                val configBean = extra as MePageConfig?
                if (faqLanguagePair.first && faqLanguagePair.second.isNotEmpty()) {
                    val iSetting = load(ISetting::class.java) as ISetting
                    val context = fragment.requireContext()
                    // The address is the config URL with the suffix appended as is; for example,
                    // base "faq/" with suffix "de" gives "faq/de".
                    val url = configBean!!.faqUrl + faqLanguagePair.second
                    iSetting.openFaq(context, url)
                }
            }
            14 -> {
                val faqLanguagePair = owner as Pair<Boolean, CharSequence>
                val fragment = payload as MeFragment2
                val configBean = extra as MePageConfig?
                if (faqLanguagePair.first && faqLanguagePair.second.isNotEmpty()) {
                    val iSetting = load(ISetting::class.java) as ISetting
                    val context = fragment.requireContext()
                    val url = configBean!!.faqUrl + faqLanguagePair.second
                    iSetting.openFaq(context, url)
                }
                // The FAQ click is reported even when the flag or suffix stopped the FAQ from
                // opening.
                MeFragment2.reportEnterClick("FAQ")
            }
            15 -> {
                val instance = owner as SenderIdAdapter
                val phoneNumber = payload as String
                val viewHolder = extra as BaseViewHolder
                // A null checked value counts as not ticked, so only an explicit true passes as
                // selected.
                val ticked = (viewHolder.binding as TextFlagsBinding).checked == true
                instance.listener.invoke(phoneNumber, ticked)
            }
            16 -> {
                val supplier = owner as ((Any?) -> Boolean)
                val adapter = payload as SummaryOrNumberAdapter
                val bottomSheet = extra as BottomSheetBehavior2
                // The sheet closes only when the supplier accepts the adapter's data; a false
                // result keeps it open.
                if (supplier.invoke(adapter.data)) {
                    bottomSheet.dismiss()
                }
            }
            17 -> {
                val binding = owner as BaseInputDialogBinding
                val listener = payload as TextInputListener
                val sheet = extra as BottomSheetBehavior2
                val string = binding.inputEditText.text.toString()
                // Non-empty input is handed to the listener together with the sheet, so the
                // listener decides whether to close it; empty input shows a toast and leaves the
                // sheet open.
                if (!TextUtils.isEmpty(string)) {
                    listener.onResult(string, TextConstants.CONFIRM, sheet)
                } else {
                    Toast.makeText(binding.confirmView.context, BaseApplication.instance.getString(com.aiphone.secondphonenumber.R.string.show_empty_content), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Every action code outside 0 to 17 lands here, so this branch also serves as the
                // default.
                val instance = owner as PromptLabelHorizontalScrollView
                val text = payload as TextView
                val promptData = extra as PromptData

                // When flagSelected is set, the click is ignored and the current choice stays.
                if (!instance.flagSelected) {
                    instance.selectedView = text
                    instance.promptData = promptData
                    val binding = instance.binding
                    val n = binding.containerLayout.childCount
                    // Every child of the container must be a TextView; rows are matched by their
                    // text, so two rows with the same label would both be marked.
                    for (index in 0 until n) {
                        val titleView = binding.containerLayout.getChildAt(index) as TextView
                        val isSelected = titleView.text.toString() == instance.selectedView?.text?.toString()
                        // Matching rows become enabled and selected, and all others become
                        // disabled and unselected.
                        titleView.isEnabled = isSelected
                        titleView.isSelected = isSelected
                    }
                    // The listener receives the promptData just assigned above, so it is never
                    // null at this point.
                    instance.itemClickListener.invoke(instance.promptData!!)
                }
            }
        }
    }
}
