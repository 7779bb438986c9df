/*
 * Ties billing to an activity's lifecycle: each resume asks the billing manager to connect with
 * that activity.
 */
package billing

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class BillingLifecycleObserver(private val activity: Activity) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        getBillingManager().connect(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        getBillingManager()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        getBillingManager()
        // Detaching on destroy stops the lifecycle from keeping this observer, and with it the
        // activity, referenced.
        owner.lifecycle.removeObserver(this)
    }
}
