/*
 * Packs many unrelated UI callbacks into one function object. The constructor stores an untyped
 * payload and a case index. invoke casts the payload to the type its case expects and runs that
 * case's code, so a mismatched payload throws ClassCastException. Some cases return Unit and
 * others return whatever their last call yields, such as a newly built observer, popup or handler,
 * so the result type is Any. Any index without its own case falls into else and is treated as a
 * contact-choosing activity. This covers 2, 4, 6, 10, 15, 16, 22, 25, anything above 28 and
 * negatives.
 */
package app.callbacks2


import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.ui.VoiceChangeActivity
import ai.braw.aicall.ui.VoiceChangeViewModel
import ai.braw.aicall.ui.video.LivekitVideoActivity
import ai.braw.aichat.ui.InBoxFragment
import ai.braw.aichat.ui.bluetooth.BluetoothAddDeviceActivity
import ai.braw.aichat.ui.bluetooth.EarphoneBoundGuideActivity
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.aichat.ui.member_management.MemberManagementActivity
import ai.braw.aichat.ui.member_management.MemberManagementViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.ControllableEditText
import ai.braw.common.widget.DialogInfo
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AIAddContactActivity
import ai.braw.contacts.ui.AiContactInfoActivity
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity
import aicall.callbacks.DispatchRunnable
import app.analytics.EventRouter
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import bottomsheet.BottomSheetBehavior2
import app.callrecord.ActionHandler
import callrecord.CallRecordObserver2
import app.callrecord.TranscribedFragment
import app.callrecord.TranscriptAdapter
import app.ui.binding2.ChatHistoryBaseBinding
import com.aiphone.secondphonenumber.R
import app.binding3.ContactPermissionBinding
import app.binding.CallVideoBinding
import app.phonenumber.dialog.PhoneNumberDialogs
import app.renrizo.AudioTransMessageAdapter
import app.brarimex.ZalvoNiaSpeechHandler
import app.guide.GuideNumberFragment
import app.guide.GuideStep2Fragment
import app.guide.GuideStep3Fragment
import app.guide.GuideStep6Fragment
import app.ui.actions.IdleTask
import app.chat2.InBoxCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ble.callbacks.MeFragment2
import app.ble.callbacks.NumberDetailCallback
import notification.NotificationListAdapter
import chat.numberpopup.AllNumberPopup
import app.info.ISubModule
import app.aicall.ui.CallAiDialogFragment
import app.aicall.ui.LinkClickableSpan
import app.aicall.ui.SummaryFragment
import unnamed.ServiceLoaders
import unnamed.SubscribeNavigator
import app.util.PhoneNumberUtils2
import app.util.SubscriptionViewHelper
import app.dialog.DialogHelper
import java.util.ArrayList

// Each case index selects one UI callback bound to its payload.
class UiActionLambda(
    val payload: Any?,
    val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val holder = payload as AiCallSessionHolder
                // Acts only when no pending items remain. It posts 0 to the unread count and calls
                // onStateChanged with false and the canOriginVoice flag on the ring player, if
                // there is one. callingViewModel is cast to both CallAiViewModel and
                // CallingViewModel, so it must be both.
                if (holder.pendingItems.isEmpty()) {
                    (holder.callingViewModel as CallAiViewModel).unreadCount.postValue(0)
                    (holder.callingViewModel as CallingViewModel)
                        .ringPlayer
                        ?.onStateChanged(
                            holder.callingViewModel as CallingViewModel,
                            false,
                            holder.callInfo.canOriginVoice()
                        )
                }
                Unit
            }

            1 -> {
                val vm = payload as AiCallRecordVm
                // Builds and returns an observer for the view model with argument 0. Nothing is
                // registered here.
                CallRecordObserver2(vm, 0)
            }


            3 -> {
                val activity = payload as CallActivity
                // The current voice effect, possibly null, is sent under RESULT_CHOOSE_EFFECT, the
                // same key case 7 uses to return the choice.
                val initialEffect = activity.callViewModel.voiceEffect.value
                val intent = Intent(activity, VoiceChangeActivity::class.java).apply {
                    putExtra("RESULT_CHOOSE_EFFECT", initialEffect)
                }
                activity.requestPermissionLauncher.launch(intent)
                Unit
            }


            5 -> {
                val vm = payload as CallingActivity
                vm.callingViewModel.callReadyLive.i(false)

                // Only callStatus 4 acts. If callTypeFinish is not -1 or translation is already
                // enabled, the activity finishes. Otherwise translation is enabled first, and the
                // ISubModule service, cast to SubscribeNavigator, navigates from this activity.
                // Because the flag is set before navigating, a later status-4 pass finishes
                // instead of navigating again.
                if (vm.callingViewModel.callStatus.value == 4) {
                    val callInfo = vm.callingViewModel.callInfo
                    if (callInfo.callTypeFinish != -1 || vm.callingViewModel.isTranslationEnabled) {
                        vm.finish()
                    } else {
                        vm.callingViewModel.isTranslationEnabled = true
                        (ServiceLoaders.loadService(
                            ISubModule::class.java,
                            "load(ISubModule::class.java)"
                        ) as SubscribeNavigator).navigate(vm)
                    }
                }
                Unit
            }


            7 -> {
                val intent = Intent()
                val activity = payload as VoiceChangeActivity
                intent.putExtra(
                    "RESULT_CHOOSE_EFFECT",
                    (activity.mViewModel as VoiceChangeViewModel).chosenEffect
                )
                // -1 is Activity.RESULT_OK. The chosen effect goes back under the key case 3 sent.
                activity.setResult(-1, intent)
                activity.finish()
            }

            8 -> {
                val activity = payload as LivekitVideoActivity
                (activity.mBinding as CallVideoBinding).messageList.scrollToPosition(0)
            }

            9 -> {
                val list = payload as ArrayList<*>
                list.isEmpty()
                Unit
            }


            11 -> {
                val dialogRef = payload as Ref.ObjectRef<Dialog?>
                // The ref may still hold null, in which case nothing is dismissed.
                dialogRef.element?.dismiss()
                Unit
            }

            12 -> {
                val fragment = payload as InBoxFragment
                // Returns a new popup tied to the fragment's activity and an InBoxCallback.
                // requireActivity throws if the fragment is not attached.
                AllNumberPopup(
                    fragment.requireActivity(),
                    InBoxCallback(fragment)
                )
            }

            13 -> {
                val activity = payload as BluetoothAddDeviceActivity
                // finish only schedules closing, so the tracking call after it still runs with the
                // fixed back attribute.
                activity.finish()
                EventRouter.instance.trackSimpleEvent(
                    "add_devices_page_click",
                    mapOf("back" to "back")
                )
                Unit
            }

            14 -> {
                val activity = payload as EarphoneBoundGuideActivity
                activity.finish()
            }



            17 -> {
                val viewModel = payload as NewZalvoNiaViewModel
                // Returns a new handler bound to the view model without invoking it.
                ZalvoNiaSpeechHandler(viewModel)
            }

            18 -> {
                val popupWindow = payload as AllNumberPopup
                // Dismisses the PopupWindow held inside the given AllNumberPopup.
                popupWindow.popupWindow.dismiss()
            }

            19 -> {
                val activity = payload as MemberManagementActivity
                val explanation = activity.getString(R.string.explanation)
                val clickable = activity.getString(R.string.me_more_tips_clickable_text)
                // The clickable phrase is formatted into me_more_tips and then located with
                // indexOf so it can be spanned. If it is not found, start is -1 and the text stays
                // plain. For example, a 5-character phrase found at index 20 gets a span from 20
                // up to 25.
                val fullText = activity.getString(R.string.me_more_tips, clickable)
                val spannable = SpannableString(fullText)
                val start = fullText.indexOf(clickable)
                val end = start + clickable.length
                if (start >= 0) {
                    spannable.setSpan(
                        LinkClickableSpan(activity, 1),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val okText = activity.getString(R.string.ok)
                // Shows the explanation dialog with the spanned body, the OK label and an IdleTask
                // action, passing 12 through unchanged. It is then made non-cancelable.
                DialogHelper.showDialogWithView(
                    activity,
                    DialogInfo(explanation, null, spannable, false, null, null, okText),
                    null,
                    IdleTask(),
                    12
                ).setCancelable(false)
            }

            20 -> {
                val vm = payload as MemberManagementViewModel
                // Posts true into the holder that uiState currently contains.
                vm.uiState.value.postValue(true)
                Unit
            }

            21 -> {
                (payload as Lazy<ViewModelStoreOwner>).value.viewModelStore
            }


            23 -> {
                val fragment = payload as GuideStep2Fragment
                // Fades in the description and title over 500 ms. After 250 ms, DispatchRunnable
                // with index 2 is posted on bottomTips. Case 24 does the same with index 3, and
                // case 26 does only the fades.
                SubscriptionViewHelper.fadeIn(fragment.binding.tvAniDesc1, 500L)
                SubscriptionViewHelper.fadeIn(fragment.binding.tvTitle1, 500L)
                fragment.binding.bottomTips.postDelayed(DispatchRunnable(fragment, 2), 250L)
                Unit
            }

            24 -> {
                val fragment = payload as GuideStep3Fragment
                SubscriptionViewHelper.fadeIn(fragment.binding.tvAniDesc1, 500L)
                SubscriptionViewHelper.fadeIn(fragment.binding.tvTitle1, 500L)
                fragment.binding.bottomTips.postDelayed(DispatchRunnable(fragment, 3), 250L)
                Unit
            }


            26 -> {
                val fragment = payload as GuideStep6Fragment
                SubscriptionViewHelper.fadeIn(fragment.binding.tvAniDesc1, 500L)
                SubscriptionViewHelper.fadeIn(fragment.binding.tvTitle1, 500L)
                Unit
            }

            27 -> {
                val editText = payload as ControllableEditText
                // Restores the base bottom padding right away. The fade then starts in the edit
                // text's own scope on the main dispatcher, and launch returns without waiting for
                // it.
                editText.updatePaddingBottom(editText.basePaddingBottom)
                ControllableEditText.scopeOf(editText)
                    .launch(Dispatchers.Main) {
                        editText.singleFadeIn()
                    }
                Unit
            }

            28 -> {
                val activity = payload as AiContactInfoActivity
                // A null contact opens the add screen with the selected entities and an empty
                // third argument. A local contact opens the system contacts editor by its local
                // id. Any other contact opens the app's editor by its id.
                val contact = activity.vm.messageLiveData.value as TableAppContact?
                if (contact != null) {
                    if (contact.isLocalContact) {
                        // If startActivity throws, for example when no activity handles
                        // ACTION_EDIT, the exception is printed and needsSystemRefresh stays
                        // unchanged, because it is set only after the launch returns.
                        try {
                            val uri = Uri.parse(
                                "content://com.android.contacts/contacts/" + contact.localContactId
                            )
                            val intent = Intent(Intent.ACTION_EDIT, uri)
                            activity.startActivity(intent)
                            activity.needsSystemRefresh = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        AIAddContactActivity.startEdit(activity, contact.id)
                    }
                } else {
                    AIAddContactActivity.startAdd(
                        activity,
                        activity.vm.selectedEntities,
                        ""
                    )
                }
                Unit
            }

            else -> {
                val activity = payload as SelectContactWithChooseFromToActivity
                val typedSearchText = (activity.mBinding as ContactPermissionBinding)
                    .contactChoose
                    .edtInput
                    .text
                // The trimmed search input is the target number. When it is empty, the fallback is
                // what PhoneNumberUtils2.digitsOnly returns for the trimmed tvToName text.
                var targetNumber = typedSearchText.trim().toString()
                if (targetNumber.length == 0) {
                    val digitSearchText = (activity.mBinding as ContactPermissionBinding)
                        .contactChoose
                        .tvToName
                        .text
                    targetNumber = PhoneNumberUtils2.digitsOnly(digitSearchText.trim().toString())
                }
                activity.contactVm.run {
                    // Proceeds only with a chosen contact or a non-empty number, and then only
                    // with a non-empty from number. Otherwise nothing happens and the screen stays
                    // open.
                    if (manualContactLiveData.value != null || targetNumber.length > 0) {
                        val fromNumber = resultLiveData.value
                        if (!fromNumber.isNullOrEmpty()) {
                            // A missing credit value counts as 0.0. Any balance of 0 or less shows
                            // the insufficient-balance dialog and returns without setting a result
                            // or finishing.
                            val credits = BaseApplication.instance.getUser()
                                .getCreditNum()
                                ?.toDouble() ?: 0.0
                            if (credits <= 0.0) {
                                PhoneNumberDialogs.showInsufficientBalanceDialog(activity, credits)
                                return@run
                            }
                            val result = Intent().apply {
                                val selectedContact = activity.contactVm.manualContactLiveData.value
                                // With a chosen contact, the result carries it as a one-item list
                                // under selectContactList. Without one, it carries the target
                                // number.
                                if (selectedContact != null) {
                                    val selectedContacts = listOf(selectedContact)
                                    if (putParcelableArrayListExtra(
                                            "selectContactList",
                                            ArrayList(selectedContacts)
                                        ) == null
                                    ) {
                                        putExtra("fullTargetNumber", targetNumber)
                                    }
                                } else {
                                    putExtra("fullTargetNumber", targetNumber)
                                }
                                putExtra(
                                    "fullFromNumber",
                                    activity.contactVm.resultLiveData.value
                                )
                            }
                            // Returns RESULT_OK with fullFromNumber read again from
                            // resultLiveData, then closes the picker.
                            activity.setResult(-1, result)
                            activity.finish()
                        }
                    }
                }
                Unit
            }
        }
    }
}
