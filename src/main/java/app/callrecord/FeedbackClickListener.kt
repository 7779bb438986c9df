/*
 * Callback object whose behaviour is chosen by kind. Kinds 0 and 1 cast the argument to View and
 * pass it to onClick. Any other kind prunes entries from a tracked list held in extra whose token
 * differs from position, reporting each removed entry through the composition argument.
 */
package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel
import ai.braw.common.model.FeedbackInfo
import ai.braw.setting.ui.feedback.AIFeedbackActivity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import feedback.AiFeedbackBinding
import kotlinx.coroutines.launch
import v7.e0_2
import v7.i0_2
import v7.r1_2
import w7.a_2

class FeedbackClickListener : (Any?) -> Unit {
    val kind: Int
    val target: Any?
    val extra: Any?
    val position: Int

    /**
     * Fixes kind at 1, storing the activity as target and the info as extra.
     */
    constructor(activity: AIFeedbackActivity, info: FeedbackInfo, position: Int) {
        this.kind = 1
        this.target = activity
        this.extra = info
        this.position = position
    }

    constructor(target: Any?, position: Int, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.extra = extra
    }

    fun onClick(view: View) {
        when (kind) {

        }
    }

    /**
     * Each cast throws ClassCastException when the argument or a stored field has an unexpected
     * type.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onClick(arg as View)
            1 -> onClick(arg as View)
            else -> {
                val composition = arg as e0_2
                val scope = target as r1_2
                val token = scope.e
                // Nothing changes unless the scope's e equals position and extra is the same
                // object as scope.f.
                if (token == position) {
                    val instances = extra as a_2
                    if (instances == scope.f && composition is i0_2) {
                        // Drops tracked instances whose token differs and compacts the rest.
                        val size = instances.a
                        var kept = 0
                        for (index in 0 until size) {
                            val instance = instances.b[index] as Any
                            val instanceToken = instances.c[index]
                            // Two-index compaction where kept marks the next free slot. For
                            // example, tokens 5,3,5 with position 5 remove index 1 and move index
                            // 2 to slot 1, leaving kept at 2.
                            val remove = instanceToken != position
                            if (remove) {
                                composition.B.j(instance, scope)
                            }
                            if (!remove) {
                                if (kept != index) {
                                    instances.b[kept] = instance
                                    instances.c[kept] = instanceToken
                                }
                                kept++
                            }
                        }
                        // Clears the slots past the new count so removed entries are no longer
                        // referenced.
                        for (index in kept until instances.a) {
                            instances.b[index] = null
                        }
                        instances.a = kept
                        // An emptied list is detached from the scope.
                        if (kept == 0) {
                            scope.f = null
                        }
                    }
                }
            }
        }
    }
}
