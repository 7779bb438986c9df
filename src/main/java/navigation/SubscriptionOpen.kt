package navigation

import android.content.Context
import app.info.ISubModule

/** Opens the subscribe flow (ISubModule.openSubscribeFlow, no source tag, not forced), as the number choosing screen does after a bind. */
fun openSubscription(subModule: ISubModule, context: Context) = subModule.openSubscribeFlow(context, "", false)
