/*
 * Runs one of two jobs picked by kind. Kind 0 treats the argument as a nullable Double balance and
 * builds the call-ID chooser dialog over the activity in target. Every other kind treats it as a
 * Number frame time and runs a frame step for the recomposer in target. Dialog callbacks created
 * before the dialog exists reach it through a Ref that is filled right after creation. In the
 * frame path the constructor fields carry five work collections, which a loop fills and drains
 * until nothing is left to recompose or insert, and then applies in stages.
 */
package aicall.callbacks

import app.analytics.EventRouter

import app.util.getValue
import ai.braw.common.model.CallInfo
import ai.braw.common.model.UserInfo
import android.os.Trace
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.getStringRes
import app.util.sharedPref
import com.aiphone.secondphonenumber.R
import app.binding.DialogChooseCallIdBinding
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v7.x1_2
import v7.y1_2
import app.util.getPreference
import app.util.getDataStore2

@Suppress("UNCHECKED_CAST")
class CallDialogLambda(val target: Any?,
                       val colorSpan: Any?,
                       val callInfo: Any?,
                       val items: Collection<*>?,
                       val userInfo: Any?,
                       val callback: Any?,
                       val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val balance = p1 as Double?
                val activity = target as k6.k_2
                val binding = DataBindingUtil.inflate<DialogChooseCallIdBinding>(
                    LayoutInflater.from(activity),
                    R.layout.dialog_choose_call_id,
                    null,
                    false
                )
                val hint = SpannableString(getStringRes(R.string.call_numbet_incoming_hint))
                // The hint string must be non-empty, since the span covers index 0 to 1 and
                // setSpan rejects a range past the end.
                hint.setSpan(colorSpan as ForegroundColorSpan, 0, 1, 17)
                binding.hintText.text = hint
                EventRouter.instance.trackSimpleEvent("call_start_alert_show", null)
                val layoutManager = LinearLayoutManager(activity)
                val recyclerView = binding.recyclerView
                recyclerView.layoutManager = layoutManager

                // Gradient colors for the two title texts
                val titleColors = intArrayOf(-13043241, -1508097)
                val titleText = binding.titleGradient
                titleText.colorList = titleColors
                titleText.positions = floatArrayOf(0.0f, 0.8f)
                val subtitleColors = intArrayOf(-13043241, -1508097)
                val subtitleText = binding.subtitleGradient
                subtitleText.colorList = subtitleColors
                subtitleText.positions = floatArrayOf(0.0f, 0.8f)

                val call = callInfo as CallInfo
                // Loads the selectable numbers on the activity's lifecycleScope, so the job is
                // cancelled with the activity; it works on the same binding and balance used
                // below.
                activity.lifecycleScope.launch(
                    lp.m0_2.c,
                    block = LoadCallNumbersJob(call, balance, binding, null) as suspend CoroutineScope.() -> Unit
                )
                // Callbacks such as MultiAction(dialogRef, 11), CallOptionSwitchListener and the
                // hint job are built before the dialog exists, so they get this Ref and read the
                // dialog from it later.
                val dialogRef = Ref.ObjectRef<Any?>()
                // hintState is shared by the language icon's click listener and the settings-hint
                // job; clickState goes only to the listener.
                val hintState = kotlin.jvm.internal.b0_2()
                val clickState = kotlin.jvm.internal.b0_2()
                val root = binding.root
                val dialog = kotlin.jvm.internal.j_2.k(
                    activity,
                    root,
                    R.drawable.bg_call_dialog,
                    R.style.FullScreenDialog2,
                    app.callbacks2.MultiAction(dialogRef, 11),
                    116
                )
                // Any callback holding dialogRef that fires before this assignment would read
                // null.
                dialogRef.element = dialog
                val numbers = items as ArrayList<*>?
                val info = userInfo as UserInfo
                recyclerView.adapter = ai.braw.businesshours.CallIdAdapter(
                    call.localNumber,
                    numbers,
                    info.localAreaCode + info.localNumber,
                    app.callbacks2.CallNumberSelectAction(call, callback as Function1<*, *>, binding),
                    DefaultItemAction.instance,
                    app.callbacks2.MultiAction(numbers, 9),
                    unnamed.CallDialogAction(2, activity, dialog, call)
                )
                val remoteLangLength = call.remoteLang.length
                val languageIcon = binding.languageSwitchIcon
                // The language switch is hidden when either language is empty, and the settings
                // hint below needs both non-empty, so the hint only runs while the icon is
                // visible.
                if (remoteLangLength == 0 || call.localLang.length == 0) {
                    languageIcon.visibility = View.GONE
                }
                // In auto-call mode callButton gets no click listener and AutoCallJob is launched
                // instead; only manual mode wires the button.
                if (call.autoCall) {
                    activity.lifecycleScope.launch(
                        block = AutoCallJob(binding, activity, call, dialog, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    binding.callButton.setOnClickListener(
                        unnamed.CallDialogClickListener(numbers, info, activity, call, binding, balance, dialog, 1)
                    )
                }
                CallDialogBinder.bindLanguages(binding, call)
                binding.numberSwitch.setOnCheckedChangeListener(NumberSwitchListener(info, activity, binding))
                binding.optionSwitch.setOnCheckedChangeListener(
                    CallOptionSwitchListener(info, activity, call, binding, balance, dialogRef)
                )
                val settingUpdater = app.welnovel.CallSettingUpdater(activity, call)
                val settingAction = unnamed.CallDialogAction(1, settingUpdater, call, binding)
                val callSetting = binding.callSetting
                callSetting.changeCallSetting = settingAction
                callSetting.callInfo = call
                languageIcon.setOnClickListener(
                    unnamed.CallDialogClickListener(binding, hintState, clickState, dialogRef, activity, settingUpdater, call)
                )
                // The stored flag, read with true passed as the default and cast to Boolean, gates
                // the one-time settings hint below.
                val isFirstCallSettingHint =
                    getValue(sharedPref(activity), "isFirstCallSettingHint", true) as Boolean
                activity.lifecycleScope.launch(
                    block = DialogIntroJob(binding, null) as suspend CoroutineScope.() -> Unit
                )
                if (isFirstCallSettingHint && call.remoteLang.length != 0 && call.localLang.length != 0) {
                    activity.lifecycleScope.launch(
                        block = SettingHintJob(binding, hintState, dialogRef, activity, settingUpdater, call, null)
                                as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            // Frame callback: runs pending animations, then recomposes and applies changes
            else -> {
                // The five work collections arrive through the constructor fields named colorSpan,
                // callInfo, items, userInfo and callback; the frame time is truncated to Long.
                val frameTime = (p1 as Number).toLong()
                val recomposer = target as y1_2
                // The animation stage runs only when recomposer.a.a() is true, and its trace
                // section is closed in finally even if it throws.
                if (recomposer.a.a()) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.a.e(frameTime)
                        i6.f_2.l()
                    } finally {
                        Trace.endSection()
                    }
                }
                val toRecompose = colorSpan as MutableList<Any?>
                val toInsert = callInfo as MutableList<Any?>
                val toLateApply = items as MutableSet<Any?>
                val toApply = userInfo as MutableList<Any?>
                val toComplete = callback as MutableSet<Any?>
                Trace.beginSection("Recomposer:recompose")
                try {
                    // Copying and clearing recomposer.g inside one block synchronized on b_2 makes
                    // the two steps atomic with respect to other code that locks b_2.
                    synchronized(recomposer.b_2) {
                        y1_2.b(recomposer)
                        val pending = recomposer.g
                        val size = pending.size
                        for (i in 0 until size) {
                            toRecompose.add(pending[i] as v7.m0_2)
                        }
                        recomposer.g.clear()
                    }
                    // modified is passed to each recompose and insert step and later scanned;
                    // alreadyComposed records every composition taken from toRecompose, so the
                    // scan never queues it again in this frame.
                    val modified = w7.b()
                    val alreadyComposed = w7.b()
                    // The loop ends only through a break: after the apply stages, once both
                    // toRecompose and toInsert are empty, or after any failure.
                    while (true) {
                        // The apply phase runs toApply, then toLateApply, then toComplete, each
                        // processed and then cleared in that order.
                        if (toRecompose.isEmpty() && toInsert.isEmpty()) {
                            if (toApply.isNotEmpty()) {
                                try {
                                    // km.t_2.f0 receives toApply and toComplete before e() is
                                    // called on each toApply entry, and the finally empties
                                    // toApply even on failure.
                                    km.t_2.f0(toApply, toComplete)
                                    val size = toApply.size
                                    for (i in 0 until size) {
                                        (toApply[i] as v7.i0_2).e()
                                    }
                                } catch (e: Exception) {
                                    // Failures in the apply stages report with (false, 6), hand
                                    // all five collections to x1_2.e and end the frame step;
                                    // recompose and insert failures use (true, 2) instead.
                                    y1_2.j(recomposer, e, false, 6)
                                    x1_2.e(toRecompose, toInsert, toApply, toLateApply, toComplete)
                                    break
                                } finally {
                                    toApply.clear()
                                }
                            }
                            if (toLateApply.isNotEmpty()) {
                                try {
                                    // Late entries get g() after the same km.t_2.f0 call; because
                                    // toLateApply is a set, an entry added twice is handled once.
                                    km.t_2.f0(toLateApply, toComplete)
                                    val iterator = toLateApply.iterator()
                                    while (iterator.hasNext()) {
                                        (iterator.next() as v7.i0_2).g()
                                    }
                                } catch (e: Exception) {
                                    y1_2.j(recomposer, e, false, 6)
                                    x1_2.e(toRecompose, toInsert, toApply, toLateApply, toComplete)
                                    break
                                } finally {
                                    toLateApply.clear()
                                }
                            }
                            // h() runs last, after e() and g(); toComplete is cleared even when
                            // one of them throws.
                            if (toComplete.isNotEmpty()) {
                                try {
                                    val iterator = toComplete.iterator()
                                    while (iterator.hasNext()) {
                                        (iterator.next() as v7.i0_2).h()
                                    }
                                } catch (e: Exception) {
                                    y1_2.j(recomposer, e, false, 6)
                                    x1_2.e(toRecompose, toInsert, toApply, toLateApply, toComplete)
                                    break
                                } finally {
                                    toComplete.clear()
                                }
                            }
                            // Reached only when every apply stage succeeded; recomposer.e() takes
                            // the same lock as the copy of the pending list.
                            synchronized(recomposer.b_2) {
                                recomposer.e()
                            }
                            d8.p_2.h().l()
                            break
                        }
                        // Recompose phase: for example, toRecompose [A, B], where A yields a
                        // result and B yields null, leaves toApply holding A's result and
                        // alreadyComposed holding {A, B}.
                        try {
                            val size = toRecompose.size
                            for (i in 0 until size) {
                                val composition = toRecompose[i] as v7.m0_2
                                alreadyComposed.add(composition)
                                val result = y1_2.a(recomposer, composition, modified)
                                if (result != null) {
                                    toApply.add(result)
                                }
                            }
                        } catch (e: Exception) {
                            y1_2.j(recomposer, e, true, 2)
                            x1_2.e(toRecompose, toInsert, toApply, toLateApply, toComplete)
                            break
                        } finally {
                            // The catch runs before this finally, so x1_2.e still sees the
                            // unprocessed entries; after this, toRecompose is always empty.
                            toRecompose.clear()
                        }
                        // When modified.a is positive, each composition in recomposer.e not
                        // composed this frame is queued if impl.B.d or impl.G.d accepts any
                        // modified value; the inner break queues it at most once.
                        if (modified.a > 0) {
                            synchronized(recomposer.b_2) {
                                val known = recomposer.e
                                val size = known.size
                                for (i in 0 until size) {
                                    val composition = known[i] as v7.m0_2
                                    if (!alreadyComposed.contains(composition)) {
                                        val impl = composition as v7.i0_2
                                        val iterator = modified.iterator()
                                        while (true) {
                                            val values = iterator as androidx.collection.n
                                            if (!values.hasNext()) {
                                                break
                                            }
                                            val value = values.next()
                                            if (impl.B.d(value) || impl.G.d(value)) {
                                                toRecompose.add(composition)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Inserts are handled only when the scan queued nothing; otherwise the
                        // loop recomposes first and returns here on a later pass.
                        if (toRecompose.isEmpty()) {
                            try {
                                x1_2.f(toInsert, recomposer)
                                // x1_2.f runs before each check of toInsert, and the results of
                                // recomposer.h go into toLateApply through km.t_2.f0 until
                                // toInsert is empty.
                                while (toInsert.isNotEmpty()) {
                                    km.t_2.f0(recomposer.h(toInsert, modified) as Iterable<*>, toLateApply)
                                    x1_2.f(toInsert, recomposer)
                                }
                            } catch (e: Exception) {
                                y1_2.j(recomposer, e, true, 2)
                                x1_2.e(toRecompose, toInsert, toApply, toLateApply, toComplete)
                                break
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

}
