package app.subscribe

import android.content.Context
import app.info.ISubModule

/**
 * Opens the subscription offer from a "choose a number" prompt (the account screen's bind action
 * for a user without an effective plan): the subscribe flow, tagged with [from].
 */
object DialogFlags {
    @JvmStatic
    fun showDialog(subModule: ISubModule, context: Context, from: String) =
        subModule.openSubscribeFlow(context, from, false)
}
