/*
 * Routes a click to one of several actions picked by an integer kind fixed at construction, so one
 * listener class serves dialogs, adapters and activities. Each branch casts target and argument to
 * the types its kind expects, so a caller must pair the kind with matching objects or the cast
 * throws ClassCastException on click. Most branches hand the argument to a callback or listener
 * held by the adapter. A few also track an analytics event, start an activity, or change adapter
 * state and redraw the list.
 */
package app.dialog

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GuideConfig
import ai.braw.common.model.LanguageChangeBean
import ai.braw.common.model.NumberDetailInfoModel
import ai.braw.common.model.TransLanModel
import ai.braw.common.model.isHeadphonesRightType
import ai.braw.contacts.model.ContactEntity
import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.messages.CallRecordViewHolder
import ai.braw.setting.ui.register.RegisterSuccessActivity
import ai.braw.setting.ui.set.SearchTransActivity
import aireply.ui.PromptAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.info.IAiChat
import app.info.IContactsModule
import app.analytics.EventRouter
import app.businesshours.BusinessHoursAdapter
import app.businesshours.NumberDetailAdapter
import app.businesshours.TimeZoneAdapter
import app.businesshours.TimeZoneItem
import app.contacts.add.TagContactAdapter
import unnamed.load
import app.setting.handlers.LanguageAdapter
import app.setting.handlers.TransLanAdapter
import app.subscribe.upgrade.SubscribeItemViewHolder
import app.subscribe.upgrade.SubscribeProductAdapter
import com.youth.banner.adapter.BannerAdapter
import kotlin.jvm.internal.Ref

/**
 * Shared View.OnClickListener; [kind] selects the click action.
 * target: the primary object (dialog binding, model, adapter, etc.)
 * argument: secondary object (view, dialog, callback, etc.)
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
    val argument: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Claim headphones: open the headphones right URL, or the AI chat page if there is none
            0 -> {
                val binding = target as EarphoneGuideBinding
                val dialog = argument as PaddedDialog

                // The event is tracked before the URL is resolved, so it fires on every click
                // whichever path follows.
                EventRouter.instance.trackSimpleEvent(
                    "earbuds_claim_show",
                    mapOf("source" to "inbox"))

                val rightsInfo = BaseApplication.instance.user.rightsListInfo
                // url stays empty when there is no rights list, no headphones right, or that right
                // has a null url, and each of these cases leads to the AI chat branch.
                var url = ""
                if (rightsInfo != null) {
                    // Only the first matching right is used, and any later headphones rights are
                    // ignored.
                    val headphonesRight = rightsInfo.rightsList.firstOrNull { it.isHeadphonesRightType() }
                    if (headphonesRight != null) {
                        url = headphonesRight.url ?: ""
                    }
                }

                if (url.length > 0) {
                    // Catching ActivityNotFoundException keeps the click from crashing when no
                    // installed app handles the VIEW intent.
                    try {
                        binding.context.startActivity(
                            Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    val aiChatService = load(IAiChat::class.java)
                    aiChatService.openLanveTor(binding.context)
                }
                // The dialog is dismissed on both paths, including after a failed activity start.
                dialog.dismiss()
            }

            // Contact click: open the contact's info page
            1 -> {
                val adapter = target as TagContactAdapter
                val contact = argument as ContactEntity
                val ctx = adapter.context
                // The adapter's context must be an Activity, otherwise this cast throws.
                load(IContactsModule::class.java).openContactInfo(ctx as Activity, contact.id, "", 0)
            }

            // Prompt item click
            4 -> {
                val adapter = target as PromptAdapter
                val promptData = argument as PromptData
                // When clickListener is null, the click is dropped without effect.
                adapter.clickListener?.invoke(promptData)
            }

            // Call record click
            5 -> {
                CallRecordViewHolder.onTranscriptClick(
                    target as CallRecordViewHolder,
                    argument as MessageContent.CallRecord,
                    v
                )
            }

            // Business hours row click
            6 -> {
                val adapter = target as BusinessHoursAdapter
                // The argument is a Ref.ObjectRef, so element is read at click time, and whatever
                // value was last stored in the ref is what gets passed.
                val detail = argument as Ref.ObjectRef<*>
                adapter.callback(detail.element, false)
            }

            // Phone number item click
            7 -> {
                val adapter = target as NumberDetailAdapter
                val phoneModel = argument as NumberDetailInfoModel
                adapter.listener(phoneModel)
            }

            // Select timezone: update the business hours' time zone and refresh
            8 -> {
                val adapter = target as TimeZoneAdapter
                val timeZone = argument as TimeZoneItem
                // If businessHours is null, the zone id is not stored, but the list is still
                // redrawn and the listener is still called.
                adapter.businessHours?.timeZone = timeZone.id
                // Every row is rebound after the zone id changes and before the listener runs.
                adapter.notifyDataSetChanged()
                adapter.listener(timeZone)
            }

            // Open the translation language search
            9 -> {
                val activity = target as Activity
                val outputName = argument as String
                SearchTransActivity.start(activity, outputName, 0)
            }

            // Guide button on RegisterSuccessActivity
            10 -> {
                val activity = target as RegisterSuccessActivity
                val config = argument as GuideConfig
                EventRouter.instance.trackSimpleEvent(
                    "guide_n_set_link_res_btn",
                    mapOf("res" to if (BaseApplication.instance.user.getLocalNumber().length == 0) 0 else 1)
                )
                // The guide opens only after the event above has been tracked.
                activity.configStore.openGuide(activity, config)
            }

            // Language item click
            11 -> {
                val adapter = target as LanguageAdapter
                val item = argument as LanguageChangeBean
                adapter.listener(item)
            }

            // Translation language item click, ignored when disabled
            12 -> {
                val item = target as TransLanModel
                val adapter = argument as TransLanAdapter
                // A model with unenable set to true ignores the click entirely.
                if (!item.unenable) {
                    adapter.onItemClick(item)
                }
            }

            // 13 was the banner library's own item click (BannerAdapter's listener), merged in here by
            // R8; the library handles it, and no caller builds this kind.
            13 -> {}

            // Subscribe product click: select the clicked position
            else -> {
                val adapter = target as SubscribeProductAdapter
                val holder = argument as SubscribeItemViewHolder
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
                // settled position, and that value is stored as is.
                adapter.selectedIndex = holder.getAdapterPosition()
                // A full redraw rebinds both the previously selected row and the newly selected
                // one.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
