/*
 * Routes checked-state changes from several switches, checkboxes and chips to one handler, picking
 * the branch by the integer switchId given at construction and casting the stored target to the
 * type that branch expects. Some branches save a speech-translation or earphone preference, one
 * keeps a single box checked in a number popup, one forwards chip toggles, and three swap a
 * subscription page's product list between free-trial and paid products. The subscription branches
 * share one order: update page text, carry over the current row, choose products and an index,
 * install a new adapter, then reselect and rebind.
 */
package aicall.callbacks

import ai.braw.aicall.widget.AiCallSettingNewCalling
import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.MessageSignatureInfo
import ai.braw.common.widget.AISwitchOptionBar
import adapter.SubscribeAICallAdapter
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.databinding.j_2
import app.analytics.EventRouter
import app.subscribe.flow.AICallPaidPlanCallback
import app.subscribe.flow.AICallSubscriptionHandler
import app.subscribe.flow.AICallTrialPlanCallback
import app.subscribe.flow.AINumberPaidPlanCallback
import app.subscribe.flow.AINumberTrialPlanCallback
import app.subscribe.flow.AISubCreditBinder
import app.subscribe.flow.AISubCreditPaidPlanCallback
import app.subscribe.flow.AISubCreditTrialPlanCallback
import app.subscribe.flow.ActivityCallbackHandler
import app.subscribe.flow.SubscribeVideoCallBinder
import app.subscribe.flow.VideoCallPaidPlanCallback
import app.subscribe.flow.VideoCallTrialPlanCallback
import app.util.getDataStore2
import app.util.putPreference
import chat.numberpopup.AllNumberPopup
import com.google.android.material.chip.Chip
import sg.a_2
import subscribe.AICallSubcriptionActivity
import subscribe.AINumberSubcriptionActivity
import subscribe.AISubAndCreditActivity
import subscribe.SubscribeVideoCallPageActivity

/**
 * The target is held as Any, so the caller must pair it with the matching switchId; otherwise the
 * cast in the branch throws ClassCastException on the first toggle.
 */
class CheckedChangeListener(
    private val target: Any,
    private val switchId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isOn: Boolean) {
        // Ids 0, 1, 2, 5, 6 and 7 have their own branches, and every other id, including 3 and 4,
        // falls to the video-call subscription branch.
        when (switchId) {
            0 -> {
                val view = target as AiCallSettingNewCalling
                // Returns before saving or tracking anything when the call info or its translation
                // settings are absent.
                val speechTrans = view.callInfo?.speechTranslation ?: return
                speechTrans.autoRemoteTts = isOn
                val app = BaseApplication.instance
                // Publishes the translation settings under a single key for observers of
                // changeLan; the object is the one just changed, so it already carries the new
                // autoRemoteTts.
                app.changeLan.value = mapOf("SPEECH_TRANS_NAME_2" to view.callInfo?.speechTranslation!!)
                // Persists the same settings object, so the choice outlives the call screen.
                putPreference(app.getDataStore2(), "speechTranslationInfo", view.callInfo?.speechTranslation)
                EventRouter.instance.trackSimpleEvent("call_during_playtrans_click", mapOf("type" to if (isOn) "open" else "close"))
            }

            1 -> {
                val activity = target as EarphoneInfoActivity
                // Stores only the raw switch state under this key; nothing else is updated.
                putPreference(activity.getDataStore2(), "key_ble_box_asr_status", isOn)
            }

            // Makes the popup's checkboxes act like radio buttons, with popup.selectedCheckBox
            // tracking the one checked box.
            2 -> {
                val popup = target as AllNumberPopup
                val checkBox = buttonView as CheckBox
                if (isOn) {
                    // If the previously checked box carries this same listener, unchecking it
                    // re-enters this branch with isOn false and clears the field, and the next
                    // line then sets the new box.
                    popup.selectedCheckBox?.isChecked = false
                    popup.selectedCheckBox = checkBox
                } else if (popup.selectedCheckBox == checkBox) {
                    popup.selectedCheckBox = null
                }
            }

            5 -> {
                val chip = target as Chip
                // Internal listener of the chip's group first, then the user's listener.
                val delegate = chip.H
                // With no delegate the group update is skipped, but the chip's own listener below
                // still runs.
                if (delegate != null) {
                    val holder = delegate as j_2
                    val group = holder.b as a_2
                    val shouldUpdate = if (isOn) group.a(chip) else group.k(chip, group.c)
                    if (shouldUpdate) group.postValue()
                }
                chip.G?.onCheckedChanged(buttonView, isOn)
            }

            6 -> {
                val activity = target as AICallSubcriptionActivity
                // The page text gets the inverse of the switch state before the list is rebuilt.
                activity.updateTrialUi(!isOn)
                // Carries the row picked in the old list into the new one; if the adapter is
                // missing or of another type, the cast throws, the trace is printed and the old
                // index stays.
                try {
                    val adapter = activity.binding.productList.adapter as SubscribeAICallAdapter
                    activity.selectedIndex = adapter.selectedPosition
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isOn) {
                    val products = activity.ftskuToDetailsList
                    // A priceAmountMicros of 0 marks a free pricing phase, so this checks whether
                    // the selected product has any offer with a free phase.
                    val hasFree = products[activity.selectedIndex].subscriptionOfferDetails!!.any { offer ->
                        offer.pricingPhases.pricingPhaseList.any { phase -> phase.priceAmountMicros == 0L }
                    }
                    if (products.isNotEmpty()) {
                        // Otherwise picks the first row whose first offer starts with a free
                        // phase, e.g. first-phase prices 9990000, 0, 0 stop the loop at i = 1;
                        // with no match the index stays.
                        if (!hasFree) {
                            val adapter = activity.binding.productList.adapter as SubscribeAICallAdapter
                            val last = adapter.itemCount - 1
                            if (last >= 0) {
                                for (i in 0..last) {
                                    val offer = products[i].subscriptionOfferDetails?.get(0)!!
                                    if (offer.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L) {
                                        activity.selectedIndex = i
                                        break
                                    }
                                }
                            }
                        }
                        // The selection and price text are set from the chosen product before the
                        // adapter is replaced.
                        activity.selectedProduct = products[activity.selectedIndex]
                        activity.bindProductPrice(activity.binding.priceText, activity.selectedProduct)
                        // The trial list gets handler ids 0 and 1 and the trial callback; a new
                        // adapter instance is built, so the selection is applied to it after this
                        // branch.
                        activity.binding.productList.adapter = SubscribeAICallAdapter(
                            products,
                            activity,
                            false,
                            true,
                            AICallSubscriptionHandler(activity, 0),
                            AICallSubscriptionHandler(activity, 1),
                            AICallTrialPlanCallback.instance,
                            0
                        )
                        activity.binding.productList.visibility = View.VISIBLE
                    } else {
                        // With no trial products the list is hidden, and the reselection below
                        // acts on the adapter that was already set.
                        activity.binding.productList.visibility = View.GONE
                    }
                } else {
                    // Clamps the index against the row count of the list being replaced:
                    // selectedIndex 3 with 3 rows gives 3 > 2, so it resets to 0.
                    if (activity.selectedIndex > (activity.binding.productList.adapter as SubscribeAICallAdapter).itemCount - 1) {
                        activity.selectedIndex = 0
                    }
                    val products = activity.paidProducts
                    if (products.isNotEmpty()) {
                        activity.selectedProduct = products[activity.selectedIndex]
                        activity.bindProductPrice(activity.binding.priceText, activity.selectedProduct)
                        // The paid list uses handler ids 2 and 3 and the paid callback, with the
                        // same flags as the trial list.
                        activity.binding.productList.adapter = SubscribeAICallAdapter(
                            products,
                            activity,
                            false,
                            true,
                            AICallSubscriptionHandler(activity, 2),
                            AICallSubscriptionHandler(activity, 3),
                            AICallPaidPlanCallback.INSTANCE,
                            0
                        )
                        activity.binding.productList.visibility = View.VISIBLE
                    } else {
                        activity.binding.productList.visibility = View.GONE
                    }
                }
                (activity.binding.productList.adapter as SubscribeAICallAdapter).selectItem(activity.selectedIndex)
                // Requests a full rebind of every row so the selection is redrawn.
                activity.binding.productList.adapter!!.notifyDataSetChanged()
            }

            7 -> {
                // Same flow as the AI call page, but the selection lives in retryCount, the price
                // goes to notesText and the adapters get isCallPlanMode with
                // ActivityCallbackHandler ids 0–1 for trial and 2–3 for paid.
                val activity = target as AINumberSubcriptionActivity
                activity.updateTrialUi(!isOn)
                try {
                    val adapter = activity.binding.productList.adapter as SubscribeAICallAdapter
                    activity.retryCount = adapter.selectedPosition
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isOn) {
                    // Only turning the trial switch on is tracked; the off path sends no event.
                    EventRouter.instance.trackSimpleEvent("sub_n_ft_turn_on", null)
                    val products = activity.filteredProducts
                    if (products.isNotEmpty()) {
                        val count = (activity.binding.productList.adapter as SubscribeAICallAdapter).itemCount
                        // Scans as many products as the old list had rows for a first offer that
                        // begins with a zero-price phase; the first match becomes the selection,
                        // otherwise retryCount keeps the carried-over row.
                        for (i in 0 until count) {
                            val offer = products[i].subscriptionOfferDetails?.get(0)!!
                            if (offer.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L) {
                                activity.retryCount = i
                                break
                            }
                        }
                        activity.selectedProduct = products[activity.retryCount]
                        activity.bindProductPrice(activity.binding.notesText, activity.selectedProduct)
                        activity.binding.productList.adapter = SubscribeAICallAdapter(
                            products,
                            activity,
                            activity.isCallPlanMode,
                            false,
                            ActivityCallbackHandler(activity, 0),
                            ActivityCallbackHandler(activity, 1),
                            AINumberTrialPlanCallback.INSTANCE,
                            0
                        )
                        activity.binding.productList.visibility = View.VISIBLE
                    } else {
                        activity.binding.productList.visibility = View.GONE
                    }
                } else {
                    // With no adapter of this type the bound becomes 0 - 1 = -1, so any retryCount
                    // resets to 0.
                    if (activity.retryCount > ((activity.binding.productList.adapter as? SubscribeAICallAdapter)?.itemCount ?: 0) - 1) {
                        activity.retryCount = 0
                    }
                    val products = activity.otherProducts
                    // Also requires the index to fit this list: retryCount 2 with two paid
                    // products hides the list instead of reading past the end.
                    if (products.isNotEmpty() && products.size > activity.retryCount) {
                        activity.selectedProduct = products[activity.retryCount]
                        activity.bindProductPrice(activity.binding.notesText, activity.selectedProduct)
                        activity.binding.productList.adapter = SubscribeAICallAdapter(
                            products,
                            activity,
                            activity.isCallPlanMode,
                            false,
                            ActivityCallbackHandler(activity, 2),
                            ActivityCallbackHandler(activity, 3),
                            AINumberPaidPlanCallback.INSTANCE,
                            0
                        )
                        activity.binding.productList.visibility = View.VISIBLE
                    } else {
                        activity.binding.productList.visibility = View.GONE
                    }
                }
                (activity.binding.productList.adapter as? SubscribeAICallAdapter)?.selectItem(activity.retryCount)
                activity.binding.productList.adapter?.notifyDataSetChanged()
            }

            else -> {
                // Same flow for the video-call page, with sortedProducts for trial,
                // noFreeTrialProducts for paid, isDirectPlanMode as the flag and
                // SubscribeVideoCallBinder ids 3–4 for trial and 5–6 for paid.
                val activity = target as SubscribeVideoCallPageActivity
                // The button text gets the inverse of the switch state before the list changes.
                activity.updateButtonText(!isOn)
                try {
                    val adapter = activity.binding.productList.adapter as SubscribeAICallAdapter
                    activity.retryCount = adapter.selectedPosition
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isOn) {
                    // Sends the same event name as the AI number page, so the two pages cannot be
                    // told apart by event name alone.
                    EventRouter.instance.trackSimpleEvent("sub_n_ft_turn_on", null)
                    val products = activity.sortedProducts
                    if (products.isNotEmpty()) {
                        val count = (activity.binding.productList.adapter as SubscribeAICallAdapter).itemCount
                        // Moves the selection to the first free-trial row found within the old row
                        // count, leaving retryCount unchanged when there is none.
                        for (i in 0 until count) {
                            val offer = products[i].subscriptionOfferDetails?.get(0)!!
                            if (offer.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L) {
                                activity.retryCount = i
                                break
                            }
                        }
                        activity.selectedProduct = products[activity.retryCount]
                        activity.bindProductPrice(activity.binding.notesText, activity.selectedProduct)
                        activity.binding.productList.adapter = SubscribeAICallAdapter(
                            products,
                            activity,
                            activity.isDirectPlanMode,
                            false,
                            SubscribeVideoCallBinder(activity, 3),
                            SubscribeVideoCallBinder(activity, 4),
                            VideoCallTrialPlanCallback.INSTANCE,
                            0
                        )
                        activity.binding.productList.visibility = View.VISIBLE
                    } else {
                        activity.binding.productList.visibility = View.GONE
                    }
                } else {
                    // Resets retryCount to 0 when it lies past the last row of the list being
                    // replaced, or when no adapter is set.
                    if (activity.retryCount > ((activity.binding.productList.adapter as? SubscribeAICallAdapter)?.itemCount ?: 0) - 1) {
                        activity.retryCount = 0
                    }
                    val products = activity.noFreeTrialProducts
                    // The list is hidden unless the paid products reach past retryCount.
                    if (products.isNotEmpty() && products.size > activity.retryCount) {
                        activity.selectedProduct = products[activity.retryCount]
                        activity.bindProductPrice(activity.binding.notesText, activity.selectedProduct)
                        activity.binding.productList.adapter = SubscribeAICallAdapter(
                            products,
                            activity,
                            activity.isDirectPlanMode,
                            false,
                            SubscribeVideoCallBinder(activity, 5),
                            SubscribeVideoCallBinder(activity, 6),
                            VideoCallPaidPlanCallback.INSTANCE,
                            0
                        )
                        activity.binding.productList.visibility = View.VISIBLE
                    } else {
                        activity.binding.productList.visibility = View.GONE
                    }
                }
                (activity.binding.productList.adapter as? SubscribeAICallAdapter)?.selectItem(activity.retryCount)
                activity.binding.productList.adapter?.notifyDataSetChanged()
            }
        }
    }
}
