@file:JvmMultifileClass
@file:JvmName("FlowLaunchers")

package app.subscribe.flow

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subscribe.AICallSubcriptionActivity

/*
 * The page coroutines the subscription click listeners (Java) start in the activity's lifecycle
 * scope (facade class FlowLaunchers, one file per page so that a page that does not compile yet
 * leaves the others' launchers in). The shrunk build launched them through BuildersKt.launch with
 * suspend lambdas (named AICallSubscriptionInit... in this package); these are those launches.
 */

/** AICallSubcriptionActivity's retry: loads its products again. */
fun launchAICallSubscriptionInit(activity: AICallSubcriptionActivity): Job =
    activity.lifecycleScope.launch {
        // Only the activity's product load runs here; nothing else follows.
        AICallSubcriptionActivity.loadProducts(activity)
    }
