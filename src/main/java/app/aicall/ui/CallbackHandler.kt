/*
 * Acts as a two-argument function whose branch is fixed by the kind passed at construction, with
 * target and extra holding the values each branch casts. Branches that return nothing of their own
 * return Unit, which a Function2 result must supply.
 */
package app.aicall.ui

import ai.braw.aicall.model.PreIntentSelectOption
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.number.autoreply.vm.AutoReplayViewModel
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ble.BleDeviceHelper
import ble.BleErrorData
import ble.BleManager
import app.livekit.ViewModelExtensions
import permissions.PermissionResult
import app.logging2.Logger2
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import conversation.CallAiFragment

/** Two-argument callback whose behaviour is picked by [kind]. */
class CallbackHandler(target: Any?, kind: Int, extra: Any?) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    val kind: Int = kind;
    val target: Any? = target;
    val extra: Any? = extra;

    fun onLine(code: Int, message: String) {
        when (kind) {
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            6 -> {
                val composer = p1 as v7.x_2
                (p2 as Number).toInt()
                composer.E(
                    null,
                    935231726,
                    null
                )
                // Each entry goes into the builder when its forceLocalUpdate flag is set or when
                // provided lacks its local, so locals already in provided are kept unless forced.
                val composeStates = target as Array<v7.q1_2>
                val provided = extra as x7.b

                composer.E(
                    null,
                    721128344,
                    null
                )
                val builder = y7.e_2(i6.f_2.g())
                for (composeState in composeStates) {
                    composer.E(
                        null,
                        680853375,
                        null
                    )

                    val forceLocalUpdate = composeState.c
                    val local = composeState.a
                    when {
                        (forceLocalUpdate) ->
                            builder.put(local as CompositionLocal<Any?>, local.a(composeState.b, composer))

                        !provided.containsKey(local) ->
                            builder.put(local as CompositionLocal<Any?>, local.a(composeState.b, composer))
                    }
                    composer.postValue()
                }
                val theme = builder.a()
                composer.postValue()

                composer.postValue()
                return theme
            }

            5 -> {
                val composer = p1 as Composer
                val int = (p2 as Number).toInt()
                // Under Compose changed-flag rules, masking with 0xb and getting 2 means no
                // argument changed, so a skipping composer can skip the group; otherwise target
                // goes to ViewModelExtensions.fail and a NullPointerException is thrown.
                if ((int and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ViewModelExtensions.fail(
                        target
                    )
                    throw NullPointerException()
                }

            }

            // Kinds 3 and 4 both read p1 as a numeric code and p2 as a message and pass them to
            // onLine.
            4 -> {
                onLine((p1 as Number).toInt(), p2 as String)
            }

            3 -> {
                onLine((p1 as Number).toInt(), p2 as String)
            }



            else -> return (p1 as mn.m_2) == (target as mn.b) && (p2 as mn.m_2) == (extra as mn.b)
        }
        // Every other kind returns a Boolean that is true only when p1 equals target and p2 equals
        // extra.
        return Unit
    }

}
