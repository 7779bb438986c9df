/*
 * Runs one of five deferred actions, chosen by kind, on whatever thread runs this Runnable. first
 * and second are untyped and cast inside each branch, so callers must pair each kind with matching
 * argument types or run() throws ClassCastException. Kinds 1 to 3 update or notify controller
 * objects, and any kind above 3 sets or clears the Firebase Messaging notification delegate.
 */
package aicall.callbacks

import ai.braw.common.model.CallInfo
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.work.impl.model.WorkGenerationalId
import app.binding.AiCallSettingBaseBinding
import app.logging2.Logger2
import app.util.intDpToPx
import v6.k2_2
import v6.q1_2

class ActionRunner(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val kind: Int
) : Runnable {

    /**
     * Takes the same fields with flag before second; the different parameter type order gives it a
     * distinct JVM signature.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : this(
        first,
        second,
        flag,
        kind
    )

    override fun run() {
        when (kind) {
            // Kind 0 hands its three values to CallIdLayoutResizer and runs it at once on this
            // thread.
            0 -> CallIdLayoutResizer(first, second, flag).run()

            1 -> {
                val controller = this.first as q1_2

                val callback = this.second as k9.i_2?

                controller.a.t(controller.w)

                // flag is stored before the d check, so it persists even when the callback
                // receives the failure below.
                controller.v = flag

                if (!controller.d) {
                    callback?.b(z3.a_2("Camera is not active."))
                    return
                }

                val camera = controller.a.w()
                val callbackImpl = v6.k1_2(controller, camera, callback)
                // The new callback object is stored in w before being passed to a.k, so the next
                // kind-1 run passes this one to a.t.
                controller.w = callbackImpl
                controller.a.k(callbackImpl)
            }

            2 -> {
                val controller = this.first as k2_2
                val resultCallback = this.second as k9.i_2?

                controller.b(resultCallback, flag)
            }

            3 -> {
                val controller = this.first as gc.q_2
                val metadata = this.second as WorkGenerationalId

                // Every element of j gets the same metadata and flag while controller.k's monitor
                // is held.
                synchronized(controller.k) {
                    val iterator = controller.j.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().b(metadata, flag)
                    }
                }
            }

            else -> {
                val context = this.first as Context
                val completer = this.second as yf.j_2
                // The completer is completed exactly once, whatever the outcome
                try {
                    // Goes on only when the binder caller's uid equals this app's uid; otherwise
                    // it logs and returns, and the finally block still completes.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package ${context.packageName}"
                        )
                        return
                    }
                    val target: Context = context.applicationContext ?: context
                    target.getSharedPreferences("com.google.firebase.messaging", 0)
                        .edit()
                        .putBoolean("proxy_notification_initialized", true)
                        .apply()
                    val manager = context.getSystemService(NotificationManager::class.java)
                    // true makes the Google Play services package the delegate; false clears the
                    // delegate only if that package currently holds it, leaving any other delegate
                    // untouched.
                    if (flag) {
                        manager.setNotificationDelegate("com.google.android.gms")
                        return
                    }
                    if ("com.google.android.gms" == manager.notificationDelegate) {
                        manager.setNotificationDelegate(null)
                    }
                } finally {
                    completer.d(null)
                }
            }
        }
    }
}
